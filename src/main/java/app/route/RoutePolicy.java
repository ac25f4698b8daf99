/*
 * Decides whether a keyed route may be shown. canShow is gated by GlobalConfig.enableNotify and
 * rate-limits only home_key, using a CacheStore timestamp stored under the raw key. recordShowTime
 * and isTimeToShow instead use MMKV under the policy: prefix, with a fixed 30-minute gap.
 */
package app.route;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import app.main.module.common.CacheStore;
import app.config.global.GlobalConfig;

public class RoutePolicy {

    public static final String TAG = "RoutePolicy";
    public static final String KEY_PREFIX = "policy:";

    public static final int INTERVAL_MINUTES = 30;
    public static final int VALUE_ALLOW = 1;
    public static final int VALUE_DENY = 0;
    public static final int NO_VALUE = -1;


    public static int getShowCount(String key) {
        // A key with no saved count reads as VALUE_ALLOW, which is 1.
        return CacheStore.getInstance().getInt(KEY_PREFIX + key, VALUE_ALLOW);
    }

    public static void saveShowCount(String key, int count) {
        CacheStore.getInstance().putInt(KEY_PREFIX + key, count);
    }

    public static void recordShowTime(String key) {
        if (TextUtils.isEmpty(key)) return;
        MMKV.defaultMMKV().encode(KEY_PREFIX + key, System.currentTimeMillis());
    }

    public static boolean isEnabled() {
        return GlobalConfig.enableNotify;
    }

    public static boolean canShow(String key) {

        if (!isEnabled()) return false;

        // home_key 按配置的分钟间隔限制频次，其余 key 直接允许
        if ("home_key".equals(key)) {
            long lastTime = CacheStore.getInstance().
                    getLong(key, -1);
            // On the first check for home_key the current time is recorded and the route is
            // allowed, so the interval counts from this call.
            if (lastTime < 0) {
                CacheStore.getInstance().putLong(key, System.currentTimeMillis());
                return true;
            }
            long intvalTime = System.currentTimeMillis() - lastTime;
            if (!GlobalConfig.enableWifi) {
                return false;
            }
            long time = 0;
            try{
                if (!TextUtils.isEmpty(GlobalConfig.sdkVersion)) {
                    time = Long.parseLong(GlobalConfig.sdkVersion);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The interval in minutes is parsed from GlobalConfig.sdkVersion, and empty or
            // unparsable text leaves 0, which allows at once. With 30 the gap is 1,800,000 ms, so
            // a stamp 20 minutes old (1,200,000 ms) is refused.
            return intvalTime >= time * 60 * 1000;
        }
        return true;
    }

    public static boolean isTimeToShow(String key) {

        if (TextUtils.isEmpty(key)) return false;
        MMKV mmkv = MMKV.defaultMMKV();
        long lastTime = mmkv.decodeLong(KEY_PREFIX + key, 0L);
        long time = System.currentTimeMillis() - lastTime;

        long timeInterval = INTERVAL_MINUTES * 60 * 1000L;
        // With no record, lastTime is 0 and the check passes. time > 0 rejects a stamp at or after
        // the current clock.
        return time > 0 && time >= timeInterval;
    }
}
