/*
 * Shows the privacy agreement when CacheStore still requires it. After acceptance and the runtime
 * permission request, it navigates straight on with no launch step. Confirming initialises the
 * comment launch, dismisses the dialog, records acceptance and requests permissions, while
 * cancelling reports an event and finishes the host activity. When no agreement is needed it goes
 * to the permission step at once, and when ActivityRegistry supplies no dialog it navigates
 * immediately.
 */
package app.ui.welcome;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.valmelor.android.base_api_keep.R;

import app.analytics.umeng.EventReporter;
import app.binding.layout.WelcomeFragmentBinding;
import app.wallpaper.base.common.ConfirmDialog;
import config.ActivityRegistry;
import app.init.AppContextHolder;
import app.main.module.common.CacheStore;
import app.ad.verity.CommentLaunchInit;
import app.device.util.PermissionUtils;

//欢迎界面无广告
public class PrivacyFragment extends BaseFragment {

    public WelcomeFragmentBinding binding;
    /**
     * Filled from ActivityRegistry only when the agreement is needed, and read by the confirm
     * listener to dismiss the dialog.
     */
    public ConfirmDialog dialog;

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_welcom_fragment,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if(CacheStore.getInstance().needShowAgreement()){
            dialog = ActivityRegistry.getPrivacyDialog();
            // With no registered dialog, the fragment skips both the agreement and the permission
            // request.
            if(dialog == null) {
                navigateNext();
                return;
            }
            dialog.showConfirm(getChildFragmentManager(), "privice", new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    // Initialisation and dismissal come before acceptance is recorded, and
                    // permissions are requested only after all three.
                    CommentLaunchInit.initCommentLaunch(AppContextHolder.getContext());
                    dialog.dismissDialog();
                    CacheStore.getInstance().markAgreementAccepted();
                    checkPermission();
                }

                @Override
                public void onCancel() {
                    EventReporter.onEvent("user_agreement_pop_click_no");
                    // Guarded because the fragment may be detached by the time the cancel arrives.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });
            // Logged right after showConfirm returns, whatever the user later picks.
            EventReporter.onEvent("user_agreement_pop_show");
        }else {
            checkPermission();
        }

    }

    /**
     * Below Android M there are no runtime permissions, so this navigates at once. Otherwise it
     * navigates here only when the request returns true; if not, it waits for onPermissionsHandled.
     */
    private void checkPermission() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            navigateNext();
            return;
        }

        if (PermissionUtils.requestAllPermissions(getActivity())) {
            navigateNext();
        }
    }

    @Override
    public void onPermissionsHandled() {
        // grantResults are not checked, so navigation follows any forwarded result, granted or
        // denied.
        navigateNext();
    }

    @Override
    public void onPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void navigateNext() {
        super.navigateNext();
    }

}
