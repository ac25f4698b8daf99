/*
 * Runs the launch screen: an optional privacy agreement, a phone-status permission check, a
 * LaunchManager decision and an optional splash ad, all ending in navigateNext. onViewCreated
 * either shows the agreement dialog or goes straight to checkAndNavigate. checkAndNavigate reaches
 * showWelcomeFlow either at once or after the permission result. Every LaunchManager callback
 * except onFinish runs its initialisation and then checkStartup, which shows a splash ad only when
 * a launch flag and LaunchManager.isAdOpen both hold. A missing dialog, disabled ads, empty
 * placements and exceptions while reading placements all fall through to navigateNext.
 */
package app.ui.welcome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.valmelor.android.base_api_keep.BaseApplication;
import com.valmelor.android.base_api_keep.R;
import com.xstone.android.xsbusi.XSAdSdk;

import app.init.ModuleInitializer;
import ads.placement.AdManager;
import app.analytics.umeng.EventReporter;
import app.binding.layout.WelcomeFragmentBinding;
import app.main.module.common.AppConfig;
import app.init.AppContextHolder;
import app.main.module.common.CacheStore;
import app.wallpaper.base.common.ConfirmDialog;
import config.ActivityRegistry;
import app.device.util.PermissionUtils;
import app.ad.verity.CommentLaunchInit;
import app.ad.verity.LaunchManager;

/**
 * 启动页 Fragment
 */
public class WelcomeFragment extends BaseFragment {

    public WelcomeFragmentBinding binding;
    public static final String TAG = "OppoFragment";


    /**
     * 协议弹窗（用户点击“同意”后，才允许继续流程）
     */
    public ConfirmDialog privacyDialog;
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.layout_welcom_fragment,
                container,
                false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 隐私协议相关（如有弹窗）
        if (CacheStore.getInstance().needShowAgreement()) {
            // 正常协议弹窗流程
            privacyDialog = ActivityRegistry.getPrivacyDialog();

            // With no dialog configured, the fragment navigates at once and skips the permission
            // check and the launch flow entirely.
            if (privacyDialog == null) {
                // 无弹窗时直接跳转
                navigateNext();
                return;
            }
            privacyDialog.showConfirm(getChildFragmentManager(), "privice", new ConfirmDialog.ConfirmListener() {
                @Override
                public void onCancel() {
                    // Declining reports the choice and closes the host activity. The null check
                    // covers a fragment that is already detached.
                    EventReporter.onEvent("warm_agreement_pop_click_no");
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }

                @Override
                public void onConfirm() {
                    EventReporter.onEvent("warm_agreement_pop_click_yes");
                    privacyDialog.dismissDialog();
                    CacheStore.getInstance().markAgreementAccepted();
                    // Reports through event.EventReporter, a separate class from the imported
                    // EventReporter.
                    event.EventReporter.onEvent("agree");
                    checkAndNavigate();
                }
            });
            // Sent once the dialog has been asked to show, before the user answers.
            EventReporter.onEvent("user_agreement_pop_show");
        } else {
            checkAndNavigate();
        }

    }

    /**
     * 权限回调
     */
    @Override
    public void onPermissionResult(int requestCode,
                                   @NonNull String[] permissions,
                                   @NonNull int[] grantResults) {
        super.onPermissionResult(requestCode, permissions, grantResults);

        // Only request code 12 resumes the flow. The flow runs whatever the user chose, since
        // grantResults is not examined.
        if (requestCode == 12) {
            showWelcomeFlow();
        }
    }

    /**
     * 页面跳转
     */
    @Override
    public void navigateNext() {
        super.navigateNext();
    }

    /**
     * 启动流程（按 LaunchManager 回调分流）
     */
    public void showWelcomeFlow() {
        LaunchManager launchManager = new LaunchManager();
        // onFinish navigates directly. The other three callbacks first initialise launch modules
        // on the application context and then reach checkStartup.
        launchManager.startLaunch("from_welcom", new LaunchManager.LaunchCallback() {


            @Override
            public void onFinish() {
                navigateNext();
            }

            @Override
            public void onCommon() {
                CommentLaunchInit.initLaunchModule(AppContextHolder.getContext());
                onWelcomeNext();
            }

            @Override
            public void onSkip() {
                // onSkip differs from onSh only in also calling ModuleInitializer.initBase.
                CommentLaunchInit.initCommentLaunch(AppContextHolder.getContext());
                ModuleInitializer.initBase();
                onWelcomeSkip();
            }

            @Override
            public void onSh() {
                CommentLaunchInit.initCommentLaunch(AppContextHolder.getContext());
                onWelcomeSkip();
            }
        });

    }

    /**
     * 普通用户流程
     */
    private void onWelcomeNext() {
        checkStartup();
    }


    /**
     * 兜底流程
     */
    private void onWelcomeSkip() {
        checkStartup();
    }


    /**
     * 启动检查入口
     */
    public void checkStartup() {
        // Ads need at least one of the two config flags plus LaunchManager.isAdOpen. For example,
        // primary off, secondary on and ad open shows the splash, while either flag set with the
        // ad closed navigates.
        boolean commentLaunch = AppConfig.isPrimaryEnabled() || AppConfig.isSecondaryEnabled();
        if (!commentLaunch || !LaunchManager.isAdOpen()) {
            navigateNext();
            return;
        }
        showSplashAd();
    }

    /**
     * 按广告位配置展示开屏，无配置或出错时直接跳转
     */
    public void showSplashAd() {
        try {
            // An exception from the placement lookup is handled like an empty list, so the launch
            // does not stall in this check.
            if (AdManager.getInstance().getPlacements() == null || AdManager.getInstance().getPlacements().size() == 0) {
                navigateNext();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            navigateNext();
            return;
        }
        SplashAdLoader loader = new SplashAdLoader();
        // Casts the host to AppCompatActivity, so the fragment must sit in one. The splash renders
        // into fragmentContainer and navigates when its callback fires.
        loader.showSplash(((AppCompatActivity) getActivity()), binding.fragmentContainer, () -> navigateNext());
    }

    @Override
    public void onPermissionsHandled() {

    }

    /**
     * 动态权限检查
     */
    private void checkAndNavigate() {
        if (!BaseApplication.Companion.isEventDisabled()) {
            // 上报 splash 事件
            XSAdSdk.onUserEvent("splash");
        }


        //权限检查
        if (PermissionUtils.isPhoneStatusMissing(getActivity())) {

            // A previously rejected permission is not requested again, and the flow proceeds
            // without it.
            if (PermissionUtils.isPhoneStatusRejected()) {

                showWelcomeFlow();

            } else {
                // When the request call returns false, the flow waits for onPermissionResult
                // instead of continuing here.
                if (PermissionUtils.requestPhoneStatusPermission(getActivity())) {
                    showWelcomeFlow();
                }
            }
        } else {
            showWelcomeFlow();
        }
    }
}
