/*
 * Runs one reward ad request: start asks the configured ad instance to play, passing a guard that
 * calls onPlaySuccess or onPlayFail once, and each outcome is reported to H5GameService under the
 * task's orderId.
 */
package h5game.ads.util;

import android.content.pm.ActivityInfo;

import com.cyvaza.gamesdk.activity.H5GameActivity;
import com.cyvaza.sdk.H5GameService;

import h5game.ads.api.AdConfig;
import h5game.ads.api.AdRequestGuard;
import h5game.ads.api.AdSdk;

public class RewardAdTask {
    public final H5GameService sdk;
    public final AdConfig config;
    public final H5GameActivity activity;
    public AdRequestGuard guard;
    public String orderId;
    public int adType;
    public RewardAdTask(H5GameActivity activity, H5GameService service, AdConfig config, int adType, String orderId) {
        this.activity = activity;
        this.sdk = service;
        this.config = config;
        this.adType = adType;
        this.orderId = orderId;
    }

    public void onPlaySuccess() {
        Logger.logError(AdSdk.TAG, "播放成功！");
        this.sdk.reportGamePlayed(orderId,10003,null);
    }


    public void start() {
        // The guard is never cleared, so a task starts at most once and later calls only log.
        if (guard != null) {
            Logger.logError(AdSdk.TAG, "广告已经在播放，请不要重复请求！");
            return;
        }
        guard = new AdRequestGuard(activity, this);
        // 2：横屏，1：竖屏
        int orientation = activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE ? 2 : 1;
        Logger.logTrace(AdSdk.TAG, "开始播放广告，类型：{}, 屏幕：{}",adType,orientation);
        config.getAdInstance().requestOrientedAd(adType, orientation, guard);
    }

    public void onPlayFail(String msg) {
        Logger.logError(AdSdk.TAG, "播放失败({})！", msg);
        // Failure is reported with -1 and the message, where success uses 10003 and null.
        this.sdk.reportGamePlayed(orderId,-1,msg);

    }
}
