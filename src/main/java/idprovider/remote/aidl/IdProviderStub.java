package idprovider.remote.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of {@link IdProvider}: asInterface gives the local object or a proxy over the binder.
 */
public final class IdProviderStub {
    /**
     * Written in every call and checked by the remote side, so this interface must keep its name
     * and package.
     */
    public static final String DESCRIPTOR = IdProvider.class.getName();

    private IdProviderStub() {
    }

    public static IdProvider asInterface(IBinder binder) {
        if (binder == null) return null;
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof IdProvider) return (IdProvider) local;
        return new IdProvider() {
            @Override
            public String getInfo() throws RemoteException {
                return transactForString(binder, DESCRIPTOR, IBinder.FIRST_CALL_TRANSACTION);
            }

            @Override
            public String getId() throws RemoteException {
                return transactForString(binder, DESCRIPTOR, IBinder.FIRST_CALL_TRANSACTION + 1);
            }

            @Override
            public String getStatus() throws RemoteException {
                return transactForString(binder, DESCRIPTOR, IBinder.FIRST_CALL_TRANSACTION + 2);
            }

            @Override
            public IBinder asBinder() {
                return binder;
            }
        };
    }

    /** One call with no arguments that answers a string, as an AIDL proxy makes it. */
    public static String transactForString(IBinder remote, String descriptor, int code) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The token must come first; the remote stub reads it before any argument.
            data.writeInterfaceToken(descriptor);
            // Flags 0 make a blocking call that waits for the reply.
            remote.transact(code, data, reply, 0);
            // Rethrows an exception the remote side wrote, before the string is read.
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
