package app.common.util;

import androidx.fragment.app.FragmentActivity;

import vallavel.com.novel.ad.AdConfig;
import vallavel.com.novel.web.AppInitializer;

/**
 * The page's own ("ta"/HD) ads: the page sends the ad, its image goes back to the page's callback,
 * and a click opens the ad's link.
 */
public class AdManager {
    public interface CustomAdCallback {
        void onResult(String method, String data);
    }

    public static void requestCustomAd(FragmentActivity activity, String json, String jsCall, CustomAdCallback callback) {
        AdConfig ad = JsonUtils.getInstance().fromJson(json, AdConfig.class);
        // The callback always runs; with no parsed ad, the page gets an empty string.
        callback.onResult(jsCall, ad == null ? "" : ad.imageUrl);
    }

    public static void handleAdClick(String json) {
        AdConfig ad = JsonUtils.getInstance().fromJson(json, AdConfig.class);
        // A click with no parsed ad or no target URL does nothing.
        if (ad != null && ad.targetUrl != null) {
            IntentLauncher.openUri(AppInitializer.getAppContext(), ad.targetUrl);
        }
    }
}
