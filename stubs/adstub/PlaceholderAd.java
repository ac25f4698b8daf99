// Stand-in helper shared by the GDT (com.qq.e) and CSJ/Pangle (com.bytedance.sdk.openadsdk) stand-ins: shows the
// plain placeholder ad (a solid shape with the word "Ad") over an activity; a tap on it is the ad's click, "×" closes it.
package adstub;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class PlaceholderAd {
    /** A test sets this to make the next ad request fail. */
    public static boolean failNext;
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static boolean takeFailure() {
        boolean fail = failNext;
        failNext = false;
        return fail;
    }

    /** The plain placeholder ad view: the word "Ad" on a solid colour; a tap is the ad's click. */
    public static TextView adView(Context context, Runnable onClick) {
        TextView ad = new TextView(context);
        ad.setText("Ad");
        ad.setTextSize(48);
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(Color.LTGRAY);
        ad.setOnClickListener(v -> onClick.run());
        return ad;
    }

    /** Returns the shown view, or null when the context is not an activity. */
    public static View show(Context context, Runnable onClick, Runnable onClose) {
        if (!(context instanceof Activity)) return null;
        Activity activity = (Activity) context;
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout box = new FrameLayout(activity);
        TextView ad = new TextView(activity);
        ad.setText("Ad");
        ad.setTextSize(48);
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(Color.LTGRAY);
        ad.setOnClickListener(v -> onClick.run());
        TextView close = new TextView(activity);
        close.setText("×");
        close.setTextSize(32);
        close.setPadding(32, 32, 32, 32);
        close.setOnClickListener(v -> {
            content.removeView(box);
            onClose.run();
        });
        box.addView(ad, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        box.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END));
        content.addView(box, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return box;
    }
}
