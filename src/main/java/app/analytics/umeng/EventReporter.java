/*
 * Wraps MobclickAgent so callers pass only an event id, optionally with a label or a parameter
 * map. Every call reads the context from UmengBootstrap.application, which only
 * UmengBootstrap.preInit assigns, so preInit must run first.
 */
package app.analytics.umeng;

import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class EventReporter {

    public static void onEventWithLabel(String eventId, String label) {
        MobclickAgent.onEvent(UmengBootstrap.application, eventId, label);
    }

    public static void onEvent(String eventId) {
        // A null or empty id returns before reaching the SDK; the other methods here do not check
        // their id.
        if (TextUtils.isEmpty(eventId)){
            return;
        }
        MobclickAgent.onEvent(UmengBootstrap.application, eventId);
    }

    public static void onEventAdRequest(String name) {
        Map<String, Object> eventParams = new HashMap<>();
        // Builds a one-entry map under page_name and sends it with the fixed id ad_request.
        eventParams.put(EventParamKeys.PAGE_NAME, name);
        onEventObject("ad_request", eventParams);
    }

    public static void onEventAdShow(String name) {
        Map<String, Object> eventParams = new HashMap<>();
        eventParams.put(EventParamKeys.PAGE_NAME, name);
        onEventObject("ad_show", eventParams);
    }

    public static void onEventObject(String eventId, Map<String, Object> eventParams) {
        MobclickAgent.onEventObject(UmengBootstrap.application, eventId, eventParams);
    }

}
