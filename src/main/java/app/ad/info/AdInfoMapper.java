/*
 * Each method builds a fresh AdInfo from one source, and every method except fromPlacement returns
 * null instead of an AdInfo when that source is null.
 */
package app.ad.info;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.nativead.api.NativeAd;
import com.anythink.splashad.api.ATSplashAd;
import com.valmelor.android.api_tj.ad_tj.AdInfo;

/**
 * Converts ad SDK objects into AdInfo records. Each factory fills only the fields its own source
 * provides and leaves the rest unset.
 */
public class AdInfoMapper {

    public static AdInfo fromAdInfo(ATAdInfo info){
        if(info==null){
            return null;
        }
        AdInfo result=new AdInfo();
        result.setPlacement(info.getTopOnPlacementId());
        result.setType(info.getAdNetworkType());
        result.setAdSourceId(info.getAdsourceId());
        result.setNetworkPlacementId(info.getNetworkPlacementId());
        // The firm ID is stored in its String.valueOf text form.
        result.setmNetworkFirmId(String.valueOf(info.getNetworkFirmId()));
        return result;
    }

    public static AdInfo fromError(AdError error){
        if(error==null){
            return null;
        }
        AdInfo result=new AdInfo();
        // An error record carries only the platform code and message; no placement or network
        // field is set.
        result.setCode(error.getPlatformCode());
        result.setMessage(error.getPlatformMSG());
        return result;
    }

    public static AdInfo fromNativeAd(NativeAd ad,String placementId){
        if(ad==null)return null;
        AdInfo result=new AdInfo();
        // The native ad is only checked for null; the placement comes from the caller's argument,
        // not from the ad.
        result.setPlacement(placementId);
        return result;
    }

    public static AdInfo fromInterstitial(ATInterstitial interstitial){
        if(interstitial==null)return null;

        AdInfo result=new AdInfo();
        // Here the placement is read from the interstitial's own mPlacementId field.
        result.setPlacement(interstitial.mPlacementId);
        return result;
    }

    public static AdInfo fromSplashAd(ATSplashAd ad,String placementId){
        if(ad==null)return null;
        AdInfo result=new AdInfo();
        result.setPlacement(placementId);
        return result;
    }
    /**
     * Unlike the other factories this never returns null, and a null placementId is stored as
     * given.
     */
    public static AdInfo fromPlacement(String placementId){
        AdInfo result=new AdInfo();
        result.setPlacement(placementId);
        return result;
    }
}
