package app.cache.util;

import com.tencent.mmkv.MMKV;

/**
 * Long values kept in the default MMKV.
 */
public final class MmkvStore {
    private MmkvStore() {
    }

    public static long getLong4(String key, long defaultValue) {
        return MMKV.defaultMMKV().decodeLong(key, defaultValue);
    }

    public static void putLong2(String key, long value) {
        MMKV.defaultMMKV().encode(key, value);
    }
}
