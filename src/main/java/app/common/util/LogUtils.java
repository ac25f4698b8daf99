/*
 * Prints framed debug messages to Logcat only while debugEnabled is set; every output method logs
 * at error level.
 */
package app.common.util;

import android.text.TextUtils;
import android.util.Log;

public class LogUtils {
    public static boolean debugEnabled;

    public static void logWithTag(String tag, Object... messages) {
        // The message is built twice, once for the emptiness check and once for output; an empty
        // or null varargs array builds an empty string and logs nothing.
        if (debugEnabled && !TextUtils.isEmpty(buildMessage(messages))) {
            Log.e(tag, buildMessage(messages));
        }
    }

    public static void log(Object... messages) {

        if (debugEnabled && !TextUtils.isEmpty(buildMessage(messages))) {
            Log.e("novel", buildMessage(messages));
        }
    }

    /**
     * Each element goes on its own line between two arrow rules, so log("a", 1) prints a blank
     * line, the rule, "a", "1" and the rule; null elements appear as "null".
     */
    public static String buildMessage(Object[] objArr) {
        StringBuilder builder = new StringBuilder();
        if (objArr != null && objArr.length > 0) {

            builder.append("\n ").append("\n");
            builder.append(">>>>>>>>>>>>>>>>>>>>>>" + "\n");
            for (int i = 0; i < objArr.length; i++) {
                builder.append(objArr[i]).append("\n");
            }
            builder.append(">>>>>>>>>>>>>>>>>>>>>>" + "\n");
        }
        return builder.toString();
    }

    // 只构建消息，不输出日志
    public static void formatMessage(Object... messages) {
        if (!debugEnabled) {
            return;
        }
        if (TextUtils.isEmpty(buildMessage(messages))) {
            return;
        }
    }

    public static void logError(Object... messages) {

        if (debugEnabled && !TextUtils.isEmpty(buildMessage(messages))) {
            Log.e("novel", buildMessage(messages));
        }
    }

    public static void logWarning(Object... messages) {

        if (debugEnabled && !TextUtils.isEmpty(buildMessage(messages))) {
            Log.e("novel", buildMessage(messages));
        }
    }

}
