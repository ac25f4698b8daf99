/*
 * Keeps the secret key, user id and app key in static fields backed by PreferenceStore, so each
 * value survives restarts while reads after the first skip the store.
 */
package app.common.util;

import android.text.TextUtils;

import vallavel.com.novel.web.AppInitializer;

public class AppConfig {
    public static String secretKey;
    public static String userId;
    public static String appKey;

    /**
     * Reloads from the store whenever the cached value is null or empty, so an empty string set
     * earlier counts as unset and is re-read on each call.
     */
    public static String getAppKey() {
        if (TextUtils.isEmpty(appKey)) {
            appKey = PreferenceStore.getDefault(AppInitializer.getAppContext()).getString("app_key");
        }
        return appKey;
    }

    /**
     * Updates memory first and persists without waiting, so a getter called right after sees the
     * new value even before the write finishes.
     */
    public static void setAppKey(String appKey) {
        AppConfig.appKey = appKey;
        PreferenceStore.getDefault(AppInitializer.getAppContext()).putStringAsync("app_key", appKey);
    }

    public static String getSecretKey() {
        if (TextUtils.isEmpty(secretKey)) {
            secretKey = PreferenceStore.getDefault(AppInitializer.getAppContext()).getString("secret_key");
        }
        return secretKey;
    }

    public static void setSecretKey(String secretKey) {
        AppConfig.secretKey = secretKey;
        PreferenceStore.getDefault(AppInitializer.getAppContext()).putStringAsync("secret_key", secretKey);
    }

    public static String getUserId() {
        if (TextUtils.isEmpty(userId)) {
            userId = PreferenceStore.getDefault(AppInitializer.getAppContext()).getString("user_id");
        }
        return userId;
    }

    public static void setUserId(String userId) {
        AppConfig.userId = userId;
        PreferenceStore.getDefault(AppInitializer.getAppContext()).putStringAsync("user_id", userId);
    }


}
