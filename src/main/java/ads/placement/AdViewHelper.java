/*
 * Static helpers that resolve an ad object for a placement id through the AdManager singleton and
 * start a load into the given activity or container. Most add* methods reuse the instance
 * AdManager holds for the id, or else build one and register it so later calls find it.
 * showPlacementAd reads the placement configuration and hands the first listed ad to the matching
 * AdManager show method by its type string. initViewByPlacementId maps a configured ad entry to an
 * instance AdManager already holds and asks it to request an ad.
 */
package ads.placement;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.valmelor.android.ad_api.adbase.MATBanner;
import com.valmelor.android.ad_api.adbase.MATInterstitial;
import com.valmelor.android.ad_api.adbase.MATNative;
import com.valmelor.android.ad_api.adbase.MAdBase;
import com.valmelor.android.ad_api.adbase.MCustomATSplashAd;
import com.valmelor.android.ad_api.adbase.MRewardAd;
import com.valmelor.android.base_api_bean.AdListBean;
import com.valmelor.android.base_api_bean.PlacementBean;

import app.ads.status.AdLoadCallback;
import app.ads.status.AdShowListener;
import app.ads.status.BaseAdListener;

import java.lang.ref.SoftReference;
import java.util.List;

public class AdViewHelper {
    public static final String TAG = "AdViewHelper";

    /**
     * Clears the container before loading so only the new banner remains in it. A newly built
     * banner is not passed to AdManager, so the next call looks it up again. Returns null only
     * when AdManager has none and the id is empty.
     */
    public static MATBanner addBannerView(AppCompatActivity activity, ViewGroup adCanvas, String placementId, String eventId) {
        adCanvas.removeAllViews();


        // get() cannot return null here, because the activity and adCanvas parameters still hold
        // strong references to the same objects.
        SoftReference<ViewGroup> adCanvasReference = new SoftReference<>(adCanvas);
        SoftReference<AppCompatActivity> activityReference = new SoftReference<>(activity);
        MATBanner myBannerAd = AdManager.getInstance().getBannerAd(placementId);

        // The empty-id check runs only after the lookup, so a cached banner is still loaded even
        // for an empty id.
        if (myBannerAd == null) {
            if (TextUtils.isEmpty(placementId)) {
                return null;
            }
            myBannerAd = new MATBanner(placementId);
        }

        myBannerAd.loadBanner(activityReference.get(), adCanvasReference.get(), eventId, null);

        return myBannerAd;
    }

    /**
     * Same as showPlacementAd with an empty adPosition.
     */
    public static void showAd(Activity activity, String placementId) {
        showPlacementAd(activity, placementId, "");
    }

    public static void showPlacementAd(Activity activity, String placementId, String adPosition) {
        PlacementBean placement = AdManager.getInstance().getPlacement(placementId);
        // A missing or disabled placement shows nothing and reports nothing to the caller.
        if (placement == null || !placement.enable) return;

        List<AdListBean> adList = placement.adListBeans;
        // Only the first entry is used; for a list of [native, inter], only the native ad is
        // shown.
        if (adList == null || adList.size() < 1) return;

        AdListBean adListBean = adList.get(0);

        if (adListBean != null) {
            // Types are matched as exact strings, and any other type, such as "mview_type", shows
            // nothing. "full_video" and "inter" share one call, which passes the type along.
            switch (adListBean.getType()) {
                case "reword_video":
                    // 激励视频广告
                    AdManager.getInstance().showRewardAd(activity, adListBean.getPlacementId());
                    break;
                case "native":
                    // 原生广告
                    AdManager.getInstance().showNativeAd(activity, adListBean.getPlacementId(), adPosition);
                    break;
                case "splash":
                    // 开屏广告
                    AdManager.getInstance().showSplashAd(activity, adListBean.getPlacementId(), adPosition);
                    break;
                case "full_video":
                    // 全屏视频广告
                    AdManager.getInstance().showInterstitial(activity, adListBean.getPlacementId(), adPosition, adListBean.getType());
                    break;
                case "inter":
                    // 插屏广告
                    AdManager.getInstance().showInterstitial(activity, adListBean.getPlacementId(), adPosition, adListBean.getType());
                    break;
            }
        }
    }

    public static MRewardAd addRewardAdView(AppCompatActivity activity, String placementId, RewardAdListener adListener, String eventId, BaseAdListener adLoadListener) {


        MRewardAd myRewardAd = AdManager.getInstance().getRewardAd(placementId);

        if (myRewardAd == null) {
            if (TextUtils.isEmpty(placementId)) {
                return null;
            }
            myRewardAd = new MRewardAd(placementId);
            // Registering under the placement id lets the next call reuse this instance, so each
            // call sends a new request on the same object.
            AdManager.getInstance().putRewardAd(placementId, myRewardAd);
        }

        myRewardAd.request(activity, adListener, eventId, adLoadListener);

        return myRewardAd;
    }

    public static MATInterstitial addInterstitialAdView(AppCompatActivity activity, String adType, String placementId, boolean auto, AdEventListener adListener, String eventId, BaseAdListener adLoadListener) {

        // The lookup takes both the type and the id, while registration below passes only the id.
        MATInterstitial myInterstitialAd = AdManager.getInstance().getInterstitialAd(adType, placementId);
        if (myInterstitialAd == null) {
            if (TextUtils.isEmpty(placementId)) {
                return null;
            }
            myInterstitialAd = new MATInterstitial(placementId, adType);
            AdManager.getInstance().putInterstitialAd(placementId, myInterstitialAd);
        }
        myInterstitialAd.startRequest(activity, adListener, eventId, adLoadListener);
        return myInterstitialAd;
    }

    public static MATNative addNativeAdView(AppCompatActivity activity, ViewGroup adCanvas, String placementId, String eventId) {
        adCanvas.removeAllViews();

        // Follows the same reuse-or-create-and-register path as the reward helper, then loads into
        // the cleared container.
        MATNative myNativeAd = AdManager.getInstance().getNativeAd(placementId);

        if (myNativeAd == null) {
            if (TextUtils.isEmpty(placementId)) {
                return null;
            }

            myNativeAd = new MATNative(placementId);
            AdManager.getInstance().putNativeAd(placementId, myNativeAd);
        }

        myNativeAd.startRequest(activity, adCanvas, eventId, null);

        return myNativeAd;
    }

    public static MCustomATSplashAd addSplashView(AppCompatActivity activity, ViewGroup adCanvas, String placementId, String eventId, boolean auto, AdShowListener adListener) {
        adCanvas.removeAllViews();


        // obtainSplashAd is tried first, and getSplashAd only when it returns null; this method
        // has no empty-id check.
        MCustomATSplashAd myAdSplashAd = AdManager.getInstance().obtainSplashAd(placementId);
        if (myAdSplashAd == null) {
            myAdSplashAd = AdManager.getInstance().getSplashAd(placementId);
        }

        SoftReference<ViewGroup> adCanvasReference = new SoftReference<>(adCanvas);
        SoftReference<AppCompatActivity> activityReference = new SoftReference<>(activity);

        // The one adListener object is passed for both listener arguments.
        myAdSplashAd.request(activityReference.get(), adCanvasReference.get(), eventId, adListener, adListener);

        return myAdSplashAd;
    }

    /**
     * Never creates an instance: only an ad AdManager returns is requested, otherwise null.
     * adListBean must not be null, since it is dereferenced before the switch.
     */
    public static MAdBase initViewByPlacementId(Context context, AdListBean adListBean, String eventId, AdLoadCallback adLoadCallback) {

        if (context == null || TextUtils.isEmpty(adListBean.getPlacementId())) {
            return null;
        }

        MAdBase mAdBase = null;

        // "mview_type" is served by the native lookup; an unmatched type leaves mAdBase null and
        // nothing is requested.
        switch (adListBean.getType()) {
            case "native":
                // 原生广告
                mAdBase = AdManager.getInstance().getNativeAd(adListBean.getPlacementId());
                break;
            case "splash":
                // 开屏广告
                mAdBase = AdManager.getInstance().obtainSplashAd(adListBean.getPlacementId());
                break;
            case "full_video":
                // 全屏视频广告
                mAdBase = AdManager.getInstance().getInterstitialAd(adListBean.getType(), adListBean.getPlacementId());
                break;
            case "mview_type":
                mAdBase = AdManager.getInstance().getNativeAd(adListBean.getPlacementId());
                break;
            case "reword_video":
                // 激励视频广告
                mAdBase = AdManager.getInstance().getRewardAd(adListBean.getPlacementId());
                break;
            case "inter":
                // 插屏广告
                mAdBase = AdManager.getInstance().getInterstitialAd(adListBean.getType(), adListBean.getPlacementId());
                break;
        }


        // mAdBase not null and request ad
        if (mAdBase != null) {
            mAdBase.requestAd(context, true, eventId, adLoadCallback);
        }

        return mAdBase;
    }
}
