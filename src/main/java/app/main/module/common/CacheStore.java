package app.main.module.common;

import android.content.Context;
import android.content.SharedPreferences;

import app.init.AppContextHolder;

/**
 * The app's key-value store: the agreement (consent) flag, the popup policy counters and the news ids.
 * Kept in its own preferences file, apart from MMKV's default store.
 */
public class CacheStore {
    private final SharedPreferences prefs;

    private CacheStore(Context context) {
        prefs = context.getSharedPreferences("cache_store", Context.MODE_PRIVATE);
    }

    public static CacheStore getInstance() {
        // Each call builds a new wrapper, but the system caches SharedPreferences per file name,
        // so all wrappers share one store.
        return new CacheStore(AppContextHolder.getContext());
    }

    public boolean needShowAgreement() {
        // True until markAgreementAccepted has run; nothing here resets it.
        return !prefs.getBoolean("agreement_accepted", false);
    }

    public void markAgreementAccepted() {
        prefs.edit().putBoolean("agreement_accepted", true).apply();
    }

    public String get(String key) {
        // A missing key gives null, unlike the int and long getters, which take a default.
        return prefs.getString(key, null);
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

}
