package adsdk.util;

/**
 * The campaign SDK's session values: the cookie sent with event reports and the cached user agent (token).
 */
public class SessionHolder {
    public static String cookie = "";
    public static String token = "";

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        SessionHolder.token = token;
    }
}
