package app.dialog.util;

import android.app.Activity;

import app.dialog.report.AdEventListener;
import app.common.util.LogUtils2;

public class ThreadNameLogger {
    /**
     * Reads the calling thread's name; the activity, label and listener are not used.
     */
    public static void logThreadName(Activity activity, String label, AdEventListener listener) {
        Thread currentThread = Thread.currentThread();
        LogUtils2.formatMessage("线程", currentThread.getName());
    }
}
