package app.ad.verity;

import android.app.Application;
import android.content.Context;

import app.analytics.umeng.UmengBootstrap;
import app.config.core2.AppConfig;
import vallavel.com.novel.web.AppInitializer;

/**
 * Start-up that may run only after the user agreed: the analytics SDK's full init, and in the ads mode the
 * SDK start-up tasks (OAID, ProSDK, GDT).
 */
public class CommentLaunchInit {

    public static void initCommentLaunch(Context context) {
        UmengBootstrap.init();
        AppInitializer.init((Application) context.getApplicationContext(), AppConfig.appKey, AppConfig.appSecret);
    }

    public static void initLaunchModule(Context context) {
        UmengBootstrap.init();
    }
}
