/*
 * Wraps one UnifiedInterstitialAD. Each loadInterstitial call keeps the current ad when the
 * position id is unchanged; otherwise it closes and destroys the ad, builds a new one, and then
 * loads it. The class is its own SDK listener: it shows the ad as soon as it is received and
 * passes load done, exposure and click on to the caller's InterstitialListener. Only one ad and
 * one listener are held at a time, so each call replaces the listener.
 */
package app.ads.sdk.gdt;

import android.app.Activity;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

public class GdtInterstitialManager implements UnifiedInterstitialADListener {
    public static final String TAG = "GdtInterManager";
    public UnifiedInterstitialAD interstitialAd;
    /**
     * Starts empty so that recreateAd can call equals on it before any ad exists.
     */
    public String posId = "";
    /**
     * Replaced on every load, so callbacks still pending from an earlier request reach the newest
     * listener.
     */
    public InterstitialListener listener;

    public void loadInterstitial(String posId, final Activity activity, InterstitialListener listener) {
        this.listener = listener;
        recreateAd(posId, activity);
        if (listener != null) {
            listener.start();
        }
        if (interstitialAd != null) {
            interstitialAd.loadAD();

        } else {
            if (listener != null) {
                listener.onLoadDone();
            }
        }
    }

    private void recreateAd(String posId, final Activity activity) {
        // Same position and an ad already built: the object is kept, so a repeat call just loads
        // it again.
        if (interstitialAd != null && this.posId.equals(posId)) {
            return;
        }
        this.posId = posId;
        if (interstitialAd != null) {
            interstitialAd.close();
            interstitialAd.destroy();
            interstitialAd = null;
        }
        if (interstitialAd == null) {
            interstitialAd = new UnifiedInterstitialAD(activity, posId, this);
            // Every video callback is empty; only the interstitial events handled by this class
            // reach the caller.
            interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                @Override
                public void onVideoInit() {

                }

                @Override
                public void onVideoLoading() {

                }

                @Override
                public void onVideoReady(long l) {

                }

                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoComplete() {

                }

                @Override
                public void onVideoError(AdError adError) {

                }

                @Override
                public void onVideoPageOpen() {

                }

                @Override
                public void onVideoPageClose() {

                }
            });
        }

    }

    /**
     * Tells the caller loading is done, then shows the ad straight away.
     */
    @Override
    public void onADReceive() {
        //广告加载成功回调
        if (listener != null) {
            listener.onLoadDone();
        }
        if (interstitialAd != null) {
            interstitialAd.show();
        }
    }

    @Override
    public void onVideoCached() {

    }

    @Override
    public void onRenderSuccess() {

    }

    @Override
    public void onRenderFail() {

    }

    /**
     * The caller's show callback is driven by exposure, not by receipt of the ad.
     */
    @Override
    public void onADExposure() {
        if (listener != null) {
            listener.show();
        }
    }

    @Override
    public void onADClicked() {
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADOpened() {

    }

    @Override
    public void onADClosed() {

    }

    /**
     * No fill ends loading with the same onLoadDone as a successful receipt, so the caller can't
     * tell the two apart from that call alone.
     */
    @Override
    public void onNoAD(AdError adError) {
        if (listener != null) {
            listener.onLoadDone();
        }
    }

    /**
     * Caller events: start before loadAD, onLoadDone on receipt or no fill, show on exposure,
     * onClick on click.
     */
    public interface InterstitialListener {
        void start();

        void show();

        void onLoadDone();

        void onClick();
    }
}
