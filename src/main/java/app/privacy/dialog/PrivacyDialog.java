/*
 * Contract for a consent dialog that is shown through a FragmentManager and reports confirm or
 * cancel to a callback.
 */
package app.privacy.dialog;

import androidx.fragment.app.FragmentManager;

public interface PrivacyDialog {


    /**
     * The implementation below always uses its class name as the tag and ignores the fragment
     * argument.
     */
    void showDialog(FragmentManager manager, String fragment, PrivacyDialogCallback callback);

    void dismissDialog();


    interface PrivacyDialogCallback {
        void onConfirm();


        void onCancel();


    }

}
