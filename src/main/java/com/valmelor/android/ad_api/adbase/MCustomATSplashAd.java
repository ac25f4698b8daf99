/*
 * Wraps one ATSplashAd for a fixed placement. requestAd preloads it, while request (or show with
 * autoShow) binds a host activity, container, scene and listeners, then shows the ad at once if it
 * is ready. The instance is both the SDK listener and a lifecycle observer of the host, so the SDK
 * callbacks read the same shared fields that request set: activityRef, container, scene, adRecord
 * and showListener. Each request gets a fresh UUID in adRecord, and every ADTJ call passes that id
 * with the scene. The actual show runs on the UI thread through the reusable showTask after a
 * short delay.
 */
package com.valmelor.android.ad_api.adbase;

import ads.placement.AdEventListener;
import ads.placement.RewardAdListener;
import app.ads.status.AdLoadCallback;
import app.ads.status.AdShowListener;
import app.ads.status.AdStatus;
import app.ads.status.BaseAdListener;
import app.ad.info.AdInfoMapper;
import event.EventReporter;
import app.init.AppContextHolder;
import app.thread.ThreadUtils;
import app.config.global.GlobalConfig;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleObserver;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.valmelor.android.api_tj.ad_tj.ADTJ;
import com.xstone.android.xsbusi.XSAdSdk;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class MCustomATSplashAd extends MAdBase implements LifecycleObserver, ATSplashAdListener {
    public static final String TAG = "MCustomATSplashAd";
    public final String placementId;
    public BaseAdListener loadListener;
    public WeakReference<AppCompatActivity> activityRef;
    public ViewGroup container;
    public AdShowListener showListener;
    public final ATSplashAd splashAd;
    /**
     * Holds the current request id and the isLoading flag that requestAd and the load callbacks
     * set and clear; releaseActivity resets it.
     */
    public AdStatus adRecord = new AdStatus();
    public String scene;

    public MCustomATSplashAd(String placementId) {
        this.placementId = placementId;
        // Passing this as the listener makes the SDK deliver onAdLoaded, onAdShow, onAdDismiss and
        // the other callbacks below to this object.
        splashAd = new ATSplashAd(AppContextHolder.getContext(), placementId, this);

        Map<String, Object> localParams = new HashMap<>();
        // The value is the inverse of GlobalConfig.enableTrack read once here, so changing
        // enableTrack later does not affect an already built instance.
        localParams.put("ad_click_confirm_status", !GlobalConfig.enableTrack);
        splashAd.setLocalExtra(localParams);
    }

    /**
     * There are three outcomes: missing inputs give onAdReady and return; a ready ad reports the
     * fill, then either cancels (host gone) or schedules showTask; an ad that is not ready goes to
     * finishRequest with false.
     */
    private void showAd(WeakReference<AppCompatActivity> activityRef, ViewGroup container) {
        if (splashAd == null || activityRef == null || container == null) {
            if (loadListener != null) {
                loadListener.onAdReady();
            }
            return;
        }
        if (splashAd.isAdReady()) {
            if (loadListener != null) {
                loadListener.onAdReady();
            }
            ADTJ.onAdFull(adRecord.reqId, scene, AdInfoMapper.fromSplashAd(splashAd, placementId));

            // The weak reference can be cleared or the host can be finishing by now; showListener
            // gets onAdCancel so the caller is not left waiting for a show.
            if (activityRef == null || activityRef.get() == null || activityRef.get().isFinishing()) {
                if (showListener != null) {
                    showListener.onAdCancel();
                }
                return;
            }
            try {
                // show slightly later, replacing any pending show
                ThreadUtils.removeCallbacks(showTask);
                showTask.update(activityRef, container, splashAd);
                ThreadUtils.runOnUiThreadDelayed(showTask, 10L);
                // The container becomes visible right away, about 10 ms before the delayed task
                // calls splashAd.show into it.
                container.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                // Any exception from scheduling is only printed; no listener is told.
                e.printStackTrace();
            }
        } else {
            // finishRequest gets the live activity when there is one, otherwise the application
            // context.
            if (activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing()) {
                finishRequest(activityRef.get(), false);
            } else {
                finishRequest(AppContextHolder.getContext(), false);
            }
        }
    }

    /**
     * @param activityInner host activity
     * @param groups        container for the splash ad
     * @param mScene        scene of the request
     * @param listener      show listener
     * @param pos           optional load listener
     */
    public void request(AppCompatActivity activityInner, ViewGroup groups, String mScene, AdShowListener listener, BaseAdListener... pos) {
        // Each call overwrites these fields, so a second request replaces the previous listener,
        // container and scene that later callbacks will use.
        this.showListener = listener;
        this.activityRef = new WeakReference<>(activityInner);
        this.container = groups;
        this.scene = mScene;
        // 监听生命周期
        activityInner.getLifecycle().addObserver(this);
        // Only the first vararg listener is kept; extra ones are ignored, and with none the
        // earlier loadListener stays in place.
        if (pos != null && pos.length > 0) {
            loadListener = pos[0];
            loadListener.start();
        }
        // A new id per request; concatenating with "" turns the UUID into its string form.
        adRecord.setReqId(UUID.randomUUID() + "");
        ADTJ.onAdReq(adRecord.reqId, mScene, null);
        // This call does not start a load: an ad preloaded by requestAd shows now, otherwise
        // showAd passes the request to finishRequest with false.
        showAd(activityRef, groups);
    }

    @Override
    public void onAdClick(ATAdInfo atAdInfo) {
        ADTJ.onAdClick(adRecord.reqId, scene, AdInfoMapper.fromAdInfo(atAdInfo));
    }

    @Override
    public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
        // The order is report close, cancel the show listener, empty the container (the box made
        // by show with autoShow is emptied too), then finishRequest with true.
        ADTJ.onAdClose(adRecord.reqId, scene, AdInfoMapper.fromAdInfo(atAdInfo));
        if (showListener != null) {
            showListener.onAdCancel();
        }
        if (container != null) {
            container.removeAllViews();
        }
        if (activityRef == null || activityRef.get() == null || activityRef.get().isFinishing()) {
            finishRequest(AppContextHolder.getContext(), true);
        } else {
            finishRequest(activityRef.get(), true);
        }
    }

    @Override
    public void onAdLoadTimeout() {
        // Clearing the flag lets the next requestAd start a new load.
        adRecord.isLoading = false;
        notifyLoadResult(false);
    }

    @Override
    public void onAdLoaded(boolean isTimeOut) {
        adRecord.isLoading = false;
        notifyLoadResult(true);
        // A preload made by requestAd with no bound request only reports success; it shows only
        // when request has set both activity and container.
        if (activityRef == null || activityRef.get() == null || container == null) {
            return;
        }
        showAd(activityRef, container);
    }

    @Override
    public void onAdShow(ATAdInfo atAdInfo) {
        ADTJ.onAdShow(adRecord.reqId, scene, AdInfoMapper.fromAdInfo(atAdInfo));
        if (showListener != null) {
            showListener.onAdShow();
        }
        // scene + "" passes the text "null" when no scene was set.
        XSAdSdk.onSplashShow(scene + "", atAdInfo.getAdsourceId());
        // The extra event fires only for scenes whose text contains in_splash.
        if (!TextUtils.isEmpty(scene) && scene.contains("in_splash")) {
            EventReporter.onEvent("splash_ad");
        }
    }

    @Override
    public void onNoAdError(AdError adError) {
        // Clearing the flag before reporting lets a later requestAd retry; showListener then gets
        // onAdCancel.
        adRecord.isLoading = false;
        notifyLoadResult(false);
        ADTJ.onAdFail(adRecord.reqId, scene, AdInfoMapper.fromError(adError));
        if (showListener != null) {
            showListener.onAdCancel();
        }
    }

    /**
     * 这里为了移除闭屏广告的监听器
     */
    public void removeShowListener(AdShowListener event) {
        // The listener is cleared only when the same instance is passed in; null or a different
        // listener leaves it in place.
        if (showListener != null) {
            if (event != null && showListener == event) {
                showListener = null;
            }
        }
    }

    @Override
    public void removeLoadListener(BaseAdListener adLoadListener) {

    }

    @Override
    public void releaseActivity() {
        // With activity and container gone, a later onAdLoaded only notifies and does not show.
        activityRef = null;
        container = null;
        adRecord.reset();
    }

    @Override
    public void removeCloseListener(AdEventListener listener) {
    }

    @Override
    public void clearActivity() {
    }

    @Override
    public void removeRewardListener(RewardAdListener rewardAdListener) {
    }

    /**
     * As a static nested class it holds no reference to the outer wrapper; update fills its
     * fields, and run checks them again because the host may finish during the delay.
     */
    public static class SplashShowTask implements Runnable {
        public WeakReference<AppCompatActivity> activityRef;
        public ViewGroup container;
        public ATSplashAd splashAd;

        @Override
        public void run() {
            if (activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing()
                    && container != null
                    && splashAd != null) {
                splashAd.show(activityRef.get(), container);
            }
        }

        public void update(WeakReference<AppCompatActivity> activityRef, ViewGroup container, ATSplashAd splashAd) {
            this.activityRef = activityRef;
            this.container = container;
            this.splashAd = splashAd;
        }
    }

    /**
     * A single task per wrapper is what lets showAd cancel a pending run with removeCallbacks
     * before scheduling again.
     */
    public SplashShowTask showTask = new SplashShowTask();

    @Override
    public void requestAd(Context mContext, boolean isFromReqNext, String mode, AdLoadCallback callback) {
        super.requestAd(mContext, isFromReqNext, mode, callback);
        if (splashAd == null) {
            notifyLoadResult(false);
            return;
        }
        // A load already in progress, by this wrapper's flag or the SDK status, makes the call
        // return without notifying, so two loads never overlap.
        if (adRecord.isLoading || splashAd.checkAdStatus().isLoading()) {
            return;
        }
        if (isFromReqNext) {
            // A request for the next ad first drops the bound activity and container, so its
            // onAdLoaded will not show into the old screen.
            releaseActivity();
        }
        if (splashAd == null) {
            notifyLoadResult(false);
            return;
        }
        if (!splashAd.isAdReady()) {
            adRecord.isLoading = true;
            splashAd.loadAd();
        } else {
            // An ad that is already loaded is reported as success at once, with no new load.
            notifyLoadResult(true);
        }
    }

    @Override
    public void show(Activity activity, boolean autoShow) {
        // With autoShow, the ad goes into a full-screen FrameLayout added over the activity's
        // content, reusing the scene and showListener left by an earlier request (null if there
        // was none); an activity that is not an AppCompatActivity fails the cast.
        if (!autoShow) super.show(activity, false);
        else {
            // a container of its own over the activity's views, which the dismiss empties
            FrameLayout box = new FrameLayout(activity);
            activity.addContentView(box, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            request((AppCompatActivity) activity, box, scene, showListener);
        }
    }
}
