// Stand-in for Tencent GDT's com.qq.e.ads.rewardvideo.RewardVideoAD: loads a placeholder ad and calls the listener
// in the SDK's order (load, cached; on show: show, expose, complete, reward; click; close).
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;

import adstub.PlaceholderAd;

public class RewardVideoAD {
    private final Context context;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this(context, null, posId, listener);
    }

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void loadAD() {
        boolean fail = PlaceholderAd.takeFailure();
        PlaceholderAd.MAIN.post(() -> {
            if (fail) {
                listener.onError(new AdError(5004, "no ad"));
            } else {
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    public void showAD() {
        PlaceholderAd.show(context, listener::onADClick, listener::onADClose);
        // Unlike GDT's SDK, complete and reward fire at once, without any video playing.
        PlaceholderAd.MAIN.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            listener.onReward(new HashMap<>());
        });
    }
}
