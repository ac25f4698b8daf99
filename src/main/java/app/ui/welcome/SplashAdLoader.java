/*
 * Shows a splash ad in a given container and reports its end through FinishCallback. On the first
 * launch, tracked by a boolean in the default MMKV store, it initialises the SDK through
 * SdkInitializer and loads a TTAdSdk splash sized to the screen, using AppConfig.buildTag as the
 * slot code. Request, fill and show are reported to ADTJ under one random id. Later launches use
 * an AutoConfigAdViewScope with the "in_splash" key, tied to the activity's lifecycle. Callers
 * continue only when finish is called.
 */
package app.ui.welcome;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.valmelor.android.api_tj.ad_tj.ADTJ;
import com.valmelor.android.api_tj.ad_tj.AdInfo;
import com.valmelor.android.wifimaster.outlive.scope.AdScope;
import com.valmelor.android.wifimaster.outlive.view.AutoConfigAdViewScope;
import com.tencent.mmkv.MMKV;
import com.xstone.android.xsbusi.XSAdSdk;

import java.util.UUID;

import app.ads.sdk.SdkInitializer;
import app.wallpaper.ui.lock.live.DisplayUtils;
import app.config.core.AppConfig;
import app.config.core.AppState;
import event.EventReporter;
import app.wallpaper.base.route.ads.loading.LoadingCallback;
import app.ad.params.OutAdParams;
import app.logging.Logger;

public class SplashAdLoader {

    public static final String FIRST_SPLASH_TIMEOUT_KEY = "FirstSplashAdFixTimeOut";

    /**
     * Called when the splash ends, fails or is skipped; the welcome fragments navigate from it.
     */
    public interface FinishCallback {
        void finish();
    }

    public void showSplash(
            AppCompatActivity activity,
            ViewGroup container,
            FinishCallback callback
    ) {
        // The flag is read here and cleared at the end of this branch, so the TTAdSdk path runs on
        // a single launch.
        if (isFirstLaunch()) {
            SdkInitializer.init();
            TTAdManager ttAdManager = TTAdSdk.getAdManager();

            TTAdNative ttAdNative =
                    ttAdManager.createAdNative(activity);

            Logger.tag("third-sdk").log("TTAdSdk FISRT_SPLASH  = "+AppConfig.buildTag);

            //广告位id
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(AppConfig.buildTag)
                    .setExpressViewAcceptedSize(DisplayUtils.getScreenWidth(activity), DisplayUtils.getScreenHeight(activity)).build();
            // One id per request lets the request, fill and show reports sent to ADTJ be matched
            // up.
            String reqId = UUID.randomUUID().toString();
            ADTJ.onAdReq(reqId, "splash",null);
            // The trailing 5000 is passed as the load timeout; if it elapses, onTimeout calls
            // finish so the caller is not left waiting.
            ttAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                @Override
                public void onError(int code, String message) {
                    if (callback != null) {
                        callback.finish();
                    }
                }

                @Override
                public void onTimeout() {
                    if (callback != null) {
                        callback.finish();
                    }
                }

                @Override
                public void onSplashAdLoad(TTSplashAd ttSplashAd) {

                    // Fill is reported before the null check, so it is also counted when
                    // ttSplashAd is null.
                    ADTJ.onAdFull(reqId, "splash",null);
                    if (ttSplashAd != null) {
                        //设置SplashView的交互监听器
                        ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {

                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                // Runs only when the ad is actually displayed, unlike the fill
                                // report, which runs on load.
                                XSAdSdk.onSplashShow(
                                        "splash",
                                        AppState.instance.getChannel()
                                );
                                AdInfo adInfo = new AdInfo();
                                adInfo.setAdSourceId(AppConfig.buildTag);
                                ADTJ.onAdShow(reqId, "splash",adInfo);
                                EventReporter.onEvent("splash_ad");
                            }

                            @Override
                            public void onAdSkip() {
                                // Skipping and the end of the ad's display time both release the
                                // caller.
                                if (callback != null) {
                                    callback.finish();
                                }

                            }

                            @Override
                            public void onAdTimeOver() {
                                if (callback != null) {
                                    callback.finish();
                                }
                            }
                        });
                        View splashView = ttSplashAd.getSplashView();
                        if (splashView != null) {
                            // Removing the view from this container first means adding it again to
                            // the same container does not throw because it already has a parent.
                            container.removeView(splashView);
                            //把SplashView 添加到ViewGroup中
                            container.addView(splashView);
                        } else {
                            // A loaded ad without a view has nothing to display, so the flow
                            // continues at once.
                            if (callback != null) {
                                callback.finish();
                            }
                            return;
                        }
                    } else {
                        if (callback != null) {
                            callback.finish();
                        }

                    }
                }
            }, 5000);

            // The container is made visible right after the load is started, before any ad view is
            // added.
            if (container != null) {
                container.setVisibility(View.VISIBLE);
            }


            // This runs right after the load starts, not when it completes, so a failed or
            // timed-out first load still sends the next launch to the in_splash path.
            markLaunched();

        } else {
            if (activity == null) {
                // Without an activity no ad can be shown, so the caller continues immediately.
                if (callback != null) callback.finish();
                return;
            }

            AdScope adScope = new AutoConfigAdViewScope();
            OutAdParams params = new OutAdParams();
            params.setActivity(activity);
            params.setAdKey("in_splash");
            params.setContainer(container);
            adScope.showWithListener(params, new LoadingCallback() {
                @Override
                public void hideLoading() {

                }

                @Override
                public void toNextAndFinish() {

                }

                @Override
                public void onComplete() {

                    // This is the only callback that ends the splash; the loading callbacks do
                    // nothing.
                    if (callback != null) callback.finish();
                }

                @Override
                public void showLoading() {
                }
            });
            // Adding adScope as an observer lets it receive the activity's lifecycle events after
            // the ad is requested.
            activity.getLifecycle().addObserver(adScope);

        }
    }

    // ---------- 判断首次启动 ----------
    public static boolean isFirstLaunch() {
        // Defaults to true, so a store where the key has never been written counts as a first
        // launch.
        return MMKV.defaultMMKV()
                .decodeBool("splash:setfisrtload", true);
    }

    public static void markLaunched() {
        // Stores false under the same key read by isFirstLaunch, so every later call returns
        // false.
        MMKV.defaultMMKV().encode("splash:setfisrtload", false);
    }
}
