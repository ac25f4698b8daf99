package adsdk.util;

/**
 * The campaign SDK's keys (set by XMSdk.init) and the user of the page shown.
 */
public class CampaignConfig {
    /**
     * Plain static fields with no locking, null until set; the getters and setters below only read
     * and write them.
     */
    public static String appKey;
    public static String secretKey;
    public static String userId;

    public static String getAppKey() {
        return appKey;
    }

    public static void setAppKey(String appKey) {
        CampaignConfig.appKey = appKey;
    }

    public static String getSecretKey() {
        return secretKey;
    }

    public static void setSecretKey(String secretKey) {
        CampaignConfig.secretKey = secretKey;
    }

    public static String getUserId() {
        return userId;
    }

    public static void setUserId(String userId) {
        CampaignConfig.userId = userId;
    }
}
