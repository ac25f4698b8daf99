// Stand-in for AnyThink (TopOn) SDK's splash ad: loadAd() fills it with a placeholder ad, show() puts the plain
// "Ad" view into the container; a tap on it is the click, and then (as the SDK's skip) it is dismissed, as it is
// when its 5 s are over.
// Only a test's own loadError makes loading fail.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

import adstub.PlaceholderAd;

public class ATSplashAd {
    public static String loadError;
    private final Context context;
    private final String placementId;
    private final ATSplashAdListener listener;
    private boolean loading;
    private boolean ready;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * The extras are ignored here, unlike the SDK, which passes them on to the ad networks.
     */
    public void setLocalExtra(Map<String, Object> extra) {
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loading, ready);
    }

    public boolean isAdReady() {
        return ready;
    }

    public void loadAd() {
        loading = true;
        PlaceholderAd.MAIN.post(() -> {
            loading = false;
            if (loadError != null) {
                listener.onNoAdError(new AdError(loadError));
            } else {
                ready = true;
                listener.onAdLoaded(false);
            }
        });
    }

    public void show(Activity activity, ViewGroup container) {
        if (!ready) return;
        ready = false;
        ATAdInfo info = new ATAdInfo(placementId, "Splash");
        boolean[] dismissed = {false};
        Runnable dismiss = () -> {
            if (!dismissed[0]) {
                dismissed[0] = true;
                listener.onAdDismiss(info, new ATSplashAdExtraInfo());
            }
        };
        container.addView(PlaceholderAd.adView(activity, () -> {
            listener.onAdClick(info);
            dismiss.run();
        }), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow(info);
        PlaceholderAd.MAIN.postDelayed(dismiss, 5000);
    }
}
