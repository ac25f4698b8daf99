package cn.zenbedex.android.remoteservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import cn.zenbedex.android.shell.util.StringResolver;
import idprovider.remote.aidl.IdProvider;
import idprovider.remote.aidl.IdProviderStub;

public class RemoteServiceClient extends ServiceBinder {

    public static String SERVICE_TAG = StringResolver.resolve("", "", "");

    public IdProvider remoteService = null;

    public RemoteServiceClient(Context context, BindingListener callback) {
        super(context, callback);
    }

    public static void startService(Context context, String extra) {
        Intent intent = new Intent();
        intent.setClassName(StringResolver.resolve("", "", ""), StringResolver.resolve("", "", ""));
        intent.setAction(StringResolver.resolve("", "", ""));
        intent.putExtra(StringResolver.resolve("", "", ""), extra);
        try {
            intent.putExtra(StringResolver.resolve("", "", ""), true);
            // A null component means no matching service was found
            ComponentName component = context.startService(intent);
            if(component == null) {
                StringResolver.resolve("", "", "");
            }
        } catch (Throwable e) {
            Log.e(SERVICE_TAG, StringResolver.resolve("", "", ""), e);
        }
    }

    @Override
    public void onConnected(ComponentName name, IBinder binder) {
        remoteService = IdProviderStub.asInterface(binder);
        callback.onConnected(this);
    }

    @Override
    @Nullable
    public String getRemoteInfo() {
        if(remoteService == null) return null;

        try {
            return remoteService.getInfo();
        } catch (Exception e) {
            addMessage(StringResolver.resolve("", "", ""));
            return null;
        }
    }

    @Override
    @Nullable
    public String getRemoteId() {
        if(remoteService == null) return null;
        try {
            return remoteService.getId();
        } catch (Exception e) {
            addMessage(StringResolver.resolve("", "", ""));
            return null;
        }
    }

    @Override
    public Intent createIntent() {
        Intent intent = new Intent();
        intent.setClassName(StringResolver.resolve("", "", ""), StringResolver.resolve("", "", ""));
        intent.setAction(StringResolver.resolve("", "", ""));
        String appPackageName = getAppPackageName();
        intent.putExtra(StringResolver.resolve("", "", ""), appPackageName);
        return intent;
    }

    @Override
    @Nullable
    public String getRemoteStatus() {
        if(remoteService == null) return null;
        try {
            return remoteService.getStatus();
        } catch (Exception e) {
            addMessage(StringResolver.resolve("", "", ""));
            return null;
        }
    }
}
