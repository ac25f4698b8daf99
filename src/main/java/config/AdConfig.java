/*
 * Holds global ad SDK settings in static fields, which start with fixed initial values. The
 * constructor copies each non-empty string argument over its matching static field, and the
 * instance itself keeps no state. Building an AdConfig therefore changes configuration for the
 * whole process.
 */
package config;

import android.text.TextUtils;

import androidx.annotation.Nullable;

public class AdConfig {
    public static String appId = "YOUR_APP_ID";
    public static String appKey = "YOUR_APP_KEY";
    public static String appSecret = "YOUR_APP_SECRET";
    public static String channelKey = "TOPON_CHANNEL";
    public static String subChannelKey = "TOPON_SUBCHANNLE";
    public static boolean debugMode;
    public static String extraData = "";
    public static long buildNumber = 7860000011L;
    public static String appName = "5GWiFi管家pro";
    public static String secondaryKey = "YOUR_SECONDARY_KEY";
    /**
     * An argument that is null or "" leaves its field unchanged. For example, new AdConfig(null,
     * "s", ...) keeps appId at its initial value and sets appSecret to "s". debugMode is always
     * overwritten, with no such check.
     */
    public AdConfig(@Nullable String appId, @Nullable String appSecret, @Nullable String subChannelKey, @Nullable String channelKey, @Nullable String appName, @Nullable String secondaryKey, @Nullable String appKey, @Nullable String extraData, @Nullable boolean debugMode) {
        if (!TextUtils.isEmpty(appId)) {
            AdConfig.appId = appId;
        }
        if (!TextUtils.isEmpty(appSecret)) {
            AdConfig.appSecret = appSecret;
        }
        if (!TextUtils.isEmpty(subChannelKey)) {
            AdConfig.subChannelKey = subChannelKey;
        }
        if (!TextUtils.isEmpty(channelKey)) {
            AdConfig.channelKey = channelKey;
        }
        if (!TextUtils.isEmpty(appName)) {
            AdConfig.appName = appName;
        }
        if (!TextUtils.isEmpty(secondaryKey)) {
            AdConfig.secondaryKey = secondaryKey;
        }
        if (!TextUtils.isEmpty(appKey)) {
            AdConfig.appKey = appKey;
        }
        if (!TextUtils.isEmpty(extraData)) {
            AdConfig.extraData = extraData;
        }
        AdConfig.debugMode = debugMode;
    }

    /**
     * Zero is ignored, so setBuildNumber(0) keeps the current value, such as the initial
     * 7860000011L.
     */
    public void setBuildNumber(long buildId) {
        if (buildId != 0) {
            buildNumber = buildId;
        }
    }
}
