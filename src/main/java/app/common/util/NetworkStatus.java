package app.common.util;

import android.content.Context;

import java.io.File;

public class NetworkStatus {
    public static boolean isWifi(Context context) {
        return "1".equals(DeviceInfo.getNetworkTypeDigit(context));
    }

    public static boolean isRooted() {
        // True as soon as an su file exists in any of these four directories.
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/su/bin/"}) {
            if (new File(dir + "su").exists()) return true;
        }
        return false;
    }
}
