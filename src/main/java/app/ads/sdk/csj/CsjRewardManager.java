/*
 * Loads a TTAdSdk reward video and shows it once its media is cached. The SDK is started on demand
 * first. The loaded ad is kept in rewardVideoAd between the load and cached callbacks, and the
 * show is posted to the UI thread. The caller's AdLoadCallback gets start before the request, and
 * onLoadDone on error or once the media is cached.
 */
package app.ads.sdk.csj;

import android.app.Activity;

import app.ads.sdk.AdLoadCallback;
import app.ads.sdk.SdkInitializer;
import app.thread.ThreadUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class CsjRewardManager {

    public static final String TAG = "CsjAdManager";
    /**
     * Set by the load callback and read by the cached callback; it is never cleared, so it holds
     * the last loaded ad until a later load replaces it.
     */
    public TTRewardVideoAd rewardVideoAd;

    public CsjRewardManager() {
    }

    public void loadRewardVideo(final Activity activity, String codeId, final TTRewardVideoAd.RewardAdInteractionListener listener, final AdLoadCallback callback) {
        // getAdManager below depends on the SDK, so it is started here if it is not yet up.
        if (!TTAdSdk.isInitSuccess()) {
            SdkInitializer.init();
        }
        //step1:创建TTAdNative对象
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        //step2:创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setExpressViewAcceptedSize(500, 500)  //期望视频width、height
                .setUserID("tag123")//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(1)  //期望视频的播放方向
                .build();

        //step4:请求广告
        if (callback != null) {
            callback.start();
        }
        // onLoadDone fires only on error or when the media is cached, not on load alone, so the
        // caller's loading state lasts through the download.
        ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                if (callback != null) {
                    callback.onLoadDone();
                }
            }

            //视频素材请求成功
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                rewardVideoAd = ad;
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
            }

            // Only this no-argument overload shows the ad; the overload that takes an ad does
            // nothing.
            @Override
            public void onRewardVideoCached() {
                if (callback != null) {
                    callback.onLoadDone();
                }
                // The show runs on the UI thread, and the null check skips it if the load callback
                // never stored an ad.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (rewardVideoAd != null) {
                            //设置广告互动监听回调
                            rewardVideoAd.setRewardAdInteractionListener(listener);
                            //在获取到广告后展示
                            rewardVideoAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                        }
                    }
                });
            }
        });
    }

}
