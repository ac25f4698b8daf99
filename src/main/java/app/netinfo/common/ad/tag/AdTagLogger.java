/*
 * Marks an ad container view with its placement key and a timestamp, then logs events for that
 * view by splitting the tag back into its two parts. setAdTag must run before logAdTag. Otherwise
 * the tag reads as "null" and nothing is logged.
 */
package app.netinfo.common.ad.tag;

import app.netinfo.util.LogUtil;

import android.text.TextUtils;
import android.view.ViewGroup;

/**
 * Ad自定义TAG工具类
 */
public class AdTagLogger {
    public static final String requestAd = "req_ad";//请求广告
    public static final String requestSuccess = "req_ad_success";//请求广告成功
    public static final String requestFail = "req_ad_fail";//请求广告失败
    public static final String requestClick = "req_ad_click";//点击广告
    public static final String requestShow = "req_ad_show";//展示广告


    public static String getAdTag(ViewGroup view) {
        return "" + view.getTag();
    }

    public static void setAdTag(ViewGroup view, String adPlacementKey) {
        // For example, placement ad_main at time 12345 gives the tag ad_main:12345.
        view.setTag(adPlacementKey + ":" + System.currentTimeMillis());
    }

    public static void logAdTag(ViewGroup view, String extra) {

        String tag = getAdTag(view);
        // An unset tag is the non-empty text "null", so it passes this check. It is dropped only
        // by the length test below.
        if (!TextUtils.isEmpty(tag)) {
            String[] split = tag.split(":");
            // tag 格式为 "广告位:时间戳"，未设置时为 "null"
            if (split.length > 1) {
                logAdEvent(split[0],split[1],extra);
            }
        }
    }

    public static void logAdEvent(String tag, String time, String event) {
        // With the tag above and the event req_ad_show, this logs "adTh -> ad_main 12345
        // req_ad_show".
        LogUtil.logError("adTh -> " + tag + " " + time + " " + event);
    }

    public static boolean isAdTagged(ViewGroup view) {
        return false;
    }


}
