package vallavel.com.novel.ad.reward;

import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import vallavel.com.novel.ad.AdConfig;
import app.dialog.report.AdEventListener;
import app.common.util.JsonUtils;
import app.common.util.LogUtils;

public class RewardAdLoader {
    public static RewardVideoAD rewardAd;

    public static RewardVideoAD getRewardAd() {
        return rewardAd;
    }

    /**
     * 加载激励广告
     */
    public static void loadRewardAd(Context context, String key, AdEventListener listener) {
        AdConfig config = JsonUtils.getInstance().fromJson(key,AdConfig.class);
        String appKey = config.title;
        String posKey = config.imageUrl;
        LogUtils.logError("GdtVideoAdUtil", "requestVideoAd");

        rewardAd = new RewardVideoAD(context, appKey, posKey, new RewardVideoADListener() {


            public void onRequest() {
                LogUtils.logError("GdtVideoAdUtil", "requestVideoAd");

            }

            @Override
            public void onADClick() {
                LogUtils.formatMessage("GdtVideoAdUtil", "视频点击");
                if (listener != null) {
                    listener.reportVideo(key);
                }

            }

            @Override
            public void onADClose() {
                if (listener != null) {
                    listener.reset();
                    listener.reportClick(key);
                }
            }

            @Override
            public void onADExpose() {
                LogUtils.formatMessage("GdtVideoAdUtil", "播放曝光");
                if (listener != null) {
                    listener.reportLeave(key);
                }
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onADLoad() {
                LogUtils.logError("GdtVideoAdUtil", "onADLoad");
                if (getRewardAd() != null) {
                    getRewardAd().showAD();
                }

            }

            @Override
            public void onADShow() {
                LogUtils.logError("GdtVideoAdUtil", "onADShow");
            }

            @Override
            public void onError(AdError adError) {
                LogUtils.logError("GdtVideoAdUtil", "播放失败", adError.getErrorMsg());
                if (listener != null) {
                    listener.onFailure();
                }
            }

            @Override
            public void onVideoComplete() {
                if (listener != null) {
                    listener.reportExposure(key);
                }
            }
        });
        rewardAd.loadAD();
    }

}
