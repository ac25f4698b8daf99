package cn.zenbedex.android.remoteservice;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import cn.zenbedex.android.shell.util.StringResolver;

public abstract class ServiceClientBase implements IdClient {

    public static final String TAG = StringResolver.resolve("", "", "");
    public List messages = new ArrayList();
    public Context context;
    public BindingListener callback;

    public ServiceClientBase(Context context, BindingListener callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    @Nullable
    public String getReport() {
        StringBuilder builder = new StringBuilder();
        for (String message: (List<String>) messages) {
            builder.append(message).append('\n');
        }
        return builder.toString();
    }

    public void addError(Exception e) {
        messages.add(StringResolver.resolve("", "", "") + e);
    }

    public void addMessage(String message) {
        messages.add(message);
    }

    public String getAppPackageName() {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        if(applicationInfo != null) {
            String name = applicationInfo.packageName;
            if(!TextUtils.isEmpty(name)) {
                return name;
            }
        }
        return context.getPackageName();
    }

    @Override
    public void release() {
        StringResolver.resolve("", "", "");
        StringResolver.resolve("", "", "");
    }

}
