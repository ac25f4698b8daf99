package ads.placement;

import android.app.Activity;
import android.text.TextUtils;

import com.valmelor.android.ad_api.adbase.MATBanner;
import com.valmelor.android.ad_api.adbase.MATInterstitial;
import com.valmelor.android.ad_api.adbase.MATNative;
import com.valmelor.android.ad_api.adbase.MCustomATSplashAd;
import com.valmelor.android.ad_api.adbase.MRewardAd;
import com.valmelor.android.base_api_bean.PlacementBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide cache of ad wrappers keyed by placement id, with one map for each format. Most
 * lookups create and store a wrapper on first use so later calls reuse the same instance. The maps
 * are plain HashMaps with no synchronization.
 */
public class AdManager {

    /**
     * INSTANCE is public and writable, and whatever is assigned to it is what getInstance returns
     * from then on.
     */
    public static volatile AdManager INSTANCE;
    public Map<String, PlacementBean> placements;

    public Map<String, MATBanner> bannerAds;
    public Map<String, MATInterstitial> interstitialAds;
    public Map<String, MATNative> nativeAds;
    public Map<String, MRewardAd> rewardAds;
    public Map<String, MCustomATSplashAd> splashAds;

    public final String TAG = AdManager.class.getSimpleName();

    /**
     * A manager made with new has its own maps and shares no cache with getInstance.
     */
    public AdManager() {
        initMaps();
    }

    /**
     * Double-checked locking. Because INSTANCE is volatile, a thread reading it outside the lock
     * never sees a partly built object.
     */
    public static AdManager getInstance() {
        if (INSTANCE == null) {
            synchronized (AdManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AdManager();
                }
            }
        }

        return INSTANCE;
    }

    private void initMaps() {
        placements = new HashMap<>();
        bannerAds = new HashMap<>();
        splashAds = new HashMap<>();
        nativeAds = new HashMap<>();
        interstitialAds = new HashMap<>();
        rewardAds = new HashMap<>();
    }

    /**
     * Returns the live map, not a copy. After setPlacements(null) it returns null.
     */
    public Map<String, PlacementBean> getPlacements() {
        return placements;
    }

    /**
     * Replaces the map by reference. A null map is accepted, and getPlacement then returns empty
     * beans.
     */
    public void setPlacements(Map<String, PlacementBean> placements) {
        this.placements = placements;
    }

    /**
     * Never returns null. A missing map or id yields a fresh PlacementBean that is not stored, so
     * changes to it are lost.
     */
    public PlacementBean getPlacement(String placementId) {
        // An id mapped to a null value also yields a fresh bean.
        if (placements == null || placements.get(placementId) == null) {
            return new PlacementBean();
        } else {
            return placements.get(placementId);
        }
    }

    /**
     * Unlike the other getters, this one creates nothing and returns null until showBannerAd has
     * run for the id.
     */
    public MATBanner getBannerAd(String placementId) {
        return bannerAds.get(placementId);
    }

    /**
     * Replaces any wrapper already cached under the id, and earlier callers keep the old one.
     */
    public void putSplashAd(String placementId, MCustomATSplashAd snAd) {
        splashAds.put(placementId, snAd);
    }

    /**
     * Caches even for a null or empty id, since HashMap accepts both as keys.
     */
    public MCustomATSplashAd getSplashAd(String placementId) {
        MCustomATSplashAd sAd = splashAds.get(placementId);
        if (sAd == null) {
            sAd = new MCustomATSplashAd(placementId);
            putSplashAd(placementId, sAd);
        }
        return sAd;
    }

    /**
     * Works like getSplashAd, but returns null for a null or empty id instead of caching a wrapper
     * under it.
     */
    public MCustomATSplashAd obtainSplashAd(String placementId) {
        if (TextUtils.isEmpty(placementId)) {
            return null;
        } else {
            MCustomATSplashAd splashAd = splashAds.get(placementId);
            if (splashAd == null) {
                splashAd = new MCustomATSplashAd(placementId);
                splashAds.put(placementId, splashAd);
            }
            return splashAd;
        }

    }

    public void putInterstitialAd(String placementId, MATInterstitial intAd) {
        interstitialAds.put(placementId, intAd);
    }

    /**
     * mpn is used only when the wrapper is first built. Calling with "a" and then "b" for the same
     * id returns the wrapper built with "a".
     */
    public MATInterstitial getInterstitialAd(String mpn, String placementId) {
        if (TextUtils.isEmpty(placementId)) {
            return null;
        } else {
            MATInterstitial intAd = interstitialAds.get(placementId);
            if (intAd == null) {
                intAd = new MATInterstitial(placementId, mpn);
                interstitialAds.put(placementId, intAd);
            }
            return intAd;
        }
    }

    public void putNativeAd(String placementId, MATNative matNative) {
        nativeAds.put(placementId, matNative);
    }

    /**
     * Same pattern as getRewardAd: null for an empty id, otherwise the cached wrapper or a newly
     * cached one.
     */
    public MATNative getNativeAd(String placementId) {
        if (TextUtils.isEmpty(placementId)) {
            return null;
        } else {
            MATNative matNative = nativeAds.get(placementId);
            if (matNative == null) {
                matNative = new MATNative(placementId);
                nativeAds.put(placementId, matNative);
            }
            return matNative;
        }
    }

    public void putRewardAd(String placementId, MRewardAd rewardAd) {
        rewardAds.put(placementId, rewardAd);
    }

    /**
     * A null return therefore always means the id was empty.
     */
    public MRewardAd getRewardAd(String placementId) {
        if (TextUtils.isEmpty(placementId)) {
            return null;
        } else {
            MRewardAd rewardAd = rewardAds.get(placementId);
            if (rewardAd == null) {
                rewardAd = new MRewardAd(placementId);
                rewardAds.put(placementId, rewardAd);
            }
            return rewardAd;
        }
    }


    /**
     * An empty id returns without showing. Otherwise the cached wrapper, or a newly stored one, is
     * shown.
     */
    public void showRewardAd(Activity activity, String placementId) {
        if (TextUtils.isEmpty(placementId)) {
            return;
        }
        MRewardAd rewardAd = rewardAds.get(placementId);
        if (rewardAd == null) {
            rewardAd = new MRewardAd(placementId);
            rewardAds.put(placementId, rewardAd);
        }
        rewardAd.show(activity, true);
    }


    /**
     * This method and showSplashAd have no empty-id check, so an empty id gets its own cached
     * wrapper.
     */
    public void showBannerAd(Activity activity, String placementId, String key) {
        // This is the only place a banner wrapper gets cached.
        MATBanner bannerAd = bannerAds.get(placementId);
        if (bannerAd == null) {
            bannerAd = new MATBanner(placementId);
            bannerAds.put(placementId, bannerAd);
        }
        bannerAd.show(activity, true);
    }

    public void showNativeAd(Activity activity, String placementId, String key) {
        if (TextUtils.isEmpty(placementId)) {
            return;
        }
        MATNative natAd = nativeAds.get(placementId);
        if (natAd == null) {
            natAd = new MATNative(placementId);
            nativeAds.put(placementId, natAd);
        }
        natAd.show(activity, true);
    }

    public void showSplashAd(Activity activity, String placementId, String key) {
        MCustomATSplashAd snAd = splashAds.get(placementId);
        if (snAd == null) {
            snAd = new MCustomATSplashAd(placementId);
            splashAds.put(placementId, snAd);
        }
        snAd.show(activity, true);
    }

    /**
     * An empty id returns without showing. The mpn applies only if no wrapper is cached for the id
     * yet.
     */
    public void showInterstitial(Activity activity, String placementId, String eventId, String mpn) {
        if (TextUtils.isEmpty(placementId)) {
            return;
        }
        MATInterstitial intAd = interstitialAds.get(placementId);
        if (intAd == null) {
            intAd = new MATInterstitial(placementId, mpn);
            this.putInterstitialAd(placementId, intAd);
        }
        intAd.show(activity, true);
    }


}
