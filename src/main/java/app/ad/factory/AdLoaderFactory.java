/*
 * Builds ad objects through AdViewHelper from a caller's OutAdParams and a configured AdListBean,
 * one static method per kind: interstitial, banner, native, reward and splash. Each method reads
 * the activity, and where needed the container, from OutAdParams, and the placement id from the
 * bean. Each also derives a key with AdUtils.joinKeys from the caller's ad key plus the bean's key
 * and type. The class holds no state, so the methods can be called in any order.
 */
package app.ad.factory;

import ads.placement.AdEventListener;
import app.ad.listener.AdListenerBase;
import app.ads.status.BaseAdListener;
import app.ad.params.OutAdParams;

import com.valmelor.android.ad_api.adbase.MAdBase;
import com.valmelor.android.base_api_bean.AdListBean;

public class AdLoaderFactory {

    public static final String DEFAULT_AD_KEY = "ad_default";


    /**
     * 创建带事件回调的广告实体
     */
    public static MAdBase loadAd(OutAdParams outAdParams, AdListBean adListBean, AdEventListener listener, BaseAdListener adListener) {
        // 这里可以开始添加别的参数类型
        return ads.placement.AdViewHelper.addInterstitialAdView(outAdParams.getActivity(), adListBean.getType(), adListBean.getPlacementId(), false, listener, app.ads.config.AdUtils.joinKeys(outAdParams.getSceneName() + ":" + outAdParams.getAdKey(), adListBean.getKey(), adListBean.getType()), adListener);
    }


    /**
     * 创建单纯的广告实体
     */
    public static MAdBase createSimpleAd(OutAdParams outAdParams, AdListBean adListBean) {
        // Adds a banner into the caller's container; unlike the other methods, the ad key gets no
        // scene prefix, so scene "home" with key "top" passes "top" rather than "home:top".
        return ads.placement.AdViewHelper.addBannerView(outAdParams.getActivity(), outAdParams.getContainer(), adListBean.getPlacementId(), app.ads.config.AdUtils.joinKeys(outAdParams.getAdKey(), adListBean.getKey(), adListBean.getType()));
    }

    /**
     * 创建单纯的广告实体
     */
    public static MAdBase createAdWithKeyPrefix(OutAdParams outAdParams, AdListBean adListBean) {
        // Adds a native ad view into the container, with the scene-prefixed key.
        return ads.placement.AdViewHelper.addNativeAdView(outAdParams.getActivity(), outAdParams.getContainer(), adListBean.getPlacementId(), app.ads.config.AdUtils.joinKeys(outAdParams.getSceneName() + ":" + outAdParams.getAdKey(), adListBean.getKey(), adListBean.getType()));
    }


    /**
     * 创建单纯的广告实体
     */
    public static MAdBase createAdWithCallback(OutAdParams outAdParams, AdListBean adListBean, AdListenerBase callback) {
        // Builds a reward ad; the one callback is passed in both listener positions, so it
        // receives both kinds of events.
        return ads.placement.AdViewHelper.addRewardAdView(outAdParams.getActivity(), adListBean.getPlacementId(), callback, app.ads.config.AdUtils.joinKeys(outAdParams.getSceneName() + ":" + outAdParams.getAdKey(), adListBean.getKey(), adListBean.getType()), callback);
    }


    /**
     * 创建单纯的广告实体
     */
    public static MAdBase createAdWithCallbackFlag(OutAdParams outAdParams, AdListBean adListBean, AdListenerBase baseAdListener) {
        // Builds a splash ad inside the container; the boolean is passed as true and the listener
        // is given last.
        return ads.placement.AdViewHelper.addSplashView(outAdParams.getActivity(), outAdParams.getContainer(), adListBean.getPlacementId(), app.ads.config.AdUtils.joinKeys(outAdParams.getSceneName() + ":" + outAdParams.getAdKey(), adListBean.getKey(), adListBean.getType()), true, baseAdListener);
    }
}
