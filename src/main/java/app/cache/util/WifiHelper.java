package app.cache.util;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;

import androidx.annotation.RequiresApi;

/**
 * Starts the phone's hotspot: the local-only hotspot from Android O on, tethering before it.
 */
public final class WifiHelper {
    public static final int MSG_HOTSPOT_STARTED = 10001;
    private static WifiHelper instance;
    private final WifiManager wifiManager;

    private WifiHelper(Context context) {
        // The application context is taken so the singleton does not hold on to an Activity.
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Only the first caller's context is used. Later contexts are ignored.
     */
    public static synchronized WifiHelper getInstance(Context context) {
        if (instance == null) {
            instance = new WifiHelper(context);
        }
        return instance;
    }

    /** Sends {@link #MSG_HOTSPOT_STARTED} with the reservation to the handler once the hotspot is up. */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void startLocalOnlyHotspot(final Handler handler) {
        // The callback runs on the handler's thread. Only onStarted is handled, so a failed or
        // stopped hotspot sends no message.
        wifiManager.startLocalOnlyHotspot(new WifiManager.LocalOnlyHotspotCallback() {
            @Override
            public void onStarted(WifiManager.LocalOnlyHotspotReservation reservation) {
                handler.obtainMessage(MSG_HOTSPOT_STARTED, reservation).sendToTarget();
            }
        }, handler);
    }

    /** Tethering through the hidden setWifiApEnabled of releases before O. */
    public void startAp(boolean enabled) throws Exception {
        if (enabled) {
            // Wi-Fi is switched off only when enabling. Disabling the access point leaves Wi-Fi as
            // it is.
            wifiManager.setWifiEnabled(false);
        }
        // Reflection errors, such as the method not existing, are thrown to the caller.
        wifiManager.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class)
                .invoke(wifiManager, null, enabled);
    }
}
