// Stand-in for AnyThink (TopOn) SDK's banner view: loadAd() fills it with a placeholder ad (a solid colour
// with the word "Ad") and reports loaded and shown. Only a test's own loadError makes loading fail.
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATBannerView extends FrameLayout {
    public static String loadError;
    public String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        post(() -> {
            if (loadError != null) {
                listener.onBannerFailed(new AdError(loadError));
                return;
            }
            TextView ad = new TextView(getContext());
            ad.setText("Ad");
            ad.setGravity(Gravity.CENTER);
            ad.setBackgroundColor(Color.LTGRAY);
            addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            listener.onBannerLoaded();
            listener.onBannerShow(new ATAdInfo(placementId, "Banner"));
        });
    }
}
