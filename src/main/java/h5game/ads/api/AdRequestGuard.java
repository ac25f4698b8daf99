/*
 * Lets an ad implementation answer a reward request once: deliverResult sends a failure message
 * and deliverSuccess a success to the owning RewardAdTask, but only the first of these calls gets
 * through.
 */
package h5game.ads.api;

import android.content.Context;

import h5game.ads.util.Logger;
import h5game.ads.util.RewardAdTask;

public class AdRequestGuard {
    public final Context context;//H5GameActivity
    public final RewardAdTask adTask ;
    /**
     * Once true it stays true, so a guard serves a single request.
     */
    public boolean consumed;
    public AdRequestGuard(Context context, RewardAdTask adTask) {
        this.context = context;
        this.adTask = adTask;
    }
    //结果只允许返回一次
    private boolean tryAcquire() {
        if (consumed) {
            Logger.logDebug(AdSdk.TAG, "您已经返回过结果，不能再次返回！");
            return false;
        } else {
            consumed = true;
            return true;
        }
    }

    public Context getContext() {
        return context;
    }

    public void deliverResult(String msg) {
        if (tryAcquire()) adTask.onPlayFail(msg);
    }

    public void deliverSuccess() {
        if (tryAcquire()) adTask.onPlaySuccess();
    }
}
