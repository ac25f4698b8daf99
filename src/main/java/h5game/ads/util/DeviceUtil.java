/*
 * Device helpers: a best-effort stable device id, whether the app is debuggable, and whether an
 * Activity is still usable. getDeviceId tries sources in order and stops at the first non-empty
 * value, ending with a random UUID kept in preferences.
 */
package h5game.ads.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

public class DeviceUtil {
    /**
     * Each telephony and settings lookup swallows its own exception, so a missing permission or
     * missing hardware just moves on to the next source.
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceId(Context context) {
        String deviceId = null;
        TelephonyManager tm = null;
        try {
            //这里可能报错
            tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = tm.getDeviceId();
        } catch (Exception ex) {
            // nop
        }
        // getImei and getMeid exist from API 26 on; they are skipped when the TelephonyManager
        // lookup itself failed and tm stayed null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (tm != null) {
                if (StringUtil.isEmpty(deviceId)) {
                    try {
                        deviceId = tm.getImei();
                    } catch (Exception ex) {
                        // nop
                    }
                }
                if (StringUtil.isEmpty(deviceId)) {
                    try {
                        deviceId = tm.getMeid();
                    } catch (Exception ex) {
                        // nop
                    }
                }

            }
        }
        if (StringUtil.isEmpty(deviceId)) {
            try {
                deviceId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception ex) {
                // nop
            }
        }
        if (StringUtil.isEmpty(deviceId)) {
            // Mode 0 is MODE_PRIVATE. The UUID is written once and read back on later calls, so it
            // stays the same until app data is cleared.
            SharedPreferences sharedPreferences = context.getSharedPreferences("sysCacheMap", 0);
            if (sharedPreferences != null) {
                deviceId = sharedPreferences.getString("deviceId", "");
                if (StringUtil.isEmpty(deviceId)) {
                    deviceId = UUID.randomUUID().toString();
                    SharedPreferences.Editor prefEditor = sharedPreferences.edit();
                    prefEditor.putString("deviceId", deviceId);
                    prefEditor.apply();
                }
            }
        }
        return deviceId;
    }

    public static boolean isDebuggable(Context context) {
        boolean debuggable = false;
        try {
            ApplicationInfo appinfo = context.getApplicationInfo();
            // Tests the FLAG_DEBUGGABLE bit; any exception leaves the result false.
            debuggable = 0 != (appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE);
        } catch (Exception ex) {
            // nop
        }
        return debuggable;
    }

    public static boolean isActivityDead(Activity activity) {
        // && binds tighter than ||, so the API 17 check guards only isDestroyed; a null activity
        // short-circuits before any method is called on it.
        return activity == null
                || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()
                || activity.isChangingConfigurations()
                || activity.isFinishing();
    }
}
