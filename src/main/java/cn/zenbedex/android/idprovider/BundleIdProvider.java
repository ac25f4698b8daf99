package cn.zenbedex.android.idprovider;

import android.content.ContentProviderClient;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.zenbedex.android.remoteservice.BindingListener;
import cn.zenbedex.android.remoteservice.ServiceClientBase;
import cn.zenbedex.android.shell.util.StringResolver;

/**
 * 基于Provider的客户端，通过Provider的call方法获取id
 */
public class BundleIdProvider extends ServiceClientBase {

    public static final Uri PROVIDER_URI = Uri.parse(StringResolver.resolve("", "", ""));
    public boolean supported = checkProviderSupport();

    public BundleIdProvider(Context context, BindingListener callback) {
        super(context, callback);
        callback.onBound(this);
    }

    @Nullable
    private String callProvider(String method, String bundleKey, String arg) {
        Bundle result;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                ContentProviderClient client = context.getContentResolver().acquireUnstableContentProviderClient(PROVIDER_URI);
                try {
                    result = client.call(method, arg, null);
                } finally {
                    if (client != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            client.close();
                        } else {
                            client.release();
                        }
                    }
                }
            } else {
                result = context.getContentResolver().call(PROVIDER_URI, method, arg, null);
            }
            if (result.getInt(StringResolver.resolve("", "", ""), -1) == 0) {
                return result.getString(bundleKey);
            }
        } catch (Exception e) {
            addError(e);
        }
        return null;
    }

    private boolean checkProviderSupport() {
        Bundle result;
        String method = StringResolver.resolve("", "", "");
        String bundleKey = StringResolver.resolve("", "", "");
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                ContentProviderClient client = context.getContentResolver().acquireUnstableContentProviderClient(PROVIDER_URI);
                try {
                    result = client.call(method, null, null);
                } finally {
                    if (client != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            client.close();
                        } else {
                            client.release();
                        }
                    }
                }
            } else {
                result = context.getContentResolver().call(PROVIDER_URI, method, null, null);
            }
            if (result.getInt(StringResolver.resolve("", "", ""), -1) == 0) {
                return result.getBoolean(bundleKey, true);
            }
        } catch (Exception e) {
            addError(e);
        }
        return false;
    }

    private String resolveAppPackage() {
        ApplicationInfo app = context.getApplicationInfo();
        if (app != null && !TextUtils.isEmpty(app.packageName)) {
            return app.packageName;
        }
        return context.getPackageName();
    }

    @Override
    @Nullable
    public String getOaid() {
        if (!supported) {
            addMessage(StringResolver.resolve("", "", ""));
            return null;
        }
        return callProvider(StringResolver.resolve("", "", ""), StringResolver.resolve("", "", ""), resolveAppPackage());
    }

    @Override
    @Nullable
    public String getVaid() {
        if (!supported) {
            addMessage(StringResolver.resolve("", "", ""));
            return null;
        }
        return callProvider(StringResolver.resolve("", "", ""), StringResolver.resolve("", "", ""), resolveAppPackage());
    }

    @Override
    @Nullable
    public String getAaid() {
        if (!supported) {
            addMessage(StringResolver.resolve("", "", ""));
            return null;
        }
        return callProvider(StringResolver.resolve("", "", ""), StringResolver.resolve("", "", ""), null);
    }
}
