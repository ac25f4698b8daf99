// Stand-in for Umeng analytics' MobclickAgent (com.umeng.umsdk:common; its classes fail the JVM's bytecode
// verifier): events are accepted and dropped, as the SDK does before init.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {
    public enum PageMode { AUTO }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
    }
}
