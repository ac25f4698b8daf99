/*
 * Wraps an AnyThink native placement: it loads an ad, renders it into a view added to a caller's
 * container and reports each step through ADTJ and XSAdSdk. startRequest stores the activity and
 * container and calls renderAd; if no ad is ready and none is loading, renderAd starts a load
 * through finishRequest, and onNativeAdLoaded renders once the activity and container are still
 * set. The rendered NativeAd is kept as the container's tag so destroyAd and removeAdContainer can
 * release it later. Each impression starts a preload that releases the activity, so that next ad
 * waits for another startRequest.
 */
package com.valmelor.android.ad_api.adbase;

import ads.placement.AdEventListener;
import app.ads.core.ad.NativeViewBinder;
import ads.placement.RewardAdListener;
import app.ad.info.AdInfoMapper;
import app.ads.status.AdLoadCallback;
import app.ads.status.BaseAdListener;
import app.wallpaper.ui.lock.live.DisplayUtils;
import app.ads.core.ad.util.DownloadConfirmDialog;
import app.init.AppContextHolder;
import app.config.global.GlobalConfig;
import app.ad.params.OutAdParams;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.anythink.network.gdt.GDTDownloadFirmInfo;
import com.valmelor.android.api_tj.ad_tj.ADTJ;
import com.xstone.android.xsbusi.XSAdSdk;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 原生广告
 */
public class MATNative extends MAdBase implements ATNativeEventListener, ATNativeNetworkListener {
   /**
    * Registers this object as its network listener, so load results arrive in onNativeAdLoaded and
    * onNativeAdLoadFail.
    */
   public ATNative nativeLoader;
   public WeakReference<AppCompatActivity> activityRef;
   /**
    * Set by startRequest and cleared only by removeAdContainer when the same container is passed.
    */
   public ViewGroup adContainer;
   public final String placementId;
   public int adWidth;
   public int adHeight;
   public String scene;

   public MATNative(String placementId) {
      this.placementId = placementId;
      nativeLoader = new ATNative(AppContextHolder.getContext(), placementId, this);
   }


   //requestAd--> onNativeAdLoaded--> renderAd()--onAdImpressed/onAdClicked(listener)

   public void startRequest(@NonNull AppCompatActivity activity, @NonNull ViewGroup adContainer, String routeKey, BaseAdListener loadListener) {
      super.beginRequest(activity,loadListener);
      activityRef = new WeakReference<>(activity);
      this.adContainer = adContainer;
      requestInfo.setReqId(UUID.randomUUID() + "");
      this.scene=routeKey;
      ADTJ.onAdReq(requestInfo.reqId, routeKey, null);
      renderAd();
   }


   private void renderAd() {

      // If nothing is ready but a load is running, this returns and leaves rendering to
      // onNativeAdLoaded; only with no load running does finishRequest(a, false) start one that
      // keeps the activity.
      if (nativeLoader != null && !nativeLoader.checkAdStatus().isReady()) {
         if (!requestInfo.isLoading && !nativeLoader.checkAdStatus().isLoading()) {
            //当前没有广告且未在加载时，发起下一轮加载
            if (activityRef != null) {
               AppCompatActivity a = activityRef.get();
               if (a != null)
                  finishRequest(a, false);
            }

         }
         return;
      }

      try {
         if (activityRef == null || activityRef.get() == null || activityRef.get().isFinishing()) {
            return;
         }
         ATNativeAdView mATNativeAdView = new ATNativeAdView(activityRef.get());


         // The view spans the screen width minus a 12 dp margin on each side; if dpToPx(12) gives
         // 36, a 1080-pixel screen yields 1008 pixels.
         int  width = activityRef.get().getResources().getDisplayMetrics().widthPixels - DisplayUtils.dpToPx(activityRef.get(), 12) * 2;
         FrameLayout.LayoutParams lp=new FrameLayout.LayoutParams(width,ViewGroup.LayoutParams.WRAP_CONTENT);
         lp.gravity = Gravity.CENTER_HORIZONTAL;
         // The view is added before the ad is fetched, so it is already in the container even when
         // getNativeAd returns null below.
         adContainer.addView(mATNativeAdView,lp);

         NativeAd nativeAd = nativeLoader.getNativeAd();

         if (nativeAd == null) {
            return;
         }

         ADTJ.onAdFull(requestInfo.reqId, scene, AdInfoMapper.fromNativeAd(nativeAd,placementId));

         // Set event listener
         nativeAd.setNativeEventListener(this);
         NativeViewBinder mNativeViewBinder = new NativeViewBinder(activityRef.get());

         try {
            // Closing from the ad's own close button detaches only this ad view and leaves the
            // container in place.
            nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
               @Override
               public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                  if (atNativeAdView.getParent() != null) {
                     ((ViewGroup) atNativeAdView.getParent()).removeView(atNativeAdView);
                  }
               }
            });
            nativeAd.renderAdView(mATNativeAdView, mNativeViewBinder);
            nativeAd.prepare(mATNativeAdView, mNativeViewBinder.getClickViews(), null);
            adContainer.setVisibility(View.VISIBLE);
            // The tag is what destroyAd reads to find and destroy this ad later.
            adContainer.setTag(nativeAd);


            // Only when tracking is off, and only for GDT confirm info, a download confirmation
            // dialog is shown; other networks get no dialog here.
            if (!GlobalConfig.enableTrack) {

               //下载确认弹窗
               nativeAd.setDownloadConfirmListener(new NativeAd.DownloadConfirmListener() {
                  @Override
                  public void onDownloadConfirm(Context context, ATAdInfo adInfo, View view, ATNetworkConfirmInfo networkConfirmInfo) {

                     if (networkConfirmInfo instanceof GDTDownloadFirmInfo) {
                        GDTDownloadFirmInfo gdtDownloadFirmInfo = (GDTDownloadFirmInfo) networkConfirmInfo;
                        DownloadConfirmDialog downloadConfirmDialog = new DownloadConfirmDialog(context, gdtDownloadFirmInfo.appInfoUrl, gdtDownloadFirmInfo.confirmCallBack);
                        downloadConfirmDialog.show();
                     }
                  }
               });
            }
         } catch (Exception e) {
            e.printStackTrace();
         }


      } catch (Exception e) {
         e.printStackTrace();
      }


   }

   @Override
   public void removeCloseListener(AdEventListener adListener) {

   }



   @Override
   public void onNativeAdLoaded() {
      requestInfo.isLoading = false;
      notifyLoadResult(true);
      //加载成功，直接显示
      if (this.activityRef != null && this.adContainer != null) {
         renderAd();
      }
   }

   @Override
   public void onNativeAdLoadFail(AdError adError) {
      ADTJ.onAdFail(requestInfo.reqId, this.scene, AdInfoMapper.fromError(adError));
      requestInfo.isLoading = false;
      notifyLoadResult(false);


   }


   @Override
   public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
      ADTJ.onAdClick(requestInfo.reqId, this.scene, AdInfoMapper.fromAdInfo(atAdInfo));
   }

   @Override
   public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
      ADTJ.onAdShow(requestInfo.reqId, this.scene, AdInfoMapper.fromAdInfo(atAdInfo));


      if (activityRef != null) {
         AppCompatActivity a = activityRef.get();
         if (a != null)
            finishRequest(a, true);
      }

      XSAdSdk.onNativeAdShow(scene+"",atAdInfo.getAdsourceId());

   }



   @Override
   public void onAdVideoStart(ATNativeAdView atNativeAdView) {

   }

   @Override
   public void onAdVideoEnd(ATNativeAdView atNativeAdView) {

   }

   @Override
   public void onAdVideoProgress(ATNativeAdView atNativeAdView, int i) {

   }


   /**
    * Destroys the ad stored in the container's tag and clears the tag, so a second call does
    * nothing.
    */
   public void destroyAd(ViewGroup adContainer) {
      if (adContainer == null) {
         return;
      }

      if (adContainer.getTag() instanceof NativeAd) {
         ((NativeAd) adContainer.getTag()).destory();
         adContainer.setTag(null);
      }
   }


   /**
    * Sizes the ad to the screen width minus a 10 dp margin on each side, with WRAP_CONTENT as
    * height; the map is sent with the next makeAdRequest.
    */
   private void configureLocalExtra(ATNative nativeLoader) {
      int itemSpan =  DisplayUtils.dpToPx(AppContextHolder.getContext(), 10);
      adWidth = AppContextHolder.getContext().getResources().getDisplayMetrics().widthPixels - itemSpan * 2;
      adHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
      Map<String, Object> localExtra = new HashMap<>();
      localExtra.put("key_width", adWidth);
      localExtra.put("key_height", adHeight);
      localExtra.put("tt_image_height", 0);
      localExtra.put("gdtad_height", adHeight);
      nativeLoader.setLocalExtra(localExtra);
   }




   /**
    * The ad in the given container is always destroyed, but the container is detached from its
    * parent and forgotten only when it is the one this object holds.
    */
   public void removeAdContainer(ViewGroup adContainer) {
      destroyAd(adContainer);
      if (this.adContainer == null || adContainer == null || this.adContainer != adContainer) {
         return;
      }
      if (adContainer.getParent() != null) {
         ((ViewGroup) adContainer.getParent()).removeView(adContainer);
      }

      this.adContainer = null;
   }


   @Override
   public void removeLoadListener(BaseAdListener adListener) {

   }

   @Override
   public void clearActivity() {
      this.activityRef = null;
   }


   @Override
   public void onRemoveContainer(OutAdParams outAdParams) {
      super.onRemoveContainer(outAdParams);
      if (outAdParams != null && outAdParams.getContainer() != null) {
         removeAdContainer(outAdParams.getContainer());
      }
   }

   @Override
   public void removeRewardListener(RewardAdListener adListener) {

   }

   @Override
   public void requestAd(@NonNull Context context, boolean isFromReqNext, String routeKey, AdLoadCallback backLoadListener) {
      super.requestAd(context, isFromReqNext, routeKey, backLoadListener);

      if (nativeLoader == null) {
         notifyLoadResult(false);
         return;
      }
      synchronized (this) {


         if (requestInfo.isLoading || nativeLoader.checkAdStatus().isLoading()) {
            return;
         }

         if (isFromReqNext) {
            releaseActivity();
         }


         if (nativeLoader == null) {
            notifyLoadResult(false);
            return;
         }

         if (!nativeLoader.checkAdStatus().isReady()) {
            requestInfo.isLoading = true;
            // Size extras are set before every request, so they follow the current screen width.
            configureLocalExtra(nativeLoader);
            nativeLoader.makeAdRequest();
         } else {
            notifyLoadResult(true);
         }
      }
   }

   /**
    * With autoShow the activity's content root becomes the container, and the activity must be an
    * AppCompatActivity or the cast throws.
    */
   @Override
   public void show(Activity activity, boolean autoShow) {
      if (!autoShow) super.show(activity, false);
      else startRequest((AppCompatActivity) activity, activity.findViewById(android.R.id.content), scene, adListener);
   }
}
