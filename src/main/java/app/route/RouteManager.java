/*
 * Singleton front end for display timing: markShown stamps the current time under the raw key, and
 * canShow rejects an empty key before delegating to RoutePolicy.
 */
package app.route;

import android.text.TextUtils;

import app.main.module.common.CacheStore;

/**
 * 路由展示记录工具
 */
public class RouteManager {

    public static final String TAG = "RouteManager";

    public
    RouteManager() {
    }


    public static class InstanceHolder {
        public static RouteManager INSTANCE = new RouteManager();
    }

    public static RouteManager getInstance() {
        return RouteManager.InstanceHolder.INSTANCE;
    }


    /**
     * 记录展示时间
     */
    public void markShown(String key) {
        if (TextUtils.isEmpty(key)) return;

        // The key is stored without a prefix, the same form RoutePolicy.canShow reads for
        // home_key, so marking home_key restarts its interval.
        CacheStore.getInstance().putLong(key, System.currentTimeMillis());
    }

    /**
     * 是否允许展示
     */
    public boolean canShow(String key) {
        if (TextUtils.isEmpty(key)) return false;

        return RoutePolicy.canShow(key);
    }
}
