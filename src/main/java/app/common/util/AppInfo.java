/*
 * Two static helpers that return the app's package name and its label, loaded through the package
 * manager as a String.
 */
package app.common.util;

import android.content.Context;

public class AppInfo {
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }
}
