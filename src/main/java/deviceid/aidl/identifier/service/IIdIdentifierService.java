package deviceid.aidl.identifier.service;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * A vendor's device-ID service (AIDL): transaction codes 1..3 in this order.
 */
public interface IIdIdentifierService extends IInterface {
    /**
     * Method order sets the codes, OAID 1, VAID 2, AAID 3; do not reorder.
     */
    String getOAID() throws RemoteException;

    String getVAID() throws RemoteException;

    String getAAID() throws RemoteException;
}
