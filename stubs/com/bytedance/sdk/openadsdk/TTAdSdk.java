// Stand-in for Pangle/CSJ's com.bytedance.sdk.openadsdk.TTAdSdk: its ad manager loads a placeholder reward video and
// calls the listeners in the SDK's order (load, cached; on show: show, complete, reward; bar click; close); its
// splash is the placeholder view ("Ad"): shown once attached, a tap is the click, "跳过" skips, after 5 s time over.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.os.Bundle;

import adstub.PlaceholderAd;

public class TTAdSdk {
    public static TTAdConfig config;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    /**
     * The callback always gets success, at once, unlike the SDK, which can call fail; a test sees
     * isInitSuccess turn true right after this call.
     */
    public static void init(Context context, TTAdConfig adConfig, InitCallback callback) {
        config = adConfig;
        callback.success();
    }

    public static boolean isInitSuccess() {
        return config != null;
    }

    public static void updateAdConfig(TTAdConfig adConfig) {
        if (config != null) config.data = adConfig.data;
    }

    private static void splash(Context context, TTAdNative.SplashAdListener listener) {
        boolean fail = PlaceholderAd.takeFailure();
        PlaceholderAd.MAIN.post(() -> {
            if (fail) {
                listener.onError(40000, "no ad");
                return;
            }
            listener.onSplashAdLoad(new TTSplashAd() {
                AdInteractionListener l;
                boolean ended;

                @Override
                public void setSplashInteractionListener(AdInteractionListener listener) {
                    l = listener;
                }

                @Override
                public View getSplashView() {
                    FrameLayout box = new FrameLayout(context);
                    box.addView(PlaceholderAd.adView(context, () -> l.onAdClicked(box, 0)), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    TextView skip = new TextView(context);
                    skip.setText("跳过");
                    skip.setPadding(32, 32, 32, 32);
                    skip.setOnClickListener(v -> end(l::onAdSkip));
                    box.addView(skip, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END));
                    box.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                        public void onViewAttachedToWindow(View v) {
                            l.onAdShow(box, 0);
                            PlaceholderAd.MAIN.postDelayed(() -> end(l::onAdTimeOver), 5000);
                        }

                        public void onViewDetachedFromWindow(View v) {
                        }
                    });
                    return box;
                }

                private void end(Runnable call) {
                    if (ended) return;
                    ended = true;
                    call.run();
                }
            });
        });
    }

    public static TTAdManager getAdManager() {
        return context -> new TTAdNative() {
            @Override
            public void loadSplashAd(AdSlot slot, TTAdNative.SplashAdListener listener, int timeout) {
                splash(context, listener);
            }

            @Override
            public void loadRewardVideoAd(AdSlot slot, TTAdNative.RewardVideoAdListener listener) {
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
            }
        };
    }
}
