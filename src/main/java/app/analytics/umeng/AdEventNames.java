/*
 * Holds a flat set of string constants naming ad formats and ad placements, so other code can
 * refer to a placement by field instead of repeating the literal. Each field is a public static
 * final String set from a literal, which makes it a compile-time constant. The Java compiler
 * copies that value into every class that reads it, so a changed value only takes effect in a
 * caller once the caller is recompiled. The class has no state and no methods.
 */
package app.analytics.umeng;

public class AdEventNames {
    /**
     * The four bare format names have no ad_ prefix, unlike every other value in this class. Code
     * that tells formats from placements by that prefix would see these as a separate kind.
     */
    public static final String BANNER = "banner";
    public static final String INTERSTITIAL = "interstitial";
    public static final String NATIVE = "native";
    public static final String SPLASH = "splash";
    /**
     * From here on, each value is its field name in lower case, so the field name tells you the
     * exact string. The exceptions are the three Insert fields.
     */
    public static final String AD_HOME_PAGE = "ad_home_page";
    public static final String AD_UNLOAD_NATIVE = "ad_unload_native";
    public static final String AD_UNLOAD_SCREEN = "ad_unload_screen";
    /**
     * The cool group uses the full set of stage suffixes: scan, page, end, back, end_back and
     * video. The velocity, accelerate, clear, connect and diagnosis groups reuse some or all of
     * these suffixes.
     */
    public static final String AD_COOL_SCAN = "ad_cool_scan";
    public static final String AD_COOL_PAGE = "ad_cool_page";
    public static final String AD_COOL_END = "ad_cool_end";
    public static final String AD_COOL_BACK = "ad_cool_back";
    public static final String AD_COOL_END_BACK = "ad_cool_end_back";
    public static final String AD_COOL_VIDEO = "ad_cool_video";
    public static final String AD_REMOVAL_SCREEN = "ad_removal_screen";
    public static final String AD_REMOVAL_INSERT = "ad_removal_Insert";
    public static final String AD_VELOCITY_SCAN = "ad_velocity_scan";
    public static final String AD_VELOCITY_END = "ad_velocity_end";
    public static final String AD_VELOCITY_BACK = "ad_velocity_back";
    public static final String AD_VELOCITY_END_BACK = "ad_velocity_end_back";
    public static final String AD_ACCELERATE_SCAN = "ad_accelerate_scan";
    public static final String AD_ACCELERATE_PAGE = "ad_accelerate_page";
    public static final String AD_ACCELERATE_END = "ad_accelerate_end";
    public static final String AD_ACCELERATE_VIDEO = "ad_accelerate_video";
    public static final String AD_ACCELERATE_BACK = "ad_accelerate_back";
    public static final String AD_ACCELERATE_END_BACK = "ad_accelerate_end_back";
    /**
     * Trigger placements such as charging, back and unlock pair a native field with a screen
     * field. Some add banner, plug, inter_page or page variants.
     */
    public static final String AD_CHARGING_NATIVE = "ad_charging_native";
    public static final String AD_CHARGING_SCREEN = "ad_charging_screen";
    public static final String AD_BACK_BANNER = "ad_back_banner";
    public static final String AD_BACK_NATIVE = "ad_back_native";
    public static final String AD_BACK_SCREEN = "ad_back_screen";
    public static final String AD_BACK_PLUG = "ad_back_plug";
    public static final String AD_UNLOCK_NATIVE = "ad_unlock_native";
    public static final String AD_UNLOCK_INTER_PAGE = "ad_unlock_inter_page";
    public static final String AD_UNLOCK_SCREEN = "ad_unlock_screen";
    public static final String AD_UNLOCK_PAGE = "ad_unlock_page";
    /**
     * Apart from main, each flow field here and below has a screen field for the same feature.
     * Removal, wechat and drainage also have an Insert field.
     */
    public static final String AD_MAIN_FLOW = "ad_main_flow";
    public static final String AD_REMOVAL_FLOW = "ad_removal_flow";
    /**
     * Differs from SPLASH only by the ad_ prefix, so the two are distinct strings and cannot stand
     * in for each other.
     */
    public static final String AD_SPLASH = "ad_splash";
    public static final String AD_SPLASH_PAGE = "ad_splash_page";



    /******************************* 以下为广告数据相关 ********************************/
    public static final String AD_WECHAT_FLOW = "ad_wechat_flow";
    /**
     * The banner comment above is only a grouping in the source. Fields below it follow the same
     * naming rules, and it changes no value.
     */
    public static final String AD_WECHAT_SCREEN = "ad_wechat_screen";
    public static final String AD_WECHAT_INSERT = "ad_wechat_Insert";
    public static final String AD_CLEAR_FLOW = "ad_clear_flow";
    public static final String AD_CLEAR_PAGE = "ad_clear_page";
    public static final String AD_CLEAR_BACK = "ad_clear_back";
    public static final String AD_CLEAR_SCREEN = "ad_clear_screen";

    public static final String AD_DRAINAGE_FLOW = "ad_drainage_flow";
    public static final String AD_DRAINAGE_SCREEN = "ad_drainage_screen";
    public static final String AD_DRAINAGE_INSERT = "ad_drainage_Insert";
    public static final String AD_OPENWIFI_NATIVE = "ad_openwifi_native";
    public static final String AD_OPENWIFI_SCREEN = "ad_openwifi_screen";
    public static final String AD_OFFWIFI_NATIVE = "ad_offwifi_native";
    public static final String AD_OFFWIFI_SCREEN = "ad_offwifi_screen";

    /**
     * The clear feature is spread across this class: flow, page, back and screen above, scan and
     * end here, video and end_back below, and deep further down. Search the whole class by prefix
     * before adding a clear field, so the new value does not repeat an existing one.
     */
    public static final String AD_CLEAR_SCAN = "ad_clear_scan";
    public static final String AD_CLEAR_END = "ad_clear_end";

    public static final String AD_CLEAR_VIDEO = "ad_clear_video";
    public static final String AD_CLEAR_END_BACK = "ad_clear_end_back";

    public static final String AD_NET_SCAN = "ad_net_scan";
    public static final String AD_NET_FLOW = "ad_net_flow";
    public static final String AD_NET_SCREEN = "ad_net_screen";

    public static final String AD_INSTALL_NATIVE = "ad_install_native";
    public static final String AD_INSTALL_SCREEN = "ad_install_screen";

    public static final String AD_PULL_NATIVE = "ad_pull_native";
    public static final String AD_PULL_SCREEN = "ad_pull_screen";

    public static final String AD_CONNECT_SCAN = "ad_connect_scan";
    public static final String AD_CONNECT_END = "ad_connect_end";
    public static final String AD_CONNECT_BACK = "ad_connect_back";
    public static final String AD_CONNECT_END_BACK = "ad_connect_end_back";
    public static final String AD_DIAGNOSIS_SCAN = "ad_diagnosis_scan";
    public static final String AD_DIAGNOSIS_PAGE = "ad_diagnosis_page";
    public static final String AD_DIAGNOSIS_BACK = "ad_diagnosis_back";
    public static final String AD_DIAGNOSIS_VIDEO = "ad_diagnosis_video";
    public static final String AD_DIAGNOSIS_END_BACK = "ad_diagnosis_end_back";
    public static final String AD_DIAGNOSIS_END = "ad_diagnosis_end";
    public static final String AD_CLEAR_DEEP = "ad_clear_deep";
    public static final String AD_HOME_BANNER = "ad_home_banner";

    /**
     * Java accepts two fields with the same string under different names without complaint. Check
     * any new value against the existing ones by hand.
     */
    public static final String AD_FULLVIDEO_CLOSE_INTER = "ad_fullvideo_close_inter";




}
