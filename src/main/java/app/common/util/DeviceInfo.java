/*
 * Static helpers that read device and network facts from Android system services and return them
 * as strings, numbers or flags. Several reads the system may refuse are wrapped so that failure
 * yields "" instead of an exception. getDeviceId and getOperatorCode build on those wrapped reads.
 * reportIpAddress is the one method that writes, saving its result to the default PreferenceStore.
 */
package app.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Device facts sent with the novel SDK's requests. Values the system refuses come back as "".
 */
@SuppressLint({"MissingPermission", "HardwareIds"})
public class DeviceInfo {

    public static TelephonyManager phone(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static String getUniqueId(Context context) {
        try {
            return phone(context).getDeviceId();
        } catch (Throwable e) {
            return "";
        }
    }

    public static String getSubscriberId(Context context) {
        try {
            return phone(context).getSubscriberId();
        } catch (Throwable e) {
            return "";
        }
    }

    /** "1" China Mobile, "3" China Unicom, "2" China Telecom, "99" other, "0" unknown. */
    public static String getOperatorCode(Context context) {
        String imsi = getSubscriberId(context);
        // A null or empty IMSI, including the "" from a refused read, gives "0"; otherwise the
        // first matching prefix wins, e.g. an IMSI beginning 46006 gives "3".
        if (TextUtils.isEmpty(imsi)) return "0";
        if (imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46007")) return "1";
        if (imsi.startsWith("46001") || imsi.startsWith("46006")) return "3";
        if (imsi.startsWith("46003")) return "2";
        return "99";
    }

    public static boolean hasSimCard(Context context) {
        // Only SIM_STATE_READY counts; an absent, locked or not-ready card gives false.
        return phone(context).getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceId(Context context) {
        String id = getUniqueId(context);
        // TextUtils.isEmpty covers both null and "", so a refused or absent hardware id falls back
        // to the Android ID.
        return TextUtils.isEmpty(id) ? getAndroidId(context) : id;
    }

    public static String getMacAddress(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return wifi.getConnectionInfo().getMacAddress();
        } catch (Throwable e) {
            return "";
        }
    }

    public static String getUserAgent(Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (Throwable e) {
            // Falls back to the JVM's http.agent property, or "" when that is unset.
            return System.getProperty("http.agent", "");
        }
    }

    public static boolean isLargeScreen(Context context) {
        // Masks out the size bits, so both large and xlarge layouts count.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static NetworkInfo network(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    public static String getNetworkTypeString(Context context) {
        NetworkInfo info = network(context);
        // No active network and a network that is not connected both give "NONE".
        return info == null || !info.isConnected() ? "NONE" : info.getTypeName();
    }

    /** "0" none, "1" Wi-Fi, "2" mobile or other. */
    public static String getNetworkTypeDigit(Context context) {
        NetworkInfo info = network(context);
        if (info == null || !info.isConnected()) return "0";
        // Any connected type other than Wi-Fi, e.g. Ethernet, reports "2".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "1" : "2";
    }

    public static int getGpsFeatureType(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS) ? 1 : 0;
    }

    public static boolean isCharging(Context context) {
        // A null receiver only reads the sticky battery broadcast without registering anything.
        // EXTRA_PLUGGED is 0 on battery, and a missing intent counts as not charging.
        Intent battery = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return battery != null && battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Stores the device's IPv4 address under "IP" (empty when it has none). */
    public static void reportIpAddress(Context context) {
        String ip = "";
        try {
            // The last non-loopback IPv4 address across all interfaces wins; IPv6 addresses are
            // skipped.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        ip = address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // On failure the address found so far, possibly "", is still stored below.
            LogUtils.logError(e.getMessage());
        }
        PreferenceStore.getDefault(context).putStringAsync("IP", ip);
    }
}
