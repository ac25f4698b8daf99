/*
 * Puts the welcome flow behind a privacy agreement and runtime permissions, then runs
 * LaunchManager.startLaunch, whose callbacks lead either to BaseFragment.navigateNext or to the
 * onWelcomeNext hook. When CacheStore reports that the agreement is still needed, the dialog from
 * ActivityRegistry is shown. Confirming initialises the comment launch, records acceptance and
 * moves on to checkPermission, while cancelling finishes the host activity. With no dialog
 * available it navigates at once, and when no agreement is needed it goes straight to the
 * permission step.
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
import app.ad.verity.LaunchManager;
import app.device.util.PermissionUtils;

public class AllSunFragment extends BaseFragment {

    public WelcomeFragmentBinding binding;
    public static final String TAG = "AllSunFragment";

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
            // A null dialog means no agreement UI is registered, so the fragment navigates without
            // asking for permissions or running the launch.
            if(dialog == null) {
                navigateNext();
                return;
            }
            dialog.showConfirm(getChildFragmentManager(), "privice", new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    // Order matters here: the module is initialised and the dialog dismissed
                    // before acceptance is recorded and the permission step begins.
                    CommentLaunchInit.initCommentLaunch(AppContextHolder.getContext());
                    dialog.dismissDialog();
                    CacheStore.getInstance().markAgreementAccepted();
                    checkPermission();
                }

                @Override
                public void onCancel() {
                    EventReporter.onEvent("user_agreement_pop_click_no");
                    if (getActivity() != null) {
                        // getActivity is checked because the fragment may no longer be attached
                        // when the dialog reports the cancel.
                        getActivity().finish();
                    }
                }
            });
            // Reported as soon as showConfirm has been called, not when the user answers.
            EventReporter.onEvent("user_agreement_pop_show");
        }else {
            checkPermission();
        }

    }

    /**
     * Assigned from ActivityRegistry each time the agreement is needed, and read in onConfirm to
     * dismiss the dialog.
     */
    public ConfirmDialog dialog;

    private void checkPermission() {

        // Below Android M there are no runtime permissions, so the launch step starts directly.
        // Otherwise it starts here only when the request returns true; if not, onPermissionsHandled starts
        // it after the result is forwarded.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            showWelcomeFlow();
            return;
        }

        if (PermissionUtils.requestAllPermissions(getActivity())) {
            showWelcomeFlow();
        }
    }

    public void showWelcomeFlow(){
        // Of the four outcomes, onFinish, onSkip and onSh all navigate on. Only onCommon diverts
        // to onWelcomeNext, which is empty in this class, so that path does not navigate unless a
        // subclass overrides it.
        LaunchManager launchManager = new LaunchManager();
        launchManager.startLaunch("", new LaunchManager.LaunchCallback() {
            @Override
            public void onFinish() {
                navigateNext();
            }

            @Override
            public void onCommon() {
                // The launch module is initialised before the onWelcomeNext hook runs.
                CommentLaunchInit.initLaunchModule(AppContextHolder.getContext());
                onWelcomeNext();
            }

            @Override
            public void onSkip() {
                navigateNext();
            }

            @Override
            public void onSh() {
                navigateNext();
            }
        });

    }

    /**
     * An empty hook reached only from onCommon. Overriding it is the only way the onCommon path
     * moves on.
     */
    public void onWelcomeNext(){

    }

    public void continueAfterPrivacy() {
        // Navigates directly and skips both the permission request and the launch.
        navigateNext();
    }

    @Override
    public void onPermissionsHandled() {
        // Called through BaseFragment.onPermissionResult once the host forwards a result. Since
        // grantResults are not inspected, the launch runs whatever the user chose.
        showWelcomeFlow();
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
