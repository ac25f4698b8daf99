package app.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import vallavel.com.novel.activity.WebActivity;
import vallavel.com.novel.ad.AdConstants;
import vallavel.com.novel.ad.AdDetail;

/**
 * Opens links, apps and the SDK's web pages. Pages opened for a result come back to the fragment
 * with request code 4098 (other site), 4099 (page with data) or 4100 (reward video).
 */
public class IntentLauncher {
    public static boolean openUri(Context context, String uri) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            // NEW_TASK lets a non-activity context, such as the application context, start the
            // activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // False when no app handles the URI or the start is refused.
            return false;
        }
    }

    public static boolean launchApp(Context context, String pkg) {
        // A null package or a package with no launcher activity gives false, and nothing is
        // started.
        Intent intent = pkg == null ? null : context.getPackageManager().getLaunchIntentForPackage(pkg);
        if (intent == null) {
            return false;
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    public static Intent webIntent(Context context, String url, String callback) {
        // Every page opened here gets isShowCloseBtn set to true.
        return new Intent(context, WebActivity.class).putExtra("url", url).putExtra("callback", callback)
                .putExtra("isShowCloseBtn", true);
    }

    public static void openRewardVideo(Context context, String json) {
        String url = JsonUtils.getInstance().fromJson(json, AdDetail.class).videoUrl;
        // Not for a result; NEW_TASK allows a non-activity context.
        context.startActivity(webIntent(context, url, "").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void openRewardVideoForResult(Fragment fragment, String json, String callback) {
        String url = JsonUtils.getInstance().fromJson(json, AdDetail.class).videoUrl;
        // The result comes to this fragment's onActivityResult, not to its activity's.
        fragment.startActivityForResult(webIntent(fragment.getContext(), url, callback), AdConstants.REQUEST_REWARD_VIDEO);
    }

    public static void openOtherWebForResult(Fragment fragment, String url, String callback) {
        fragment.startActivityForResult(webIntent(fragment.getContext(), url, callback), AdConstants.REQUEST_OTHER_WEB);
    }

    public static void openWebWithData(Fragment fragment, String url, String data) {
        // data travels as an extra beside url; the callback is always "" here.
        fragment.startActivityForResult(webIntent(fragment.getContext(), url, "").putExtra("data", data),
                AdConstants.REQUEST_WEB_DATA);
    }
}
