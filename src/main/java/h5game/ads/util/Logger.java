/*
 * Logging helpers that fill "{}" placeholders through StringUtil.format. The error methods write
 * to the Android log; debug and trace build the string and discard it.
 */
package h5game.ads.util;

import android.util.Log;

/**
 * 日志工具；调试与跟踪日志只格式化，不输出。
 */
public class Logger {

    public static void logDebug(String tag, String format, Object... vars) {
        // 只格式化，不输出
        StringUtil.format(format, vars);
    }

    public static void logError(String tag, String error, Object... vars) {
        Log.e(tag, StringUtil.format(error, vars));
    }

    /**
     * The throwable goes to Log.e as a separate argument, so its stack trace is logged.
     */
    public static void logErrorWithCause(String tag, Throwable throwable, String error, Object... vars) {
        Log.e(tag, StringUtil.format(error, vars), throwable);
    }

    public static void logTrace(String tag, String format, Object... vars) {
        // 只格式化，不输出
        StringUtil.format(format, vars);
    }

}
