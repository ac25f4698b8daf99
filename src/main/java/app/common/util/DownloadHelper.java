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

import app.sdk.core.listener.ListenerStub;

/**
 * Downloads an ad's APK, starts its install and follows it: onMessage when downloaded, onStop when
 * the installer starts, onStart when the package is added (ReceiverRegistry), onRelease when the
 * new app is opened.
 */
public class DownloadHelper {
    public static final DownloadHelper instance = new DownloadHelper();
    public ListenerStub pending;

    public static DownloadHelper getInstance() {
        return instance;
    }

    public void download(Context context, String url, ListenerStub listener) {
        Context app = context.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File apk = new File(app.getCacheDir(), "download_" + Math.abs(url.hashCode()) + ".apk");
            try (InputStream in = new URL(url).openStream(); FileOutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            } catch (Exception e) {
                LogUtils.logError("download", url, e.getMessage());
                return;
            }
            main.post(() -> install(app, apk, listener));
        }).start();
    }

    public void install(Context context, File apk, ListenerStub listener) {
        listener.onMessage(apk.getPath());
        pending = listener;
        ReceiverRegistry.getInstance().register(context);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".novel.files", apk),
                        "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
        listener.onStop();
    }

    public void onPackageAdded(Context context, String pkg) {
        ListenerStub listener = pending;
        pending = null;
        if (listener != null) {
            listener.onStart();
            if (IntentLauncher.launchApp(context, pkg)) {
                listener.onRelease();
            }
        }
    }
}
