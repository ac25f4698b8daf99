package com.valmelor.android.wifimaster.outlive.view;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.valmelor.android.ad_api.adbase.MAdBase;
import com.valmelor.android.wifimaster.outlive.scope.AdScope;

import app.ad.handle.AdInterceptHandle;
import app.ad.handle.AdInterceptListener;
import app.ad.params.OutAdParams;
import app.wallpaper.base.route.ads.loading.LoadingCallback;

/**
 * Runs the placement key's configured entries (AdInterceptHandle) in the given container; the flow's end, or a
 * key without entries, completes the callback.
 */
public class AutoConfigAdViewScope implements AdScope {
    public AdInterceptHandle handle;
    public AdInterceptListener listener;

    @Override
    public void showWithListener(OutAdParams params, LoadingCallback callback) {
        handle = AdInterceptHandle.createFromParams(params);
        // With no handle or no entries, the callback completes at once and no loading is shown.
        if (handle == null || !handle.hasAds()) {
            callback.onComplete();
            return;
        }
        listener = new AdInterceptListener() {
            @Override
            public void onStart() {
                callback.showLoading();
            }

            @Override
            public void onPrepare() {
                callback.hideLoading();
            }

            @Override
            public void onFinish() {
                callback.onComplete();
            }

            @Override
            public void onLaunchState(boolean isLaunch) {
                // Only a launch moves on; false is ignored.
                if (isLaunch) callback.toNextAndFinish();
            }

            @Override
            public void onAdReady(MAdBase mAdBase) {
            }
        };
        // Set before handleIntercept so the first events reach the listener.
        handle.setCallback(listener);
        handle.handleIntercept(handle, params, handle.nextAd());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (handle != null) handle.clearCallback(listener);
    }
}
