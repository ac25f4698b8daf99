/*
 * Passes the binder from the onServiceConnected callback to a thread waiting in waitForBinder,
 * through a one-slot blocking queue.
 */
package com.reyun.tracking.oaid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

public class OaidServiceConnection implements ServiceConnection {
  public LinkedBlockingQueue<IBinder> binderQueue;
  public boolean connected = false;

  public OaidServiceConnection() {
    // Capacity 1, so a second connect callback arriving before the first binder is taken blocks in
    // put.
    this.binderQueue = new LinkedBlockingQueue(1);
  }

  public IBinder waitForBinder() {
    try {
      // The connected flag lets only the first call wait. Later calls return null at once, even if
      // a new binder is queued.
      if (!this.connected) {
        this.connected = true;
        // take blocks with no timeout, so this must run off the main thread, which is where
        // Android delivers connection callbacks.
        return (IBinder)this.binderQueue.take();
      }
    } catch (Throwable t) {
      OaidParser.isDebug();
      String logInfo = "serConnect error: " + t.toString();
    }

    return null;
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder service) {
    try {
      this.binderQueue.put(service);
    } catch (Throwable t) {
      OaidParser.isDebug();
      String logInfo = "onServiceConnected error: " + t.toString();
    }

  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
  }
}
