/*
 * Builds two centred, title-less confirmation dialogs, a delete dialog and an exit dialog, and
 * routes their two buttons to listener callbacks. createDialog sets the window width to 90% of the
 * screen width. showDeleteDialog and showExitDialog inflate their layouts, wire the cancel_tv and
 * exit_tv buttons, and return the dialog without showing it, so callers then pass it to
 * showDialog. Listeners are read at click time rather than at build time, so they may be set
 * before or after a dialog is created. A click while no listener is set neither calls back nor
 * dismisses the dialog.
 */
package clearui.dialog;

import app.wallpaper.ui.lock.live.DisplayUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorvilio.android.clear_ui_module.R;

/**
 * 弹出删除文件和退出应用对话框
 */
public class DialogHelper {
    public DeleteListener deleteListener;
    /**
     * Reassigned on each showExitDialog call to the container inside the newest exit dialog, and
     * null until the first call.
     */
    public FrameLayout adView;
    public ExitListener exitListener;

    private void dismissSafely(Dialog dialog) {
        // Skips dismiss for a null dialog or one already hidden, so a second click on an already
        // closed dialog does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public ExitListener getExitListener() {
        return exitListener;
    }

    public void showDialog(Dialog dialog, Activity mContext) {
        // A dialog created during activity teardown is never shown; mContext must be non-null
        // because isFinishing is called on it whenever the dialog is non-null.
        if (null != dialog && !mContext.isFinishing()) {
            dialog.show();
        }
    }

    public Dialog createDialog(Context context, View view, boolean bCancel) {
        Dialog _dialog = new Dialog(context, R.style.dialog);
        _dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        _dialog.setContentView(view);
        // Both callers in this class pass false, so touches outside never close their dialogs.
        _dialog.setCanceledOnTouchOutside(bCancel);
        Window window = _dialog.getWindow();
        window.setGravity(Gravity.CENTER_VERTICAL);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Example: a screen width of 1080 gives (int) (1080 * 0.9) = 972; the cast drops any
        // fraction.
        lp.width = (int) (DisplayUtils.getScreenWidth(context) * 0.9);//设置窗口宽度
        lp.y = -10;//设置Y偏移量
        window.setAttributes(lp);
        return _dialog;

    }

    public Dialog showDeleteDialog(Activity context, String msg) {
        View _view = LayoutInflater.from(context).inflate(R.layout.dialog_delete_media, null);
        TextView title = _view.findViewById(R.id.title_tv);
        title.setText(msg);
        final Dialog dialog = createDialog(context, _view, false);
        _view
                .findViewById(R.id.cancle_tv)
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The listener runs while the dialog is still showing, and the
                                // dialog is dismissed only after onDeleteCancle returns.
                                if (deleteListener != null) {
                                    deleteListener.onDeleteCancle();
                                    dismissDialog(DialogHelper.this, dialog);
                                }
                            }
                        });
        _view
                .findViewById(R.id.exit_tv)
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (deleteListener != null) {
                                    deleteListener.onDeleteOk();
                                    dismissDialog(DialogHelper.this, dialog);
                                }
                            }
                        });
        return dialog;
    }

    public Dialog showExitDialog(Activity context) {
        View _view = LayoutInflater.from(context).inflate(R.layout.dialog_exit_app, null);
        // Looked up before the dialog is built so that callers can read the container through
        // adView as soon as this method returns.
        adView = _view.findViewById(R.id.adview_container);
        final Dialog dialog = createDialog(context, _view, false);
        _view
                .findViewById(R.id.cancle_tv)
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (exitListener != null) {
                                    exitListener.onExitCancle();
                                    dismissDialog(DialogHelper.this, dialog);
                                }
                            }
                        });
        _view
                .findViewById(R.id.exit_tv)
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (exitListener != null) {
                                    exitListener.onExitOk();
                                    dismissDialog(DialogHelper.this, dialog);
                                }
                            }
                        });
        return dialog;
    }

    public DeleteListener getDeleteListener() {
        return deleteListener;
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setExitListener(ExitListener exitListener) {
        this.exitListener = exitListener;
    }

    // 供点击监听关闭对话框
    public static void dismissDialog(DialogHelper dialogHelper, Dialog dialog) {
        dialogHelper.dismissSafely(dialog);
    }

    /**
     * onDeleteOk is called for exit_tv and onDeleteCancle for cancle_tv in the delete dialog, in
     * each case just before it is dismissed.
     */
    public interface DeleteListener {
        void onDeleteOk();

        void onDeleteCancle();
    }

    /**
     * onExitOk is called for exit_tv and onExitCancle for cancle_tv in the exit dialog, each just
     * before it is dismissed.
     */
    public interface ExitListener {
        void onExitOk();

        void onExitCancle();
    }
}
