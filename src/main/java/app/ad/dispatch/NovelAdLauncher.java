package app.ad.dispatch;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.dialog.ad.InterstitialAdManager;
import app.dialog.report.AdEventListener;
import app.dialog.report.AdEventReporter;
import vallavel.com.novel.ad.reward.RewardAdLoader;

/**
 * Launches the novel page's ads: the in-page (fragment) ad as a GDT interstitial, the activity ad
 * as a GDT reward video.
 */
public class NovelAdLauncher {
    /**
     * Only the activity, json and reporter reach the loader.
     */
    public static void launchFragmentAd(FragmentActivity activity, int sortOrder, String json, AdEventReporter reporter) {
        InterstitialAdManager.loadInterstitial(activity, json, reporter);
    }

    /**
     * Only the activity, json and listener reach the loader.
     */
    public static void launchActivityAd(Activity activity, String json, int interval, AdEventListener listener) {
        RewardAdLoader.loadRewardAd(activity, json, listener);
    }
}
