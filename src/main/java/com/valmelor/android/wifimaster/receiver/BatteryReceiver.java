package com.valmelor.android.wifimaster.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.netinfo.util.LogUtil;

/**
 * Charger plugged in or out.
 */
public class BatteryReceiver extends BroadcastReceiver {

    /**
     * Each call registers a new receiver, so after two calls every event is logged twice.
     */
    public static void register(Context context) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        context.registerReceiver(new BatteryReceiver(), filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.log("BatteryReceiver", String.valueOf(intent.getAction()));
    }
}
