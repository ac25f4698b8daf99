/*
 * Wraps an AnyThink interstitial or full-screen video placement: it loads the ad, shows it on an
 * activity and reports each step through ADTJ and XSAdSdk. startRequest records the activity
 * weakly and then calls showAd; if no ad is cached, showAd starts a load through finishRequest,
 * and onInterstitialAdLoaded calls showAd again while the activity is still held. After a close,
 * finishRequest(a, true) preloads the next ad and releases the activity, so that load does not
 * show itself.
 */
package com.valmelor.android.ad_api.adbase;

import ads.placement.AdEventListener;
import ads.placement.RewardAdListener;
import app.ad.info.AdInfoMapper;
import app.ads.status.AdLoadCallback;
import app.ads.status.BaseAdListener;
import app.netinfo.common.ad.tag.AdOutliveStore;
import app.init.AppContextHolder;
import app.thread.ThreadUtils;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.valmelor.android.api_tj.ad_tj.ADTJ;
import com.xstone.android.xsbusi.XSAdSdk;

import java.lang.ref.WeakReference;
import java.util.UUID;

/**
 * 插屏及全屏视频广告
 */
public class MATInterstitial extends MAdBase implements ATInterstitialListener {
   /**
    * Built once with the application context and never replaced, so every load and show in this
    * object goes through this SDK object.
    */
   public final ATInterstitial interstitial;
   public final String placementId;
   /**
    * Compared case-insensitively against "full_video" and "inter" in onInterstitialAdShow to pick
    * the XSAdSdk report; any other value reports nothing there.
    */
   public final String adType;

   /**
    * Held weakly so a pending ad does not keep a destroyed activity alive; a non-null ref is also
    * the signal that a finished load should show at once.
    */
   public WeakReference<AppCompatActivity> activityRef;
   public AdEventListener closeListener;

   /**
    * Static, so every MATInterstitial shares one task and only the latest queued show stays
    * pending.
    */
   public static ShowTask showTask = new ShowTask();
   public String scene;


   public MATInterstitial(String placementId, String type) {
      this.placementId = placementId;
      this.adType = type;
      interstitial = new ATInterstitial(AppContextHolder.getContext(), placementId);
      interstitial.setAdListener(this);
   }


   /**
    * Each call gets a fresh UUID request id, so all ADTJ events until the next startRequest are
    * grouped under it.
    */
   public void startRequest(@NonNull AppCompatActivity activity, @NonNull AdEventListener adListener, String routeKey, BaseAdListener loadListener) {
      super.beginRequest(activity,loadListener);

      activityRef = new WeakReference<>(activity);

      this.closeListener = adListener;
      requestInfo.setReqId(UUID.randomUUID() + "");
      scene = routeKey;

      ADTJ.onAdReq(requestInfo.reqId, routeKey, null);

      showAd();
   }


   /**
    * The load listener's onAdReady is called on every exit except a not-ready ad, which starts a
    * load and waits for onInterstitialAdLoaded to call here again.
    */
   private void showAd() {


      if (this.interstitial == null || activityRef == null || activityRef.get() == null) {
         if (adListener != null) {
            adListener.onAdReady();
         }
         return;
      }

      // finishRequest(a, false) keeps the activity, so the load it starts shows the ad when it
      // finishes.
      if (!this.interstitial.isAdReady()) {
         if (activityRef != null) {
            AppCompatActivity a = activityRef.get();
            if (a != null) {
               finishRequest(a, false);
            }
         }
         return;
      }


      {
         if (adListener != null) {
            adListener.onAdReady();
         }

      }

      ADTJ.onAdFull(requestInfo.reqId, scene, AdInfoMapper.fromInterstitial(interstitial));


      // The activity is checked again here because it may be finishing even though the ref is
      // still set.
      if (this.activityRef == null || activityRef.get() == null || activityRef.get().isFinishing()) {
         if (adListener != null) {
            adListener.onAdReady();
         }
         return;
      }

      try {

         // Any show already queued is removed and the shared task is pointed at this ad and
         // activity, then run on the UI thread after 10 ms.
         ThreadUtils.removeCallbacks(showTask);
         showTask.update(interstitial, activityRef);
         ThreadUtils.runOnUiThreadDelayed(showTask, 10L);

      } catch (Exception e) {
         e.printStackTrace();
      }
   }


   /**
    * The activity is checked once more when the task runs, because it may have gone or started
    * finishing during the delay.
    */
   public static class ShowTask implements Runnable {

      public ATInterstitial interstitial;
      public WeakReference<AppCompatActivity> activityRef;

      public void update(ATInterstitial fullVideoRewardAd, WeakReference<AppCompatActivity> activityRef) {
         interstitial = fullVideoRewardAd;
         this.activityRef = activityRef;
      }

      @Override
      public void run() {
         if (interstitial == null || activityRef == null || activityRef.get() == null || activityRef.get().isFinishing()) {
            return;
         }

         this.interstitial.show(activityRef.get());
      }
   }

   @Override
   public void removeRewardListener(RewardAdListener adListener) {

   }

   @Override
   public void removeCloseListener(AdEventListener adListener) {
      // Clears the listener only when the same instance is passed, so a stale caller cannot remove
      // a newer listener.
      if (closeListener != null && adListener != null && closeListener == adListener) {
         closeListener = null;
      }
   }


   @Override
   public void removeLoadListener(BaseAdListener adListener) {
      if (this.adListener != null && adListener != null && this.adListener == adListener) {
         this.adListener = null;
      }
   }


   @Override
   public void clearActivity() {
      this.activityRef = null;
   }

   @Override
   public void requestAd(@NonNull Context context, boolean isFromReqNext, String routeKey, AdLoadCallback backLoadListener) {
      super.requestAd(context, isFromReqNext, routeKey, backLoadListener);



      if (interstitial == null) {
         notifyLoadResult(false);
         return;
      }

      synchronized (this) {
         if (requestInfo.isLoading || interstitial.checkAdStatus().isLoading()) {
            return;
         }
         // For a follow-up preload the activity is dropped first, so onInterstitialAdLoaded will
         // not show this ad.
         if (isFromReqNext) {
            releaseActivity();
         }

         if (interstitial == null) {
            notifyLoadResult(false);
         }

         if (!interstitial.isAdReady()) {
            //未就绪时加载
            requestInfo.isLoading = true;
            interstitial.load(context);
         } else {
            notifyLoadResult(true);
         }
      }
   }


   /**
    * For example, after startRequest finds no ad, the load started by finishRequest ends here, the
    * callback gets true and showAd now shows the ad.
    */
   @Override
   public void onInterstitialAdLoaded() {
      requestInfo.isLoading = false;
      notifyLoadResult(true);
      if (activityRef != null) {
         showAd();
      }


   }

   /**
    * Both the close listener and the load listener are called so the screen that is waiting is
    * told that nothing will be shown.
    */
   @Override
   public void onInterstitialAdLoadFail(AdError adError) {
      ADTJ.onAdFail(requestInfo.reqId, this.scene, AdInfoMapper.fromError(adError));

      requestInfo.isLoading = false;
      notifyLoadResult(false);


      //加载失败，通知界面
      if (closeListener != null) {
         closeListener.onAdClicked();
      }

      {
         if (adListener != null) {
            adListener.onAdReady();
         }

      }
   }

   @Override
   public void onInterstitialAdClicked(ATAdInfo adInfo) {
      ADTJ.onAdClick(requestInfo.reqId, this.scene, AdInfoMapper.fromAdInfo(adInfo));

   }

   @Override
   public void onInterstitialAdShow(ATAdInfo adInfo) {


      if (closeListener != null) {
         closeListener.onAdShow();
      }

      ADTJ.onAdShow(requestInfo.reqId, this.scene, AdInfoMapper.fromAdInfo(adInfo));


      //记录最近一次广告展示时间
      AdOutliveStore.instance.saveLastAdTime();


      {
         if ("full_video".equalsIgnoreCase(adType)) {
            // Concatenating with "" turns a null scene into the string "null" instead of passing
            // null.
            XSAdSdk.onFullVideoShow(scene + "", adInfo.getAdsourceId());
         }
         if ("inter".equalsIgnoreCase(adType)) {
            XSAdSdk.onInterAdShow(scene + "", adInfo.getAdsourceId());
         }
      }
   }

   /**
    * finishRequest(a, true) starts the next preload and releases the activity.
    */
   @Override
   public void onInterstitialAdClose(ATAdInfo adInfo) {
      ADTJ.onAdClose(requestInfo.reqId, this.scene, AdInfoMapper.fromAdInfo(adInfo));

      if (closeListener != null) {
         closeListener.onClose();
      }
      if (activityRef != null) {
         Activity a = activityRef.get();
         if (a != null) {
            finishRequest(a, true);
         }
      }
   }

   @Override
   public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {

   }

   @Override
   public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {

   }

   @Override
   public void onInterstitialAdVideoError(AdError adError) {

   }

   /**
    * Without autoShow this only preloads through the base class; with it the stored listeners and
    * scene are reused, and the activity must be an AppCompatActivity or the cast throws.
    */
   @Override
   public void show(Activity activity, boolean autoShow) {
      if (!autoShow) super.show(activity, false);
      else startRequest((AppCompatActivity) activity, closeListener, scene, adListener);
   }
}
