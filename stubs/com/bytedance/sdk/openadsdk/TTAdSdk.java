// Stand-in for Pangle/CSJ's com.bytedance.sdk.openadsdk.TTAdSdk: its ad manager loads a placeholder reward video and
// calls the listeners in the SDK's order (load, cached; on show: show, complete, reward; bar click; close).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import adstub.PlaceholderAd;

public class TTAdSdk {
    public static TTAdManager getAdManager() {
        return context -> (slot, listener) -> {
            boolean fail = PlaceholderAd.takeFailure();
            PlaceholderAd.MAIN.post(() -> {
                if (fail) {
                    listener.onError(20001, "no ad");
                    return;
                }
                TTRewardVideoAd ad = new TTRewardVideoAd() {
                    TTRewardVideoAd.RewardAdInteractionListener l;

                    @Override
                    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
                        l = listener;
                    }

                    @Override
                    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String name) {
                        PlaceholderAd.show(activity, l::onAdVideoBarClick, l::onAdClose);
                        PlaceholderAd.MAIN.post(() -> {
                            l.onAdShow();
                            l.onVideoComplete();
                            l.onRewardVerify(true, 1, "", 0, "");
                            l.onRewardArrived(true, 0, new Bundle());
                        });
                    }
                };
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            });
        };
    }
}
