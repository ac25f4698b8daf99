/*
 * Opens links either in an outside app chosen by Android through an ACTION_VIEW intent, or in the
 * SDK's own WebContentActivity started from a Fragment.
 */
package adsdk.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.bx.xmsdk.WebContentActivity;

public class IntentUtils {
    public static boolean openExternalUrl(Context context, String uri) {
        boolean bSuccess = false;

        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            // NEW_TASK lets startActivity work from a non-Activity context. SINGLE_TOP reuses the
            // activity if it is already on top.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(i);

            // This is reached only when startActivity did not throw, for example when some app
            // handles the URI.
            bSuccess = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return bSuccess;
    }


    public static void openWebContent(Fragment fragment, String sUrl, String sCallbackUrl) {
        try {
            Intent intent = new Intent(fragment.getActivity(), WebContentActivity.class);
            intent.putExtra("url", sUrl);
            intent.putExtra("call_back", sCallbackUrl);
            // The result comes back to this fragment's onActivityResult with request code 1.
            fragment.startActivityForResult(intent, 1);
        } catch (Exception ex) {
            Logger.error(ex.getMessage());
        }
    }
}
