package app.dialog.util;

import android.app.Activity;

import app.dialog.report.AdEventListener;
import app.common.util.LogUtils;

public class ThreadNameLogger {
    /**
     * Logs the calling thread's name and reports the login prompt as failed, so it completes.
     */
    public static void logThreadName(Activity activity, String label, AdEventListener listener) {
        Thread currentThread = Thread.currentThread();
        LogUtils.formatMessage("线程", currentThread.getName());
        listener.onFailure();
    }
}
