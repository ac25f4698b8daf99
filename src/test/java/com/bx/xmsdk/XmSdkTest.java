package com.bx.xmsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.bx.xmsdk.bean.BatchBean;
import com.bx.xmsdk.bean.FlagBean;
import com.bx.xmsdk.bean.MaterialBean;
import com.bx.xmsdk.util.MaterialTm;
import com.valmelor.android.base_api_keep.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import adsdk.util.CampaignConfig;
import adsdk.util.FileCache;
import adsdk.util.HttpUtils;
import adsdk.util.PreferenceStore;
import adsdk.util.ResourceSourceLoader;
import app.ad.verity.CommentLaunchInit;
import app.route.RouteRegistry;
import h5game.ads.util.PrefsUtil;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import xm.sdk.ad.DeviceIdProvider;
import xm.sdk.ad.SchemeActionHandler;
import xm.sdk.ad.XmFragment;
import xm.sdk.ad.XmHostActivity;
import xm.sdk.ad.XmSdkManager;

/**
 * Runs the SDK against a MockWebServer, which answers requests in the order its responses were
 * enqueued.
 */
@RunWith(RobolectricTestRunner.class)
public class XmSdkTest {
    private Application app;
    private MockWebServer server;
    private final List<String> schemes = new ArrayList<>();

    /** The page: every script the SDK runs in it. */
    static class Page extends CustomWebView {
        final List<String> scripts = new ArrayList<>();

        Page(Context ctx) {
            super(ctx);
        }

        @Override
        public void loadUrl(String url) {
            scripts.add(url);
            super.loadUrl(url);
        }

        /**
         * Feeds the bridge the same JSON message a page sends, with params as a string. It then
         * idles the main looper so posted work runs before the caller asserts.
         */
        void call(String method, String params, String callback) throws Exception {
            new JsBridge().showInterface(new org.json.JSONObject().put("method", method).put("params", params)
                    .put("callback", callback).toString());
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private final SchemeActionHandler handler = new SchemeActionHandler() {
        // Scheme 1 records the context's class to show the handler gets the host activity, not the
        // application.
        public void handleScheme1(Context c) { schemes.add("1 " + c.getClass().getSimpleName()); }
        public void handleScheme2(Context c) { schemes.add("2"); }
        public void handleScheme3(Context c) { schemes.add("3"); }
        public void handleScheme4(Context c) { schemes.add("4"); }
        public void handleScheme5(Context c) { schemes.add("5"); }
    };

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new MockWebServer();
        server.start();
        // Points the SDK at the mock server. It is cleared in tearDown so no later test reaches a
        // server that has shut down.
        System.setProperty("xm.host", server.url("/").toString());
        // Singletons are reset before init, so each test builds them again from this test's host
        // and handler.
        HttpUtils.instance = null;
        PreferenceStore.instance = null;
        XmFragment.INSTANCE = null;
        ATRewardVideoAd.loadError = null;
        XmSdkManager.init(app, "key", "secret", "place1", "video1", "video2", handler);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("xm.host");
        server.shutdown();
    }

    /**
     * Waits up to 200 times 20 ms, about 4 s, idling the main looper each time, and fails if the
     * condition never holds.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Wraps data in the success envelope with code 0.
     */
    private void answer(String data) {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"desc\":\"\",\"data\":" + data + "}"));
    }

    @Test
    public void initKeepsKeysReadsOaidRegistersTheGameSdkAndTakesTheDeviceUser() {
        assertEquals("key", CampaignConfig.getAppKey());
        assertEquals("secret", CampaignConfig.getSecretKey());
        assertEquals("00000000-0000-0000-0000-000000000000", FlagBean.oaId);
        assertTrue(PrefsUtil.getString(app, "h5GameConfig").contains("adsdk.util.CyvaZaH5Bridge"));
        assertEquals(DeviceIdProvider.getDeviceId(app), XmSdkManager.userId);
        assertEquals("video1", XmSdkManager.placeIdType1);
        assertEquals(0, server.getRequestCount()); // no storage permission: no campaign files fetched
    }

    @Test
    public void startUpInitsTheSdkAndRegistersTheCampaignRoute() {
        CommentLaunchInit.initCommentLaunch(app);
        // Start-up swaps the test handler for the app's router and registers the campaign route.
        assertEquals(BaseApplication.SchemeRouter.INSTANCE, XmSdkManager.schemeHandler);
        assertEquals(XmHostActivity.class, RouteRegistry.routes.get("campaign"));
        BaseApplication.SchemeRouter.INSTANCE.handleScheme1(app);
        assertEquals("com.dorvilio.android.clear_ui_module.views.DeepCleanActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deviceIdFallsBackToOneSavedUuidWhenAndroidIdIsEmpty() {
        // An empty ANDROID_ID falls back to a 32-character id that is saved and returned again. A
        // non-empty ANDROID_ID takes over as soon as it is set.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "");
        String id = DeviceIdProvider.getDeviceId(app);
        assertEquals(32, id.length());
        assertEquals(id, DeviceIdProvider.getDeviceId(app));
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "abc");
        assertEquals("abc", DeviceIdProvider.getDeviceId(app));
    }

    @Test
    public void campaignFilesAreCachedWhenNewerAndServedToThePage() throws Exception {
        // Without this permission no campaign files are fetched.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String file = server.url("/static/app.js").toString();
        answer("{\"version\":2,\"files\":[\"" + file + "\"]}");
        server.enqueue(new MockResponse().setBody("var campaign = 1;"));
        ResourceSourceLoader.loadSources();
        // The version is stored only after the file is downloaded, so waiting on it covers both
        // requests: first the config, then the file.
        await(() -> PreferenceStore.getInstance(app).getInt("bxLocalSourceVersion") == 2);
        assertEquals("/activity/getActivityLoadJs", server.takeRequest().getPath());
        assertEquals("/static/app.js", server.takeRequest().getPath());
        assertTrue(new File(app.getExternalFilesDir("bx"), "app.js").isFile());

        answer("{\"version\":2,\"files\":[\"" + file + "\"]}");
        ResourceSourceLoader.loadSources();
        // Same version 2 as stored: only the config request is made. The sleep lets any download
        // that should not happen arrive before counting.
        await(() -> server.getRequestCount() == 3);
        Thread.sleep(200);
        assertEquals(3, server.getRequestCount()); // same version: nothing downloaded again

        CustomWebView view = new CustomWebView(app);
        // With the cached file present the engine is on, and the user agent says so.
        assertTrue(CustomWebView.isEngineEnabled());
        assertTrue(view.getSettings().getUserAgentString().endsWith("bxnative-1.5.3.6 isEngine-1"));
        // Matching is by file name alone, so any host's app.js is served from the cache. Other
        // names return null and go to the network.
        WebResourceResponse cached = new CustomWebView.CustomWebViewClient().shouldInterceptRequest(view, request("https://cdn.example/x/app.js"));
        assertEquals("text/javascript", cached.getMimeType());
        assertEquals("var campaign = 1;", new String(cached.getData().readAllBytes(), StandardCharsets.UTF_8));
        // Lets the cached script be used by a page of another origin.
        assertEquals("*", cached.getResponseHeaders().get("Access-Control-Allow-Origin"));
        assertNull(new CustomWebView.CustomWebViewClient().shouldInterceptRequest(view, request("https://cdn.example/other.js")));
    }

    @Test
    public void campaignFilesThatFailToDownloadAreFetchedAgain() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        answer("{\"version\":3,\"files\":[\"" + server.url("/static/lost.js") + "\"]}");
        // The file download fails with 404.
        server.enqueue(new MockResponse().setResponseCode(404));
        ResourceSourceLoader.loadSources();
        await(() -> server.getRequestCount() == 2);
        Thread.sleep(200);
        // The version stays 0 after a failed download, so the next load fetches everything again.
        assertEquals(0, PreferenceStore.getInstance(app).getInt("bxLocalSourceVersion"));
    }

    @Test
    public void getParametersAreEncodedAndRepliesWithoutDataOrUnreadableKeepTheirOutcome() throws Exception {
        List<String> got = new ArrayList<>();
        adsdk.util.ResponseCallback callback = new adsdk.util.ResponseCallback() {
            public void onResponse(com.bx.xmsdk.bean.ResponsBean bean) { got.add(bean.code + " " + bean.desc + " " + bean.data); }
            public void onError(String code, String msg) { got.add(code); }
        };
        // A reply with no data still reaches onResponse, with desc taken from msg and data empty,
        // giving "1 none ".
        server.enqueue(new MockResponse().setBody("{\"code\":1,\"msg\":\"none\"}"));
        // Cut-off JSON reaches onError with code -1.
        server.enqueue(new MockResponse().setBody("{\"code\":"));
        // Insertion order kept. Spaces, "&", "=" and non-ASCII text must all come back unchanged
        // from the query.
        Map<String, Object> params = new java.util.LinkedHashMap<>();
        params.put("q", "a b&c=d");
        params.put("名", "值");
        HttpUtils.getRequest(server.url("/").toString(), "find", params, callback);
        // Null params are allowed and send no query parameters.
        HttpUtils.getRequest(server.url("/").toString(), "find", null, callback);
        await(() -> got.size() == 2);
        assertEquals(List.of("1 none ", "-1"), got);
        okhttp3.HttpUrl asked = server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS).getRequestUrl();
        assertEquals("a b&c=d", asked.queryParameter("q"));
        assertEquals("值", asked.queryParameter("名"));
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void pageLinksToOtherAppsOpenThemAndWebLinksLoadInPlace() {
        CustomWebView view = new CustomWebView(app);
        assertFalse(CustomWebView.isEngineEnabled());
        CustomWebView.CustomWebViewClient client = new CustomWebView.CustomWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(view, "weixin://dl/business"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("weixin://dl/business", intent.getDataString());
        assertTrue(client.shouldOverrideUrlLoading(view, "https://page.example/2"));
        assertEquals("https://page.example/2", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void materialArrivesOnTheMainThread() throws Exception {
        answer("{\"materialPath\":\"https://img.example/entry.png\",\"title\":\"T\"}");
        List<String> got = new ArrayList<>();
        XmSdkManager.loadMaterial("place9", new XmSdkManager.MaterialCallback() {
            public void onMaterialLoaded(String path) {
                // Records whether the callback ran on the main thread.
                got.add(path + (Looper.myLooper() == Looper.getMainLooper()));
            }

            public void onMaterialFailed(String code, String msg) {
                got.add(code);
            }
        });
        await(() -> !got.isEmpty());
        assertEquals("https://img.example/entry.png" + true, got.get(0));
        String path = server.takeRequest().getPath();
        assertTrue(path, path.startsWith("/placeEnter?"));
        assertTrue(path, path.contains("consumerId=" + XmSdkManager.userId) && path.contains("placeId=place9") && path.contains("appKey=key"));
    }

    @Test
    public void materialFailuresReachOnMaterialFailed() throws Exception {
        List<String> got = new ArrayList<>();
        XmSdkManager.MaterialCallback callback = new XmSdkManager.MaterialCallback() {
            public void onMaterialLoaded(String path) {
                got.add(path);
            }

            public void onMaterialFailed(String code, String msg) {
                got.add(code + " " + msg);
            }
        };
        // An HTTP 500 reports code -1. An empty-string data reports code 200 with its own message.
        server.enqueue(new MockResponse().setResponseCode(500));
        XmSdkManager.loadMaterial("p", callback);
        await(() -> got.size() == 1);
        answer("\"\"");
        XmSdkManager.loadMaterial("p", callback);
        await(() -> got.size() == 2);
        assertEquals("-1 连接失败", got.get(0));
        assertEquals("200 请求数据json为空", got.get(1));
        answer("{\"materialPath\":\"x\"}");
        new MaterialTm().loadMaterialData("u", "p", null); // a null callback drops the result
        // Waits for the request, then gives the dropped result time to be posted and run, which
        // must not throw.
        await(() -> server.getRequestCount() == 3);
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        answer("{\"materialPath\":\"y\"}");
        // A callback that throws in onSuccess must not then receive onFailure. await may pass the
        // exception up through idle, hence the catch.
        new MaterialTm().loadMaterialData("u", "p", new MaterialTm.Callback() {
            public void onSuccess(MaterialBean data) {
                got.add(data.materialPath);
                throw new IllegalStateException("the caller's own fault");
            }

            public void onFailure(String code, String message) {
                got.add(code);
            }
        });
        try {
            await(() -> got.size() >= 3);
        } catch (RuntimeException expected) {
        }
        assertEquals("no failure after success", List.of("y"), got.subList(2, got.size()));
    }

    @Test
    public void exposureClickBatchAndActivityConfigAreReported() throws Exception {
        for (int i = 0; i < 3; i++) answer("\"ok\"");
        answer("{\"activityId\":\"a1\"}");
        XmSdkManager.reportExposure("place1");
        XmSdkManager.reportClick("place1");
        BatchBean shown = new BatchBean();
        shown.placeMaterialId = "m1";
        XMSdk.batchShow("place1", new ArrayList<>(Collections.singletonList(shown)));
        List<String> config = new ArrayList<>();
        XMSdk.getUserActConfig("user1", "place1", "act1", "more", new XMSdk.ActConfigCallback() {
            public void onSuccess(String json) { config.add(json); }
            public void onFailure(String errorCode, String errorMsg) { config.add(errorCode); }
        });
        await(() -> !config.isEmpty());
        assertEquals("{\"activityId\":\"a1\"}", config.get(0));
        // Exposure is logType 1 and click is logType 2, both posted to the same path.
        for (String logType : new String[]{"1", "2"}) {
            RecordedRequest log = server.takeRequest();
            assertEquals("POST /userLog/placeLogReport", log.getMethod() + " " + log.getPath());
            org.json.JSONObject body = new org.json.JSONObject(log.getBody().readUtf8());
            assertEquals(logType, body.getString("logType"));
            assertEquals(XmSdkManager.userId, body.getString("consumerId"));
            assertEquals("place1", body.getString("placeId"));
        }
        RecordedRequest batch = server.takeRequest();
        assertEquals("/userLog/placeLogReport/batchShow", batch.getPath());
        assertTrue(batch.getBody().readUtf8().contains("\"placeMaterials\":[{\"placeMaterialId\":\"m1\"}]"));
        String act = server.takeRequest().getPath();
        assertTrue(act, act.startsWith("/activity/getUserActConfig?") && act.contains("placeId=place1")
                && act.contains("consumerId=user1") && act.contains("activityType=act1") && act.contains("extParams=more"));
    }

    /**
     * Swaps the campaign fragment's view for a recording Page bound to the same fragment.
     */
    private Page openCampaign(Activity host) {
        CampaignFragment campaign = XmFragment.getInstance().campaignFragment;
        Page page = new Page(host);
        page.bindFragment(campaign);
        campaign.mWebView = page;
        return page;
    }

    @Test
    public void campaignPageRoutesSchemeLinksToTheHost() throws Exception {
        ActivityController<XmHostActivity> controller = Robolectric.buildActivity(XmHostActivity.class).setup();
        CampaignFragment campaign = XmFragment.getInstance().campaignFragment;
        String url = shadowOf(campaign.mWebView).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.url("/h5/index.html") + "?appKey=key&"));
        assertTrue(url, url.contains("consumerId=" + XmSdkManager.userId) && url.contains("placeId=place1&") && url.contains("adSources=1,2"));
        assertEquals(campaign, XmFragment.getInstance().getChildFragmentManager().findFragmentById(com.valmelor.xiaoman.R.id.frame_layout));
        Page page = openCampaign(controller.get());
        // Schemes 1 to 5 each reach their handler method. Scheme 9 reaches none, yet every call
        // still answers with one script, 6 in all.
        for (int n = 1; n <= 5; n++) {
            page.call("openPage", "{\"linkUrl\":\"scheme=" + n + "\"}", "opened");
        }
        page.call("openPage", "{\"linkUrl\":\"scheme=9\"}", "opened");
        assertEquals(List.of("1 XmHostActivity", "2", "3", "4", "5"), schemes);
        assertEquals(6, page.scripts.size());
        assertEquals("javascript:opened({\"linkUrl\":\"scheme=9\"})", page.scripts.get(5));
    }

    @Test
    public void showAdPlaysARewardVideoAndTellsThePageEachStep() throws Exception {
        Page page = openCampaign(Robolectric.buildActivity(XmHostActivity.class).setup().get());
        page.call("showAd", "{\"adType\":1,\"requestId\":\"r1\"}", "");
        // Load and exposure are reported at once. Close is reported only after the placeholder
        // dialog goes away.
        assertEquals(List.of("javascript:setVideoLoad(\"r1\")", "javascript:setVideoExposeComplete(\"r1\")"), page.scripts);
        ShadowDialog.getLatestDialog().dismiss(); // the viewer closes the placeholder ad after it played
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:setVideoClose(\"r1\")", page.scripts.get(2));

        page.scripts.clear();
        ATRewardVideoAd.loadError = "no fill";
        page.call("showAd", "{\"adType\":2,\"requestId\":\"r2\"}", "");
        // A load error is passed to the page as code -1 with its message.
        assertEquals(List.of("javascript:setVideoError(\"r2\",-1,\"no fill\")"), page.scripts);
    }

    @Test
    public void backGoesBackInThePageThenLeaves() {
        ActivityController<XmHostActivity> controller = Robolectric.buildActivity(XmHostActivity.class).setup();
        CustomWebView view = XmFragment.getInstance().campaignFragment.mWebView;
        // Back first steps back in the page's history and only finishes the activity once there is
        // none.
        shadowOf(view).setCanGoBack(true);
        controller.get().onBackPressed();
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertFalse(controller.get().isFinishing());
        shadowOf(view).setCanGoBack(false);
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void loadActivityShowsTheCampaignFullScreenWithItsButtons() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        List<CampaignFragment> handed = new ArrayList<>();
        XMSdk.loadActivity(from, "place7", "user7", new CampaignCallback() {
            @Override
            public void getFragment(CampaignFragment fragment) {
                handed.add(fragment);
            }
        });
        Intent intent = shadowOf(app).getNextStartedActivity();
        XMActivity activity = Robolectric.buildActivity(XMActivity.class, intent).setup().get();
        assertEquals(activity.fragment, handed.get(0));
        String url = shadowOf(activity.fragment.mWebView).getLastLoadedUrl();
        assertTrue(url, url.contains("consumerId=user7") && url.contains("placeId=place7"));
        // The buttons appear after a delay; the sleep outlasts it before idling.
        Thread.sleep(1600);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.view.View.VISIBLE, activity.imageView.getVisibility());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageOpensWebContentAndNfAdsAreAnswered() throws Exception {
        ActivityController<XmHostActivity> controller = Robolectric.buildActivity(XmHostActivity.class).setup();
        Page page = openCampaign(controller.get());
        page.call("openWebContent", "{\"url\":\"https://page.example/rules\"}", "back");
        Intent intent = shadowOf(app).getNextStartedActivity();
        WebContentActivity content = Robolectric.buildActivity(WebContentActivity.class, intent).setup().get();
        assertEquals("https://page.example/rules", shadowOf(content.fragment.mWebView).getLastLoadedUrl());
        content.onBackPressed();
        assertTrue(content.isFinishing());

        answer("{\"adId\":\"nf1\"}");
        // Answers the event report that follows the ad request.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":\"\"}"));
        page.call("requestAdvert", "{\"placeId\":\"nfPlace\",\"positionValue\":3}", "nfAd");
        await(() -> page.scripts.size() == 1);
        assertEquals("javascript:nfAd({\"adId\":\"nf1\"})", page.scripts.get(0));
        String ask = server.takeRequest().getPath();
        assertTrue(ask, ask.startsWith("/game/nf/getAdvertInfo?") && ask.contains("positionValue=3") && ask.contains("consumerId=" + XmSdkManager.userId));
        page.call("reportAdvertEvent", "{\"placeId\":\"nfPlace\",\"logType\":6}", "nfShown");
        assertEquals("javascript:nfShown({\"logType\":1})", page.scripts.get(1));
        RecordedRequest report = server.takeRequest();
        assertEquals("/game/nf/reportAdvertEvent", report.getPath());
        // The ad's JSON travels as an escaped string inside eventReportJson.
        assertTrue(report.getBody().readUtf8().contains("\"eventReportJson\":\"{\\\"adId\\\":\\\"nf1\\\"}\""));
        // After its event is reported the ad is not kept.
        assertNull(XmFragment.getInstance().campaignFragment.adBean);
        assertNotEquals(0, server.getRequestCount());
        server.enqueue(new MockResponse().setBody("{\"code\":1,\"msg\":\"no ad\",\"data\":\"\"}"));
        page.call("requestAdvert", "{\"placeId\":\"nfPlace\",\"positionValue\":3}", "nfNone");
        await(() -> page.scripts.size() == 3);
        // A failed ad request answers the page with null and keeps no ad.
        assertEquals("javascript:nfNone(null)", page.scripts.get(2));
        assertNull(XmFragment.getInstance().campaignFragment.adBean);
    }
}
