package cn.zenbedex.android.remoteservice;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class ServiceConnectionAdapter implements ServiceConnection {

    public final ServiceBinder binder;

    public ServiceConnectionAdapter(ServiceBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        try {
            this.binder.onConnected(name, binder);
        } catch (Throwable e) {
            if(this.binder.callback != null) {
                this.binder.callback.onBindFailed(this.binder);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }
}
