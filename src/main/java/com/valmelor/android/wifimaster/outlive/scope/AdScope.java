package com.valmelor.android.wifimaster.outlive.scope;

import androidx.lifecycle.LifecycleObserver;

import app.ad.params.OutAdParams;
import app.wallpaper.base.route.ads.loading.LoadingCallback;

/**
 * Shows the ads of a placement key for a screen, following its lifecycle.
 */
public interface AdScope extends LifecycleObserver {
    /**
     * Implementations are LifecycleObservers; add them to the screen's lifecycle for their destroy
     * handling.
     */
    void showWithListener(OutAdParams params, LoadingCallback callback);
}
