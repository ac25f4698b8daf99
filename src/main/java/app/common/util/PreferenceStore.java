package app.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The novel SDK's key-value store (keys, IP).
 */
public class PreferenceStore {
    public static PreferenceStore instance;
    public SharedPreferences prefs;

    public static PreferenceStore getDefault(Context context) {
        // The first call creates the store; later calls ignore their context.
        if (instance == null) {
            instance = new PreferenceStore();
            instance.prefs = context.getApplicationContext().getSharedPreferences("novel_sdk", Context.MODE_PRIVATE);
        }
        return instance;
    }

    public static String readString(Context context, String key) {
        return getDefault(context).getString(key);
    }

    public String getString(String key) {
        // A missing key reads as "", never null.
        return prefs.getString(key, "");
    }

    public void putStringAsync(String key, String value) {
        // apply() saves in the background; reads in this process see the new value at once.
        prefs.edit().putString(key, value).apply();
    }
}
