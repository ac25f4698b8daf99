/*
 * Builds a TTAdSdk config from AdConfig values and starts the SDK with the application context. It
 * then logs the app id that was used.
 */
package app.ads.sdk;

import config.AdConfig;
import app.init.AppContextHolder;
import app.logging.Logger;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class SdkInitializer {
    /**
     * CsjRewardManager calls this before its first request, because it takes its ad manager from
     * TTAdSdk.
     */
    public static void init() {
        //step1:初始化sdk
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(AdConfig.secondaryKey)
                .useTextureView(true) //使用TextureView控件播放视频
                .appName(AdConfig.appName)//appName为app名称
                .titleBarTheme(1)  //落地页主题
                .allowShowNotify(true)  //是否允许sdk展示通知栏提示
                .debug(false)
                .directDownloadNetworkType(4)   //允许直接下载的网络状态
                .supportMultiProcess(false)//是否支持多进程
                .build();
        // Both outcome handlers are empty, so init neither waits for nor reports the result;
        // CsjRewardManager checks TTAdSdk.isInitSuccess() itself before each request.
        TTAdSdk.init(AppContextHolder.getContext(),
                config, new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                    }

                    @Override
                    public void fail(int code, String msg) {
                    }
                });
        // Logs the same id that was passed to appId above, under the third-sdk tag.
        Logger.tag("third-sdk").log("TTAdSdk appi  = " + AdConfig.secondaryKey);
    }

}
