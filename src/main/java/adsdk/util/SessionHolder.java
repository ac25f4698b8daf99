package adsdk.util;

/**
 * The campaign SDK's session values: the cookie sent with event reports and the cached user agent.
 */
public class SessionHolder {
    /**
     * Both start as "", not null; the cookie has no setter here.
     */
    public static String cookie = "";
    public static String userAgent = "";

    public static String getUserAgent() {
        return userAgent;
    }

    public static void setUserAgent(String userAgent) {
        SessionHolder.userAgent = userAgent;
    }
}
