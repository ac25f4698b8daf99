// Stand-in for AnyThink (TopOn) SDK's native loader: makeAdRequest() fills it with one placeholder NativeAd,
// taken by getNativeAd(). Only a test's own loadError makes loading fail.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

import adstub.PlaceholderAd;

public class ATNative {
    public static String loadError;
    public Map<String, Object> localExtra;
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private boolean loading;
    private NativeAd ad;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
        localExtra = extra;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loading, ad != null);
    }

    public NativeAd getNativeAd() {
        NativeAd taken = ad;
        ad = null;
        return taken;
    }

    /**
     * Nothing goes over the network, unlike the SDK; the ad or the error comes after one post to
     * the main thread.
     */
    public void makeAdRequest() {
        loading = true;
        PlaceholderAd.MAIN.post(() -> {
            loading = false;
            if (loadError != null) {
                listener.onNativeAdLoadFail(new AdError(loadError));
            } else {
                ad = new NativeAd(placementId);
                listener.onNativeAdLoaded();
            }
        });
    }
}
