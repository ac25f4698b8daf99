package app.common.util;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import app.sdk.core.listener.DownloadListener;

/**
 * Downloads an ad's APK, starts its install and follows it: onDownloaded, onInstallStarted when
 * the installer starts, onInstalled when the package is added (PackageAddedReceiver), onAppOpened when
 * the new app is opened.
 */
public class DownloadHelper {
    /**
     * One shared instance, because PackageAddedReceiver reports back through getInstance().
     */
    public static final DownloadHelper instance = new DownloadHelper();
    /**
     * Holds a single listener; a second install started before the first finishes replaces it.
     */
    public DownloadListener pending;

    public static DownloadHelper getInstance() {
        return instance;
    }

    public void download(Context context, String url, DownloadListener listener) {
        // Application context, since the thread can outlive the caller's activity.
        Context app = context.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // The same URL gives the same file name, so a repeated download overwrites the earlier
            // file.
            File apk = new File(app.getCacheDir(), "download_" + Math.abs(url.hashCode()) + ".apk");
            try (InputStream in = new URL(url).openStream(); FileOutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            } catch (Exception e) {
                LogUtils.logError("download", url, e.getMessage());
                // A failed download calls no listener method.
                return;
            }
            // Install runs on the main thread, after both streams are closed.
            main.post(() -> install(app, apk, listener));
        }).start();
    }

    public void install(Context context, File apk, DownloadListener listener) {
        // onDownloaded comes first; pending is set before the receiver is registered, so an early
        // broadcast still finds it.
        listener.onDownloaded(apk.getPath());
        pending = listener;
        PackageAddedReceiver.getInstance().register(context);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".novel.files", apk),
                        "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
        listener.onInstallStarted();
    }

    public void onPackageAdded(Context context, String pkg) {
        DownloadListener listener = pending;
        // Cleared before use, so a second package broadcast reports nothing; onAppOpened fires
        // only when a launch intent exists.
        pending = null;
        if (listener != null) {
            listener.onInstalled();
            if (IntentLauncher.launchApp(context, pkg)) {
                listener.onAppOpened();
            }
        }
    }
}
