/*
 * Shows and hides a single non-cancelable loading dialog, keeping it in a field so that
 * dismissLoading can reach the instance that showLoading created.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.valmelor.android.common.R;

public class LoadingDialogHelper {
    public AlertDialog loadingDialog;

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    public void showLoading(Activity activity) {
        // A null or finishing activity cannot host a dialog, so the call does nothing in that
        // case.
        if (activity == null) return;
        if (activity.isFinishing()) {
            return;
        }
        // If the dialog is already on screen, the call returns without creating a second one.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }

        View view = LayoutInflater.from(activity).inflate(R.layout.loading_alert, null);
        loadingDialog = new AlertDialog.Builder(activity).setView(view).create();
        // A transparent window background lets the inflated layout show without the default dialog
        // frame.
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        // Exceptions from show are caught and printed, so the call never throws, even if the
        // dialog does not appear.
        try {
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
