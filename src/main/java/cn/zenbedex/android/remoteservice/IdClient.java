package cn.zenbedex.android.remoteservice;

import androidx.annotation.Nullable;

/**
 * An ID client: each one answers the ids its source serves, null for the others.
 */
public interface IdClient {
    @Nullable
    String getReport();

    void release();

    @Nullable
    default String getOaid() {
        return null;
    }

    @Nullable
    default String getVaid() {
        return null;
    }

    @Nullable
    default String getAaid() {
        return null;
    }

    @Nullable
    default String getRemoteInfo() {
        return null;
    }

    @Nullable
    default String getRemoteId() {
        return null;
    }

    @Nullable
    default String getRemoteStatus() {
        return null;
    }
}
