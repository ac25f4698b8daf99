/*
 * Holds string constants that name ad placements, the slots where an ad appears, together with a
 * nested class of strings that name ad formats. Neither class has state or methods, and each
 * constant is a literal. Editing a value changes the exact text every user of that constant
 * receives, while renaming a field changes only the Java name.
 */
package app.netinfo.common.ad.keys;

public class AdPlacementKeys {

    public final static String main = "ad_main"; //主页面广告
    public final static String splashPage = "ad_splash_page";//开屏页面广告
    public final static String lock = "ad_lock";//锁屏广告
    public final static String lockNative = "lock_native";
    public final static String ttVideo = "ad_tt_video";
    public final static String gdtVideo = "ad_gdt_viedo";

    public final static String vitroVideo = "ad_vitro_video";//vitro 视频广告
    public final static String vitroNative = "ad_vitro_native";//vitro native广告

    public final static String exit = "ad_exit";//退出广告

    public final static String homePage = "ad_home_page";

    public final static String unlockPage = "ad_unlock_page";//解锁页面广告
    public final static String unlockExcite = "ad_unlock_excit";
    public final static String splash = "ad_splash";
    public final static String backPage = "ad_back_page";
    public final static String clearDeep = "ad_clear_deep";
    public final static String scanVideo = "ad_scan_video";
    /**
     * The in_norm, out_norm and in_result keys have no ad_ prefix and end in a format word. Here
     * fullvideo has no underscore, unlike AdFormatTypes.fullVideo, so the two strings are not
     * interchangeable.
     */
    public final static String inNormInter = "in_norm_inter";
    public final static String inNormNative = "in_norm_native";
    public final static String inNormFullVideo = "in_norm_fullvideo";
    public final static String inNormSplash = "in_norm_splash";
    public final static String outNormInter = "out_norm_inter";
    public final static String outNormNative = "out_norm_native";
    public final static String outNormFullVideo = "out_norm_fullvideo";
    public final static String outNormSplash = "out_norm_splash";
    public final static String inResultVideo = "in_result_video";
    public final static String inResultNative = "in_result_native";
    public static String inResultBack = "in_result_back";

    public final static String endNative = "ad_end_native";//结束页面的native广告


    /**
     * A format is separate from a placement: the placement says where an ad shows, and the format
     * says what kind of ad it is.
     */
    public static class AdFormatTypes {//广告样式
        public static final String rewardVideo = "reword_video";
        public static final String interType = "inter";
        public static final String splashType = "splash";
        public static final String nativeType = "native";
        public static final String banner = "banner";
        public static final String mviewType = "mview_type";
        public static final String fullVideo = "full_video";
        public static final String jumpIn = "jump_in";
    }
}
