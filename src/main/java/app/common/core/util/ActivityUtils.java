package app.common.core.util;

import android.app.Activity;

public class ActivityUtils {
    /**
     * True for a null, finishing or destroyed activity; false only for a live one.
     */
    public static boolean isInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
