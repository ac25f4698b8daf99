/*
 * String constants naming ad kinds and on-screen placements, plus a helper that builds one
 * colon-separated key from three parts.
 */
package app.ads.config;

public class AdUtils {
    public static class AdCodeIds {
        public static final String adSplash = "ad_splash";
        public static final String adNative = "ad_native";
        public static final String adInter = "ad_inter";
        public static final String adFullVideo = "ad_fullvideo";
        public static final String adReward = "ad_reword";
    }

    public static class PositionIds {
        public static final String bottom = "bottom";
        public static final String middle = "middle";
        public static final String tabChange = "tab_change";
        public static final String topLater = "top_later";
        public static final String home = "home";
        public static final String lockNative = "lock_native";
        public static final String animFinish = "anim_finish";
        public static final String outResult = "out_result";
        public static final String unlock = "unlock";
    }

    /**
     * Concatenates the parts with colons and no escaping, so joinKeys("ad_native", "bottom", "1")
     * yields "ad_native:bottom:1"; a null part becomes the text "null".
     */
    public static String joinKeys(String a, String b, String c) {
        return a + ":" + b + ":" + c;
    }
}
