/*
 * Returns the versionName that the package manager reports for the calling app's own package, or
 * "" when the lookup throws, which includes a null context.
 */
package adsdk.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppInfo {

    public static String getVersionName(Context context) {
        String version = "";
        try {
            PackageInfo info = context.getApplicationContext().getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            version = info.versionName;
        } catch (Exception e) {
            Logger.error("", e.getMessage());
        }
        return version;
    }
}
