/*
 * Runs a novel-reading web page inside a Fragment and starts it lazily, once the fragment is
 * visible and its views are bound. Startup either loads a URL passed in the arguments or first
 * asks a server for a base URL, then posts app, user and device parameters and loads a home URL
 * built from them. WebViewClient and WebChromeClient callbacks feed back into the fragment to show
 * or hide the title bar and progress bar, to clear the watch-video tip, and to open out-of-domain
 * links in a separate page. Public hooks for reward-video and ad events report through LogReporter
 * with numeric codes, call JavaScript callbacks in the page, or finish the host activity. Fields
 * such as consumerId, placeId, domain, baseUrl, loadState and statusToken carry state between the
 * asynchronous requests, and onDestroyView reports the stay time before it releases the WebView.
 */
package vallavel.com.novel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import vallavel.com.novel.activity.WebActivity;
import vallavel.com.novel.ad.AdConfig;
import vallavel.com.novel.ad.AdConstants;
import vallavel.com.novel.ad.AppInfo;
import vallavel.com.novel.ad.ReportLog;
import vallavel.com.novel.ad.ResultWrapper;
import vallavel.com.novel.bean.TaCustomBean;
import vallavel.com.novel.web.WebListener;
import vallavel.com.novel.widget.WatchRewardVideoTipsView;
import vallavel.com.novel.widget.XwebView;

import org.json.JSONException;
import org.json.JSONObject;

import app.ad.dispatch.NovelAdLauncher;
import app.dialog.report.AdEventReporter;
import vallavel.com.novel.network.ApiPaths;
import vallavel.com.novel.network.HttpUtils;
import vallavel.com.novel.network.LogReporter;
import vallavel.com.novel.network.RequestParams;
import vallavel.com.novel.network.ResultCallback;
import app.common.core.util.ActivityUtils;
import app.common.util.AdManager;
import app.common.util.ApiUtils;
import app.common.util.AppConfig;
import app.common.util.AuthHelper;
import app.common.core.util.DisplayUtils;
import app.common.util.DeviceInfo;
import app.common.util.IntentLauncher;
import app.common.util.JsonUtils;
import app.common.util.LocationHelper;
import app.common.util.LogUtils;
import app.common.util.PackageAddedReceiver;
import app.common.util.ToastUtils;

/**
 * Implements View.OnClickListener, so a single onClick tells the back, login, close,
 * launcher-image and skip views apart by view id.
 */
public class NovelWebFragment extends Fragment implements View.OnClickListener {
    /**
     * 监听者
     */
    public WebListener listener;

    /**
     * 页面是否已经初始化
     */
    public boolean isViewCreated;

    /**
     * Set from getActivity() in onCreateView and used as the context for requests, receivers and
     * the WebView; several methods guard against it being null.
     */
    public FragmentActivity hostActivity;
    /**
     * 是否允许手动点击返回
     */
    public boolean backEnabled;
    /**
     * 是否允许显示关闭按钮
     */
    public boolean closeButtonEnabled;

    /**
     * rootLayout takes the status-bar and bottom padding, and webContainer holds the XwebView that
     * is built in code.
     */
    public FrameLayout rootLayout,webContainer;
    public LinearLayout backLayout,loginLayout;
    public RelativeLayout titleLayout,contentLayout;
    public TextView titleText,closeButton;
    /**
     * Created in bindViews and set to null in onDestroyView, which is why late callbacks check it
     * for null before use.
     */
    public XwebView webView;
    /**
     * An empty consumerId is treated as logged out: updateLoginView then shows the login layout
     * and loadHomePage stops.
     */
    public String appKey, consumerId;
    /**
     * Sent in the init and stay-time requests, added to the home URL query and passed to ad
     * dispatch, so it should be set before the page starts loading.
     */
    public String placeId;
    public ProgressBar progressBar;

    public WatchRewardVideoTipsView watchVideoTips;

    public TextView loginButton;

    /**
     * 是否已经懒加载过数据
     */
    public boolean isLazyLoaded;

    public ImageView launcherImage;

    public TextView skipButton;

    /**
     * Updated only in onPageFinished, so shouldOverrideUrlLoading compares new links against the
     * last page that finished loading.
     */
    public String pageUrl;

    /**
     * Read from the "url" argument; when non-empty it is loaded directly and the server init is
     * skipped.
     */
    public String initialUrl;



    /**
     * Runs at most once per view lifetime, because both callers set isLazyLoaded right after it
     * returns and onDestroyView resets it.
     */
    public void onLazyLoad() {
        LogUtils.formatMessage("生命周期","onLazyLoadData");
        initFromArguments();
    }

    /**
     * 静态创建对象
     */
    public static NovelWebFragment newInstance(String adCode, String url) {
        // initFromArguments reads these keys back, and the ad code is stored under "consumerId".
        final Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("consumerId", adCode);
        NovelWebFragment fragment = new NovelWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 静态创建对象
     */
    public static NovelWebFragment newInstanceWithId(String adCode) {
        // With an empty url, initFromArguments takes the initSdk path instead of loading a page
        // directly.
        return newInstance(adCode, "");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.formatMessage("生命周期","setUserVisibleHint",isVisibleToUser);
        // Covers a visibility change that arrives after the view exists; isViewCreated stops
        // onLazyLoad from touching views that are not yet bound.
        if (isFragmentVisible(this) && isViewCreated && !isLazyLoaded && isAdded()) {
            LogUtils.formatMessage("生命周期","setUserVisibleHint","开始懒加载");
            onLazyLoad();
            isLazyLoaded = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Covers a fragment that is already visible when it resumes; the parent's hint is checked
        // too, so a nested page inside a hidden parent does not load.
        if (!isAdded()|| !isFragmentVisible(this) || isLazyLoaded) {
            return;
        }
        final Fragment parentFragment = getParentFragment();
        if (parentFragment != null && !isFragmentVisible(parentFragment)) {
            return;
        }
        LogUtils.formatMessage("生命周期","onResume","开始懒加载");
        onLazyLoad();
        isLazyLoaded = true;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters: hostActivity must be set before the receiver registration and
        // bindViews use it, and bindViews creates webView before setupWebView configures it.
        View view = inflater.inflate(R.layout.vallavel_fragment_web_1, null);
        this.hostActivity = getActivity();
        registerBroadcastReceiver();
        bindViews(view);
        setupWebView();
        bindLauncherViews(view);
        isViewCreated = true;
        return view;
    }


    /**
     * Called by the XwebView reading listener set in bindViews and passed on to the listener as
     * onCancel.
     */
    private void onReadingChanged(){
        if (listener != null) {
            listener.onCancel();
        }
    }
    /**
     * The scroll listener is added only on API 23 and later, so checkScrollToBottom never runs
     * from scrolling on older devices.
     */
    public final void setupWebView() {
        // 设置 WebViewClient 与 WebChromeClient，并把当前页面交给 WebView
        webView.setWebViewClient(new NovelWebViewClient());
        webView.setWebChromeClient(new NovelWebChromeClient());
        webView.attachFragment(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            webView.setOnScrollChangeListener((view, scrollX, scrollY, oldScrollX, oldScrollY) -> onWebScrolled(view, scrollX, scrollY, oldScrollX, oldScrollY));
        }
    }

    /**
     * Filled by initFromArguments or by the initSdk success callback, and then used in
     * shouldOverrideUrlLoading to decide whether a link stays inside the site.
     */
    public String domain = "";

    /**
     * Binds the launcher overlay; tapping its image or the skip view cancels countDownTimer and
     * hides rewardLayout.
     */
    public final void bindLauncherViews(View view) {
        launcherImage = view.findViewById(R.id.iv_launcher);
        skipButton = view.findViewById(R.id.tv_skip);
        rewardLayout = view.findViewById(R.id.rl_launcher);

        launcherImage.setOnClickListener(this);
        skipButton.setOnClickListener(this);
    }

    private void hideWatchVideoTips() {
        if (watchVideoTips != null) {
            watchVideoTips.setVisibility(View.GONE);
        }

    }

    public RelativeLayout rewardLayout;


    /**
     * Read once in bindViews, so setStatusBarPadding must be called before onCreateView to take
     * effect.
     */
    public boolean needStatusBarPadding;


    /**
     * 用户未登录提示
     */
    public final boolean updateLoginView() {
        // Returns true when no user id is known, and loadHomePage stops on that; otherwise it
        // stores the id globally, shows the content, reports the IP and reads the last known
        // location.
        if (TextUtils.isEmpty(consumerId)) {
            contentLayout.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);
            return true;
        } else {
            AppConfig.setUserId(consumerId);
            contentLayout.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.GONE);
            DeviceInfo.reportIpAddress(hostActivity);
            Location lastLocation = LocationHelper.getInstance(hostActivity).getLastLocation();
            double latitude = 0;
            double longitude = 0;
            if (lastLocation != null) {
                latitude = lastLocation.getLatitude();
                longitude = lastLocation.getLongitude();
            }
        }
        return false;
    }


    /**
     * 绑定Views
     */
    public final void bindViews(View view) {
        rootLayout = view.findViewById(R.id.root_layout);
        backLayout = view.findViewById(R.id.ll_back);
        closeButton = view.findViewById(R.id.tv_close);
        contentLayout = view.findViewById(R.id.rl_content);
        loginLayout = view.findViewById(R.id.rl_login);
        loginButton = view.findViewById(R.id.tv_login);
        titleLayout = view.findViewById(R.id.rl_title);
        titleText = view.findViewById(R.id.title);
        watchVideoTips = view.findViewById(R.id.tips_watch_video);
        webContainer = view.findViewById(R.id.frame_layout);
        progressBar = view.findViewById(R.id.progress_bar);

        // The WebView is built with the activity context rather than inflated, and onDestroyView
        // removes and destroys it.
        webView = new XwebView(hostActivity);
        webContainer.addView(webView);
        webView.setReadingListener(() -> {
            onReadingChanged();
        });
        // 点击事件
        backLayout.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // 适配状态栏和底部导航栏相关内容
        if (needStatusBarPadding || bottomPaddingDp > 0) {
            final int paddingTop = needStatusBarPadding ? DisplayUtils.getStatusBarHeight(hostActivity) : 0;
            final int paddingBottom = bottomPaddingDp > 0 ? DisplayUtils.dpToPx(bottomPaddingDp) : 0;
            rootLayout.setPadding(0, paddingTop, 0, paddingBottom);
        }
    }

    /**
     * Has no setter and is read only in bindViews, so it must be assigned before the view is
     * created.
     */
    public int bottomPaddingDp;

    /**
     * 顶部留出状态栏高度
     */
    public void setStatusBarPadding() {
        needStatusBarPadding = true;
    }

    /**
     * 是否允许手动点击返回
     *
     * @param backEnabled
     */
    public void setBackEnabled(boolean backEnabled) {
        this.backEnabled = backEnabled;
    }

    /**
     * 允许手动返回时执行返回
     */
    public void handleBackPress() {
        // Does nothing unless setBackEnabled(true) was called and the fragment has a host
        // activity.
        if (backEnabled && hostActivity != null) {
            hostActivity.onBackPressed();
        }
    }

    public void onSlide() {
        LogUtils.formatMessage("滑动");
    }


    /**
     * Read and cleared in requestRewardPage; while true and still inside the 30-second window,
     * that method closes the page instead of dispatching an ad.
     */
    public boolean adShownRecently;

    /**
     * 当Fragment视图销毁时释放计时器、WebView、定位和广播
     */
    @Override
    public void onDestroyView() {
        // Resetting both flags lets a recreated view lazy-load again. loadState 2 marks leaving,
        // and reportStayTime only sends it when a statusToken was saved earlier.
        isViewCreated = false;
        isLazyLoaded = false;
        loadState = 2;
        // Runs before the WebView is torn down and while consumerId, appKey and placeId are still
        // set, because the request needs them.
        reportStayTime();

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (webView != null) {
            // Detaches the WebView from the layout before destroy() and drops the reference, so
            // canGoBack and the null checks see it as gone.
            webContainer.removeAllViews();
            webView.destroy();
            webView = null;
        }
        LocationHelper.getInstance(hostActivity).stopLocation();
        // Uses the same condition as registerBroadcastReceiver, so registration and unregistration
        // pair up as long as broadcastSuppressed is not changed while the view exists.
        if (!broadcastSuppressed && hostActivity != null) {
            PackageAddedReceiver.getInstance().unregister(hostActivity.getApplicationContext());
        }
        super.onDestroyView();
    }

    /** ---------------------------------
     *   -------web: 【WebChromeClient】--------------
     *   ----------------------------------*/
    public class NovelWebChromeClient extends XwebView.BaseChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            updateProgressBar(NovelWebFragment.this, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            handleReceivedTitle(NovelWebFragment.this, view, title);
        }
    }


    /** ---------------------------------
     *   -------web: 【WebViewClient】--------------
     *   ----------------------------------*/
    public class NovelWebViewClient extends XwebView.BaseWebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            NovelWebFragment.this.pageUrl = url;
            LogUtils.formatMessage("onPageFinished----mc页面url---" + NovelWebFragment.this.currentUrl+"----url---"+url);
            // May hide the watch-video tip when the finished URL differs from the chapter URL
            // saved by onWatchVideoStarted.
            handleUrlChange(NovelWebFragment.this, url);
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            refreshTitleStatus(NovelWebFragment.this, url);
        }




        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.formatMessage("shouldOverrideUrlLoading-----",pageUrl,url,domain);
            // Runs resetRewardState for every link, even for links that end up opened elsewhere.
            handleUrlChange(NovelWebFragment.this, url);
            // 当前页面在域名内而目标链接不在域名内时，改用新页面打开
            if (TextUtils.isEmpty(NovelWebFragment.this.pageUrl) || TextUtils.isEmpty(url)
                    || !url.startsWith("http")
                    || !NovelWebFragment.this.pageUrl.contains(domain)
                    || url.contains(domain)) {
                // The base client handles a link when pageUrl or url is empty, when the scheme is
                // not http or https, when the current page is outside the domain, or when the
                // target is inside it.
                return super.shouldOverrideUrlLoading(view, url);
            } else {
                // Reached only for an http link that leaves the domain from a page inside it. The
                // page timer is stopped, the link opens in another page, and returning true keeps
                // this WebView on its current page.
                webView.stopTimer();
                IntentLauncher.openOtherWebForResult(NovelWebFragment.this, url, "reStartRain");
                return true;
            }
        }
    }



    /**
     * 根据参数初始化数据
     */
    public final void initFromArguments() {
        // Assumes arguments exist, as they do when the fragment is made through newInstance;
        // without them getArguments() returns null and this line throws.
        consumerId = getArguments().getString("consumerId");
        initialUrl = getArguments().getString("url");
        appKey = AppConfig.getAppKey();
        appSecret = AppConfig.getSecretKey();
        // A supplied URL skips the server lookup: the domain comes from the current ApiUtils
        // setting and the content layout is shown even if consumerId is empty.
        if (!TextUtils.isEmpty(initialUrl)) {
            domain = ApiUtils.getDomain();
            contentLayout.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.GONE);
            webView.loadUrl(initialUrl);
            return;
        } else {
            initSdk();
        }
    }

    public String appSecret;
    /**
     * 静态方式回调
     */
    public static void reportStayTimeStatic(NovelWebFragment fragment) {
        fragment.reportStayTime();
    }

    public static void handleUrlChange(NovelWebFragment fragment, String url) {
        fragment.resetRewardState(url);
    }

    /**
     * Fetches the base URL from the server, writes it into the static ApiPaths.baseUrl (which
     * every later user of that field sees), recomputes domain and then loads the home page. A
     * failure is only logged, so the page stays blank.
     */
    public final void initSdk() {
        HttpUtils.getWithParams(ApiPaths.serverHost, ApiPaths.domainKey,
                RequestParams.buildAppKeyParams(appKey), new ResultCallback() {
                    @Override
                    public void onSuccess(ReportLog result) {
                        super.onSuccess(result);
                        LogUtils.formatMessage("域名>>>>>>>>>>>>>>" + result.message);
                        ApiPaths.baseUrl = result.message;
                        domain = ApiUtils.getDomain();
                        // loadState is set to 1 before reportStayTime runs, so the request carries
                        // the entering state and its response becomes the saved statusToken.
                        setLoadState(NovelWebFragment.this, 1);
                        reportStayTimeStatic(NovelWebFragment.this);
                        startLoadingPage(NovelWebFragment.this);
                    }

                    @Override
                    public void onFailure(String object, String msg) {
                        super.onFailure(object, msg);
                        LogUtils.log(">>>>>>>>>>>>>>小说SDK初始化失败--" + msg + "---" + object + ">>>>>>>>>>>>>>>>>");
                    }
                });
    }

    public static void startLoadingPage(NovelWebFragment fragment) {
        fragment.loadHomePage();
    }

    /**
     * With showDetainment true the page opens for result under request code 1, and
     * onActivityResult then calls refreshBox() in the page; with false it opens normally with a
     * close button. isShowDetainment is sent as false in both cases.
     */
    public final void startWebActivity(String url, boolean showDetainment) {
        LogUtils.formatMessage("startWeb",url,showDetainment);
        Intent intent = new Intent(hostActivity, WebActivity.class);
        Bundle bundle = new Bundle();
        if (!showDetainment) {
            bundle.putBoolean("isShowCloseBtn", true);
        }
        bundle.putString("url", url);
        //是否需要滞留
        bundle.putBoolean("isShowDetainment", false);
        intent.putExtras(bundle);
        if (showDetainment) {
            startActivityForResult(intent, 1);
        } else {
            startActivity(intent);
        }
    }

    /** ---------------------------------
     *   -------web: 监听web事件--------------
     *   ----------------------------------*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled, and the try block turns failures such as a null data intent
        // into a logged error.
        if (resultCode == Activity.RESULT_OK) {
            try {
                if (requestCode == 1) {
                    webView.loadUrl("javascript:refreshBox()");
                    return;
                } else if (requestCode == AdConstants.REQUEST_OTHER_WEB || requestCode == AdConstants.REQUEST_REWARD_VIDEO) {
                    // Passes "1" to the callback name that the returned intent carries under
                    // "callback".
                    webView.callJsCallback(data.getStringExtra("callback"), "1");
                } else if (requestCode == AdConstants.REQUEST_WEB_DATA) {
                    webView.reload();
                }
            } catch (Exception e) {
                LogUtils.logError(e.getMessage());
            }
        }
    }

    /**
     * Reports with code 8, restarts the page timer and answers the JS callback with "1" while a
     * reward video is playing, or "2" otherwise.
     */
    public void callWebCallback(String adJson,String jsCallback) {
        try {
            LogReporter.reportLog(adJson, "8");
            if (webView != null) {
                webView.restartTimer();
                if (jsCallback != null) {
                    webView.callJsCallback(jsCallback, videoPlaying ? "1" : "2");
                }
            }
        } catch (Exception e) {
            LogUtils.logError(e.getMessage());
        }
    }

    /**
     * 激励视频是否正在播放
     */
    public boolean videoPlaying;

    /**
     * 30秒内展示过广告则直接关闭页面，否则先展示广告
     */
    public void requestRewardPage() {
        // stopped blocks the request entirely. For example, if lastResumeTime was 10,000 ms ago,
        // diff < 30,000 keeps adShownRecently true and the page finishes; at 40,000 ms the flag
        // clears and action 17 is dispatched. A lastResumeTime of 0 skips the time check and
        // leaves the flag as it is.
        if (stopped) {
            return;
        }
        if (adShownRecently && lastResumeTime > 0) {
            final long diff = System.currentTimeMillis() - lastResumeTime;
            adShownRecently = diff < 1000 * 30;
        }
        if (adShownRecently) {
            finishActivity();
            return;
        }
        // AdCloseCallback(true) finishes the activity if the dispatch fails.
        AuthHelper.dispatchAction(hostActivity, placeId, 17 , new AdCloseCallback(true));
    }

    /**
     * Opening marks the video as playing and reports code 6; closing only answers the JS callback
     * with "0" and leaves videoPlaying unchanged.
     */
    public void onRewardStateChanged(String callData,String jsCall, boolean open) {
        try {
            if (open) {
                videoPlaying = true;
                LogReporter.reportLog(callData, "6");
            } else {
                if (webView != null && jsCall != null) {
                    webView.callJsCallback(jsCall, "0");
                }
            }
        } catch (Exception e) {
            LogUtils.logError(e.getMessage());
        }
    }

    /**
     * Clears the playing flag, stops the page timer and reports code 5. A null webView throws
     * here, and the catch only logs it.
     */
    public void onRewardVideoFinished(String adJson) {
        try {
            videoPlaying = false;
            webView.stopTimer();
            LogReporter.reportLog(adJson, "5");
        } catch (Exception e) {
            LogUtils.logError(e.getMessage());
        }
    }

    /**
     * Saves the chapter URL and turns on checkingBottom; resetRewardState later clears both once
     * the WebView moves to a different URL.
     */
    public void onWatchVideoStarted() {
        checkingBottom = true;
        currentUrl = webView.getUrl();
        showWatchVideoTips();
    }

    public void showNextChapterDelayed() {
        // post() queues the tip on the WebView's UI thread, so this method can be called from
        // other threads.
        webView.post(() -> showNextChapterTip());
    }

    public void showRewardAd(String jsCall) {
        if (listener != null) {
            listener.onShow(hostActivity, jsCall);
        }
    }

    public void reportWebEvent(String adJson) {
        try {
            LogReporter.reportLog(adJson, "7");
        } catch (Exception e) {
            LogUtils.logError(e.getMessage());
        }
    }

    /**
     * AdManager answers through the lambda, which turns its method name and data into a JavaScript
     * call on the page.
     */
    public void showDialogPage(String jsonData, String jsCall) {
        try {
            AdManager.requestCustomAd(hostActivity, jsonData,jsCall, (method, data) -> callJavascript(method, data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Non-empty data is wrapped as the imageUrl of a TaCustomBean and serialised to JSON. Empty
     * data produces javascript:method() and null data produces javascript:method(null), following
     * String.format.
     */
    private void callJavascript(String method, String data) {
        if (webView != null && !TextUtils.isEmpty(method)) {
            if (!TextUtils.isEmpty(data)) {
                TaCustomBean taCustomBean = new TaCustomBean();
                taCustomBean.imageUrl = data;
                data = new Gson().toJson(taCustomBean);
            }
            LogUtils.formatMessage("ta广告", "调用H5", String.format("javascript:%s(%s)", method, data));
            webView.loadUrl(String.format("javascript:%s(%s)", method, data));
        }
    }

    /**
     * 解析数据并启动广告
     *
     * @param data
     */
    public void handleJsonCallback(String data) {
        // Gson's exception on malformed JSON is not caught here and reaches the caller; an empty
        // string, a null wrapper or a missing payload returns quietly.
        if (TextUtils.isEmpty(data)) {
            return;
        }

        ResultWrapper resultWrapper = new Gson().fromJson(data, ResultWrapper.class);
        if (resultWrapper == null) {
            return;
        }

        int slidingMode = resultWrapper.slidingMode;
        AdConfig adConfig = resultWrapper.payload;
        if (adConfig == null) {
            return;
        }

        final int sortOrder = adConfig.sortOrder;
        // The wrapper's slidingMode is copied into the payload and targetUrl is overwritten with
        // placeId before the payload is serialised again for the launcher.
        adConfig.slidingMode = slidingMode;
        adConfig.targetUrl = placeId;

        final Gson gson = new Gson();
        final String json = gson.toJson(adConfig);

        NovelAdLauncher.launchFragmentAd(hostActivity, sortOrder, json, new AdEventReporter());
    }

    /**
     * Checks for webView and hostActivity because the post() in showNextChapterDelayed can run
     * after the view is gone.
     */
    private void showNextChapterTip() {
        if (webView != null && hostActivity != null) {
            ToastUtils.showToast(hostActivity, "真幸运，直接为您开启下一章！");
            resetAdStatus();
        }
    }

    /**
     * Turns off the bottom check and plays the hide animation, then sets the tip to GONE after 500
     * ms. A null tips view returns early, so changeAdStatus() is not called on the page in that
     * case.
     */
    public void resetAdStatus() {
        checkingBottom = false;
        currentUrl = "";
        if (watchVideoTips == null) return;
        watchVideoTips.playHideAnimation();
        watchVideoTips.postDelayed(() -> hideWatchVideoTips(), 500);
        //回调H5 恢复广告状态
        webView.loadUrl("javascript:window.changeAdStatus()");
    }

    public boolean broadcastSuppressed;

    /**
     * Registers with the application context, the same context onDestroyView uses to unregister.
     */
    public final void registerBroadcastReceiver() {
        if (!broadcastSuppressed) {
            LogUtils.formatMessage("Fragment注册广播");
            PackageAddedReceiver.getInstance().register(hostActivity.getApplicationContext());
        }
    }

    /**
     * Only the failure callback does anything: with closeOnComplete it clears stopped and finishes
     * the host activity.
     */
    public class AdCloseCallback extends AuthHelper.AuthCallback {
        public boolean closeOnComplete;

        public AdCloseCallback(boolean closeOnComplete) {
            this.closeOnComplete = closeOnComplete;
        }

        @Override
        public void onViewReady(View adView) {
            super.onViewReady(adView);
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
        }

        @Override
        public void onFailure() {
            super.onFailure();
            if (closeOnComplete) {
                stopped = false;
                finishActivity();
            }
        }
    }

    public void finishActivity() {
        if (hostActivity != null) {
            hostActivity.finish();
        }
    }

    /**
     * Set to 1 after server init and to 2 in onDestroyView; reportStayTime skips state 2 when no
     * token was saved.
     */
    public int loadState = 1;

    /**
     * Holds the last response body from reportStayTime, and each later stay-time request sends it
     * back.
     */
    public String statusToken = "";

    /**
     * The full home URL with its query, set in loadHomePage; handleJsPath opens it with "#" and a
     * path added.
     */
    public String baseUrl;

    /**
     * Relies on the user visible hint, which Fragment reports as true unless something set it to
     * false.
     */
    public final boolean isFragmentVisible(Fragment fragment) {
        return fragment.getUserVisibleHint();
    }

    @Override
    public void onClick(View view) {
        // hostActivity is used without a null check here, since clicks can only arrive while the
        // view is attached.
        if (view.getId() == R.id.ll_back) {
            hostActivity.onBackPressed();
        } else if (view.getId() == R.id.tv_login) {
            if (listener != null) {
                listener.onFinish();
            }
        } else if (view.getId() == R.id.iv_launcher) {
            rewardLayout.setVisibility(View.GONE);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } else if (view.getId() == R.id.tv_skip) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            rewardLayout.setVisibility(View.GONE);
        } else if (view.getId() == R.id.tv_close) {
            finishActivity();

        }
    }





    public String getPlaceIdValue() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    /**
     * Starts loading at once, so the views must already be bound, because updateLoginView changes
     * their visibility.
     */
    public void setUserId(String userId) {
        consumerId = userId;
        loadHomePage();
    }

    /**
     * 提供外部用于设置监听者
     *
     */
    public void setListener(WebListener listener) {
        this.listener = listener;
    }



    /**
     * 是否允许显示关闭按钮
     *
     */
    public void setCloseButtonEnabled(boolean showCloseButton) {
        this.closeButtonEnabled = showCloseButton;
    }

    public void setBroadcastSuppressed(boolean suppressed) {
        broadcastSuppressed = suppressed;
    }

    /**
     * The title text changes only for a non-empty title, so a blank title keeps the previous one;
     * the domain check here only feeds the log.
     */
    public final void updateTitle(WebView view, String title) {
        String currentUrl = view.getUrl();
        String domain = ApiUtils.getDomain();
        LogUtils.logError("setTitle", "标题显示", !currentUrl.contains(domain),domain,currentUrl);

        if (!TextUtils.isEmpty(title)) {
            if (titleText != null) {
                titleText.setText(title);
            }
        }
    }

    /**
     * The title bar is shown only for URLs outside the domain: a URL containing the domain gives
     * flag false and hides the bar and the close button.
     */
    public final void updateTitleStatus(String url) {
        String currentUrl = url;
        String domain = ApiUtils.getDomain();
        final boolean flag = !currentUrl.contains(domain);
        LogUtils.logError("setTitleStatus", "标题显示", currentUrl.contains(domain),domain,currentUrl);
        setTitleVisible(flag);
    }

    /**
     * 是否设置页面小说标题栏
     *
     */
    public void setTitleVisible(boolean visible) {
        LogUtils.formatMessage("NovelFragment", "标题是否显示",visible);
        if (!visible) {
            titleLayout.setVisibility(View.GONE);
            closeButton.setVisibility(View.GONE);
        } else {
            titleLayout.setVisibility(View.VISIBLE);
            if (closeButtonEnabled) {
                closeButton.setVisibility(View.VISIBLE);
            } else {
                closeButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Progress of 80 or more hides the bar, so 50 shows the bar at 50 while 85 hides it.
     */
    public final void updateProgress(int newProgress) {
        if (progressBar != null) {
            if (newProgress >= 80) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
        }
    }

    /**
     * Blocks requestRewardPage; AdCloseCallback clears it on failure and setStopped sets it from
     * outside.
     */
    public boolean stopped;

    /**
     * Forwards to the listener's onError, with this fragment and the URL.
     */
    public void onPageChanged(String url) {
        if (listener != null) {
            listener.onError(this, url);
        }
    }

    public void notifyListenerEvent(String event, String data) {
        if (listener != null) {
            listener.onEvent(this, event, data);
        }
    }

    /**
     * Code "1" is used for shown events and "2" for clicked events, the same way callers use the
     * other LogReporter codes.
     */
    public void reportAdShown(String data) {
        LogReporter.reportLog(data, "1");
    }

    public void reportAdClicked(String data) {
        LogReporter.reportLog(data, "2");
    }

    /**
     * Adds placeId to the parsed app info and opens a page with it serialised as JSON; empty data
     * does nothing.
     */
    public void openAppPage(String data) {
        if (!TextUtils.isEmpty(data)) {
            AppInfo appInfo = JsonUtils.getInstance().fromJson(data, AppInfo.class);
            appInfo.placeId = placeId;
            IntentLauncher.openWebWithData(this, "",
                    JsonUtils.getInstance().toJson(appInfo));
        }
    }

    /**
     * 上报当前加载状态，并保存服务端返回的标识
     */
    public final void reportStayTime() {
        // Skips only when leaving without a saved token, so the entering report always goes out
        // and provides the token that the leaving report needs.
        if (loadState == 2 && TextUtils.isEmpty(statusToken)) {
            return;
        }
        HttpUtils.postToDefault(ApiPaths.stayTimePath,
                RequestParams.buildLogParams(loadState, statusToken, consumerId, appKey, placeId),
                new ResultCallback() {
                    @Override
                    public void onResponse(String result) {
                        super.onResponse(result);
                        // Whatever the server returns is saved as the token, without any parsing.
                        NovelWebFragment.setStatusToken(NovelWebFragment.this, result);
                    }
                });
    }

    /**
     * 已登录时请求初始化接口，成功后加载首页
     */
    public final void loadHomePage() {
        // The device id is read first so the same value goes into both the request and the home
        // URL query.
        String deviceId = DeviceInfo.getDeviceId(hostActivity);
        if (updateLoginView()) {
            return;
        }
        HttpUtils.postToDefault(ApiPaths.novelSdkPath,
                RequestParams.buildDeviceParams(hostActivity, appKey, appSecret, consumerId, deviceId, placeId),
                new ResultCallback() {
                    @Override
                    public void onFailure(String object, String msg) {
                        super.onFailure(object, msg);
                    }

                    @Override
                    public void onResponse(String result) {
                        super.onResponse(result);
                        // The response can arrive after the activity is finished or the view
                        // destroyed, so both are checked before the WebView is touched.
                        if (ActivityUtils.isInvalid(NovelWebFragment.getHostActivity(NovelWebFragment.this))) {
                            return;
                        }
                        if (NovelWebFragment.getWebView(NovelWebFragment.this) == null) {
                            return;
                        }
                        AuthHelper.dispatchAction(NovelWebFragment.getHostActivity(NovelWebFragment.this),
                                NovelWebFragment.getPlaceId(NovelWebFragment.this), 108,
                                new AuthHelper.AuthCallback() {});
                        // The home URL is ApiPaths.baseUrl, then ApiPaths.novelPath, then a query
                        // built from appKey, appSecret, consumerId, deviceId and placeId; the
                        // response body itself is not read.
                        String homeUrl = String.format("%s%s%s",
                                ApiPaths.baseUrl,
                                ApiPaths.novelPath,
                                RequestParams.buildUrlQuery(NovelWebFragment.this.getContext(),
                                        NovelWebFragment.getAppKey(NovelWebFragment.this),
                                        NovelWebFragment.getAppSecret(NovelWebFragment.this),
                                        NovelWebFragment.getConsumerId(NovelWebFragment.this), deviceId,
                                        NovelWebFragment.getPlaceId(NovelWebFragment.this)));
                        LogUtils.formatMessage("加载首页--" + homeUrl);
                        // Saved before loading so handleJsPath can later build "#path" links on
                        // this URL.
                        NovelWebFragment.setBaseUrl(NovelWebFragment.this, homeUrl);
                        NovelWebFragment.getWebView(NovelWebFragment.this)
                                .loadUrl(NovelWebFragment.getBaseUrl(NovelWebFragment.this));
                    }
                });
    }

    /**
     * currentUrl is the chapter URL saved when the watch-video flow starts; checkingBottom lets
     * scrolling show the tip.
     */
    public String currentUrl;
    public boolean checkingBottom;

    public static void handleReceivedTitle(NovelWebFragment fragment, WebView view, String title) {
        fragment.updateTitle(view, title);
    }

    public static void refreshTitleStatus(NovelWebFragment fragment, String url) {
        fragment.updateTitleStatus(url);
    }


    public static void updateProgressBar(NovelWebFragment fragment, int newProgress) {
        fragment.updateProgress(newProgress);
    }

    /**
     * Needs a "path" key, otherwise JSONException is thrown and only printed. If no home URL is
     * known yet, nothing opens; otherwise the page opens for result under request code 1.
     */
    public void handleJsPath(String jsonPath, String jsCall) {
        try {
            LogUtils.formatMessage("swsssss------当前加载url---" + webView.getUrl());
            JSONObject jsonObject = new JSONObject(jsonPath);
            String path = jsonObject.getString("path");
            if (TextUtils.isEmpty(baseUrl)) {
                return;
            }
            startWebActivity(baseUrl + "#" + path, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void resetRewardState(String url) {
        // Clears on an empty URL or on a move away from the saved chapter: with currentUrl A,
        // going to B clears the state and reloading A keeps it. watchVideoTips must be bound.
        if (TextUtils.isEmpty(url) || (checkingBottom && !url.equals(currentUrl))) {
            currentUrl = "";
            checkingBottom = false;
            watchVideoTips.setVisibility(View.GONE);
        }
    }

    /**
     * Static accessors used by the anonymous callbacks; the setters return the value they store.
     */
    public static String getPageUrl(NovelWebFragment fragment) {
        return fragment.pageUrl;
    }

    public static XwebView getWebView(NovelWebFragment fragment) {
        return fragment.webView;
    }

    public static String getConsumerId(NovelWebFragment fragment) {
        return fragment.consumerId;
    }

    public static String getPlaceId(NovelWebFragment fragment) {
        return fragment.placeId;
    }

    public static String setPageUrl(NovelWebFragment fragment, String url) {
        fragment.pageUrl = url;
        return url;
    }

    public static String getAppKey(NovelWebFragment fragment) {
        return fragment.appKey;
    }

    public static String getAppSecret(NovelWebFragment fragment) {
        return fragment.appSecret;
    }

    public static String getCurrentUrl(NovelWebFragment fragment) {
        return fragment.currentUrl;
    }

    public static String getBaseUrl(NovelWebFragment fragment) {
        return fragment.baseUrl;
    }

    public static String setBaseUrl(NovelWebFragment fragment, String url) {
        fragment.baseUrl = url;
        return url;
    }

    public static String setStatusToken(NovelWebFragment fragment, String token) {
        fragment.statusToken = token;
        return token;
    }

    public static int setLoadState(NovelWebFragment fragment, int state) {
        fragment.loadState = state;
        return state;
    }

    public static boolean setStopped(NovelWebFragment fragment, boolean value) {
        fragment.stopped = value;
        return value;
    }
    public static FragmentActivity getHostActivity(NovelWebFragment fragment) {
        return fragment.hostActivity;
    }

    /**
     * goBack has no null check, so callers should check canGoBack first.
     */
    public boolean canGoBack() {
        return webView != null && webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }


    /**
     * A zero-length CountDownTimer with empty callbacks; the countDownTimer field of this type is
     * cancelled only when it is non-null.
     */
    public class PlaceholderTimer extends CountDownTimer {

        protected PlaceholderTimer() {
            super(0, 0);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
        }
    }



    /**
     * Compared with the current time in requestRewardPage; while it is 0 the 30-second check is
     * skipped.
     */
    public long lastResumeTime = 0;

    public PlaceholderTimer countDownTimer;



    /**
     * The scroll offsets are ignored; every scroll event runs the bottom check again.
     */
    private void onWebScrolled(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        checkScrollToBottom();
    }



    /**
     * Content height times scale, minus the visible bottom (height plus scrollY), gives the
     * distance to the end. For example, 3000 × 1.0 − (1800 + 800) = 400 ≤ 500 shows the tip. Once
     * the tip is visible the early return keeps it shown until it is reset.
     */
    @Deprecated
    public final void checkScrollToBottom() {
        if (checkingBottom) {
            if (watchVideoTips.getVisibility() != View.GONE) return;

            if (webView == null) return;
            float webViewContentHeight = webView.getContentHeight() * webView.getScale();//webView内容的高度
            float webViewCurrentHeight = (webView.getHeight() + webView.getScrollY());//当前可见底部的位置,其中getScrollY()是滑动的距离
            float distanceToBottom = (webViewContentHeight - webViewCurrentHeight);
            if (distanceToBottom <= 500) {
                //距离底部不足500时显示看视频提示
                LogUtils.formatMessage("滚动到到底部");
                showWatchVideoTips();
            } else {
                if (watchVideoTips != null) {
                    watchVideoTips.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Shows the tip and plays its entry animation; the tip view must be bound and is not checked
     * for null.
     */
    public final void showWatchVideoTips() {
        watchVideoTips.setVisibility(View.VISIBLE);
        watchVideoTips.playShowAnimation();
    }
}
