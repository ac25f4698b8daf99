/*
 * Reports the outside-frame lifecycle as Umeng events through EventReporter: request, request
 * success, passive click, button click and close, plus an activation event. Each outside_* report
 * builds a fresh HashMap of device model, OS version, app version name and route, so no state is
 * shared between calls. The Context is used only to read the version name. The last three methods
 * pass straight through to EventReporter or repeat its ad_request and ad_show helpers.
 */
package app.analytics.umeng;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import adsdk.util.AppInfo;
import app.netinfo.util.DeviceInfoUtils;
import app.netinfo.util.JsonUtil;
import app.netinfo.util.LogUtil;

public class OutsideEventTracker {

    /**
     * Tag passed to LogUtil; only reportRequestSuccess logs with it.
     */
    public static final String LOG_TAG = "OutsideEventTracker";

    /**
     * 激活事件
     */
    public static void reportActive() {
        EventReporter.onEvent("event_active");
    }

    /**
     * 上报请求外弹
     */
    public static void reportRequest(Context context, String from) {
        Map<String, Object> params = new HashMap<>();
        params.put(EventParamKeys.PHONE_MODEL, DeviceInfoUtils.getDeviceModel());
        params.put(EventParamKeys.OS, DeviceInfoUtils.getSystemVersion());
        params.put(EventParamKeys.VERSION_APP, AppInfo.getVersionName(context));
        // The route is put even when from is null or empty, so these four reports always send the
        // routeFrom key. reportRequestSuccess handles this differently.
        params.put(EventParamKeys.ROUTE_FROM, from);
        String logContent = "req : " + JsonUtil.toJson(params);
        EventReporter.onEventObject("outside_request", params);
    }

    /**
     * 上报统计外弹被点击【被动】
     */
    public static void reportFramePassiveClick(Context context, String from) {
        Map<String, Object> params = new HashMap<>();
        params.put(EventParamKeys.PHONE_MODEL, DeviceInfoUtils.getDeviceModel());
        params.put(EventParamKeys.OS, DeviceInfoUtils.getSystemVersion());
        params.put(EventParamKeys.VERSION_APP, AppInfo.getVersionName(context));
        params.put(EventParamKeys.ROUTE_FROM, from);
        // This id differs from the button-click id below only by the passive segment, so passive
        // and active clicks are counted apart.
        EventReporter.onEventObject("outside_frame_button_passive_click", params);
    }

    /**
     * 上报统计外弹添加按钮被点击【主动】
     */
    public static void reportFrameButtonClick(Context context, String from) {
        Map<String, Object> params = new HashMap<>();
        params.put(EventParamKeys.PHONE_MODEL, DeviceInfoUtils.getDeviceModel());
        params.put(EventParamKeys.OS, DeviceInfoUtils.getSystemVersion());
        params.put(EventParamKeys.VERSION_APP, AppInfo.getVersionName(context));
        params.put(EventParamKeys.ROUTE_FROM, from);
        EventReporter.onEventObject("outside_frame_button_click", params);
    }


    /**
     * 上报统计外弹关闭按钮被点击
     */
    public static void reportFrameClose(Context context, String from) {
        Map<String, Object> params = new HashMap<>();
        params.put(EventParamKeys.PHONE_MODEL, DeviceInfoUtils.getDeviceModel());
        params.put(EventParamKeys.OS, DeviceInfoUtils.getSystemVersion());
        params.put(EventParamKeys.VERSION_APP, AppInfo.getVersionName(context));
        params.put(EventParamKeys.ROUTE_FROM, from);
        EventReporter.onEventObject("outside_frame_close_click", params);
    }


    /**
     * 上报请求成功外弹
     */
    public static void reportRequestSuccess(Context context, String from) {
        LogUtil.log(LOG_TAG, "外弹请求成功");
        Map<String, Object> params = new HashMap<>();
        params.put(EventParamKeys.PHONE_MODEL, DeviceInfoUtils.getDeviceModel());
        params.put(EventParamKeys.OS, DeviceInfoUtils.getSystemVersion());
        params.put(EventParamKeys.VERSION_APP, AppInfo.getVersionName(context));
        // Here the route is added only when from is non-empty, so a success with no route sends
        // three keys instead of four.
        if(!TextUtils.isEmpty(from)){
            params.put(EventParamKeys.ROUTE_FROM, from);
        }
        String logContent = "req success : " + JsonUtil.toJson(params);
        EventReporter.onEventObject("outside_request_success", params);
    }

    /**
     * Delegates to EventReporter.onEvent, which drops a null or empty id.
     */
    public static void onEvent(String eventId) {
        EventReporter.onEvent(eventId);
    }

    public static void onEventAdRequest(String name) {
        Map<String, Object> eventParams = new HashMap<>();
        eventParams.put(EventParamKeys.PAGE_NAME, name);
        // Uses the same key and id as EventReporter.onEventAdRequest. Keep the two in step so
        // every ad_request event has the same shape.
        EventReporter.onEventObject("ad_request", eventParams);
    }

    public static void onEventAdShow(String name) {
        Map<String, Object> eventParams = new HashMap<>();
        eventParams.put(EventParamKeys.PAGE_NAME, name);
        EventReporter.onEventObject("ad_show", eventParams);
    }
}
