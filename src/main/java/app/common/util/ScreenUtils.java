package app.common.util;

import android.app.Activity;
import android.content.res.Resources;

public class ScreenUtils {
    public static int getWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getDensityDpi(Activity activity) {
        return activity.getResources().getDisplayMetrics().densityDpi;
    }

    /** Configuration.ORIENTATION_*: "1" portrait, "2" landscape. */
    public static String getOrientation() {
        // Uses the system resources, so it reports the device configuration rather than the
        // activity's; "0" means undefined.
        return String.valueOf(Resources.getSystem().getConfiguration().orientation);
    }
}
