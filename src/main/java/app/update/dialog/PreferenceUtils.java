package app.update.dialog;

import android.content.Context;

import app.network.util.PrefsHelper;

/**
 * The update module's own preferences.
 */
public final class PreferenceUtils {
    private static final String PREFS = "update";

    private PreferenceUtils() {
    }

    public static long getLong(Context context, String key, long def) {
        return PrefsHelper.getLong(context, PREFS, key, def);
    }

    public static void putLong(Context context, String key, long value) {
        PrefsHelper.putLong(context, PREFS, key, value);
    }
}
