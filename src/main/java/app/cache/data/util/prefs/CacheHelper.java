package app.cache.data.util.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * How often and when the storage permission was last asked for.
 */
public final class CacheHelper {
    private static final String PREFS = "cache_helper";
    private static final String KEY_COUNT = "permission_request_count";
    private static final String KEY_TIME = "permission_request_time";

    private CacheHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static int getPermissionRequestCount(Context context) {
        return prefs(context).getInt(KEY_COUNT, 0);
    }

    /**
     * apply() updates the in-memory value at once and writes the file in the background, so a read
     * right after already sees the new count.
     */
    public static void setPermissionRequestCount(Context context, int count) {
        prefs(context).edit().putInt(KEY_COUNT, count).apply();
    }

    /**
     * Returns 0 when no time has been stored yet.
     */
    public static long getLastRequestTime(Context context) {
        return prefs(context).getLong(KEY_TIME, 0L);
    }

    public static void setLastRequestTime(Context context, long time) {
        prefs(context).edit().putLong(KEY_TIME, time).apply();
    }
}
