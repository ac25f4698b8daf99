package app.main.module.common;

import com.tencent.mmkv.MMKV;

/**
 * The app's key-value store, kept in the default MMKV.
 */
public class CacheStore {
    private static final CacheStore instance = new CacheStore();

    public static CacheStore getInstance() {
        return instance;
    }

    public String get(String key) {
        return MMKV.defaultMMKV().decodeString(key);
    }

    public void put(String key, String value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public int getInt(String key, int defaultValue) {
        return MMKV.defaultMMKV().decodeInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public long getLong(String key, long defaultValue) {
        return MMKV.defaultMMKV().decodeLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        MMKV.defaultMMKV().encode(key, value);
    }
}
