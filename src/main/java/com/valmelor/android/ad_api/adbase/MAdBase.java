/*
 * Shared base for the ad wrappers: it holds the one-shot load callback, the route key, the load
 * listener and the AdStatus request state, and declares the cleanup hooks each subclass
 * implements. requestAd here only stores the callback and key; subclasses call it first and then
 * start the real SDK load. finishRequest re-enters the subclass requestAd with an empty route key
 * and no callback, so follow-up loads report to nobody.
 */
package com.valmelor.android.ad_api.adbase;

import ads.placement.AdEventListener;
import ads.placement.RewardAdListener;
import app.ads.status.AdLoadCallback;
import app.ads.status.AdStatus;
import app.ads.status.BaseAdListener;
import app.ad.params.OutAdParams;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleObserver;

/**
 * 广告基类：保存加载回调、路由键与请求状态
 */
public abstract class MAdBase  implements LifecycleObserver {

   public final String tag = this.getClass().getSimpleName();
   public AdLoadCallback loadCallback;
   public BaseAdListener adListener;

   public int requestCount = 0;
   public int pendingCount = 0;
   public AdStatus requestInfo = new AdStatus();
   public String routeKey;


   /**
    * The callback is nulled after one call, so each stored callback gets exactly one result and
    * later results are dropped.
    */
   public void notifyLoadResult(boolean res) {
      if (loadCallback != null) {
         loadCallback.onResult(res, routeKey);
         loadCallback = null;
      }
   }

   /**
    * Counts each start and replaces the load listener, which is told to start at once.
    */
   public void beginRequest(AppCompatActivity activity, BaseAdListener listener) {
      requestCount++;
      adListener = listener;
      if (listener != null) {
         listener.start();
      }
   }

   public void releaseActivity() {
      clearActivity();
   }

   public void clearCallback() {
      loadCallback = null;
   }

   public void requestAd(@NonNull Context context, boolean isFromReqNext, String routeKey, AdLoadCallback backLoadListener) {
      loadCallback = backLoadListener;
      this.routeKey = routeKey;
   }

   /**
    * Passes isFromReqNext through, which decides in subclasses whether the activity is released
    * before loading.
    */
   public void finishRequest(@NonNull Context context, boolean isFromReqNext) {
      requestAd(context, isFromReqNext, "", null);
   }

   public abstract void removeCloseListener(AdEventListener adListener);

   public abstract void removeLoadListener(BaseAdListener adListener);

   public abstract void clearActivity();

   public abstract void removeRewardListener(RewardAdListener adListener);

   public void onRemoveContainer(OutAdParams outAdParams) {

   }

   /**
    * Shows the ad in the activity: at once when one is cached, else after its load. Without autoShow it only
    * preloads.
    */
   public void show(Activity activity, boolean autoShow) {
      // Passes isFromReqNext as true, so subclasses release their activity and the load only
      // caches an ad.
      requestAd(activity, true, routeKey, null);
   }
}
