package cn.zenbedex.android.idprovider;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import cn.zenbedex.android.remoteservice.BindingListener;
import cn.zenbedex.android.remoteservice.ServiceBinder;
import cn.zenbedex.android.shell.util.StringResolver;
import deviceid.aidl.identifier.service.IIdIdentifierService;
import deviceid.aidl.identifier.service.IdIdentifierServiceStub;

/**
 * 绑定远程id服务的客户端
 */
public class ServiceConnector extends ServiceBinder {
    public static final String serviceAction = StringResolver.resolve("", "", "");
    public IIdIdentifierService remoteService;

    public ServiceConnector(Context context, BindingListener listener) {
        super(context, listener);
    }

    @Override
    public void onConnected(ComponentName name, IBinder service) {
        remoteService = IdIdentifierServiceStub.asInterface(service);
        callback.onBound(this);
    }

    @Nullable
    @Override
    public String getOaid() {
        if (remoteService != null) {
            try {
                return remoteService.getOAID();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Nullable
    @Override
    public String getVaid() {
        if (remoteService != null) {
            try {
                return remoteService.getVAID();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Nullable
    @Override
    public String getAaid() {
        if (remoteService != null) {
            try {
                return remoteService.getAAID();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public Intent createIntent() {
        Intent intent = new Intent(StringResolver.resolve("", "", ""));
        intent.setComponent(new ComponentName(StringResolver.resolve("", "", ""), StringResolver.resolve("", "", "")));
        return intent;
    }
}
