// Stands in for Umeng analytics' MobclickAgent (not on Maven Central): only the calls the code makes; events
// go to the log instead of Umeng's servers.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    public enum PageMode { AUTO }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEvent(Context context, String eventId) {
        Log.i("MobclickAgent", eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.i("MobclickAgent", eventId + " " + label);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
        Log.i("MobclickAgent", eventId + " " + params);
    }
}
