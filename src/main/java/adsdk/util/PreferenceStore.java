package adsdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The campaign SDK's preferences (the IP and the cached resource version).
 */
public class PreferenceStore {
    public static PreferenceStore instance;
    public SharedPreferences prefs;

    /**
     * Lazy and unsynchronized; the first caller's application context fixes the preferences file.
     */
    public static PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore();
            instance.prefs = context.getApplicationContext().getSharedPreferences("bx_sdk", Context.MODE_PRIVATE);
        }
        return instance;
    }

    public static String getStringValue(Context context, String key) {
        // Gives "" for a missing key, never null.
        return getInstance(context).prefs.getString(key, "");
    }

    public void putStringAsync(String key, String value) {
        // apply writes in the background, so a crash right after can lose the value.
        prefs.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        // A missing key reads as 0.
        return prefs.getInt(key, 0);
    }

    public void putIntAsync(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
