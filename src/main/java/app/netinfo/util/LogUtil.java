package app.netinfo.util;

import android.util.Log;

public class LogUtil {
    public static void log(String tag, String msg) {
        // Debug level, with the tag taken from the caller.
        Log.d(tag, msg);
    }

    public static void logError(String msg) {
        // Every error is logged under the fixed tag "LogUtil".
        Log.e("LogUtil", msg);
    }
}
