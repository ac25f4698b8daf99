/*
 * Records ad lifecycle events for a page and uuid: request, fill, show, click, close and failure.
 * Each on* method builds a fresh map holding the event name, page and uuid, plus the AdInfo as
 * JSON when one is given. All except the failure event post that map to the event/ad path through
 * doReq, and every one reports the same map to EventReporter under the event's name. The result of
 * doReq, either the failure message or the response text, goes back through umTJ on a background
 * thread. All methods are static and share only the NetManager singleton.
 */
package com.valmelor.android.api_tj.ad_tj;

import app.net.NetManager;
import app.analytics.umeng.EventReporter;
import app.netinfo.util.JsonUtil;
import app.init.AppContextHolder;
import app.thread.ThreadUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ADTJ {

    public static final String TAG = "ADTJ";
    /**
     * Fetched once when the class initialises and shared by every doReq call.
     */
    public static NetManager netManager = NetManager.getInstance();

    public static final String AD_REQUEST = "ad_request";//广告请求
    public static final String AD_REQUEST_FAILED = "ad_request_failed";//广告请求失败
    public static final String AD_FULL = "ad_full";
    public static final String AD_SHOW = "ad_show";//展示数量
    public static final String AD_CLICK = "ad_click";
    public static final String AD_CLOSE = "ad_close";


    public static void onAdReq(String uuid, String pageCode, AdInfo adinfo) {
        Map<String, Object> strings = new HashMap<>();
        strings.put("event", AD_REQUEST);
        strings.put("page", pageCode);
        strings.put("uuid", uuid);
        // The send time is milliseconds since the epoch, written as decimal text; only the
        // request, fill and show events carry it.
        strings.put("ad_time", System.currentTimeMillis() + "");
        // A null adinfo just leaves the info key out rather than sending a null value.
        if (adinfo != null)
            strings.put("info", JsonUtil.toJson(adinfo));
        // The same map object is handed to both the post and the reporter.
        doReq(pageCode, strings);
        try {
            // Reporter errors are caught and printed, so a failed report never propagates back to
            // the ad code that called in.
            EventReporter.onEventObject(AD_REQUEST, strings);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onAdFail(String uuid, String pageCode, AdInfo adinfo) {
        Map<String, Object> strings = new HashMap<>();
        strings.put("event", AD_REQUEST_FAILED);
        strings.put("page", pageCode);
        strings.put("uuid", uuid);
        if (adinfo != null)
            strings.put("info", JsonUtil.toJson(adinfo));
        // Unlike the other events, a failure is only reported to EventReporter: it is not posted
        // to event/ad and it carries no ad_time.
        try {
            EventReporter.onEventObject(AD_REQUEST_FAILED, strings);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onAdFull(String uuid, String pageCode, AdInfo adinfo) {
        Map<String, Object> strings = new HashMap<>();
        strings.put("event", AD_FULL);
        strings.put("page", pageCode);
        strings.put("uuid", uuid);
        strings.put("ad_time", System.currentTimeMillis() + "");
        if (adinfo != null)
            strings.put("info", JsonUtil.toJson(adinfo));
        doReq(pageCode, strings);
        try {
            EventReporter.onEventObject(AD_FULL, strings);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onAdShow(String uuid, String pageCode, AdInfo adinfo) {
        Map<String, Object> strings = new HashMap<>();
        strings.put("event", AD_SHOW);
        strings.put("page", pageCode);
        strings.put("uuid", uuid);
        strings.put("ad_time", System.currentTimeMillis() + "");

        if (adinfo != null)
            strings.put("info", JsonUtil.toJson(adinfo));
        doReq(pageCode, strings);
        try {
            EventReporter.onEventObject(AD_SHOW, strings);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onAdClick(String uuid, String pageCode, AdInfo adinfo) {
        Map<String, Object> strings = new HashMap<>();
        strings.put("event", AD_CLICK);
        strings.put("page", pageCode);
        strings.put("uuid", uuid);
        if (adinfo != null)
            strings.put("info", JsonUtil.toJson(adinfo));
        doReq(pageCode, strings);
        try {
            EventReporter.onEventObject(AD_CLICK, strings);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onAdClose(String uuid, String pageCode, AdInfo adinfo) {
        Map<String, Object> strings = new HashMap<>();
        strings.put("event", AD_CLOSE);
        strings.put("page", pageCode);
        strings.put("uuid", uuid);
        if (adinfo != null)
            strings.put("info", JsonUtil.toJson(adinfo));
        doReq(pageCode, strings);
        try {
            EventReporter.onEventObject(AD_CLOSE, strings);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void doReq(String pageCode, Map<String, Object> maps) {
        // Posts maps to the event/ad path using the application context from AppContextHolder; the
        // callback sends both outcomes to umTJ.
        netManager.post(AppContextHolder.getContext(), "event/ad", maps, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a transport failure the exception's message is reported, and it can be null
                // when the IOException carries none.
                umTJ(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                // The whole body text is reported for every reply, whatever its HTTP status.
                String json = body.string();
                umTJ(json);
            }
        });
    }


    /**
     * Reports the text under "tj_ad_server_error" through ThreadUtils.runInBackground rather than on the
     * calling thread; reporter errors are printed and dropped.
     */
    public static void umTJ(String response) {
        ThreadUtils.runInBackground(() -> {

            try {
                Map<String, Object> strings = new HashMap<>();
                // The map is built inside the background task, so the caller only pays for
                // scheduling it.
                strings.put("response", response);
                EventReporter.onEventObject("tj_ad_server_error", strings);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

    }
}
