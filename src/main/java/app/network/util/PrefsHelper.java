/*
 * Wraps private SharedPreferences files in static getters and setters that open the named file on
 * each call, swallow any Exception or Error, and never throw. Getters fall back to the given
 * default on failure. Writers use apply, so they return before the data reaches disk. A null
 * context short-circuits every method: writers do nothing, and getters return 0, null or 0L
 * instead of the default.
 */
package app.network.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsHelper {

    public static int getInt(Context context, String preName, String key, int def) {
        // This returns 0 rather than def, so a caller cannot tell a missing context from a stored
        // zero.
        if (context == null) {
            return 0;
        }

        try {
            SharedPreferences prefs = context.getSharedPreferences(preName, Context.MODE_PRIVATE);

            return prefs.getInt(key, def);
        } catch (Exception | Error ignored) {
            return def;
        }
    }

    public static String getString(Context context, String preName, String key, String def) {
        if (context == null) {
            return null;
        }

        try {
            return context.getSharedPreferences(preName, Context.MODE_PRIVATE)
                    .getString(key, def);
        } catch (Exception | Error ignored) {
            return def;
        }
    }

    public static void putInt(Context context, String preName, String key, int value) {
        if (context == null) {
            return;
        }

        try {
            SharedPreferences.Editor editor = context.getSharedPreferences(preName, Context.MODE_PRIVATE).edit();
            editor.putInt(key, value);
            editor.apply();
        } catch (Exception | Error ignored) {
        }
    }

    public static void clearPrefs(Context context, String preName) {
        if (context == null) {
            return;
        }

        try {
            SharedPreferences.Editor editor = context.getSharedPreferences(preName, Context.MODE_PRIVATE).edit();
            // The clear and the apply run on the same editor, so every key in the file is removed
            // in one write.
            editor.clear().apply();
        } catch (Exception | Error ignored) {
        }
    }

    public static Long getLong(Context context, String preName, String key, Long def) {
        if (context == null) {
            return 0L;
        }

        try {
            SharedPreferences prefs = context.getSharedPreferences(preName, Context.MODE_PRIVATE);
            // A null def fails when it is unboxed for getLong, and the catch then returns that
            // same null.
            return prefs.getLong(key, def);
        } catch (Error | Exception ignored) {
            return def;
        }
    }

    public static void putLong(Context context, String preName, String key, long value) {
        if (context == null) {
            return;
        }

        try {
            SharedPreferences.Editor editor = context.getSharedPreferences(preName, Context.MODE_PRIVATE).edit();
            editor.putLong(key, value);
            editor.apply();
        } catch (Exception | Error ignored) {
        }
    }

    public static void putString(Context context, String preName, String key, String value) {
        if (context == null) {
            return;
        }

        try {
            SharedPreferences.Editor editor = context.getSharedPreferences(preName, Context.MODE_PRIVATE).edit();
            // String.valueOf turns a null value into the text "null", so a later getString returns
            // that text rather than the default.
            editor.putString(key, String.valueOf(value));
            editor.apply();
        } catch (Exception | Error e) {
        }
    }
}
