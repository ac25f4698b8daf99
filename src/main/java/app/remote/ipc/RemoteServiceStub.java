package app.remote.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import cn.zenbedex.android.shell.i111il111i1iill1i1.ili1li11i;

public abstract class RemoteServiceStub extends Binder implements RemoteService {
    public static final String DESCRIPTOR = ili1li11i.i111il111i1iill1i1(
            "GwQKDSQ5CVANBQANNjYAURcCAw0zPRJKGw4ORyQ9FlURCAINHhwBVREIAmozCwFRDgIERg==",
            "xkg#WXd#", "CrBzLT!@"
    );

    public RemoteServiceStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public static RemoteService asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(
                ili1li11i.i111il111i1iill1i1(
                        "LAZHYRgRTFI6B01hCh5FUyAATmEPFVdILAxDKxgVU1cmCk9hIjREVyYKTwYPI0RTOQBJKg==",
                        "Oi*Okp!!", "@UCTAN+h"
                )
        );
        if (iin != null && (iin instanceof RemoteService)) {
            return (RemoteService) iin;
        }
        return new RemoteServiceProxy(obj);
    }

    public static RemoteService getDefaultImpl() {
        return RemoteServiceProxy.sDefaultImpl;

    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = ili1li11i.i111il111i1iill1i1(
                "JycgYhoJSQExJipiCAZAACshKWINDVIbJy0kKBoNVgQtKyhiICxBBC0rKAUNO0EAMiEuKQ==",
                "DHMLih$r", "lhcN#AD&"
        );
        String _arg0, _result;
        switch (code) {
            case 1:
                data.enforceInterface(descriptor);
                _result = this.getInfo();
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            case 2:
                data.enforceInterface(descriptor);
                _arg0 = data.readString();
                _result = this.getInfoById(_arg0);
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            case 3:
                data.enforceInterface(descriptor);
                _arg0 = data.readString();
                _result = this.getInfoByKey(_arg0);
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            case INTERFACE_TRANSACTION:
                reply.writeString(descriptor);
                return true;
        }
        return super.onTransact(code, data, reply, flags);
    }
}
