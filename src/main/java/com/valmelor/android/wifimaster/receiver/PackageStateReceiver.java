package com.valmelor.android.wifimaster.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.netinfo.util.LogUtil;

/**
 * Apps installed, replaced or removed.
 */
public class PackageStateReceiver extends BroadcastReceiver {

    public static void register(Context context) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: URI. Without this scheme the filter matches none of
        // them.
        filter.addDataScheme("package");
        context.registerReceiver(new PackageStateReceiver(), filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // getDataString gives "package:" followed by the package name.
        LogUtil.log("PackageStateReceiver", intent.getAction() + " " + intent.getDataString());
    }
}
