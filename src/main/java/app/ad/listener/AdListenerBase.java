/*
 * Base ad listener that routes the end of an ad to the abstract finishAd and leaves its other
 * callbacks empty; subclasses supply finishAd and can reach the AdInterceptHandle given at
 * construction.
 */
package app.ad.listener;

import app.ad.handle.AdInterceptHandle;
import app.ads.status.AdShowListener;
import ads.placement.AdEventListener;
import ads.placement.RewardAdListener;

public abstract class AdListenerBase implements AdEventListener, AdShowListener, RewardAdListener {
    /**
     * getHandle returns this same reference, which is set only by the constructor.
     */
    public AdInterceptHandle handle;
    public AdListenerBase(AdInterceptHandle handle){
        super();
        this.handle=handle;
    }
    @Override
    public void start(){

    }

    @Override
    public void onClose(){
        finishAd();
    }
    @Override
    public void onAdCancel(){
        finishAd();
    }

    @Override
    public void onAdReady(){

    }

    @Override
    public void onAdShow(){

    }
    @Override
    public void onAdClicked(){
        finishAd();
    }

    @Override
    public void onReward(){

    }

    // Called when the ad is closed, cancelled or clicked.
    public abstract void finishAd();

    public  AdInterceptHandle getHandle(){
        return handle;
    };
}
