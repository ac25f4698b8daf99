package deviceid.aidl.identifier.service;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import idprovider.remote.aidl.IdProviderStub;

/**
 * Client side of {@link IIdIdentifierService}: asInterface gives the local object or a proxy over the binder.
 */
public final class IdIdentifierServiceStub {
    /**
     * Sent as the interface token. It is this interface's class name, so renaming or moving the
     * interface changes it.
     */
    public static final String DESCRIPTOR = IIdIdentifierService.class.getName();

    private IdIdentifierServiceStub() {
    }

    public static IIdIdentifierService asInterface(IBinder binder) {
        // A null binder gives null, not a proxy.
        if (binder == null) return null;
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        // In the same process, the object itself is returned, with no parcel round trip.
        if (local instanceof IIdIdentifierService) return (IIdIdentifierService) local;
        // A new proxy on every call. Each method makes one blocking transaction.
        return new IIdIdentifierService() {
            @Override
            public String getOAID() throws RemoteException {
                return IdProviderStub.transactForString(binder, DESCRIPTOR, IBinder.FIRST_CALL_TRANSACTION);
            }

            @Override
            public String getVAID() throws RemoteException {
                return IdProviderStub.transactForString(binder, DESCRIPTOR, IBinder.FIRST_CALL_TRANSACTION + 1);
            }

            @Override
            public String getAAID() throws RemoteException {
                return IdProviderStub.transactForString(binder, DESCRIPTOR, IBinder.FIRST_CALL_TRANSACTION + 2);
            }

            @Override
            public IBinder asBinder() {
                return binder;
            }
        };
    }
}
