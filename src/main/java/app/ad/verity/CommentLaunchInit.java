package app.ad.verity;

import android.content.Context;

import app.analytics.umeng.UmengBootstrap;

/**
 * Start-up that may run only after the user agreed: the analytics SDK's full init.
 */
public class CommentLaunchInit {

    public static void initCommentLaunch(Context context) {
        UmengBootstrap.init();
    }

    public static void initLaunchModule(Context context) {
        UmengBootstrap.init();
    }
}
