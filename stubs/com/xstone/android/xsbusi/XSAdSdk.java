// Stand-in for the XStone "xsbusi" ad SDK (com.xstone.android.xsbusi.XSAdSdk): user events and ad-show reports go nowhere; the
// ad-open switch answers at once with adOpen (a test sets it, or sets failNext to get onAdOpenError).
package com.xstone.android.xsbusi;

public class XSAdSdk {
    public static boolean adOpen = true;
    public static boolean failNext;

    public interface AdOpenCallback {
        void onAdOpenError();

        void onAdOpenResult(boolean open);
    }

    public static void onUserEvent(String event) {
    }

    public static void onRewardVideoShow(String scene, String adsourceId) {
    }

    public static void isAdOpen(AdOpenCallback callback) {
        if (failNext) {
            failNext = false;
            callback.onAdOpenError();
        } else {
            callback.onAdOpenResult(adOpen);
        }
    }
}
