package cn.zenbedex.android.remoteservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import cn.zenbedex.android.shell.util.StringResolver;

public abstract class ServiceBinder extends ServiceClientBase {

    public static final String LOG_TAG = StringResolver.resolve("", "", "");
    public ServiceConnection connection;

    public ServiceBinder(Context context, BindingListener callback) {
        super(context, callback);
        bindService();
    }

    public abstract void onConnected(ComponentName name, IBinder binder);

    public void bindService() {
        Intent intent = createIntent();
        connection = createConnection();
        boolean bindState = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        if(!bindState) {
            addMessage(StringResolver.resolve("", "", "") + getClass().getSimpleName());
            StringResolver.resolve("", "", "");
            StringResolver.resolve("", "", "");
            notifyBindFailed();
        }
    }

    private void notifyBindFailed() {
        callback.onBindFailed(this);
    }

    public abstract Intent createIntent();

    public ServiceConnection createConnection() {
        return new ServiceConnectionAdapter(this);
    }

    @Override
    public void release() {
        super.release();
        if(connection != null && context != null) {
            context.unbindService(connection);
        }
    }
}
