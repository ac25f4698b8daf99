// Stand-in for Pangle/CSJ's com.bytedance.sdk.openadsdk.TTSplashAd: the placeholder splash view ("Ad"); shown when
// attached, a tap is the click, "跳过" skips, and after 5 s the countdown ends.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTSplashAd {
    void setSplashInteractionListener(AdInteractionListener listener);

    View getSplashView();

    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
