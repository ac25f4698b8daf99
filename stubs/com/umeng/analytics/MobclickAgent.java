// Stand-in for Umeng analytics' MobclickAgent (com.umeng.umsdk:common; its classes fail the JVM's bytecode
// verifier): events are accepted and not sent; the last one of each id is kept in lastEvents.
package com.umeng.analytics;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {
    public enum PageMode { AUTO }

    public static final Map<String, Map<String, Object>> lastEvents = Collections.synchronizedMap(new HashMap<>());

    /**
     * Ignored here; Umeng's sets how page views are collected.
     */
    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEvent(Context context, String eventId) {
        lastEvents.put(eventId, new HashMap<>());
    }

    public static void onEvent(Context context, String eventId, String label) {
        lastEvents.put(eventId, new HashMap<>(Collections.singletonMap("label", label)));
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
        lastEvents.put(eventId, params);
    }
}
