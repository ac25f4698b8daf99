package app.remote.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteServiceProxy implements RemoteService {
    public IBinder remote;

    public RemoteServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public String getInfo() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        String _result;
        try {
            _data.writeInterfaceToken(RemoteServiceStub.DESCRIPTOR);
            boolean _status = remote.transact(1, _data, _reply,
                    0);
            if (!_status && (RemoteServiceStub.getDefaultImpl() != null)) {
                return RemoteServiceStub.getDefaultImpl().getInfo();
            }
            _reply.readException();
            _result = _reply.readString();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    @Override
    public String getInfoById(String id) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        String _result;
        try {
            _data.writeInterfaceToken(RemoteServiceStub.DESCRIPTOR);
            _data.writeString(id);
            boolean _status = remote.transact(2, _data, _reply,
                    0);
            if (!_status && (RemoteServiceStub.getDefaultImpl() != null)) {
                return RemoteServiceStub.getDefaultImpl().getInfoById(id);
            }
            _reply.readException();
            _result = _reply.readString();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    @Override
    public String getInfoByKey(String key) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        String _result;
        try {
            _data.writeInterfaceToken(RemoteServiceStub.DESCRIPTOR);
            _data.writeString(key);
            boolean _status = remote.transact(3, _data, _reply,
                    0);
            if (!_status && (RemoteServiceStub.getDefaultImpl() != null)) {
                return RemoteServiceStub.getDefaultImpl().getInfoByKey(key);
            }
            _reply.readException();
            _result = _reply.readString();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    public static RemoteService sDefaultImpl;
}
