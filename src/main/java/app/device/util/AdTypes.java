/*
 * Shared integer flags and string identifiers for ad networks, request keys and ad placements.
 * Everything is a static final constant, so the class holds no state and needs no instance.
 */
package app.device.util;

public class AdTypes {
    /**
     * Several of these flags share the value 0 or 1, so code that compares by value cannot tell,
     * for example, flagZeroA from flagZeroD.
     */
    public static final int flagZeroA = 0;
    public static final int flagOneB = 1;
    public static final int flagZeroB = 0;
    public static final int flagOneC = 1;
    public static final int flagTwoC = 2;
    public static final int flagZeroC = 0;
    public static final int flagOneE = 1;
    public static final int flagZeroD = 0;

    public static final int networkTwo = 2;

    public static final int adStyleOne = 1;
    public static final int adStyleTwo = 2;

    /**
     * Network identifiers mix letter case as written, such as "Admob" beside "gdt", so an exact
     * string match has to use these spellings.
     */
    public static final String adsMogoType = "AdsMogo";
    public static final String domobType = "domob";              //多盟
    public static final String fyberType = "Fyber";
    public static final String wbAdFilesType = "wbADFiles";
    public static final String admobType = "Admob";
    public static final String appLovinType = "AppLovin";
    public static final String miAdType = "MiAd";
    public static final String gdtType = "gdt";
    public static final String vungleType = "vungle";
    public static final String gioneeType = "gionee";              //金立
    public static final String aliType = "ali";
    public static final String dianViewType = "DianView";            //点入
    public static final String msgType = "msg";
    public static final String qpayType = "Qpay";
    public static final String adviewType = "adview";
    public static final String baiduType = "baidu";
    public static final String inmobiType = "inmobi";
    public static final String facebookType = "facebook";          //Facebook
    public static final String unityType = "unity";             //Unity
    public static final String gdtNativeType = "gdtNative";    //广点通
    public static final String yumiType = "yumi";
    public static final String admobNativeType = "AdmobNative";
    /**
     * Key names used when reading or writing ad parameters, kept apart from the network
     * identifiers above.
     */
    public static final String appKeyName = "appkey";
    public static final String adParamKey = "adparam";
    public static final String appIdKey = "appid";
    public static final String codeKey = "code";
    /**
     * Placement type names; "banner" and "banner50" are distinct values, so each needs its own
     * match.
     */
    public static final String bannerType = "banner";
    public static final String banner50Type = "banner50";
    public static final String videoType = "video";
    public static final String plaqueType = "plaque";
    public static final String splashType = "splash";
    public static final String wallType = "wall";
    public static final String anzhiType = "anzhi"; //安智
    public static final String pingcooType = "pingcoo";
    public static final String yybType = "yyb"; //应用宝
    public static final String meizuType = "meizu"; //魅族
    public static final String oppoType = "OPPO";
}
