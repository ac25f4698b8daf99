/*
 * Static setup for the ad layer; setUserInfo and notifyEvent just forward to H5GameService.
 */
package h5game.ads.api;

import android.app.Activity;
import android.content.Context;

import com.cyvaza.opensdk.AppUserInfo;
import com.cyvaza.sdk.H5GameService;
import com.tencent.smtt.sdk.QbSdk;

import h5game.ads.util.ScreenUtil;

public class AdSdk {
    public static final String TAG = "H5GameSdk";
    public static Context appContext;

    public static void init(Context context, AdConfig adConfig) {
        // The X5 environment is initialised only on the first init, while appContext is replaced
        // on every call.
        if (appContext == null) {
            QbSdk.initX5Environment(context, null);
        }
        // Must come before ScreenUtil is touched next, since ScreenUtil's static initialiser reads
        // AdSdk.appContext.
        appContext = context;
        //初始化屏幕宽高
        ScreenUtil.init();

        H5GameService.saveGameConfig(context, adConfig);
    }

    public static void setUserInfo(Context context, AppUserInfo userInfo) {
        H5GameService.saveAppUserInfo(context, userInfo);
    }

    public static void notifyEvent(Activity activity, int orientation, String gameId, String gameUrl) {
        H5GameService.startGame(activity, orientation, gameId, gameUrl);
    }
}
