// Stand-in for AnyThink (TopOn) SDK's loaded native ad: a placeholder ad (title "Ad", the plain "Ad" view as its
// media); rendering reports the impression, a tap on a click view is the click, the dislike close is "×".
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;

import java.util.List;

import adstub.PlaceholderAd;

public class NativeAd {
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private final String placementId;

    public NativeAd(String placementId) {
        this.placementId = placementId;
    }

    public interface DownloadConfirmListener {
        void onDownloadConfirm(Context context, ATAdInfo adInfo, View view, ATNetworkConfirmInfo networkConfirmInfo);
    }

    public String getTitle() {
        return "Ad";
    }

    public String getDescriptionText() {
        return "Placeholder ad";
    }

    public View getAdMediaView(Context context) {
        return PlaceholderAd.adView(context, () -> {
        });
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        dislikeListener = listener;
    }

    /**
     * The listener is dropped here, so no download confirm is ever asked for, unlike the SDK.
     */
    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }

    public void renderAdView(ATNativeAdView adView, ATNativeAdRenderer renderer) {
        View view = renderer.createView(adView.getContext(), 0);
        renderer.renderAdView(view, this);
        adView.addView(view);
    }

    public void prepare(ATNativeAdView adView, List<View> clickViews, FrameLayout.LayoutParams closeParams) {
        ATAdInfo info = new ATAdInfo(placementId, "Native");
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(x -> eventListener.onAdClicked(adView, info));
            }
        }
        android.widget.TextView close = new android.widget.TextView(adView.getContext());
        close.setText("×");
        close.setOnClickListener(x -> {
            if (dislikeListener != null) dislikeListener.onAdCloseButtonClick(adView, info);
        });
        adView.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.END));
        PlaceholderAd.MAIN.post(() -> eventListener.onAdImpressed(adView, info));
    }

    /**
     * Frees nothing in this stub, unlike the SDK.
     */
    public void destory() {
    }
}
