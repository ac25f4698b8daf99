package app.dialog.util;

import android.app.Activity;

import app.dialog.report.AdEventReporter;
import app.common.util.LogUtils2;

public class DialogUtil {
    /**
     * Only logs a warning; none of the three arguments is used.
     */
    public static void requestDialog(Activity mActivity, String positionId, AdEventReporter reporter) {
        LogUtils2.logWarning("DkDialogUtil", "requestDialog");
    }
}
