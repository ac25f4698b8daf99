/*
 * Reads and writes the app-private preferences file cyvaza_android_sdk. A Long is stored as a
 * long, a String as is, and any other object as its GsonUtils.toJson text, so an Integer or a map
 * comes back only through getString.
 */
package h5game.ads.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvaza.sdk.GsonUtils;

public class PrefsUtil {
    public static SharedPreferences getPrefs(Context activity) {
        return activity.getSharedPreferences("cyvaza_android_sdk", Context.MODE_PRIVATE);
    }

    public static String getString(Context activity, String key) {
        // Returns null when the key is absent.
        return getString(activity, key, null);
    }

    public static String getString(Context activity, String key, String def) {
        return getPrefs(activity).getString(key, def);
    }

    public static void putValue(Context activity, String key, Object value) {
        SharedPreferences.Editor editor = getPrefs(activity).edit();
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value instanceof String ? (String) value : GsonUtils.toJson(value));
        }
        // apply queues the disk write in the background and returns at once.
        editor.apply();
    }

    public static void remove(Context activity, String key) {
        SharedPreferences.Editor editor = getPrefs(activity).edit();
        editor.remove(key);
        editor.apply();
    }

    public static void putValueWithCommit(Context activity, String key, Object value, boolean block) {
        SharedPreferences.Editor editor = getPrefs(activity).edit();
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value instanceof String ? (String) value : GsonUtils.toJson(value));
        }
        // block chooses commit, which writes before returning, over apply.
        if (block) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
