package app.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK settings (app key, secret key, user id) in the app's default preferences file.
 */
public class PreferenceStore {
    private final SharedPreferences prefs;

    private PreferenceStore(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static PreferenceStore getDefault(Context context) {
        return new PreferenceStore(context);
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public void putStringAsync(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
