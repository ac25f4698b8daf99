package app.dialog.util;

import android.app.Activity;

import app.dialog.report.AdEventListener;
import app.dialog.report.AdEventReporter;

public class DialogRouter {
    /**
     * Forwards unchanged to DialogUtil, which logs a warning and reports the dialog closed.
     */
    public static void requestDialog(Activity activity, String adsId, AdEventReporter reporter) {
        DialogUtil.requestDialog(activity, adsId, reporter);
    }

    /**
     * Forwards unchanged to ThreadNameLogger.
     */
    public static void logThreadName(Activity activity, String label, AdEventListener listener) {
        ThreadNameLogger.logThreadName(activity, label, listener);
    }
}
