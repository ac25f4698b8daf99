/*
 * Requests ad display data for a placement and reports ad events to the server, then passes some
 * of those events back to a web page. requestAdvert sends the configured app key, user id,
 * placement and position as a query and hands either the server's data string or an error to the
 * caller's callback. reportAdvertEvent posts the event with the ad's report JSON and the session
 * cookie, ignores the reply, and then calls sendAdResultToWebView. That method uses the shared
 * static slot type and fragment to run the ad's JavaScript callback, so both must be set before
 * reporting for the page to be notified.
 */
package adsdk.util;

import com.bx.xmsdk.CampaignFragment;
import com.bx.xmsdk.AdSlotType;
import com.bx.xmsdk.bean.NFAdBean;
import com.bx.xmsdk.bean.ResponsBean;

import java.util.HashMap;

public class NfAdvertService {

    // 广告位回填类型
    public static AdSlotType advertSlotType = null;

    // 接收事件回填的 CampaignFragment
    public static CampaignFragment campaignFragment = null;

    /**
     * 请求展现广告
     */
    public static void requestAdvert(final String placeId, final int positionValue, final CampaignFragment.CallBack callback) {
        // Values are boxed into an Object map, so positionValue is sent as a number, not a string.
        HashMap<String, Object> params = new HashMap<>();
        params.put("appKey", CampaignConfig.getAppKey());
        params.put("consumerId", CampaignConfig.getUserId());
        params.put("placeId", placeId);
        params.put("positionValue", positionValue);
        // 请求广告展示信息
        HttpUtils.get("game/nf/getAdvertInfo", params, new ResponseCallback() {
            @Override
            public void onResponse(ResponsBean bean) {
                // Only code "0" carries ad data; any other code goes to onFailure.
                super.onResponse(bean);
                if (!"0".equals(bean.code)) {
                    callback.onFailure(bean.code, bean.desc);
                    return;
                }
                String data = bean.data;
                // 返回广告数据
                callback.onSuccess(data);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                super.onError(errorCode, errorMessage);
                // Transport errors use the same onFailure path as non-"0" server codes, so the
                // caller handles both in one place.
                callback.onFailure(errorCode, errorMessage);
            }
        });
    }


    /**
     * 上报广告事件
     */
    public static void reportAdvertEvent(final String placeId, final int logType, final NFAdBean nfAdBean, final int errorCode, final String errorMsg) {
        // A null ad bean sends nothing and skips the web view step, because every call is inside
        // this check.
        if (nfAdBean != null) {
            try {
                String requestUrl = "game/nf/reportAdvertEvent";
                HashMap<String, Object> params = new HashMap<>();
                params.put("placeId", placeId);// 广告位标识
                params.put("appKey", CampaignConfig.getAppKey());
                params.put("consumerId", CampaignConfig.getUserId());
                params.put("logType", logType);// 事件类型
                params.put("eventReportJson", nfAdBean.eventReportJson);// 上报的广告信息
                params.put("errorCode", errorCode);// 错误码
                params.put("errorMsg", errorMsg);//错误信息

                // The cookie comes from the shared SessionHolder field at call time, so it
                // reflects whatever session was stored last.
                params.put("cookie", SessionHolder.cookie);
                // Both callback methods only defer to the base class, so the report's outcome
                // never reaches the caller or the page.
                HttpUtils.post(requestUrl, params, new ResponseCallback() {
                    @Override
                    public void onResponse(ResponsBean bean) {
                        super.onResponse(bean);
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        super.onError(errorCode, errorMessage);
                    }
                });
                // Called here rather than in the callback, so the page is notified whatever the
                // server answers.
                sendAdResultToWebView(placeId, logType, nfAdBean);
            } catch (Exception ex) {
                // Any exception is printed and swallowed; the caller gets no signal, and if it is
                // thrown before the previous step the page is not notified.
                ex.printStackTrace();
            }
        }
    }

    /**
     * 事件上报简单方法
     */
    public static void reportAdvertEventSimple(final String placeId, final int logType, final NFAdBean nfAdBean) {
        // Uses 0 as the error code and an empty message, for events that carry no error.
        reportAdvertEvent(placeId, logType, nfAdBean, 0, "");
    }

    /**
     * 事件回填
     */
    public static void sendAdResultToWebView(String placeId, int logType, NFAdBean nfAdBean) {
        try {
            // 广告位回填类型
            switch (advertSlotType) {
                case SONGJIA:
                    // SONGJIA 广告位事件回填
                    if (logType == 6) {
                        // Breaking here leaves the switch before the ad bean is cleared, so
                        // nothing changes when no fragment is registered.
                        if (campaignFragment == null) {
                            break;
                        }

                        HashMap<String, Integer> mMap = new HashMap<>();
                        mMap.put("logType", 1);
                        String json = JsonHelper.getInstance().toJson(mMap);
                        // nfAdBean.callBack names the JavaScript function that receives the JSON
                        // string.
                        campaignFragment.mWebView.callJs(nfAdBean.callBack, json);
                    } else if (logType == 11) {
                        HashMap<String, Integer> mMap = new HashMap<>();
                        mMap.put("logType", 0);
                        String json = JsonHelper.getInstance().toJson(mMap);
                        campaignFragment.mWebView.callJs(nfAdBean.callBack, json);
                    } else if (logType == 8) {
                        HashMap<String, Integer> mMap = new HashMap<>();
                        mMap.put("logType", 2);
                        String json = JsonHelper.getInstance().toJson(mMap);
                        campaignFragment.mWebView.callJs(nfAdBean.callBack, json);
                    } else {
                        // Any other log type also exits before the ad bean is cleared, so the
                        // fragment keeps its ad data. Only the three mapped events clear it.
                        break;
                    }
                    // 置空广告数据
                    campaignFragment.adBean = null;

                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            // Failures in serialising or in calling into the web view are printed and not
            // rethrown.
            ex.printStackTrace();
        }
    }
}
