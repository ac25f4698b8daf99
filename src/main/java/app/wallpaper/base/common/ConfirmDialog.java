package app.wallpaper.base.common;

import androidx.fragment.app.FragmentManager;

/**
 * Dialog shown through a FragmentManager that reports confirm or cancel to its listener.
 */
public interface ConfirmDialog {
      void mShow(FragmentManager manager, String tag, ConfirmListener listener);

      void diss();

      public interface ConfirmListener extends app.privacy.dialog.PrivacyDialog.PrivacyDialogCallback {
            void onConfirm();
            void onCancel();
      }
}
