package app.netinfo.util;

import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;

import app.init.AppContextHolder;

import com.tencent.mmkv.MMKV;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.TreeMap;

public class DeviceInfoUtils {


    public static final String TAG = DeviceInfoUtils.class.getName();

    public static final String KEY_OAID = "oaid";

    public static final String SIGN_MD5 = "82CFE0C35829BE9D67E08925EC816654";

    /**
     * Set by getImei after a telephony read, but getImei never reads this field back; it checks
     * the MMKV entry first instead.
     */
    public static String imei;

    public static String getImsi(Context context) {
        // A non-null field, including a cached "" for an absent ID, skips the telephony query.
        if (imsi != null) return imsi;
        try {
            // Without phone-state permission this call can throw; the catch then returns "" but
            // leaves imsi null, so the next call tries again.
            imsi = ((TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
            // A null result becomes "", so later calls take the cached branch instead of querying
            // again.
            imsi = TextUtils.isEmpty(imsi) ? "" : imsi;
            return imsi;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return "";
    }


    public static String imsi;


    public static String getImei(Context context) {
        try {
            // The stored MMKV value takes priority over a fresh read. Once a non-empty IMEI is
            // saved, every later call returns it, even after a restart.
            String sImei = MMKV.defaultMMKV().decodeString("device:imei");
            if (!TextUtils.isEmpty(sImei)) {
                return sImei;
            }
            imei = ((TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            // Only non-empty IDs are saved. A null from getDeviceId is returned to the caller as
            // is and is not stored.
            if (!TextUtils.isEmpty(imei)) {
                MMKV.defaultMMKV().encode("device:imei", imei);
            }
            return imei;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return "";
    }

    /**
     * OAID原始值的缓存
     */
    public static String oaid;

    /**
     * 获取OAID原始值
     */
    public static String getOaid(Context context) {
        // A non-null field is returned directly. Otherwise the lookup is passed to NetInfoManager,
        // and this method does not write the field.
        if (oaid != null) return oaid;
        return NetInfoManager.getDeviceOaid(context);
    }



    public static String simSerial;

    public static String getSimSerial(Context context) {
        // Same pattern as getImsi: a cached non-null value short-circuits, null is stored as "",
        // and a thrown error returns "" while leaving the field null.
        if (simSerial != null) return simSerial;
        try {
            simSerial = ((TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE)).getSimSerialNumber();
            simSerial = TextUtils.isEmpty(simSerial) ? "" : simSerial;
            return simSerial;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return "";
    }


    /**
     * 获取第一个非回环的IPv4地址，取不到时返回0.0.0.0
     */
    public static String getIpAddress(Context context) {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "0.0.0.0";
    }


    /*储存oaid*/
    public static void saveOaid(String oaid) {
        // Null or empty input is ignored, so an OAID already stored is never overwritten with an
        // empty value.
        if (TextUtils.isEmpty(oaid)) return;
        MMKV.defaultMMKV().encode("device:oaid", oaid);
    }

    /*读取oaid*/
    public static String loadOaid(Context context) {
        // Returns "" when nothing has been saved yet.
        return MMKV.defaultMMKV().decodeString("device:oaid", "");
    }

    public static String getAndroidId(Context context) {
        String id = "";
        try {
            // If the lookup throws, "" is returned; a null from the settings provider is passed
            // through unchanged.
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Throwable t) {
        }
        return id;
    }


    public static void saveUumid(String oaid) {
        // Same rule as saveOaid, stored under "device:uumid"; the parameter keeps the name oaid.
        if (TextUtils.isEmpty(oaid)) return;
        MMKV.defaultMMKV().encode("device:uumid", oaid);
    }

    public static String getUumid(Context context) {
        // No default is given, so the result is null when nothing has been saved.
        return MMKV.defaultMMKV().decodeString("device:uumid");
    }

    /**
     * 是否是调试版本
     */
    public static boolean isDebuggable(Context context) {
        boolean debuggable = false;
        try {
            // Tests the FLAG_DEBUGGABLE bit of this app's own manifest flags.
            debuggable = (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception e) {
            //If some error happened, we should not change debuggable property
        }
        return debuggable;
    }


    /**
     * 判断是否能打开悬浮窗权限
     */
    public static boolean hasOverlayPermission(Context ctx) {
        //4.4 ~ 6.0  之间的版本允许修改 我自身的悬浮窗权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below KitKat no check is made and the permission counts as granted.
            return true;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                // On API 19 to 22, AppOpsManager is reached by reflection. The service name comes
                // from the static APP_OPS_SERVICE field, so a missing field or a non-String value
                // returns false.
                Class clazz = Class.forName("android.content.Context");
                Field field = clazz.getDeclaredField("APP_OPS_SERVICE");
                field.setAccessible(true);
                Object object = field.get(clazz);
                if (!(object instanceof String)) {
                    return false;
                }
                String appOpsName = (String) object;
                //AppOpsManager  addon 版本的
                Method method = clazz.getMethod("getSystemService", String.class);
                Object service = method.invoke(ctx, appOpsName);
                clazz = Class.forName("android.app.AppOpsManager");
                field = clazz.getDeclaredField("MODE_ALLOWED");
                field.setAccessible(true);
                int value = field.getInt(clazz);
                method = clazz.getMethod("checkOp", int.class, int.class, String.class);
                String pkgName = ctx.getPackageName();
                // Checks op 24 for the calling uid and this package. The boxed mode is unboxed and
                // compared with the reflected MODE_ALLOWED, so mode 0 against value 0 gives true.
                // Any reflection failure, including a null result failing to unbox, lands in the
                // catch and returns false.
                Integer mode = (Integer) method.invoke(service, 24, Binder.getCallingUid(), pkgName);
                return mode == value;
            } catch (Exception e) {
                return false;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //8.0版本
            AppOpsManager appOpsManager = (AppOpsManager) ctx.getSystemService(Context.APP_OPS_SERVICE);
            if (appOpsManager == null) {
                return false;
            }
            // checkOpNoThrow returns a mode code instead of throwing, and is checked against this
            // process's own uid.
            int result = appOpsManager.checkOpNoThrow("android:system_alert_window", Process.myUid(), ctx.getPackageName());
            return result == AppOpsManager.MODE_ALLOWED;
        } else {//6.0 ~ 8.0 的版本
            // Covers API 23 to 25.
            return Settings.canDrawOverlays(ctx);
        }
    }


    /**
     * 打开悬浮窗权限设置页，打不开时转到应用详情页
     */
    public static void openOverlayPermissionSettings(Context context) {
        if (context == null) {
            return;
        }
        // On API 23 and above it tries the overlay screen for this package first. If starting that
        // screen throws, it opens the app details page instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                context.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + context.getPackageName())));
            } catch (Exception e) {
                context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + context.getPackageName())));
            }
        } else {
            // Below API 23 only the app details page is used.
            context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + context.getPackageName())));
        }
    }


    /**
     * 是否能查询到应用使用情况统计
     */
    public static boolean hasUsageStatsPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            long now = System.currentTimeMillis();
            UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
            // Queries usage from the epoch to now. An empty or null list is read as "no access".
            // Below Lollipop the query is skipped and true is returned.
            List<UsageStats> stats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_BEST, 0L, now);
            if (stats == null || stats.isEmpty()) {
                return false;
            }
        }
        return true;
    }


    /**
     * 是否有能处理空Intent的Activity
     */
    public static boolean isIntentResolvable(Context ctx) {
        if (ctx == null || ctx.getApplicationContext() == null) {
            return false;
        }
        PackageManager pm = ctx.getApplicationContext().getPackageManager();
        // Builds an empty Intent and asks whether any activity matches it with MATCH_DEFAULT_ONLY.
        // A null or empty list gives false.
        Intent intent = new Intent();
        List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return resolveInfoList != null && resolveInfoList.size() > 0;
    }


    /**
     * 是否是模拟器
     */
    public static boolean isEmulator() {
        return false;
    }


    /**
     * 获取用户代理
     */
    public static String getWebUserAgent() {
        return WebSettings.getDefaultUserAgent(AppContextHolder.getContext());
    }
    public static String getSysUserAgent() {
        // System.getProperty returns null when http.agent is unset.
        return System.getProperty("http.agent");
    }


    /**
     * 手机(系统)版本号
     */
    public static String getSystemVersion() {
        LogUtil.log(TAG, "手机系统版本号:" + android.os.Build.VERSION.RELEASE);
        return android.os.Build.VERSION.RELEASE;// 手机系统版本号
    }

    /**
     * 手机型号
     */
    public static String getDeviceModel() {
        LogUtil.log(TAG, "手机系型号:" + Build.MODEL);
        return android.os.Build.MODEL;// 手机型号
    }




    /**
     * 是否开启了USB调试
     */
    public static boolean isAdbEnabled() {

        boolean isAdbEnabled = false;
        try {
            // Reads the ADB setting with a default of 0. Any positive value counts as enabled, and
            // any exception leaves the result false.
            isAdbEnabled = Settings.Secure.getInt(AppContextHolder.getContext().getContentResolver(), Settings.Secure.ADB_ENABLED, 0) > 0;
        } catch (Exception e) {
        }
        return isAdbEnabled;
    }


    /**
     * 获取用户app列表，并检查是否有非系统应用是debug包
     */
    public static void putAppInfo(TreeMap<String, Object> params) {
        // Both keys are always written into params. app_debug becomes true once any non-system
        // package is debuggable. app_list is a JSON array of every installed package name, system
        // ones included. If the query or serialization throws, app_list stays "" and app_debug
        // keeps whatever was found before the failure.
        boolean isdebug = false;
        String appList = "";
        try {
            List<PackageInfo> packageInfos = AppContextHolder.getContext().getPackageManager().getInstalledPackages(0);
            HashSet<String> all_app = new HashSet<>();
            for (PackageInfo packageInfo : packageInfos) {
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                // Added before the system check, so system packages still appear in the list.
                all_app.add(applicationInfo.packageName);
                // FLAG_SYSTEM has the value 1, so a masked result of 1 means a system app, and
                // that app is left out of the debug test.
                if ((applicationInfo.flags & applicationInfo.FLAG_SYSTEM) == 1) {
                    continue;
                }
                if ((applicationInfo.flags & applicationInfo.FLAG_DEBUGGABLE) != 0) {//测试版本
                    isdebug = true;
                }
            }
            // The HashSet removes duplicate names, and the JSON order follows the set's iteration,
            // not install order.
            appList = JsonUtil.toJson(all_app);
        } catch (Exception e) {
        }
        params.put("app_debug", isdebug);
        params.put("app_list", appList);
    }


    public static String getUmengChannel(Context context) {
        String channel = "";
        if (context == null) {
            return "";
        }
        PackageManager pm = context.getPackageManager();
        if (pm != null) {
            try {
                ApplicationInfo applicationInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null && applicationInfo.metaData != null) {
                   // getString gives null when UMENG_CHANNEL is absent or not a string, so this
                   // method can return null. A null context returns "", and a
                   // NameNotFoundException is only printed.
                   channel = applicationInfo.metaData.getString("UMENG_CHANNEL");

                    LogUtil.log("DeviceUtils", channel);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return channel;
    }


    public static String getChannelName(Context context) {
        if(context == null) {
            return null;
        }
        String channelName = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if(packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if(applicationInfo != null) {
                    if(applicationInfo.metaData != null) {
                        // Uses get and string concatenation, so a numeric meta-data value such as
                        // 1001 becomes "1001" instead of being lost.
                        Object channel = applicationInfo.metaData.get("UMENG_CHANNEL");
                        channelName = channel == null ? null : channel + "";
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A null or empty channel becomes "Unknown"; only a null context makes this method return
        // null.
        if(TextUtils.isEmpty(channelName)) {
            channelName = "Unknown";
        }
        return channelName;

    }
}
