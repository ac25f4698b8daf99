// Stand-in for the XStone "xsbusi" ad SDK (com.xstone.android.xsbusi.XSAdSdk): user events go nowhere; the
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

    /** Ad-show notices (scene, ad source id), kept in order for a test to read. */
    public static final java.util.List<String> shows = new java.util.ArrayList<>();

    public static void onSplashShow(String scene, String sourceId) {
        shows.add("splash:" + scene);
    }

    public static void onInterAdShow(String scene, String sourceId) {
        shows.add("inter:" + scene);
    }

    public static void onFullVideoShow(String scene, String sourceId) {
        shows.add("full_video:" + scene);
    }

    public static void onNativeAdShow(String scene, String sourceId) {
        shows.add("native:" + scene);
    }

    public static void onRewardVideoShow(String scene, String sourceId) {
        shows.add("reword_video:" + scene);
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
