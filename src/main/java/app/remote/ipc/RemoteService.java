package app.remote.ipc;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The remote info service (AIDL): transaction codes 1..3 in this order.
 */
public interface RemoteService extends IInterface {
    /**
     * Reordering these methods changes the transaction codes and breaks callers built against the
     * old order.
     */
    String getInfo() throws RemoteException;

    String getInfoById(String id) throws RemoteException;

    String getInfoByKey(String key) throws RemoteException;
}
