package app.common.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Listens for installed packages, so an ad's app download learns that its install finished.
 */
public class PackageAddedReceiver extends BroadcastReceiver {
    public static final PackageAddedReceiver instance = new PackageAddedReceiver();
    /**
     * Keeps register and unregister from repeating; only this flag is checked, not the system.
     */
    public boolean registered;

    public static PackageAddedReceiver getInstance() {
        return instance;
    }

    public void register(Context context) {
        if (!registered) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
            // ACTION_PACKAGE_ADDED carries a package: URI, so without this scheme the filter
            // matches nothing.
            filter.addDataScheme("package");
            context.getApplicationContext().registerReceiver(this, filter);
            registered = true;
        }
    }

    public void unregister(Context context) {
        if (registered) {
            context.getApplicationContext().unregisterReceiver(this);
            registered = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The scheme-specific part of package:<name> is the package name.
        DownloadHelper.getInstance().onPackageAdded(context, intent.getData().getSchemeSpecificPart());
    }
}
