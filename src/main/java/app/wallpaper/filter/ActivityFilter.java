package app.wallpaper.filter;

import android.app.Activity;

/**
 * The ad SDKs' full-screen activities (GDT, AnyThink, Pangle, Baidu), which get the result tip.
 */
public class ActivityFilter {
    private static final String[] AD_PACKAGES = {"com.qq.e.ads.", "com.anythink.", "com.bytedance.sdk.openadsdk.",
            "com.baidu.mobads."};

    public static boolean accepts(Activity activity) {
        String name = activity.getClass().getName();
        for (String prefix : AD_PACKAGES) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
