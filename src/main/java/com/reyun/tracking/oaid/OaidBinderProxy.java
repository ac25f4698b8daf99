/*
 * Wraps an IBinder from a bound service and performs one synchronous transaction on it. It writes
 * the interface token taken from descriptor and reads back a single string reply. getOaid sends
 * only the token, while transactWithArgs also sends three strings in order. Both methods obtain
 * fresh Parcels per call, recycle them in finally, and return null if the call throws.
 */
package com.reyun.tracking.oaid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class OaidBinderProxy implements IInterface {
  public String descriptor = "";
  public IBinder binder;
  public int transactionCode;

  public OaidBinderProxy(IBinder binder, String descriptor, int transactionCode) {
    this.binder = binder;
    this.descriptor = descriptor;
    this.transactionCode = transactionCode;
  }

  public String getOaid() {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    String id = null;

    try {
      // Skips the transaction when descriptor is null or the code is negative, so the result stays
      // null.
      if (this.descriptor != null && this.transactionCode >= 0) {
        data.writeInterfaceToken(this.descriptor);
        this.binder.transact(this.transactionCode, data, reply, 0);
        // readException rethrows any exception the service wrote into the reply, which happens
        // before the string is read.
        reply.readException();
        id = reply.readString();
      }
    } catch (Throwable t) {
      OaidParser.isDebug();
      String logInfo = "getId error: " + t.toString();
    } finally {
      data.recycle();
      reply.recycle();
    }

    return id;
  }

  public String transactWithArgs(String packageName, String methodName, String idName) {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();

    try {
      data.writeInterfaceToken(this.descriptor);
      data.writeString(packageName);
      data.writeString(methodName);
      data.writeString(idName);
      this.binder.transact(this.transactionCode, data, reply, 0);
      reply.readException();
      return reply.readString();
    }catch (Exception e){
      e.printStackTrace();
    }finally {
      data.recycle();
      reply.recycle();
    }
    return null;

  }

  @Override
  public IBinder asBinder() {
    return this.binder;
  }
}
