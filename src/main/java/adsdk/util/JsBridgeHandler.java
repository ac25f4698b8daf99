package adsdk.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.Fragment;

import com.bx.xmsdk.CampaignFragment;
import com.bx.xmsdk.CustomWebView;
import com.bx.xmsdk.AdSlotType;
import com.bx.xmsdk.bean.NFAdBean;

import org.json.JSONObject;

/**
 * Runs the campaign page's calls (android.showInterface: method, params, callback) on the main thread.
 */
public class JsBridgeHandler extends Handler {
    public final CampaignFragment fragment;
    public final CustomWebView webView;

    /**
     * The fragment must be a CampaignFragment, or the cast throws.
     */
    public JsBridgeHandler(Fragment fragment, CustomWebView webView) {
        super(Looper.getMainLooper());
        this.fragment = (CampaignFragment) fragment;
        this.webView = webView;
    }

    /**
     * A null method makes the string switch throw. That and any JSON error are caught and logged,
     * so the page gets no callback.
     */
    @Override
    public void handleMessage(Message msg) {
        Bundle data = msg.getData();
        String method = data.getString("method");
        String params = data.getString("params");
        String callback = data.getString("callback");
        try {
            switch (method) {
                case "openPage":
                    // Without a fragment callback the call is dropped silently.
                    if (fragment.callback != null) {
                        fragment.callback.openPage(params, callback);
                    }
                    break;
                case "showAd":
                    if (fragment.callback != null) {
                        fragment.callback.showAd(params);
                    }
                    break;
                case "openWebContent":
                    IntentUtils.openWebContent(fragment, new JSONObject(params).getString("url"), callback);
                    break;
                case "requestAdvert":
                    JSONObject request = new JSONObject(params);
                    // These are static fields, so the last requesting fragment is the one
                    // NfAdvertService uses.
                    NfAdvertService.advertSlotType = AdSlotType.SONGJIA;
                    NfAdvertService.campaignFragment = fragment;
                    NfAdvertService.requestAdvert(request.getString("placeId"), request.getInt("positionValue"), new CampaignFragment.CallBack() {
                        @Override
                        public void onSuccess(String ad) {
                            // Replaces any earlier ad, so later event reports refer to the newest
                            // one.
                            fragment.adBean = new NFAdBean();
                            fragment.adBean.eventReportJson = ad;
                            webView.callJs(callback, ad);
                        }

                        @Override
                        public void onFailure(String errorCode, String errorMsg) {
                            // The page receives the literal "null" on failure.
                            webView.callJs(callback, "null");
                        }
                    });
                    break;
                case "reportAdvertEvent":
                    JSONObject event = new JSONObject(params);
                    // A report made before any successful request passes a null adBean.
                    if (fragment.adBean != null) {
                        fragment.adBean.callBack = callback;
                    }
                    NfAdvertService.reportAdvertEvent(event.getString("placeId"), event.getInt("logType"), fragment.adBean,
                            event.optInt("errorCode"), event.optString("errorMsg"));
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }
}
