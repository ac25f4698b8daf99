package app.dialog.util;

import android.app.Activity;

import java.util.HashMap;

import app.dialog.report.AdEventListener;
import app.dialog.report.AdEventReporter;

public class DialogRouter {
    static {
        // the created map is never stored or used
        new HashMap<>();
    }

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
