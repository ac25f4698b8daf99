/*
 * Receives a broadcast and, when it carries both an SDK name and a config string, pushes the area
 * code, denied keys, an upload event and the config into the shared TraminiManager singleton, in
 * that order. Any Throwable is caught and printed, so a malformed intent cannot escape onReceive.
 */
package com.dorvalor.plugin.receiver;

import app.config.core.TraminiManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class DataReceiver extends BroadcastReceiver {
    public static final String TAG = DataReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // The extra keyed by the action itself carries the SDK name
            String sdk_name = intent.getStringExtra(intent.getAction());
            String path = intent.getStringExtra("data");
            String[] denies = intent.getStringArrayExtra("denied");
            // The area code defaults to 0 when the extra is absent, and denies may be null.
            int area = intent.getIntExtra("area", 0);
            if (!TextUtils.isEmpty(sdk_name) && !TextUtils.isEmpty(path)) {
                TraminiManager.getInstance().setAreaCode(area);
                TraminiManager.getInstance().setDeniedKeys(denies);
                TraminiManager.getInstance().uploadEvent(sdk_name);
                TraminiManager.getInstance().setConfigJson(path);
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

}
