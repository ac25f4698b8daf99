/*
 * Stores the last ad time in the default MMKV store under one fixed key; the read returns zero
 * until a time is saved.
 */
package app.netinfo.common.ad.tag;

import com.tencent.mmkv.MMKV;

import org.jetbrains.annotations.NotNull;

public final class AdOutliveStore {
    @NotNull
    public final static AdOutliveStore instance = new AdOutliveStore();

    public final long getLastAdTime() {
        return MMKV.defaultMMKV().decodeLong("outlive:lastad", 0);
    }

    public final void saveLastAdTime() {
        MMKV.defaultMMKV().encode("outlive:lastad", System.currentTimeMillis());
    }
}
