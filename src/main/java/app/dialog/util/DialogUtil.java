package app.dialog.util;

import android.app.Activity;

import app.dialog.report.AdEventReporter;
import app.common.util.LogUtils;

public class DialogUtil {
    /**
     * Logs a warning and reports the dialog as closed (reset), so the binding prompt completes.
     */
    public static void requestDialog(Activity mActivity, String positionId, AdEventReporter reporter) {
        LogUtils.logWarning("DkDialogUtil", "requestDialog");
        reporter.reset();
    }
}
