/*
 * Loads a banner ad for one placement into a container the caller supplies, and reports each step
 * of the ad's life to ADTJ under a fresh request id. loadBanner starts the request through the
 * base class, then builds and attaches the view, installs the listener and calls loadAd. The
 * container is hidden if the load fails, and the view is detached when the ad closes. show with
 * autoShow reloads into the activity's content view at the last position used. The other
 * base-class hooks do nothing.
 */
package com.valmelor.android.ad_api.adbase;

import ads.placement.AdEventListener;
import ads.placement.RewardAdListener;
import app.ad.info.AdInfoMapper;
import app.ads.status.AdLoadCallback;
import app.ads.status.BaseAdListener;
import app.wallpaper.ui.lock.live.DisplayUtils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.valmelor.android.api_tj.ad_tj.ADTJ;

import java.util.UUID;

public class MATBanner extends MAdBase {

    /**
     * Starts empty and is replaced by the constructor argument.
     */
    public String placementId = "";
    /**
     * Remembered so that show can reload at the same position.
     */
    public String adPosition;

    public MATBanner(String placementId) {
        this.placementId = placementId;
    }

    public void loadBanner(AppCompatActivity context, ViewGroup container, String position, BaseAdListener listener) {
        super.beginRequest(context, listener);
        // Callbacks report the id of their own load, even after a later loadBanner on the same
        // instance.
        this.requestInfo.setReqId(UUID.randomUUID() + "");
        final String reqId = requestInfo.reqId;
        adPosition = position;
        ADTJ.onAdReq(requestInfo.reqId, position, null);
        ATBannerView  bannerView = new ATBannerView(context);
        bannerView.setPlacementId(placementId);
        // The width is the screen width less 32 dp, and the height is a quarter of it with the
        // fraction truncated. For example, 1080 px less 96 px gives a width of 984 and a height of
        // 246.
        int width = context.getResources().getDisplayMetrics().widthPixels - DisplayUtils.dpToPx(context, 32.0f);
        int height = (int) ( width / 4f) ;
        bannerView.setLayoutParams(new FrameLayout.LayoutParams(width,height));
        bannerView.setLayoutParams(new FrameLayout.LayoutParams(width,height));
        ViewGroup parent = (ViewGroup) bannerView.getParent();
        if (parent != null) {
            parent.removeView(bannerView);
        }
        container.removeView(bannerView);
        container.addView(bannerView);
        bannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                // This callback gets no ATAdInfo, so load success is described from the placement
                // id.
                ADTJ.onAdFull(reqId, position, AdInfoMapper.fromPlacement(getPlacementId(MATBanner.this)));
            }

            @Override
            public void onBannerFailed(AdError adError) {
                ADTJ.onAdFail(reqId, position, AdInfoMapper.fromError(adError));
                // Hides the container that was made VISIBLE right after loadAd.
                container.setVisibility(View.GONE);
            }

            @Override
            public void onBannerClicked(ATAdInfo atAdInfo) {
                ADTJ.onAdClick(reqId, position, AdInfoMapper.fromAdInfo(atAdInfo));
            }

            @Override
            public void onBannerShow(ATAdInfo atAdInfo) {
                ADTJ.onAdShow(reqId, position, AdInfoMapper.fromAdInfo(atAdInfo));
            }

            @Override
            public void onBannerClose(ATAdInfo atAdInfo) {
                // The captured reqId still ties this close to its own load.
                ADTJ.onAdClose(reqId, position, AdInfoMapper.fromAdInfo(atAdInfo));
                if (bannerView != null) {
                    // Only the banner view is detached on close, and the container's visibility is
                    // left unchanged.
                    ViewGroup parent = (ViewGroup) bannerView.getParent();
                    if (null != parent) {
                        parent.removeView(bannerView);
                    }
                }

            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {

            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {

                // tag comes from the base class, and a failed auto refresh is only logged, not
                // reported to ADTJ.
                Log.e(tag, "onBannerAutoRefreshFail:" + adError.getFullErrorInfo());
            }
        });
        bannerView.loadAd();
        // The container is shown as soon as the load is started, before any result, and a later
        // failure hides it again.
        container.setVisibility(View.VISIBLE);
    }

    /**
     * A static accessor, used inside the listener to read this instance's placement.
     */
    public static String getPlacementId(MATBanner matBanner) {
        return matBanner.placementId;
    }

    @Override
    public void clearActivity() {

    }

    /**
     * Banners load only through loadBanner, so requestAd and the remove hooks below do nothing
     * here.
     */
    @Override
    public void requestAd(Context context, boolean isCacheOnly, String adPosition, AdLoadCallback callback) {

    }

    @Override
    public void removeLoadListener(BaseAdListener listener) {

    }

    @Override
    public void removeRewardListener(RewardAdListener listener) {

    }

    @Override
    public void removeCloseListener(AdEventListener listener) {

    }

    @Override
    public void show(Activity activity, boolean autoShow) {
        // With autoShow, the activity must be an AppCompatActivity or the cast throws. Its content
        // root becomes the container and the base class's adListener receives the events.
        if (!autoShow) super.show(activity, false);
        else loadBanner((AppCompatActivity) activity, activity.findViewById(android.R.id.content), adPosition, adListener);
    }
}
