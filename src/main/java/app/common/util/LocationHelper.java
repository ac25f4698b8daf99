/*
 * Tracks the device location in a process-wide singleton and publishes each fix as latitude and
 * longitude strings in AdConstants. Construction immediately calls startLocation, which picks the
 * network provider over GPS, seeds lastLocation from the last known fix and then registers
 * locationListener for periodic updates; each update goes through updateLocation. stopLocation
 * unregisters the listener and clears the singleton so the next getInstance builds a fresh one.
 */
package app.common.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import vallavel.com.novel.ad.AdConstants;

import java.util.List;

public class LocationHelper {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    public static volatile LocationHelper instance;
    public Context context;
    public LocationManager locationManager;
    public String provider;
    public Location lastLocation;

    public LocationHelper(Context context) {
        // A null context leaves the helper inert: no context is stored and startLocation is not
        // called.
        if (context == null) {
            return;
        }
        this.context = context.getApplicationContext();

        startLocation();
    }

    public static LocationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper(context);
                }
            }
        }
        return instance;
    }


    /**
     * Below API 23 permissions are granted at install, so this returns true; otherwise either fine
     * or coarse permission suffices.
     */
    public final boolean hasLocationPermission() {
        return !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                || (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    public Location getLastLocation() {
        return lastLocation;
    }

    public final void updateLocation(Location location) {
        lastLocation = location;
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        AdConstants.lastLatitude = "" + latitude;
        AdConstants.lastLongitude = "" + longitude;
        LogUtils.formatMessage("LocationUtils", "纬度：" + latitude + "经度：" + longitude);
    }

    @SuppressLint("MissingPermission")
    public final void startLocation() {
        try {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

            // Only enabled providers are listed; network is preferred over GPS, and with neither
            // enabled the method returns before requesting updates.
            List<String> providerList = locationManager.getProviders(true);

            Location location = null;


            // 选择定位类型
            if (providerList.contains(LocationManager.NETWORK_PROVIDER)) {
                // 如果是网络定位
                LogUtils.formatMessage("LocationUtils",
                        "如果是网络定位");
                provider = LocationManager.NETWORK_PROVIDER;
            } else if (providerList.contains(LocationManager.GPS_PROVIDER)) {
                // 如果是GPS定位
                LogUtils.formatMessage("LocationUtils",
                        "如果是GPS定位");
                provider = LocationManager.GPS_PROVIDER;
            } else {
                // 当没有可用的位置提供器时，执行操作
                LogUtils.formatMessage("LocationUtils",
                        "没有可用的位置提供器");
                return;
            }

            // 未授予定位权限时不定位
            if (!hasLocationPermission()) {
                // Without fine or coarse permission on API 23 and above, no last location is read
                // and no updates are registered.
                return;
            }


            // The cached fix gives a location immediately; if it is null, lastLocation keeps its
            // previous value until the first update arrives.
            location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                // 显示，或使用具体的位置信息
                updateLocation(location);
            } else {
                LogUtils.formatMessage("LocationUtils",
                        "无法获取位置");
            }
            // Asks for updates at least 5000 ms and 3 metres apart; this overload delivers on the
            // calling thread's Looper, and a thread without one throws, which the catch below
            // logs.
            locationManager.requestLocationUpdates(provider, 5000, 3, locationListener);
        } catch (Exception e) {
            LogUtils.logError(e.getMessage());
        }
    }

    public LocationListener locationListener = new LocationListener() {

        // Provider的状态在可用、暂时不可用和无服务三个状态直接切换触发
        /**
         * status : 更新内容
         * int OUT_OF_SERVICE = 0;无服务
         * int TEMPORARILY_UNAVAILABLE = 1;暂时不可用
         * int AVAILABLE = 2;可用状态
         */
        @Override
        public void onStatusChanged(String s, int status, Bundle bundle) {

        }

        //Provider被enable时触发此函数，比如GPS被打开
        @Override
        public void onProviderEnabled(String s) {

        }

        //Provider被disable时触发此函数，比如GPS被关闭

        /**
         * s 参数：provider是LocationManager.NETWORK_PROVIDER(网络)  或者　LocationManager.GPS_PROVIDER(GPS)
         * 关闭Provider时   触发
         */
        @Override
        public void onProviderDisabled(String s) {

        }

        @Override
        public void onLocationChanged(Location location) {
            float accuracy = location.getAccuracy();//精确位置
            updateLocation(location);
        }

    };

    @SuppressLint("MissingPermission")
    public void stopLocation() {
        try {
            // 未授予定位权限时直接返回
            if (!hasLocationPermission()) {
                return;
            }
            if (locationManager != null) {
                // Clearing instance here lets a later getInstance create and start a new helper;
                // without permission or a manager the singleton is kept and nothing is removed.
                instance = null;
                locationManager.removeUpdates(locationListener);
            }
        } catch (Exception e) {
            LogUtils.logError(e.getMessage());
        }
    }

}
