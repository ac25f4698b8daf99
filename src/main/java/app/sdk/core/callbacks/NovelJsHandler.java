/*
 * Receives calls from the web page as Handler messages, reads the method name, params and callback
 * name from each message's bundle, and routes them through dispatchMethod to one handler per
 * method. Handlers act on the hosting NovelWebFragment, call ad reporters, launchers and the
 * download helper, or answer the page by invoking a named JS function on the XwebView. Ad flows
 * share one sequence: webView.onAdStart before showing, then reportAdResult or the listener's
 * reset calls onAdEnd and reports the outcome through the callback name, called "reverse" here.
 * Several routes run only when ActionThrottle.tryAcquire allows them.
 */
package app.sdk.core.callbacks;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.ad.dispatch.NovelAdLauncher;
import app.dialog.report.AdEventListener;
import ad.report.AdReporterFactory;
import app.sdk.core.listener.DownloadListener;
import vallavel.com.novel.network.ClickReporter;
import vallavel.com.novel.network.RequestParams;
import app.startup.model.UcAdReporter;
import app.common.util.AdManager;
import adsdk.util.ActionThrottle;
import app.common.util.DownloadHelper;
import app.common.util.IntentLauncher;
import app.common.util.JsonUtils;
import app.common.util.LogUtils;
import app.common.util.ToastUtils;
import vallavel.com.novel.NovelWebFragment;
import vallavel.com.novel.ad.AdBean;
import vallavel.com.novel.ad.AdConfig;
import vallavel.com.novel.ad.AdDetail;
import vallavel.com.novel.ad.ErrorMessage;
import vallavel.com.novel.ad.LogMessage;
import vallavel.com.novel.widget.XwebView;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * Handles calls from the web page's JS bridge, delivered as messages carrying
 * a method name, its params and the JS callback name.
 */
public class NovelJsHandler extends Handler {

    /**
     * Host fragment; most handlers act on it only after confirming it is a NovelWebFragment, since
     * the calls they make exist on that subclass.
     */
    public Fragment fragment;

    /**
     * Target of every reply to the page and holder of the ad start/end state; several handlers
     * call it without a null check.
     */
    public XwebView webView;

    public NovelJsHandler(Fragment fragment, XwebView xWebView) {
        SoftReference<Fragment> fragmentSoftReference =
                new SoftReference<>(fragment);

        SoftReference<XwebView> xWebViewSoftReference =
                new SoftReference<>(xWebView);

        this.fragment = fragmentSoftReference.get();
        this.webView = xWebViewSoftReference.get();
    }

    /**
     * Does nothing when there is no web view, so late replies after teardown are dropped.
     */
    private void callWebMethod(String method, String params) {
        if (webView != null) {
            webView.callJs(method, params);
        }
    }

    /**
     * Parses the JSON into ErrorMessage with Gson and toasts its message; a null result or an
     * empty message shows nothing.
     */
    private void toastMessage(String json) {
        if (webView != null) {
            ErrorMessage errorMessage =
                    new Gson().fromJson(json, ErrorMessage.class);
            if (errorMessage != null) {
                if (!TextUtils.isEmpty(errorMessage.message)) {
                    ToastUtils.showToast(webView.getContext(), errorMessage.message);
                }
            }
        }
    }

    /**
     * Expects params such as {"url":"..."}; opens that URL in another web screen for a result and
     * passes the callback name along. A missing url or non-object params throws, and the error is
     * only logged.
     */
    public final void openNextPage(String params, final String callback) {
        try {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(params);
            JsonObject object = element.getAsJsonObject();
            String json = object.get("url").getAsString();
            IntentLauncher.openOtherWebForResult(fragment, json, callback);
        } catch (Exception e) {
            LogUtils.logError(e.getMessage());
        }
    }

    /**
     * Reports a click through the reporter built from params; when the listener's onDownloaded
     * fires, the original params are echoed to the JS function named by callback on the web view's
     * queue.
     */
    public final void clickBdApi(String params, final String callback) {
        AdReporterFactory.getInstance().createHandler(params)
                .reportClick(new DownloadListener() {
                    @Override
                    public void onDownloaded(String message) {
                        super.onDownloaded(message);
                        postToWeb(callback, params);
                    }
                });
    }

    /**
     * The callback here is the ctaText chosen by showReadVideoAd; when it is empty there is no ad
     * to open, so the result is reported at once. Otherwise the ad state starts and the reward
     * video screen opens, with reverse as its result target.
     */
    public final void handleAdRequest(String params, String callback,
                                           boolean isReward, String reverse) {
        if (hasFragmentHost()) {
            if (TextUtils.isEmpty(callback)) {
                reportAdResult(isReward, reverse);
            } else {
                webView.onAdStart();
                IntentLauncher.openRewardVideoForResult(fragment, params,
                        reverse);
            }
        }
    }

    public final void showOtherDialog(String params, final String callback) {
        if (hasFragmentHost()) {
            ((NovelWebFragment) fragment).onPageChanged(params);
        }
    }

    public final void onScrollEnd() {
        if (fragment instanceof NovelWebFragment) {
            ((NovelWebFragment) fragment).onSlide();
        }
    }

    /**
     * Returns null when AdBean.parse gives null; otherwise it stores the web view's last touch X
     * and Y and the current epoch milliseconds as text in imageUrl, category and summary. The "" +
     * concatenation performs the conversion to text.
     */
    public final AdBean buildAdParams(final String params) {
        AdBean bean = AdBean.parse(params);
        if (bean == null) {
            return null;
        }
        bean.imageUrl = "" + webView.getTouchX();
        bean.category = "" + (webView.getTouchY());
        bean.summary = "" + System.currentTimeMillis();
        return bean;
    }

    public final void clickUcSdk(final String params) {
        LogUtils.logWarning("点击");
        UcAdReporter.reportClick(params);
    }

    /**
     * Empty params or a config that parses to null return without any reply to the page. For a
     * parsed config, targetUrl is replaced by the fragment's place id and the config is serialized
     * again before the ad launches with its interval. Any exception goes to reportAdResult, so the
     * page still receives an outcome.
     */
    public final void loadRewardedVideo(String params, String reverse, boolean isReward) {
        try {
            if (hasFragmentHost()) {
                LogUtils.formatMessage("placeId---",
                        ((NovelWebFragment) fragment).getPlaceIdValue());
                if (TextUtils.isEmpty(params)) {
                    return;
                }
                AdConfig adConfig = JsonUtils.getInstance()
                        .fromJson(params, AdConfig.class);
                if (adConfig == null) {
                    return;
                }
                adConfig.targetUrl = ((NovelWebFragment) fragment)
                        .getPlaceIdValue();
                String msg = JsonUtils
                        .getInstance().toJson(adConfig);
                webView.onAdStart();
                NovelAdLauncher.launchActivityAd(fragment.getActivity(),
                        msg, adConfig.interval,
                        new AdEventListener() {
                            // Set only by reportExposure, so reset sends "1" when the ad was
                            // exposed and "2" when it was not.
                            public boolean clicked = false;

                            @Override
                            public void reportExposure(String position) {
                                super.reportExposure(position);
                                clicked = true;
                            }

                            @Override
                            public void onFailure() {
                                // A failed ad takes the same path as having no ad: end the ad
                                // state and continue or reply "0".
                                reportAdResult(isReward, reverse);
                            }

                            @Override
                            public void reset() {
                                super.reset();
                                // The guard lets a reset that arrives after the web view is
                                // cleared finish without a call.
                                if (webView != null) {
                                    webView.onAdEnd();
                                    webView.callJs(reverse, clicked ? "1" : "2");
                                }
                            }
                        });
            }
        } catch (Exception e) {
            reportAdResult(isReward, reverse);
            LogUtils.logError(e.getMessage());
        }
    }

    public final void getHdSdkInfo(String params, String callback) {
        if (fragment instanceof NovelWebFragment) {
            ((NovelWebFragment) fragment).showDialogPage(params, callback);
        }
    }

    /**
     * Ends the ad state first. A reward flow continues by showing the next chapter after a delay;
     * any other flow tells the page "0" through reverse. A null web view or a fragment of another
     * type throws, and the error is only logged.
     */
    public void reportAdResult(boolean isReward, String reverse) {
        try {
            webView.onAdEnd();
            if (isReward) {
                ((NovelWebFragment) fragment).showNextChapterDelayed();
            } else {
                webView.callJs(reverse, "0");
            }
        } catch (Exception e) {
            LogUtils.logError(e.getMessage());
        }
    }

    public void handleInteractiveTasks(String params) {
        try {
            if (!TextUtils.isEmpty(params)) {
                if (fragment != null && fragment instanceof NovelWebFragment) {
                    ((NovelWebFragment) fragment).openAppPage(params);
                }
            }
        } catch (Exception e) {
            LogUtils.logError(e.getMessage());
        }
    }

    /**
     * instanceof is already false for null, so this is true only for a non-null NovelWebFragment.
     */
    public boolean hasFragmentHost() {
        return fragment != null && fragment instanceof NovelWebFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Bundle bundle = msg.getData();
        String key = bundle.getString("method");
        String params = bundle.getString("params");
        String reverse = bundle.getString("callback");
        try {
            dispatchMethod(key, params, reverse);
        } catch (Exception e) {
            LogUtils.logError(e.getMessage());
        }

    }

    /**
     * Keys must match the page's strings exactly, including case, as in "clkUcSDk". Unknown keys
     * match no case and do nothing. "setAdParams" receives the callback name, not the params.
     */
    public final void dispatchMethod(String key, String params, String reverse) {
        LogUtils.formatMessage("H5", key, params, reverse);
        switch (key) {
            case "renderTextChapter":
                renderTextChapter(params);
                break;
            case "showReadAdTip":
                showReadAdTip();
                break;
            case "setAdParams":
                injectAdParams(reverse);
                break;
            case "clickHDSDK":
                clickHdSdk(params);
                break;
            case "expUcSDK":
                expUcSdk(params);
                break;
            case "clkUcSDk":
                clickUcSdk(params);
                break;
            case "interactiveTasks":
                handleInteractiveTasks(params);
                break;
            case "newLoadRewardedVideoAd":
                loadRewardedVideo(params, reverse, false);
                break;
            case "showTxcDialog":
                // When tryAcquire refuses, the call is dropped with no reply to the page; the same
                // applies to every throttled case below.
                if (ActionThrottle.tryAcquire())
                    showTxcDialog(params);
                break;
            case "showToast":
                showToast(params);
                break;
            case "showOtherAd":
                showOtherAd(params, reverse);
                break;
            case "adExposeParams":
                reportAdExpose(params);
                break;
            case "openNextPage":
                openNextPage(params, reverse);
                break;
            case "showOtherDialog":
                showOtherDialog(params, reverse);
                break;
            case "startNextPage":
                if (ActionThrottle.tryAcquire())
                    startNextPage(params, reverse);
                break;
            case "nextGoBack":
                if (ActionThrottle.tryAcquire())
                    goBack();
                break;
            case "showReadVideoAd":
                if (ActionThrottle.tryAcquire()) {
                    showReadVideoAd(params, reverse);
                }
                break;
            case "scrollViewDidEndDragging":
                onScrollEnd();
                break;
            case "getHDSDKInfo":
                LogUtils.formatMessage("ta广告", "获取推啊广告");
                getHdSdkInfo(params, reverse);
                break;
            case "startDownload":
                if (ActionThrottle.tryAcquire())
                    startDownload(params);
                break;
            case "clkbdApi":
                clickBdApi(params, reverse);
                break;
            case "expbdApi":
                expBdApi(params);
                break;
        }
    }

    /**
     * Empty params are ignored. The toast is posted to the web view's queue rather than shown
     * inline.
     */
    public final void showToast(String params) {
        if (!TextUtils.isEmpty(params)) {
            if (webView != null) {
                webView.post(() -> toastMessage(params));
            }
        }
    }

    public final void clickHdSdk(String callback) {
        AdManager.handleAdClick(callback);
    }

    public final void showTxcDialog(String callback) {
        if (fragment instanceof NovelWebFragment) {
            ((NovelWebFragment) fragment).showRewardAd(callback);
        }
    }

    /**
     * Turns the activity's screen params into JSON and calls the page function named reverse
     * through a javascript: URL. For example, reverse "cb" with {"w":1080} loads
     * javascript:cb({"w":1080}).
     */
    public final void injectAdParams(String reverse) {
        JSONObject data = new JSONObject(RequestParams.buildScreenParams(fragment.getActivity()));
        String params = data.toString();
        LogUtils.formatMessage("adparams---" + params + "----" + reverse);
        if (!TextUtils.isEmpty(params)) {
            webView.loadUrl(String
                    .format("javascript:%s(%s)", reverse, params));
        }
    }

    /**
     * The download URL is the message field of a LogMessage parsed from params. The page hears
     * xmDownLoadStart before the download begins, then xmDownLoadEnd and xmInstallSuccess from the
     * listener, and each call echoes the original params.
     */
    public void startDownload(final String params) {
        LogUtils.formatMessage("download--开始下载--params---" + params);
        if (TextUtils.isEmpty(params)) {
            return;
        }
        String downloadUrl = JsonUtils.getInstance()
                .fromJson(params, LogMessage.class).message;
        webView.callJs("xmDownLoadStart", params);
        DownloadHelper.getInstance().download(fragment.getActivity(),
                downloadUrl, new DownloadListener() {
                    @Override
                    public void onInstalled() {
                        webView.callJs("xmInstallSuccess", params);
                    }

                    @Override
                    public void onDownloaded(String msg) {
                        webView.callJs("xmDownLoadEnd", params);
                    }
                });
    }

    /**
     * Adds touch and time data to the bean through buildAdParams, then reports its impTrackUrls
     * along with the bean; a null bean ends the call silently.
     */
    @Deprecated
    public void reportAdExpose(final String params) {
        LogUtils.formatMessage("download--广告上报");
        AdBean adParams = buildAdParams(params);
        if (adParams == null) {
            return;
        }
        LogUtils.formatMessage("download--广告上报--params---" + params);
        ClickReporter.reportDownloads(adParams.impTrackUrls, adParams);
    }

    public final void showReadAdTip() {
        if (fragment instanceof NovelWebFragment) {
            ((NovelWebFragment) fragment).onWatchVideoStarted();
        }
    }

    /**
     * columns 14 marks a reward flow, and spacing picks the path: 1 opens the reward screen, 2
     * loads the activity ad, and anything else reports at once. For example, columns 14 with
     * spacing 3 reaches reportAdResult(true, …), which shows the next chapter. A parse failure
     * replies "0".
     */
    public void showReadVideoAd(String params, String reverse) {
        try {
            AdDetail payChapter = JsonUtils.getInstance()
                    .fromJson(params, AdDetail.class);
            boolean isReward = payChapter.columns == 14;
            int supplies = payChapter.spacing;
            if (supplies == 1) {
                handleAdRequest(params, payChapter.ctaText, isReward, reverse);
            } else if (supplies == 2) {
                loadRewardedVideo(params, reverse, isReward);
            } else {
                reportAdResult(isReward, reverse);
            }
        } catch (Exception e) {
            reportAdResult(false, reverse);
            LogUtils.logError(e.getMessage());
        }
    }

    public final void goBack() {
        if (fragment instanceof NovelWebFragment) {
            ((NovelWebFragment) fragment).handleBackPress();
        }
    }

    public final void expUcSdk(final String params) {
        LogUtils.logWarning("曝光");
        UcAdReporter.reportExposure(params);
    }

    public final void showOtherAd(String params, String callback) {
        if (fragment instanceof NovelWebFragment) {
            ((NovelWebFragment) fragment).notifyListenerEvent(params, callback);
        }
    }

    /**
     * The JS call runs later on the web view's message queue, not inline, and is skipped when
     * there is no web view.
     */
    public final void postToWeb(String method, String params) {
        if (webView != null) {
            webView.post(() -> callWebMethod(method, params));
        }
    }

    /**
     * The page's chapter payload is passed unchanged to the fragment.
     */
    public final void renderTextChapter(String params) {
        if (fragment instanceof NovelWebFragment) {
            ((NovelWebFragment) fragment).handleJsonCallback(params);
        }
    }

    public final void expBdApi(String params) {
        // Builds a reporter from params and sends only an exposure; unlike clickBdApi, nothing is
        // sent back to the page.
        AdReporterFactory.getInstance().createHandler(params).reportExposure();
    }

    /**
     * The fragment receives both the params and the callback name, so it can answer the page
     * itself.
     */
    public final void startNextPage(String params, String reverse) {
        if (fragment instanceof NovelWebFragment) {
            ((NovelWebFragment) fragment).handleJsPath(params, reverse);
        }
    }
}
