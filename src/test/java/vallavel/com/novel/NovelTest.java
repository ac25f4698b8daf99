package vallavel.com.novel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import adsdk.util.ActionThrottle;
import adstub.PlaceholderAd;
import app.common.util.AppConfig;
import app.common.util.AuthHelper;
import app.common.util.HashUtils;
import app.common.util.LocationHelper;
import app.common.util.PackageAddedReceiver;
import app.dialog.report.AdEventListener;
import app.netinfo.util.PreferenceStore;
import app.reader.binding.ReaderActivity;
import app.reader.binding.ReaderFragment;
import app.reader.binding.SdkInitializer;
import app.sdk.core.callbacks.NovelJsHandler;
import app.startup.model.UcAdReporter;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import vallavel.com.novel.network.ApiPaths;
import vallavel.com.novel.network.HttpUtils;
import vallavel.com.novel.network.LogReporter;
import vallavel.com.novel.network.ResultCallback;
import vallavel.com.novel.activity.WebActivity;
import vallavel.com.novel.ad.reward.RewardAdLoader;
import vallavel.com.novel.material.MaterialHolder;
import vallavel.com.novel.web.AppInitializer;
import vallavel.com.novel.web.WebLauncher;
import vallavel.com.novel.web.WebListener;

/** The novel page, its JS bridge, server calls, H5 ad reporters and the reader tab, against a local server. */
@RunWith(RobolectricTestRunner.class)
public class NovelTest {
    private Application app;
    private MockWebServer server;
    private String base;
    /**
     * Keyed by path prefix. This map and requests are written on the server's threads while the
     * test reads them.
     */
    private final Map<String, MockResponse> replies = new ConcurrentHashMap<>();
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private ActivityController<WebActivity> controller;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The static factory keeps the Application it was built with. Clearing it gives this
        // test's ViewModels this test's Application.
        org.robolectric.util.ReflectionHelpers.setStaticField(
                androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        // FileProvider keeps the first test's cache directory.
        org.robolectric.util.ReflectionHelpers.setStaticField(androidx.core.content.FileProvider.class, "sCache",
                new java.util.HashMap<>());
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                // Iteration order is unspecified, so no key should be a prefix of another.
                for (Map.Entry<String, MockResponse> e : replies.entrySet()) {
                    if (request.getPath().startsWith(e.getKey())) return e.getValue();
                }
                // Any path without a reply gets code 0 with the JSON string "".
                return ok("\"\"");
            }
        });
        server.start();
        // The URL ends in "/". The /geDomain reply below makes the domain base + "api", so later
        // calls arrive under /api/.
        base = server.url("/").toString();
        ApiPaths.serverHost = base;
        // An empty domain until /geDomain answers.
        ApiPaths.baseUrl = "";
        AppInitializer.appContext = app;
        AppConfig.setAppKey("key1");
        AppConfig.setSecretKey("secret1");
        replies.put("/geDomain", ok("\"" + base + "api\""));
        replies.put("/api/userLog/stayTime", ok("\"tok\""));
        // These statics outlive a test, so each is reset here.
        PlaceholderAd.failNext = false;
        WebActivity.webListener = null;
        PackageAddedReceiver.getInstance().registered = false;
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * data is raw JSON, so a string must come quoted, as in ok("\"tok\"").
     */
    private static MockResponse ok(String data) {
        return new MockResponse().setBody("{\"code\":0,\"data\":" + data + "}");
    }

    /**
     * Up to 250 rounds of 20 ms, about 5 s. Each round runs the main looper so callbacks posted
     * from network threads happen. Fails if never done.
     */
    private void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The first request in arrival order whose path starts with the prefix, or null.
     */
    private RecordedRequest request(String path) {
        for (RecordedRequest r : requests) if (r.getPath().startsWith(path)) return r;
        return null;
    }

    private List<String> logTypes() {
        List<String> types = new ArrayList<>();
        for (RecordedRequest r : requests) {
            if (r.getPath().startsWith("/api/userLog/saLog")) types.add(Uri.parse(r.getPath()).getQueryParameter("logType"));
        }
        // Sorted because reports come from separate threads in any order.
        Collections.sort(types);
        return types;
    }

    private NovelWebFragment open(String consumerId) {
        Intent intent = new Intent(app, WebActivity.class).putExtra("consumerId", consumerId).putExtra("placeId", "6406");
        controller = Robolectric.buildActivity(WebActivity.class, intent).setup();
        // The activity's first fragment is expected to be the novel page.
        return (NovelWebFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
    }

    private String lastUrl(NovelWebFragment page) {
        return shadowOf(page.webView).getLastLoadedUrl();
    }

    /**
     * Calls the bridge as the page's script would, with params passed as a string, then runs what
     * it posted.
     */
    private void js(NovelWebFragment page, String method, String params, String callback) throws Exception {
        JSONObject call = new JSONObject().put("method", method).put("params", params).put("callback", callback);
        page.webView.new JsBridge().showInterface(call.toString());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private NovelWebFragment openHome() throws Exception {
        NovelWebFragment page = open("user1");
        await(() -> page.baseUrl != null);
        return page;
    }

    /** Clicks the placeholder ad (0) or its close button (1). */
    private void tapAd(Activity activity, int child) {
        // The placeholder ad is the last view added to the content. Child 0 is the ad and child 1
        // is its close button.
        ViewGroup content = activity.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(child).performClick();
    }

    @Test
    public void novelPageFindsDomainReportsStayTimeAndLoadsSignedHome() throws Exception {
        NovelWebFragment page = openHome();
        assertEquals(base + "api", ApiPaths.baseUrl);
        Uri home = Uri.parse(lastUrl(page));
        assertEquals(base + "api/novel", lastUrl(page).substring(0, lastUrl(page).indexOf('?')));
        String ts = home.getQueryParameter("timestamp");
        // The signature is the MD5 of appKey, secretKey, timestamp and consumerId joined in that
        // order, for example "appKey=key1secretKey=secret1timestamp=<ts>consumerId=user1".
        assertEquals(HashUtils.md5("appKey=key1secretKey=secret1timestamp=" + ts + "consumerId=user1"),
                home.getQueryParameter("sign"));
        assertEquals("6406", home.getQueryParameter("placeId"));
        assertEquals("key1", Uri.parse(request("/geDomain").getPath()).getQueryParameter("appKey"));
        JSONObject init = new JSONObject(request("/api/novel-sdk").getBody().readUtf8());
        assertEquals("user1", init.getString("consumerId"));
        assertEquals(HashUtils.md5("appKey=key1secretKey=secret1timestamp=" + init.getString("timestamp")
                + "consumerId=user1"), init.getString("sign"));
        JSONObject start = new JSONObject(request("/api/userLog/stayTime").getBody().readUtf8());
        assertEquals("1", start.getString("logType"));
        await(() -> request("/api/banner/recommendSdkAd") != null);
        // /api/banner/recommendSdkAd also matches this prefix, so this is the first request under
        // /api/banner.
        assertEquals("108", Uri.parse(request("/api/banner").getPath()).getQueryParameter("positionValue"));
        assertTrue(page.webView.jsHandler instanceof NovelJsHandler);

        controller.destroy();
        // Destroying the page sends a second stay-time report with logType 2, carrying the id
        // "tok" from the first reply.
        await(() -> requests.stream().filter(r -> r.getPath().startsWith("/api/userLog/stayTime")).count() == 2);
        RecordedRequest last = requests.stream().filter(r -> r.getPath().startsWith("/api/userLog/stayTime")).reduce((a, b) -> b).get();
        JSONObject end = new JSONObject(last.getBody().readUtf8());
        assertEquals("2", end.getString("logType"));
        assertEquals("tok", end.getString("id"));
    }

    @Test
    public void withoutConsumerIdTheLoginViewShowsAndLoginGoesToTheHost() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        boolean[] login = {false};
        WebLauncher.open(host, "", "6406", new WebListener() {
            @Override
            public void onFinish() {
                login[0] = true;
            }
        });
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("enterActivity", false));
        controller = Robolectric.buildActivity(WebActivity.class, intent).setup();
        NovelWebFragment page = (NovelWebFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        // The login view is chosen only after the domain is known.
        await(() -> !ApiPaths.baseUrl.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.loginLayout.getVisibility());
        assertEquals(View.GONE, page.contentLayout.getVisibility());
        assertNull(request("/api/novel-sdk"));
        page.loginButton.performClick();
        assertTrue(login[0]);
    }

    @Test
    public void noDomainMeansNoPage() throws Exception {
        replies.put("/geDomain", new MockResponse().setResponseCode(500));
        NovelWebFragment page = open("user1");
        await(() -> request("/geDomain") != null);
        // Gives the failed /geDomain reply time to come back before the last idle.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", ApiPaths.baseUrl);
        assertNull(page.baseUrl);
        // Matches any path under /api, so no API call was made.
        assertNull(request("/api"));
    }

    @Test
    public void jsBridgeCommandsAnswerThePage() throws Exception {
        boolean[] otherAd = {false};
        WebActivity.webListener = new WebListener() {
            @Override
            public void onEvent(NovelWebFragment fragment, String adJson, String extra) {
                otherAd[0] = "{}".equals(adJson) && "cb".equals(extra);
            }
        };
        NovelWebFragment page = openHome();
        ShadowActivity activity = shadowOf(controller.get());

        js(page, "setAdParams", "", "onParams");
        assertTrue(lastUrl(page).startsWith("javascript:onParams({"));
        // "javascript:onParams(" is 20 characters long, and the last character is ")". What
        // remains is the JSON object.
        assertEquals("1", new JSONObject(lastUrl(page).substring(20, lastUrl(page).length() - 1)).getString("osType"));

        js(page, "showToast", "{\"message\":\"hi\"}", "");
        assertEquals("hi", ShadowToast.getTextOfLatestToast());

        js(page, "showOtherAd", "{}", "cb");
        assertTrue(otherAd[0]);

        js(page, "showReadAdTip", "", "");
        assertEquals(View.VISIBLE, page.watchVideoTips.getVisibility());

        js(page, "openNextPage", "{\"url\":\"" + base + "other\"}", "back");
        ShadowActivity.IntentForResult next = activity.getNextStartedActivityForResult();
        assertEquals(WebActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(base + "other", next.intent.getStringExtra("url"));
        activity.receiveResult(next.intent, Activity.RESULT_OK, new Intent().putExtra("callback", "back"));
        assertEquals("javascript:back('1')", lastUrl(page));

        js(page, "adExposeParams", "{\"impTrack\":[\"" + base + "imp?x=__DOWN_X__&w=__WIDTH__\"]}", "");
        await(() -> request("/imp") != null);
        // With no touch and no size, the macros become 0.0 and 0.
        assertEquals("/imp?x=0.0&w=0", request("/imp").getPath());

        js(page, "expbdApi", "{\"footerText\":\"720\",\"defaultItem\":{\"itemImages\":[\"" + base
                + "bd?w=[width]\"]}}", "");
        await(() -> request("/bd") != null);
        // [width] takes the footerText value, 720.
        assertEquals("/bd?w=720", request("/bd").getPath());

        // a chapter's ad: the in-page interstitial is shown and its exposure reported (log types 1 and 9)
        js(page, "renderTextChapter", "{\"slidingMode\":1,\"payload\":{\"sortOrder\":2,\"interval\":573}}", "");
        await(() -> logTypes().size() == 2);
        assertEquals(List.of("1", "9"), logTypes());

        js(page, "clkbdApi", "{\"sections\":[{\"sectionId\":0,\"items\":[{\"itemUrl\":\"" + base
                + "bdclick?t=[height]\",\"itemType\":0}]}],\"hintText\":\"1280\"}", "");
        await(() -> request("/bdclick") != null);
        // [height] takes the hintText value, 1280.
        assertEquals("/bdclick?t=1280", request("/bdclick").getPath());

        js(page, "getHDSDKInfo", "{\"imageUrl\":\"img.png\"}", "onTa");
        assertEquals("javascript:onTa({\"imageUrl\":\"img.png\"})", lastUrl(page));

        // Reset before each of these commands, since they run back to back within one test.
        ActionThrottle.lastTime = 0;
        js(page, "showReadVideoAd", "{\"spacing\":0,\"columns\":14}", "onVideo");
        assertEquals("真幸运，直接为您开启下一章！", ShadowToast.getTextOfLatestToast());

        replies.put("/game.apk", new MockResponse().setBody("APK"));
        ActionThrottle.lastTime = 0;
        js(page, "startDownload", "{\"message\":\"" + base + "game.apk\"}", "");
        assertTrue(lastUrl(page).startsWith("javascript:xmDownLoadStart("));
        await(() -> lastUrl(page).startsWith("javascript:xmDownLoadEnd("));

        ActionThrottle.lastTime = 0;
        js(page, "showReadVideoAd", "{\"spacing\":2,\"columns\":14,\"interval\":572}", "onVideo");
        // The two reports made for the chapter ad come first, so two more make 4.
        await(() -> logTypes().size() == 4);
        tapAd(controller.get(), 1);
        assertEquals("javascript:onVideo(1)", lastUrl(page));

        ActionThrottle.lastTime = 0;
        js(page, "nextGoBack", "", "");
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void serverCallsReportLogsAndAskTheServerForPrompts() throws Exception {
        ApiPaths.baseUrl = base + "api";
        AppConfig.setUserId("user1");
        LogReporter.reportLog("{\"sortOrder\":3,\"interval\":572,\"iconUrl\":\"ad9\",\"targetUrl\":\"6406\"}", "2");
        await(() -> request("/api/userLog/saLog") != null);
        Uri log = Uri.parse(request("/api/userLog/saLog").getPath());
        // sortOrder, interval and iconUrl are reported as positionValue, adFrom and advertId.
        assertEquals("3", log.getQueryParameter("positionValue"));
        assertEquals("572", log.getQueryParameter("adFrom"));
        assertEquals("ad9", log.getQueryParameter("advertId"));
        assertEquals("user1", log.getQueryParameter("consumerId"));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        int[] failures = {0};
        AuthHelper.AuthCallback callback = new AuthHelper.AuthCallback() {
            @Override
            public void onFailure() {
                failures[0]++;
            }
        };
        // Each interval must bring exactly one failure. before is fixed per round so each wait
        // counts its own.
        for (int interval : new int[]{20, 21, 5}) {
            replies.put("/api/banner", ok("{\"interval\":" + interval + "}"));
            int before = failures[0];
            AuthHelper.dispatchAction(activity, "6406", 17, callback);
            await(() -> failures[0] == before + 1);
        }

        String[] error = {null};
        replies.put("/missing", new MockResponse().setResponseCode(404));
        HttpUtils.getWithParams(base + "missing", "", null, new ResultCallback() {
            @Override
            public void onError(String code, String msg) {
                error[0] = code;
            }
        });
        await(() -> error[0] != null);
        assertEquals("-1", error[0]);

        ApiPaths.baseUrl = "";
        String[] noDomain = {null};
        HttpUtils.postIfDomainSet("/x", null, new ResultCallback() {
            @Override
            public void onError(String code, String msg) {
                noDomain[0] = code;
            }
        });
        // With no domain, the error comes at once, with no request and no wait.
        assertEquals("", noDomain[0]);

        AppConfig.userId = null;
        // The id is still found after the field is cleared.
        assertEquals("user1", AppConfig.getUserId());
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.LocationManager lm = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.5);
        fix.setLongitude(121.25);
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, false);
        shadowOf(lm).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, fix);
        // Cleared so the helper is built against this test's location manager.
        LocationHelper.instance = null;
        assertEquals(fix, LocationHelper.getInstance(app).getLastLocation());
        assertEquals("31.5", vallavel.com.novel.ad.AdConstants.lastLatitude);
    }

    @Test
    public void ucAdClickReportsThenDownloadsTheApp() throws Exception {
        replies.put("/app.apk", new MockResponse().setBody("APK"));
        String track = "{\"trackUrls\":[\"" + base + "%s\"],\"trackType\":0,\"trackId\":%d}";
        String json = "{\"items\":[{\"value\":\"" + base + "app.apk\",\"level\":1,\"parent\":" + String.format(track, "exp", 0)
                + ",\"firstChild\":" + String.format(track, "clk", 0) + ",\"children\":[" + String.format(track, "t1000", 1000)
                + "," + String.format(track, "t1001", 1001) + "," + String.format(track, "t1002", 1002) + "]}]}";
        UcAdReporter.reportExposure(json);
        await(() -> request("/exp") != null);
        UcAdReporter.reportClick(json);
        await(() -> request("/t1002") != null);
        // The click reports firstChild and every child. The wait was for the last child, t1002.
        assertNotNull(request("/clk"));
        assertNotNull(request("/t1000"));
        assertNotNull(request("/t1001"));
        // After the reports, the downloaded APK is handed to the installer.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void readerTabHostsThePageAndShowsAdsByAdFrom() throws Exception {
        // Both statics outlive a test, so the tab and its SDK setup start afresh.
        ReaderFragment.instance = null;
        SdkInitializer.initialized = false;
        ActivityController<ReaderActivity> reader = Robolectric.buildActivity(ReaderActivity.class).setup();
        NovelWebFragment page = ReaderFragment.getInstance().novelFragment;
        assertEquals(app.reader.binding.databinding.ReaderFragmentBinding.class,
                androidx.databinding.DataBindingUtil.getBinding(ReaderFragment.getInstance().getView()).getClass());
        assertEquals(com.zhh.reader.R.id.rootView, ((View) page.getView().getParent()).getId());
        String uuid = PreferenceStore.getInstance(app).getString("reader:uuid");
        assertEquals(uuid, page.getArguments().getString("consumerId"));
        // Opening the reader tab replaces the app key set in setUp.
        assertEquals("YOUR_APP_ID", AppConfig.getAppKey());
        await(() -> page.baseUrl != null);
        // From here, logTypes counts only the ad reports below.
        requests.clear();
        Activity activity = reader.get();

        page.listener.onEvent(page, "{\"adFrom\":572,\"posId\":\"p1\"}", "gdt");
        await(() -> logTypes().size() == 2);
        // adFrom 572 reports types 5 and 6 on show. Tapping the ad and then closing it adds 7 and
        // 8 and answers '1'.
        assertEquals(List.of("5", "6"), logTypes());
        tapAd(activity, 0);
        tapAd(activity, 1);
        assertEquals("javascript:gdt('1')", lastUrl(page));
        await(() -> logTypes().size() == 4);
        assertEquals(List.of("5", "6", "7", "8"), logTypes());

        page.listener.onEvent(page, "{\"adFrom\":571,\"posId\":\"p2\"}", "csj");
        shadowOf(Looper.getMainLooper()).idle();
        tapAd(activity, 1);
        assertEquals("javascript:csj('1')", lastUrl(page));
        // adFrom 571 brings three more reports, 4 + 3.
        await(() -> logTypes().size() == 7);

        requests.clear();
        page.listener.onError(page, "{\"adFrom\":573,\"posId\":\"p3\"}");
        shadowOf(Looper.getMainLooper()).idle();
        tapAd(activity, 0);
        await(() -> logTypes().size() == 2);
        // onError with adFrom 573 reports types 1 and 2 once its ad is tapped.
        assertEquals(List.of("1", "2"), logTypes());

        PlaceholderAd.failNext = true;
        page.listener.onEvent(page, "{\"adFrom\":572,\"posId\":\"p1\"}", "failed");
        shadowOf(Looper.getMainLooper()).idle();
        // A failed ad answers the callback with '0'.
        assertEquals("javascript:failed('0')", lastUrl(page));
        // The tab takes Back exactly when its web view can go back.
        assertEquals(page.canGoBack(), ReaderFragment.getInstance().handleBackPressed());
    }

    @Test
    public void rewardLoaderShowsGdtVideoAndMaterialIsSubmitted() throws Exception {
        ApiPaths.baseUrl = base + "api";
        Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        boolean[] closed = {false};
        RewardAdLoader.loadRewardAd(activity, "{\"title\":\"app\",\"imageUrl\":\"pos\"}", new AdEventListener() {
            @Override
            public void reset() {
                closed[0] = true;
            }

            @Override
            public void onFailure() {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        tapAd(activity, 1);
        assertTrue(closed[0]);
        await(() -> logTypes().size() == 3);
        // Only the close button was tapped, so there is no type 7.
        assertEquals(List.of("5", "6", "8"), logTypes());

        MaterialHolder material = new MaterialHolder();
        // The material id is a full URL, and submitting requests it.
        material.materialId = base + "material/7";
        material.submitMaterial();
        await(() -> request("/material/7") != null);
    }

    @Test
    public void aReplyThatIsNoJsonObjectIsAFailure() throws Exception {
        // A body that is a JSON array, not an object, fails with code "-1".
        replies.put("/list", new MockResponse().setBody("[1]"));
        String[] error = {null};
        HttpUtils.getWithParams(base + "list", "", null, new ResultCallback() {
            @Override
            public void onError(String code, String msg) {
                error[0] = String.valueOf(code);
            }
        });
        await(() -> error[0] != null);
        assertEquals("-1", error[0]);
    }

    @Test
    public void recreatedReaderTabKeepsOnePageAndTakesBack() {
        ReaderFragment.instance = null;
        SdkInitializer.initialized = false;
        ActivityController<ReaderActivity> reader = Robolectric.buildActivity(ReaderActivity.class).setup();
        // After recreation the tab must hold one page, not one per creation, and stay the static
        // instance.
        reader.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ReaderFragment tab = (ReaderFragment) reader.get().getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        assertEquals(List.of(tab.novelFragment), tab.getChildFragmentManager().getFragments());
        assertTrue(tab == ReaderFragment.getInstance());
        reader.destroy();
        // Destroying the activity clears the static instance.
        assertNull(ReaderFragment.instance);
    }
}
