package app.wallpaper.base.common;

import androidx.fragment.app.FragmentManager;

/**
 * Dialog shown through a FragmentManager that reports confirm or cancel to its listener.
 */
public interface ConfirmDialog {
      void showConfirm(FragmentManager manager, String tag, ConfirmListener listener);

      void dismissDialog();

      public interface ConfirmListener extends app.privacy.dialog.PrivacyDialog.PrivacyDialogCallback {
            void onConfirm();
            void onCancel();
      }
}
