// Stand-in for Tencent GDT's com.qq.e.ads.interstitial2.UnifiedInterstitialAD: loads a placeholder ad and calls the
// listener in the SDK's order (receive, render; on show: opened, exposure; click; closed).
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import adstub.PlaceholderAd;

public class UnifiedInterstitialAD {
    private final Activity activity;
    private final UnifiedInterstitialADListener listener;
    private View shown;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this(activity, null, posId, listener);
    }

    public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Ignored here, so no media callback ever fires; GDT's SDK reports the ad's video events to
     * this listener.
     */
    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setVideoPlayPolicy(int policy) {
    }

    public void loadAD() {
        boolean fail = PlaceholderAd.takeFailure();
        PlaceholderAd.MAIN.post(() -> {
            if (fail) {
                listener.onNoAD(new AdError(5004, "no ad"));
            } else {
                listener.onADReceive();
                listener.onRenderSuccess();
            }
        });
    }

    public void show() {
        shown = PlaceholderAd.show(activity, listener::onADClicked, listener::onADClosed);
        PlaceholderAd.MAIN.post(() -> {
            listener.onADOpened();
            listener.onADExposure();
        });
    }

    public void showAsPopupWindow() {
        show();
    }

    public void close() {
        if (shown != null && shown.getParent() != null) {
            ((ViewGroup) shown.getParent()).removeView(shown);
            shown = null;
            listener.onADClosed();
        }
    }

    public void destroy() {
        shown = null;
    }
}
