/*
 * Reports whether traffic may pass through an HTTP proxy or a VPN, and offers a check that treats
 * either one as the same condition. On Ice Cream Sandwich and later, proxy settings come from JVM
 * system properties; on older versions they come from the Proxy API. VPNs are found by scanning
 * the network interfaces.
 */
package app.network.util;

import android.content.Context;
import android.net.Proxy;
import android.os.Build;
import android.text.TextUtils;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;

public final class ProxyDetector {

    // A VPN shows up as an active tun0 or ppp0 interface that has addresses.
    public static boolean isVpnConnected() {
        try {
            Enumeration<NetworkInterface> niList = NetworkInterface.getNetworkInterfaces();
            if (niList != null) {
                for (NetworkInterface intf : Collections.list(niList)) {
                    if (!intf.isUp() || intf.getInterfaceAddresses().size() == 0) {
                        continue;
                    }
                    if ("tun0".equals(intf.getName()) || "ppp0".equals(intf.getName())) {
                        return true;
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    public static boolean isProxyEnabled(Context context) {
        try {
            boolean icsOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
            String proxyHost = icsOrLater ? System.getProperty("http.proxyHost") : Proxy.getHost(context);
            String proxyPort = icsOrLater ? System.getProperty("http.proxyPort") : String.valueOf(Proxy.getPort(context));
            // A missing port becomes -1 and counts as no proxy. For example, a host with port 8080
            // gives true, a host with no port gives false, and a non-numeric port throws and falls
            // through to false.
            return !TextUtils.isEmpty(proxyHost) && Integer.parseInt(proxyPort == null ? "-1" : proxyPort) != -1;
        } catch (Throwable ignored) {
            return false;
        }
    }

    public static boolean isProxyOrVpnEnabled(Context context) {
        try {
            return isProxyEnabled(context) || isVpnConnected();
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception here is reported as true, so uncertainty counts as a proxy or VPN
            // being on.
            return true;
        }
    }
}
