/*
 * Runs a welcome screen that waits for LaunchManager.fetchConfig to call back, then shows the
 * "ad_splash" placement, asks for runtime permissions, shows a splash ad through SplashAdLoader
 * and finally hands off to BaseFragment.navigateNext. The splash can start from two places:
 * directly in checkPermission when the request returns true, or from onPermissionsHandled once the
 * host forwards a permission result through onPermissionResult.
 */
package app.ui.welcome;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.valmelor.android.base_api_keep.R;

import ads.placement.AdViewHelper;
import app.ad.verity.LaunchManager;
import app.binding.layout.WelcomeFragmentBinding;
import app.device.util.PermissionUtils;

public class AllCommonFragment extends BaseFragment {

    public WelcomeFragmentBinding binding;
    public static final String TAG = "AllCommonFragment";

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Kept in a field because showSplashAd later passes its fragmentContainer as the ad's
        // parent view; it stays null until this method runs.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_welcom_fragment,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // the placements: the kept remote config at once, then a new one fetched
        LaunchManager.fetchConfig("", () -> {
            AdViewHelper.showPlacementAd(
                    getActivity(),
                    "ad_splash",
                    "ad_splash"
            );

            // Permissions are requested only inside the fetchConfig callback, so the splash cannot
            // start before that callback has run.
            checkPermission();
        });
    }

    private void checkPermission() {

        // Below Android M there are no runtime permissions to ask for, so the splash starts at
        // once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            showSplashAd();
            return;
        }

        // When this returns false, the splash starts only from onPermissionsHandled, after the host
        // forwards the permission result.
        if (PermissionUtils.requestAllPermissions(getActivity())) {
            showSplashAd();
        }
    }

    public void showSplashAd() {
        // A new loader is made on each call; it picks the first-launch or in_splash path and runs
        // the lambda when the ad ends, fails or is skipped.
        SplashAdLoader loader = new SplashAdLoader();
        loader.showSplash(
                (AppCompatActivity) getActivity(),
                binding.fragmentContainer,
                () -> {
                      proceedToMain();
                }
        );
    }

    public void proceedToMain() {
        navigateNext();
    }

    @Override
    public void onPermissionsHandled() {
        // Reached through BaseFragment.onPermissionResult; grantResults are not inspected, so the
        // splash starts whether or not anything was granted.
        showSplashAd();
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
