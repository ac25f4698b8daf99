/*
 * Shared static ad settings: mutable device and location strings, plus fixed placeholder tokens,
 * codes and request values.
 */
package vallavel.com.novel.ad;

public class AdConstants {
    public static String deviceInfo;
    /**
     * UcAd.ReportParams reads the current pair each time report parameters are built; as plain
     * static strings they are shared across the whole app.
     */
    public static String lastLatitude = "0.0";
    public static String lastLongitude = "0.0";
    /**
     * Literal placeholder tokens, each wrapped in double underscores except IP_MACRO, whose token
     * is just IP.
     */
    public static final String EVENT_TIME_START_MACRO = "__EVENT_TIME_START__";
    public static final String EVENT_TIME_END_MACRO = "__EVENT_TIME_END__";
    public static final String DOWN_X_MACRO = "__DOWN_X__";
    public static final String DOWN_Y_MACRO = "__DOWN_Y__";
    public static final String UP_X_MACRO = "__UP_X__";
    public static final String UP_Y_MACRO = "__UP_Y__";
    public static final String WIDTH_MACRO = "__WIDTH__";
    public static final String HEIGHT_MACRO = "__HEIGHT__";
    public static final String IP_MACRO = "IP";
    public static String cachedValue;
    public static final int CODE_17 = 17;
    public static final int CODE_19 = 19;
    public static final int CODE_20 = 20;
    public static final int CODE_21 = 21;
    public static final int CODE_14 = 14;

    /**
     * These codes are strings, unlike the int codes above, so they must be compared as text with
     * equals.
     */
    public static final String CODE_1 = "1";
    public static final String CODE_2 = "2";
    public static final String CODE_4 = "4";
    public static final String CODE_5 = "5";
    public static final String CODE_6 = "6";
    public static final String CODE_7 = "7";
    public static final String CODE_8 = "8";
    public static final String CODE_9 = "9";

    public static final int REQUEST_OTHER_WEB = 4098;
    public static final int REQUEST_WEB_DATA = 4099;
    public static final int REQUEST_REWARD_VIDEO = 4100;

    public static final int CODE_8_INT = 8;
    public static final int CODE_108 = 108;
}
