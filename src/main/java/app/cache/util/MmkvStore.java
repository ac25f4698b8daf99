package app.cache.util;

import com.tencent.mmkv.MMKV;

/**
 * Long values kept in the default MMKV.
 */
public final class MmkvStore {
    private MmkvStore() {
    }

    /**
     * Returns defaultValue when nothing is stored under key.
     */
    public static long getLong(String key, long defaultValue) {
        return MMKV.defaultMMKV().decodeLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        MMKV.defaultMMKV().encode(key, value);
    }
}
