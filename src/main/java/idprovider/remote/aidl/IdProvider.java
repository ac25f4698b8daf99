package idprovider.remote.aidl;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * A vendor's remote ID provider service (AIDL): transaction codes 1..3 in this order.
 */
public interface IdProvider extends IInterface {
    /**
     * Method order sets the codes 1, 2 and 3; reordering breaks the calls.
     */
    String getInfo() throws RemoteException;

    String getId() throws RemoteException;

    String getStatus() throws RemoteException;
}
