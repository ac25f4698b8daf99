package app.cache.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.util.Locale;

import app.init.AppContextHolder;

/**
 * Storage figures of the device and of this app's caches.
 */
public final class StorageUtils {
    private StorageUtils() {
    }

    /**
     * @param si units of 1000 when true, of 1024 otherwise
     */
    public static String formatSize(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        // Negative counts also take this branch.
        if (bytes < unit) {
            return bytes + " B";
        }
        // For example, 1,500,000 bytes with si gives exp 2 and "1.50 MB". 2,048 bytes with 1024
        // units gives exp 1 and "2.00 KB". charAt(exp - 1) maps 1 to K.
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        return String.format(Locale.US, "%.2f %sB", bytes / Math.pow(unit, exp), "KMGTPE".charAt(exp - 1));
    }

    public static long getStorageSize() {
        return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
    }

    /**
     * Uses the context held by AppContextHolder, not one from the caller.
     */
    public static long getCacheSize() {
        return cacheBytes(AppContextHolder.getContext());
    }

    public static double getUsedSpaceGb() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Dividing by 1024³ gives the result in units of 2^30 bytes.
        return (stat.getTotalBytes() - stat.getAvailableBytes()) / (1024.0 * 1024 * 1024);
    }

    static long cacheBytes(Context context) {
        return dirSize(context.getCacheDir()) + dirSize(context.getExternalCacheDir());
    }

    /**
     * Null, missing or unreadable entries count as 0. Directories add only the lengths of the
     * files below them.
     */
    static long dirSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += dirSize(child);
            }
        }
        return size;
    }
}
