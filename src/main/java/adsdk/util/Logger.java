/*
 * Provides static logging helpers. They are switched off by default through the shared enabled
 * flag and write to the Android log under the tag "adsdk".
 */
package adsdk.util;

import android.text.TextUtils;

import android.util.Log;

public class Logger {
    /**
     * Every method returns without output while this is false. It can be set from anywhere.
     */
    public static boolean enabled = false;

    public static void verbose(Object... items) {
        if (enabled) {
            TextUtils.isEmpty(buildMessage(items));
        }
    }

    public static void debug(String tag, Object... items) {
        if (enabled) {
            TextUtils.isEmpty(buildMessage(items));
        }
    }

    /**
     * Nothing is written when called with no items, because buildMessage then returns an empty
     * string.
     */
    public static void error(Object... items) {
        if (enabled) {
            String logInfo = buildMessage(items);
            if (!TextUtils.isEmpty(logInfo)) {
                Log.e("adsdk", logInfo);
            }
        }
    }

    public static void errorDetail(Object... items) {
        if (enabled) {
            String logInfo = buildMessage(items);
            if (!TextUtils.isEmpty(logInfo)) {
                Log.e("adsdk", logInfo);
            }
        }
    }

    /**
     * Frames items between marker lines, one item per line. Null items print as "null". For
     * example, ("a", 3) gives "\n \n>>>>>>>>>>>>>>>>>>>>>>\na\n3\n>>>>>>>>>>>>>>>>>>>>>>\n". A
     * null or empty array gives "".
     */
    public static String buildMessage(Object[] items) {
        if (items != null && items.length > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("\n \n");
            sb.append(">>>>>>>>>>>>>>>>>>>>>>\n");
            for (int i = 0; i < items.length; i++) {
                sb.append(items[i]).append("\n");
            }
            sb.append(">>>>>>>>>>>>>>>>>>>>>>\n");
            return sb.toString();
        } else {
            return "";
        }
    }
}
