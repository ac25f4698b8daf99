/*
 * Extends WebView into a page host that can serve resources from a local file cache and lets page
 * scripts call into a fragment. init decides from the storage permission whether cache serving is
 * on, then applies the settings and installs the two clients. bindFragment must run before page
 * scripts can reach the native side through the "android" object. JsBridge turns each script call
 * into a Handler message for JsBridgeHandler, and callJs sends results back by running script.
 * destroy drops pending handler messages before tearing down the view.
 */
package com.bx.xmsdk;

import adsdk.util.FileCache;
import adsdk.util.IntentUtils;
import adsdk.util.JsBridgeHandler;
import adsdk.util.Logger;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomWebView extends WebView {
    /**
     * Created by bindFragment and set to null by destroy; while it is null, script calls through
     * JsBridge are dropped.
     */
    public JsBridgeHandler jsHandler;
    /**
     * Static, so every instance shares it; each new instance overwrites it in init, and the
     * request interceptor and user agent of all instances read it.
     */
    public static boolean engineEnabled = false;

    public static boolean isEngineEnabled() {
        return engineEnabled;
    }

    public CustomWebView(Context ctx) {
        super(ctx);
        init();
    }

    public static class CustomWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            view.setVisibility(View.VISIBLE);
        }

        @Nullable
        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Local serving applies only when the engine flag is on, a file named for this URL
            // exists in the "bx" cache and its MIME type is known. In any other case, or on any
            // exception, the default handling runs and the WebView fetches normally. This override
            // takes a WebResourceRequest, so the platform calls it only on API 21 and up.
            String url = request.getUrl().toString();
            String fileName = FileCache.getFileName(url);
            FileCache cache = new FileCache();
            String mimeType;
            try {
                InputStream inputStream;
                if (isEngineEnabled() && cache.isFileExist(fileName, "bx")) {
                    mimeType = cache.getMimeType(fileName, "bx");
                    Logger.debug("XwebView", "加载链接:" + url + "=====" + "文件名字:" + fileName + "文件类型:" + mimeType);
                    if (!TextUtils.isEmpty(mimeType)) {
                        inputStream = cache.openInputStream(fileName, "bx");
                    } else {
                        return super.shouldInterceptRequest(view, request);
                    }
                } else {

                    return super.shouldInterceptRequest(view, request);

                }
                WebResourceResponse webResourceResponse = new WebResourceResponse(mimeType, "UTF-8", inputStream);

                // These permissive CORS headers let page scripts from other origins read the
                // locally served file as they would the network response.
                Map<String, String> headers = new HashMap<>();
                headers.put("Access-Control-Allow-Origin", "*");
                headers.put("Access-Control-Allow-Headers", "X-Requested-With");
                headers.put("Access-Control-Allow-Methods", "POST, GET, OPTIONS, DELETE");
                headers.put("Access-Control-Allow-Credentials", "true");
                webResourceResponse.setResponseHeaders(headers);
                if (inputStream != null) {
                    Logger.debug("XwebView", "资源加载成功");
                    return webResourceResponse;
                }
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return super.shouldInterceptRequest(view, request);
            }
        }

        /**
         * 处理ＵＲＬ跳转：
         * - http(s) loading in place
         * - 其它链接交由外部应用处理
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.verbose("XwebView", " : --------" + url);
            // The "http" prefix also matches "https", so every web link loads in this same view,
            // and returning true stops the default handling.
            if (url.startsWith("http") || url.startsWith("https")) {
                view.loadUrl(url);
                return true;
            }
            // Other schemes go to an external app; the method returns true whatever the outcome,
            // so the WebView never tries to load such a URL itself.
            if (IntentUtils.openExternalUrl(view.getContext(), url)) {
                return true;
            }
            return true;
        }

    }

    public static class ConsoleChromeClient extends WebChromeClient {

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Forwards page console output to the verbose log; returning false leaves the default
            // console handling in place.
            super.onConsoleMessage(consoleMessage);
            Logger.verbose(consoleMessage.message());
            return false;
        }
    }

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    public final void initWebSettings() {
        WebSettings settings = getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content is allowed so that HTTPS pages can still load HTTP resources.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            WebView.setWebContentsDebuggingEnabled(false);
        }
        settings.setJavaScriptEnabled(true);
        settings.setTextZoom(100);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        settings.setAllowFileAccess(true); // 是否可访问本地文件，默认值 true
        // 是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)，默认值 false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowUniversalAccessFromFileURLs(false);
            // 是否允许通过file url加载的Javascript读取本地文件，默认值 false
            settings.setAllowFileAccessFromFileURLs(false);
        }
        settings.setBlockNetworkImage(false);
        settings.setDomStorageEnabled(true); // 支持DOM storage API
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        String value = getSettings().getUserAgentString();
        // The extra " isEngine-1" marker appears only under the same two conditions that let
        // shouldInterceptRequest serve cached files, so the page can tell whether local serving is
        // active.
        String userAgent = engineEnabled && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? (value + "bxnative-" + "1.5.3.6" + " isEngine-1") : value + "bxnative-" + "1.5.3.6";
        settings.setUserAgentString(userAgent);
        settings.setLoadsImagesAutomatically(true); // 支持自动加载图片
    }

    @Override
    public void destroy() {

        // Pending bridge messages are removed and the handler is cleared first, so no queued
        // script call reaches the fragment after the view is gone. super.destroy runs last because
        // the view must still be usable for the cleanup calls before it.
        if (jsHandler != null) {
            jsHandler.removeCallbacksAndMessages(null);
            jsHandler = null;
        }
        stopLoading();
        getSettings().setJavaScriptEnabled(false);
        clearHistory();
        clearView();
        removeAllViews();
        super.destroy();
    }


    public final void initClients() {
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setWebViewClient(new CustomWebViewClient());
        setWebChromeClient(new ConsoleChromeClient());
    }

    public void callJs(String method, String params) {
        try {
            // params is inserted unquoted, so it must already be a script expression. For example,
            // callJs("onResult", "{\"code\":0}") runs javascript:onResult({"code":0}), while a
            // plain word would be read as a variable name.
            this.loadUrl(String.format("javascript:%s(%s)", method, params));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public class JsBridge {
        @JavascriptInterface
        public void showInterface(String params) {
            try {
                if (!TextUtils.isEmpty(params)) {
                    JSONObject object = new JSONObject(params);
                    String method = object.getString("method");

                    String finalCallBack = "";
                    if (!object.isNull("callback")) {
                        finalCallBack = object.getString("callback");
                    }

                    String mParams = "";
                    if (!object.isNull("params")) {
                        mParams = object.getString("params");
                    }
                    if (jsHandler != null) {
                        Message msg = Message.obtain();
                        Bundle data = new Bundle();
                        data.putString("method", method);
                        data.putString("params", mParams);
                        data.putString("callback", finalCallBack);
                        msg.setData(data);
                        jsHandler.sendMessage(msg);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    public void bindFragment(Fragment fragment) {

        // Calling this again replaces the handler and registers a fresh bridge object under the
        // same name.
        jsHandler = new JsBridgeHandler(fragment, this);
        addJavascriptInterface(new JsBridge(), "android");
    }

    public void init() {
        // Must come before initWebSettings, which reads the flag to build the user agent.
        engineEnabled = FileCache.hasStoragePermission(getContext());
        initWebSettings();
        initClients();
    }
}
