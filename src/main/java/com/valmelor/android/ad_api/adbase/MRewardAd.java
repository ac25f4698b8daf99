/*
 * Wraps one ATRewardVideoAd for a fixed placement. requestAd preloads it, and request binds a host
 * activity, reward listener and scene and shows the ad if it is already loaded; if it is not,
 * onRewardedVideoAdLoaded shows it into the bound activity once a load finishes. The load
 * listener, requestInfo and the finishRequest and notifyLoadResult calls come from MAdBase. The
 * instance registers itself as the SDK listener, so the callbacks share activityRef, scene and
 * requestInfo with the request. Each request's UUID goes with every ADTJ report for that ad.
 */
package com.valmelor.android.ad_api.adbase;

import ads.placement.AdEventListener;
import ads.placement.RewardAdListener;
import app.ads.status.AdLoadCallback;
import app.ads.status.BaseAdListener;
import app.ad.info.AdInfoMapper;
import app.init.AppContextHolder;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.valmelor.android.api_tj.ad_tj.ADTJ;
import com.xstone.android.xsbusi.XSAdSdk;

import java.lang.ref.WeakReference;
import java.util.UUID;

public class MRewardAd extends MAdBase implements ATRewardVideoListener {
    public String scene;
    public final String placementId;
    public WeakReference<AppCompatActivity> activityRef;
    public RewardAdListener rewardListener;
    public final ATRewardVideoAd rewardVideoAd;

    public MRewardAd(String placementId) {
        this.placementId = placementId;
        rewardVideoAd = new ATRewardVideoAd(AppContextHolder.getContext(), placementId);
        // Registering this object routes load, play, reward and close callbacks to the methods
        // below.
        rewardVideoAd.setAdListener(this);
    }

    /**
     * 设置监听器后，广告加载完会自动调用该方法显示
     */
    private void showAd(AppCompatActivity activityInner) {
        // A null activity still gets onAdReady, so a waiting load listener is released even though
        // nothing is shown.
        if (activityInner == null) {
            if (adListener != null) {
                adListener.onAdReady();
            }
            return;
        }
        if (rewardVideoAd == null || activityInner == null) {
            if (adListener != null) {
                adListener.onAdReady();
            }
            return;
        }
        // If ready, it signals onAdReady, reports the fill and shows; if not, the request goes to
        // finishRequest with false.
        if (rewardVideoAd.isAdReady()) {
            if (adListener != null) {
                adListener.onAdReady();
            }
            ADTJ.onAdFull(requestInfo.reqId, scene, AdInfoMapper.fromPlacement(placementId));
            // A finishing activity cannot host the ad; the method returns quietly after onAdReady
            // and the fill report have already gone out.
            if (activityInner.isFinishing()) {
                return;
            }
            try {
                rewardVideoAd.show(activityInner);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (activityInner != null) {
                finishRequest(activityInner, false);
            }
        }
    }

    @Override
    public void onReward(ATAdInfo atAdInfo) {
        if (rewardListener != null) {
            rewardListener.onReward();
        }
    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
        // finishRequest with true runs only while the host activity is still reachable;
        // rewardListener.onClose fires in either case, after it.
        if (activityRef != null) {
            AppCompatActivity activityInner = activityRef.get();
            if (activityInner != null) {
                finishRequest(activityInner, true);
            }
        }
        if (rewardListener != null) {
            rewardListener.onClose();
        }
    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
        ADTJ.onAdShow(requestInfo.reqId, scene, AdInfoMapper.fromAdInfo(atAdInfo));

        // scene + "" sends the text "null" when no scene was set.
        XSAdSdk.onRewardVideoShow(scene + "", atAdInfo.getAdsourceId());
    }

    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {

    }

    @Override
    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {

    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
        ADTJ.onAdClick(requestInfo.reqId, scene, AdInfoMapper.fromAdInfo(atAdInfo));
    }


    @Override
    public void onRewardedVideoAdFailed(AdError adError) {
        // The failure is reported first, then the loading flag is cleared so requestAd can retry,
        // then both listeners are called so neither waits on a load that will not finish.
        ADTJ.onAdFail(requestInfo.reqId, scene, AdInfoMapper.fromError(adError));
        requestInfo.isLoading = false;
        notifyLoadResult(false);
        if (rewardListener != null) {
            rewardListener.onAdClicked();
        }
        if (this.adListener != null) {
            this.adListener.onAdReady();
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        requestInfo.isLoading = false;
        notifyLoadResult(true);
        // It shows automatically only when request has bound an activity; after clearActivity a
        // preload just reports success.
        if (activityRef != null) {
            showAd(activityRef.get());
        }
    }

    /**
     * Starts a reward video request and shows it once it is ready.
     *
     * @param activityInner  host activity
     * @param mListener      reward listener
     * @param mScene         scene of the request
     * @param adLoadListener load listener
     */
    public void request(AppCompatActivity activityInner, RewardAdListener mListener, String mScene, BaseAdListener adLoadListener) {
        // With no usable activity it returns before any id is made or any report is sent.
        if (activityInner == null || activityInner.isFinishing()) {
            return;
        }
        super.beginRequest(activityInner, adLoadListener);

        this.activityRef = new WeakReference<>(activityInner);

        this.rewardListener = mListener;

        // A new id per request, used by every later ADTJ call until the next request.
        requestInfo.setReqId(UUID.randomUUID() + "");


        this.scene = mScene;

        ADTJ.onAdReq(requestInfo.reqId, mScene, null);
        // This shows an ad preloaded by requestAd; otherwise showAd passes the request to
        // finishRequest with false.
        showAd(activityRef.get());
    }

    @Override
    public void clearActivity() {
        activityRef = null;
    }


    @Override
    public void requestAd(Context mContext, boolean isFromReqNext, String mode, AdLoadCallback callback) {
        super.requestAd(mContext, isFromReqNext, mode, callback);
        if (rewardVideoAd == null) {
            notifyLoadResult(false);
            return;
        }
        // The check of isLoading and setting it to true run under one lock, so concurrent
        // requestAd calls cannot both start a load.
        synchronized (this) {
            if (requestInfo.isLoading || rewardVideoAd.checkAdStatus().isLoading()) {
                return;
            }
            // A request for the next ad drops the bound activity first, so onRewardedVideoAdLoaded
            // will not show into the old screen.
            if (isFromReqNext) {
                releaseActivity();
            }
            if (rewardVideoAd == null) {
                notifyLoadResult(false);
                return;
            }
            if (!rewardVideoAd.isAdReady()) {
                requestInfo.isLoading = true;
                rewardVideoAd.load(mContext);
            } else {
                notifyLoadResult(true);
            }
        }
    }

    @Override
    public void removeRewardListener(RewardAdListener listener) {
        if (this.rewardListener != null) {
            // Only the identical listener instance is removed; null or another listener is
            // ignored.
            if (listener != null && rewardListener == listener) {
                this.rewardListener = null;
            }
        }
    }

    @Override
    public void removeCloseListener(AdEventListener listener) {
    }

    @Override
    public void removeLoadListener(BaseAdListener adLoadListener) {
        if (adListener != null) {
            if (adLoadListener != null && adListener == adLoadListener) {
                adListener = null;
            }
        }
    }

    @Override
    public void show(Activity activity, boolean autoShow) {
        // With autoShow it re-runs request with the listeners and scene already stored, so it
        // relies on an earlier request having set them; a non-AppCompatActivity fails the cast.
        if (!autoShow) super.show(activity, false);
        else request((AppCompatActivity) activity, rewardListener, scene, adListener);
    }
}
