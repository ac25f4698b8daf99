package app.cache.util;

import android.content.Context;

import java.io.File;

/**
 * This app's own caches (internal and external cache folders): their size, and clearing them.
 */
public final class CacheCleaner {
    private CacheCleaner() {
    }

    public static String getCacheSize(Context context) {
        return StorageUtils.formatSize(StorageUtils.cacheBytes(context), true);
    }

    public static void clearAllCache(Context context) {
        deleteChildren(context.getCacheDir());
        // getExternalCacheDir can return null, and deleteChildren treats null as nothing to
        // delete.
        deleteChildren(context.getExternalCacheDir());
    }

    /**
     * Empties dir but keeps dir itself. A null dir or a plain file does nothing, because listFiles
     * returns null for them.
     */
    private static void deleteChildren(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        // Children are emptied first, because File.delete fails on a directory that still has
        // entries.
        for (File child : children) {
            deleteChildren(child);
            child.delete();
        }
    }
}
