/*
 * Creates a RewardVideoAD for a position id, starts its load and returns it, so the caller can
 * show it later; every load and show event goes to the caller's listener.
 */
package app.ads.sdk.gdt;

import android.app.Activity;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;

public class GdtRewardManager {

    public GdtRewardManager() {
    }

    public RewardVideoAD loadRewardVideo(Activity activity, String posId, RewardVideoADListener listener) {
        //参数说明：Context, posId, listener
        RewardVideoAD rewardVideoAD = new RewardVideoAD(activity, posId, listener);
        //开始加载广告
        rewardVideoAD.loadAD();
        return rewardVideoAD;
    }

}
