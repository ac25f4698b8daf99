/*
 * Loads one interstitial ad at a time from a JSON config string and shows it as a popup once it
 * arrives. loadInterstitial replaces any ad held in the shared static field and builds a new one.
 * That ad's listener shows it on receipt, passes the raw config string to the reporter on exposure
 * and click, and closes the ad after a click.
 */
package app.dialog.ad;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import app.dialog.report.AdEventReporter;
import app.common.util.JsonUtils;
import app.common.util.LogUtils;
import vallavel.com.novel.ad.AdConfig;

public class InterstitialAdManager {
    /**
     * The listener reads this field back through getInterstitialAd, so its callbacks act on
     * whichever ad was loaded most recently.
     */
    public static UnifiedInterstitialAD interstitialAd;

    public static UnifiedInterstitialAD getInterstitialAd() {
        return interstitialAd;
    }

    public static void loadInterstitial(final Activity activity, final String extra, final AdEventReporter reporter) {
        // Destroys the previous ad before replacing it, so only one is held; on the first call the
        // field is null and this is skipped.
        if(interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        // The extra string supplies title and imageUrl as the constructor's second and third
        // arguments, and is also the id given to the reporter.
        AdConfig adConfig = JsonUtils.getInstance().fromJson(extra, AdConfig.class);
        interstitialAd = new UnifiedInterstitialAD(activity,adConfig.title,adConfig.imageUrl, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                //广告加载成功
                if(getInterstitialAd() != null) {
                    getInterstitialAd().showAsPopupWindow();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                //广告拉取失败
                LogUtils.logError("GdtDialogAdUtil", adError.getErrorMsg());
            }

            @Override
            public void onADOpened() {
                //广告页面打开
            }

            @Override
            public void onADExposure() {
                //广告曝光
                if(reporter != null) {
                    reporter.reportExposure(extra);
                }
            }

            @Override
            public void onADClicked() {
                //广告点击
                if(reporter != null) {
                    reporter.reportClick(extra);
                }
                if(getInterstitialAd() != null) {
                    getInterstitialAd().close();
                }
            }

            @Override
            public void onADLeftApplication() {
                //广告点击离开应用
            }

            @Override
            public void onADClosed() {
                //广告关闭
            }

            @Override
            public void onVideoCached() {

            }
        });
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayMuted(true)
                // 设置视频是否自动播放
                .setAutoPlayPolicy(1)
                // 设置详情页是否静音播放
                .setDetailPageMuted(true)
                .build();
        interstitialAd.setVideoOption(videoOption);
        interstitialAd.setVideoOption(videoOption);
        interstitialAd.setVideoPlayPolicy(1);
        // Display happens later in onADReceive, not here.
        interstitialAd.loadAD();
    }
}
