package com.bx.xmsdk;

import adsdk.util.AdRequestParams;
import adsdk.util.CampaignConfig;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.bx.xmsdk.bean.NFAdBean;

import org.json.JSONObject;

/**
 * Shows a campaign page (or, from WebContentActivity, a page it opened) in a CustomWebView, answers the page's
 * calls through its JsBridgeHandler and tells the page how a reward video went.
 */
public class CampaignFragment extends Fragment {
    public CustomWebView mWebView;
    public NFAdBean adBean;
    public CampaignCallback callback;
    public String userId;
    public String placeId;
    public String adSources = "";
    public String url;
    public String callBack;

    public interface CallBack {
        void onSuccess(String s);

        void onFailure(String errorCode, String errorMsg);
    }

    public static CampaignFragment newInstance(String userId) {
        CampaignFragment fragment = new CampaignFragment();
        fragment.userId = userId;
        return fragment;
    }

    public static CampaignFragment contentNewInstance(String url, String callBack) {
        CampaignFragment fragment = new CampaignFragment();
        fragment.url = url;
        fragment.callBack = callBack;
        return fragment;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public void setAdSources(String adSources) {
        this.adSources = adSources;
    }

    public void setCallback(CampaignCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mWebView = new CustomWebView(requireContext());
        mWebView.bindFragment(this);
        mWebView.setWebChromeClient(new CustomWebView.ConsoleChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (callback != null) {
                    callback.onProgressChanged(progress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (callback != null) {
                    callback.onReceivedTitle(title);
                }
            }
        });
        mWebView.loadUrl(url != null ? url : pageUrl());
        return mWebView;
    }

    /** The campaign page of this place for this user (host setting xm.host). */
    public String pageUrl() {
        CampaignConfig.setUserId(userId);
        return System.getProperty("xm.host", "https://api.campaign.example/") + "h5/index.html"
                + AdRequestParams.buildQueryString(requireContext(), placeId, "", adSources);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mWebView.destroy();
    }

    public void openPageSuccess(String data, String js) {
        if (!TextUtils.isEmpty(js)) {
            mWebView.callJs(js, data);
        }
    }

    public void setVideoLoad(String requestId) {
        mWebView.callJs("setVideoLoad", JSONObject.quote(requestId));
    }

    public void setVideoExposeComplete(String requestId) {
        mWebView.callJs("setVideoExposeComplete", JSONObject.quote(requestId));
    }

    public void setVideoError(String requestId, int code, String msg) {
        mWebView.callJs("setVideoError", JSONObject.quote(requestId) + "," + code + "," + JSONObject.quote(msg));
    }

    public void setVideoClose(String requestId) {
        mWebView.callJs("setVideoClose", JSONObject.quote(requestId));
    }

    public void setVideoSkip(String requestId) {
        mWebView.callJs("setVideoSkip", JSONObject.quote(requestId));
    }

    public void setVideoClickComplete(String requestId) {
        mWebView.callJs("setVideoClickComplete", JSONObject.quote(requestId));
    }

    /** Back goes back in the page while it can; otherwise the host may leave (onSuccess). */
    public void backButtonClick(CallBack back) {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            back.onFailure("0", "back in page");
        } else {
            back.onSuccess("");
        }
    }

    public void goBackPreWebView() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
