package app.cache.util;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.clean.model.FileItem;

/**
 * Finds the files of each deep-clean category on a background thread and hands them to the caller on the
 * main thread.
 */
public final class CacheScanner {
    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes. A file of exactly this size counts as large.
     */
    public static final long LARGE_FILE_BYTES = 10L * 1024 * 1024;
    /**
     * A single thread, so scans run one at a time in the order they were requested.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static final FileFilter ANY = file -> true;
    /**
     * Zero-length files count as trash whatever their name.
     */
    private static final FileFilter TRASH = file -> file.length() == 0
            || hasExtension(file, ".tmp", ".log", ".bak", ".temp");
    private static final FileFilter APK = file -> hasExtension(file, ".apk");
    private static final FileFilter MEDIA = file -> hasExtension(file, ".jpg", ".jpeg", ".png", ".gif",
            ".webp", ".mp4", ".3gp", ".mkv", ".mp3", ".aac", ".wav", ".amr");
    private static final FileFilter LARGE = file -> file.length() >= LARGE_FILE_BYTES;

    private CacheScanner() {
    }

    public interface ScanCallback {
        void onScanned(List<FileItem> list, long totalSize);
    }

    public static void scanAppCache(Context context, ScanCallback callback) {
        scan(callback, ANY, context.getCacheDir(), context.getExternalCacheDir());
    }

    public static void scanTrash(Context context, ScanCallback callback) {
        scan(callback, TRASH, Environment.getExternalStorageDirectory());
    }

    public static void scanApkFiles(Context context, ScanCallback callback) {
        scan(callback, APK, Environment.getExternalStorageDirectory());
    }

    public static void scanMediaFiles(Context context, ScanCallback callback) {
        scan(callback, MEDIA, Environment.getExternalStorageDirectory());
    }

    public static void scanLargeFiles(Context context, ScanCallback callback) {
        scan(callback, LARGE, Environment.getExternalStorageDirectory());
    }

    /** Every file that one of the categories would list. */
    public static void scanItems(Context context, ScanCallback callback) {
        File cacheDir = context.getCacheDir();
        File externalCacheDir = context.getExternalCacheDir();
        // Files under either cache folder match by location alone, whatever their name or size.
        scan(callback, file -> isInside(file, cacheDir) || isInside(file, externalCacheDir)
                        || TRASH.accept(file) || APK.accept(file) || MEDIA.accept(file) || LARGE.accept(file),
                Environment.getExternalStorageDirectory(), cacheDir);
    }

    /**
     * Returns false for a null path or a failed delete. A directory that still has entries is not
     * removed.
     */
    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }

    /**
     * Null or missing roots are skipped. The callback gets the list and the sum of its sizes on
     * the main thread. With no matches it gets an empty list and 0.
     */
    private static void scan(ScanCallback callback, FileFilter filter, File... roots) {
        EXECUTOR.execute(() -> {
            List<FileItem> items = new ArrayList<>();
            long total = 0;
            for (File root : roots) {
                collect(root, filter, items);
            }
            for (FileItem item : items) {
                total += item.getSize();
            }
            // Copied into a final local because the posted lambda can only capture effectively
            // final variables.
            final long totalSize = total;
            MAIN.post(() -> callback.onScanned(items, totalSize));
        });
    }

    private static void collect(File file, FileFilter filter, List<FileItem> out) {
        if (file == null || !file.exists()) {
            return;
        }
        // Directories are walked but never added themselves. An unreadable directory gives null
        // from listFiles and is skipped.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    collect(child, filter, out);
                }
            }
        } else if (filter.accept(file)) {
            out.add(new FileItem(file));
        }
    }

    private static boolean isInside(File file, File dir) {
        // The separator is appended so a sibling such as "cache2" does not count as inside
        // "cache". dir is not inside itself.
        return dir != null && file.getAbsolutePath().startsWith(dir.getAbsolutePath() + File.separator);
    }

    private static boolean hasExtension(File file, String... extensions) {
        // Lower-cased with Locale.US so ".JPG" matches ".jpg" whatever the device locale.
        String name = file.getName().toLowerCase(Locale.US);
        for (String extension : extensions) {
            if (name.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }
}
