// Stand-in for AnyThink (TopOn) SDK's interstitial (and full-screen video): load() fills it with a placeholder
// ad, show() lays the plain "Ad" view over the activity; a tap is the click, "×" closes it. Only a test's own
// loadError makes loading fail.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

import adstub.PlaceholderAd;

public class ATInterstitial {
    public static String loadError;
    public String mPlacementId;
    private ATInterstitialListener listener;
    private boolean loading;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        mPlacementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loading, ready);
    }

    public boolean isAdReady() {
        return ready;
    }

    public void load(Context context) {
        loading = true;
        PlaceholderAd.MAIN.post(() -> {
            loading = false;
            if (loadError != null) {
                listener.onInterstitialAdLoadFail(new AdError(loadError));
            } else {
                ready = true;
                listener.onInterstitialAdLoaded();
            }
        });
    }

    public void show(Activity activity) {
        if (!ready) return;
        ready = false;
        ATAdInfo info = new ATAdInfo(mPlacementId, "Interstitial");
        PlaceholderAd.show(activity, () -> listener.onInterstitialAdClicked(info), () -> listener.onInterstitialAdClose(info));
        listener.onInterstitialAdShow(info);
    }
}
