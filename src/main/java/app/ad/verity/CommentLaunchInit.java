package app.ad.verity;

import android.app.Application;
import android.content.Context;

import app.analytics.umeng.UmengBootstrap;
import app.config.core.AppConfig;
import com.valmelor.android.base_api_keep.BaseApplication;
import app.init.ModuleInitializer;
import vallavel.com.novel.web.AppInitializer;
import xm.sdk.ad.XmSdkManager;

/**
 * Start-up that may run only after the user agreed: the analytics SDK's full init, the app's modules
 * (receivers, live-time heartbeat, base config), in the ads mode the SDK start-up tasks (OAID, ProSDK, GDT),
 * and the campaign (XM) SDK.
 */
public class CommentLaunchInit {

    /**
     * Every SDK gets the application context; the context must belong to an Application for these
     * casts.
     */
    public static void initCommentLaunch(Context context) {
        UmengBootstrap.init();
        ModuleInitializer.init((Application) context.getApplicationContext());
        AppInitializer.init((Application) context.getApplicationContext(), AppConfig.appKey, AppConfig.appSecret);
        XmSdkManager.init((Application) context.getApplicationContext(), XmSdkManager.secretKeyType1, XmSdkManager.secretKeyD,
                XmSdkManager.placeIdA, XmSdkManager.adUnitIdA, XmSdkManager.adUnitIdB, BaseApplication.SchemeRouter.INSTANCE);
    }

    /**
     * Runs only the analytics init.
     */
    public static void initLaunchModule(Context context) {
        UmengBootstrap.init();
    }
}
