package com.valmelor.android.wifimaster.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.netinfo.util.LogUtil;

/**
 * Screen on/off and unlock, registered at run time (these broadcasts reach only registered receivers).
 */
public class LiveActionReceiver extends BroadcastReceiver {

    public static void registerScreenReceiver(Context context) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        context.registerReceiver(new LiveActionReceiver(), filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.log("LiveActionReceiver", String.valueOf(intent.getAction()));
    }
}
