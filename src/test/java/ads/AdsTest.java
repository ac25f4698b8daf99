package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATSDK;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.network.toutiao.TTATInitManager;
import com.anythink.splashad.api.ATSplashAd;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.dorvilio.android.clear_ui_module.views.LaunchActivity;
import com.dorvilio.android.clear_ui_module.views.SettingActivity;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;
import com.valmelor.android.ad_api.adbase.MATBanner;
import com.valmelor.android.ad_api.adbase.MAdBase;
import com.valmelor.android.ad_api.test.AdTestActivity;
import com.valmelor.android.base_api_bean.AdListBean;
import com.valmelor.android.base_api_bean.ConfigBean;
import com.xstone.android.xsbusi.XSAdSdk;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ads.placement.AdEventListener;
import ads.placement.AdManager;
import ads.placement.AdViewHelper;
import ads.placement.SdkInitializer;
import app.ad.core.compat.activity.MbDispatcherActivity;
import app.ad.handle.AdHandleManager;
import app.ad.handle.AdInterceptHandle;
import app.ad.handle.AdInterceptListener;
import app.ad.params.OutAdParams;
import app.ad.verity.AdVerityObservable;
import app.ad.verity.LaunchManager;
import app.ads.sdk.csj.CsjRewardManager;
import app.init.base.BaseInitializer;
import app.ui.welcome.AllCommonFragment;
import app.ui.welcome.SplashActivity;
import app.ui.welcome.SplashAdLoader;
import app.ui.welcome.WelcomeFragment;
import app.main.module.common.CacheStore;
import config.AdConfig;
import app.ads.status.AdShowListener;
import app.net.NetManager;
import app.netinfo.common.ad.tag.AdOutliveStore;
import app.netinfo.util.PayloadCodec;
import app.netinfo.util.DeviceInfoUtils;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Robolectric tests for ad placements, splash, the waterfall handle and config fetching. Every
 * HTTP call goes to a local MockWebServer and is read back with takeRequest.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private Application application;
    private MockWebServer server;
    private AdTestActivity activity;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        application = RuntimeEnvironment.getApplication();
        server = new MockWebServer();
        QueueDispatcher replies = new QueueDispatcher(); // one call at a time: each gets an answer
        // Once the enqueued replies run out, every request gets this body at once instead of
        // waiting, so ad reports never stall a test.
        replies.setFailFast(new MockResponse().setBody("{\"code\":0}"));
        server.setDispatcher(replies);
        server.start();
        // Both hosts point at the mock server, so requests land there whichever one the client
        // picks.
        NetManager.getInstance().testHost = server.url("/").toString();
        NetManager.getInstance().prodHost = server.url("/").toString();
        // Static state outlives a test. Clearing the singleton starts the next getInstance with no
        // placements, clearing the load errors lets only tests that set them fail, and clearing
        // shows makes index 0 this test's first show.
        AdManager.INSTANCE = null;
        ATInterstitial.loadError = null;
        ATSplashAd.loadError = null;
        XSAdSdk.shows.clear();
        // setup() runs create, start and resume, so the window and its ad containers exist.
        activity = Robolectric.buildActivity(AdTestActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Wraps the single-quoted array as the ad_key field, which Gson reads leniently, and applies
     * it directly without the network.
     */
    private static void config(String adKeys) {
        LaunchManager.applyConfig(new Gson().fromJson("{\"ad_key\":" + adKeys + "}", ConfigBean.class));
    }

    /** The API server's version/info answer carrying this config. */
    private static MockResponse configReply(String config) {
        // The config travels PayloadCodec-encoded as a string in data.response inside a plain
        // envelope with code 0.
        return new MockResponse().setBody("{\"code\":0,\"data\":{\"response\":\"" + PayloadCodec.encode(config) + "\"}}");
    }

    /** Lets the main looper and the program's threads run until the condition holds (5 s at most). */
    private static void await(java.util.function.BooleanSupplier until) throws InterruptedException {
        // Gives up after 50 rounds of about 150 ms without failing, so the caller's next assert
        // reports the timeout.
        for (int i = 0; i < 50 && !until.getAsBoolean(); i++) {
            Thread.sleep(100);
            idle();
        }
    }

    private static void idle() {
        // Advances the paused main looper by 50 ms and runs only the tasks due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text exactly. Returns
     * null when none matches.
     */
    private static TextView find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /**
     * Takes count requests in arrival order. Each must be a report to /event/ad and arrive within
     * 5 s, and any other request in between fails the path check. Returns the decrypted event
     * names.
     */
    private List<String> reported(int count) throws Exception {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            RecordedRequest r = server.takeRequest(5, TimeUnit.SECONDS);
            assertNotNull("report " + i, r);
            assertEquals("/event/ad", r.getPath());
            String data = new JSONObject(r.getBody().readUtf8()).getString("data");
            names.add(new JSONObject(PayloadCodec.decrypt(data)).getString("event"));
        }
        return names;
    }

    private static AdShowListener shows(List<String> seen) {
        return new AdShowListener() {
            public void start() { seen.add("start"); }
            public void onAdReady() { seen.add("ready"); }
            public void onAdShow() { seen.add("show"); }
            public void onAdCancel() { seen.add("cancel"); }
        };
    }

    /**
     * onAdClicked is recorded as "giveup" because a failed load reaches the caller through it.
     */
    private AdEventListener events(String prefix) {
        return new AdEventListener() {
            public void onAdShow() { events.add(prefix + "show"); }
            public void onAdClicked() { events.add(prefix + "giveup"); }
            public void onClose() { events.add(prefix + "close"); }
        };
    }

    @Test
    public void configGivesPlacementsByKeyAndEmptyConfigNone() {
        config("[{'key':'ad_splash','enable':true,'adListBeans':[{'type':'inter','placementId':'p1'}]}]");
        assertEquals("p1", AdManager.getInstance().getPlacement("ad_splash").adListBeans.get(0).getPlacementId());
        // An empty config clears every placement, yet getPlacement still returns an entry for an
        // unknown key, with enable false.
        LaunchManager.applyConfig(new ConfigBean());
        assertTrue(AdManager.getInstance().getPlacements().isEmpty());
        assertFalse(AdManager.getInstance().getPlacement("ad_splash").enable);
    }

    @Test
    public void showPlacementInterShowsAdReportsEachStepAndPreloadsAfterClose() throws Exception {
        config("[{'key':'ad_splash','enable':true,'adListBeans':[{'type':'inter','placementId':'p1'}]}]");
        AdViewHelper.showPlacementAd(activity, "ad_splash", "ad_splash");
        idle();
        View root = activity.getWindow().getDecorView();
        // A shown ad is found by its "Ad" label and closed with "×".
        assertNotNull(find(root, "Ad"));
        assertTrue(XSAdSdk.shows.get(0).startsWith("inter:"));
        assertTrue(AdOutliveStore.instance.getLastAdTime() > 0);
        find(root, "×").performClick();
        idle();
        assertNull(find(root, "Ad"));
        // Closing loads the same placement again, so the next show need not wait.
        assertTrue(AdManager.getInstance().getInterstitialAd("inter", "p1").interstitial.isAdReady());
        // OkHttp posts them concurrently, so they may arrive in any order
        assertEquals(new java.util.HashSet<>(List.of("ad_request", "ad_full", "ad_show", "ad_close")), new java.util.HashSet<>(reported(4)));
    }

    @Test
    public void showAdRewardVideoAndDisabledPlacementNothing() {
        // 'reword_video' is the type name the config uses. A disabled placement shows nothing, and
        // an enabled one shows as a dialog.
        config("[{'key':'r','enable':true,'adListBeans':[{'type':'reword_video','placementId':'r1'}]},"
                + "{'key':'off','enable':false,'adListBeans':[{'type':'reword_video','placementId':'r2'}]}]");
        AdViewHelper.showAd(activity, "off");
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        AdViewHelper.showAd(activity, "r");
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(XSAdSdk.shows.get(0).startsWith("reword_video:"));
    }

    @Test
    public void splashShowsInContainerAndDismissedSplashDoesNotShowAgain() {
        FrameLayout box = activity.findViewById(com.valmelor.android.ad_api.R.id.ad_contenaer);
        List<String> seen = new ArrayList<>();
        // Clicking the ad dismisses the splash. The box empties and cancel follows show.
        AdViewHelper.addSplashView(activity, box, "s1", "in_splash", true, shows(seen));
        idle();
        assertEquals(View.VISIBLE, box.getVisibility());
        find(box, "Ad").performClick();
        idle();
        assertEquals(0, box.getChildCount());
        assertEquals(List.of("start", "ready", "show", "cancel"), seen);
        assertEquals("splash:in_splash", XSAdSdk.shows.get(0));
    }

    @Test
    public void splashLoadFailureCancels() {
        ATSplashAd.loadError = "no fill";
        List<String> seen = new ArrayList<>();
        // A failed load goes straight from start to cancel, with no ready.
        AdViewHelper.addSplashView(activity, new FrameLayout(activity), "s2", "in_splash", true, shows(seen));
        idle();
        assertEquals(List.of("start", "cancel"), seen);
    }

    @Test
    public void splashReadyForAFinishingActivityIsCancelledNotReadyTwice() {
        List<String> seen = new ArrayList<>();
        AdViewHelper.addSplashView(activity, new FrameLayout(activity), "s3", "in_splash", true, shows(seen));
        // The activity finishes before the looper runs, so ready is followed by cancel instead of
        // a show.
        activity.finish();
        idle();
        assertEquals(List.of("start", "ready", "cancel"), seen);
    }

    @Test
    public void bannerLoadsOnOneWrapperEachReportTheirOwnRequestId() throws Exception {
        // Two loads on one wrapper. Of the six reports only ad_request and ad_full are counted,
        // and each ad_full must carry the uuid of its own request.
        MATBanner banner = new MATBanner("b2");
        FrameLayout box = activity.findViewById(com.valmelor.android.ad_api.R.id.ad_contenaer);
        banner.loadBanner(activity, box, "home:b", null);
        banner.loadBanner(activity, box, "home:b", null);
        idle();
        java.util.Set<String> requests = new java.util.HashSet<>(), fulls = new java.util.HashSet<>();
        for (int i = 0; i < 6; i++) {
            RecordedRequest r = server.takeRequest(5, TimeUnit.SECONDS);
            JSONObject report = new JSONObject(PayloadCodec.decrypt(new JSONObject(r.getBody().readUtf8()).getString("data")));
            if ("ad_request".equals(report.getString("event"))) requests.add(report.getString("uuid"));
            if ("ad_full".equals(report.getString("event"))) fulls.add(report.getString("uuid"));
        }
        assertEquals(2, requests.size());
        assertEquals(requests, fulls);
    }

    @Test
    public void nativeAndBannerAreSizedToTheScreen() {
        // Native width is screen − 2·round(12·density), and banner width is screen −
        // round(32·density) with height a quarter of that. At 1080 px and density 3 this gives
        // 1008, then 984 × 246.
        int screen = application.getResources().getDisplayMetrics().widthPixels;
        float density = application.getResources().getDisplayMetrics().density;
        FrameLayout box = activity.findViewById(com.valmelor.android.ad_api.R.id.ad_contenaer);
        AdViewHelper.addNativeAdView(activity, box, "n1", "home:n");
        idle();
        ATNativeAdView adView = (ATNativeAdView) box.getChildAt(0);
        assertEquals(screen - Math.round(12 * density) * 2, adView.getLayoutParams().width);
        assertNotNull(find(adView, "Ad"));
        assertEquals("native:home:n", XSAdSdk.shows.get(0));

        FrameLayout box2 = activity.findViewById(com.valmelor.android.ad_api.R.id.ad_contenaer2);
        MATBanner banner = AdViewHelper.addBannerView(activity, box2, "b1", "home:b");
        idle();
        int width = screen - Math.round(32 * density);
        assertEquals(width, box2.getChildAt(0).getLayoutParams().width);
        assertEquals(width / 4, box2.getChildAt(0).getLayoutParams().height);
        assertNotNull(banner);
        // An empty placement id adds nothing and returns null.
        assertNull(AdViewHelper.addBannerView(activity, box2, "", "x"));
    }

    @Test
    public void preloadCallsBackExactlyOnceAndNotWhileLoading() {
        AdListBean bean = new Gson().fromJson("{'type':'inter','placementId':'i1'}", AdListBean.class);
        List<String> results = new ArrayList<>();
        // While a load is pending, a second request takes over the callback, so k1 is never
        // called.
        AdViewHelper.initViewByPlacementId(application, bean, "k1", (ok, key) -> results.add(ok + ":" + key));
        AdViewHelper.initViewByPlacementId(application, bean, "k2", (ok, key) -> results.add(ok + ":" + key));
        idle();
        assertEquals(List.of("true:k2"), results);
        // Once the ad is loaded, the callback runs at once without idling.
        AdViewHelper.initViewByPlacementId(application, bean, "k3", (ok, key) -> results.add(ok + ":" + key));
        assertEquals(List.of("true:k2", "true:k3"), results);
        // A bean without a placement id returns null, even with a null callback.
        assertNull(AdViewHelper.initViewByPlacementId(application, new AdListBean(), "k", null));
    }

    @Test
    public void interLoadFailureGivesUpThroughOnAdClicked() {
        ATInterstitial.loadError = "no fill";
        AdViewHelper.addInterstitialAdView(activity, "full_video", "f1", false, events(""), "s", null);
        idle();
        assertEquals(List.of("giveup"), events);
    }

    /**
     * Parameters for key with scene "scene", showing in the test activity's container.
     */
    private OutAdParams params(String key) {
        OutAdParams p = new OutAdParams();
        p.setActivity(activity);
        p.setAdKey(key);
        p.setSceneName("scene");
        p.setContainer(activity.findViewById(com.valmelor.android.ad_api.R.id.ad_contenaer));
        return p;
    }

    private AdInterceptListener flow() {
        return new AdInterceptListener() {
            public void onStart() { events.add("start"); }
            public void onPrepare() { events.add("prepare"); }
            public void onFinish() { events.add("finish"); }
            public void onLaunchState(boolean launch) { events.add("launch:" + launch); }
            public void onAdReady(MAdBase ad) { events.add("ready"); }
        };
    }

    @Test
    public void waterfallRunsEntriesToTheSceneAtItsEnd() {
        // After the interstitial closes, the jump_in entry opens the scene named in view_scene.
        config("[{'key':'w','enable':true,'adListBeans':[{'type':'inter','placementId':'w1'},"
                + "{'type':'jump_in','view_scene':'setting'}]}]");
        OutAdParams params = params("w");
        AdInterceptHandle handle = AdInterceptHandle.createFromParams(params);
        // createFromParams registers the handle under its key.
        assertEquals(handle, AdHandleManager.getInstance().handles.get("w"));
        handle.setCallback(flow());
        handle.handleIntercept(handle, params, handle.nextAd());
        idle();
        assertEquals(List.of("start", "ready", "prepare"), events);
        find(activity.getWindow().getDecorView(), "×").performClick();
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void waterfallOtherTypeFinishesAndMissingEntryFinishes() {
        config("[{'key':'w2','enable':true,'adListBeans':[{'type':'inter','placementId':'x1'},"
                + "{'type':'inter','placementId':'x2'}]}]");
        OutAdParams params = params("w2");
        AdInterceptHandle handle = AdInterceptHandle.copy("w2", 0);
        handle.setCallback(flow());
        handle.handleIntercept(handle, params, handle.nextAd());
        idle();
        find(activity.getWindow().getDecorView(), "×").performClick();
        idle();
        // A second interstitial entry is only preloaded, not shown. The flow reports launch:false,
        // then finish.
        assertEquals(List.of("start", "ready", "prepare", "launch:false", "finish"), events);
        assertTrue(AdManager.getInstance().getInterstitialAd("inter", "x2").interstitial.isAdReady());
        events.clear();
        // A null entry ends the flow synchronously.
        handle.handleIntercept(handle, params, null);
        assertEquals(List.of("finish"), events);
    }

    /**
     * Permissions are granted up front so the welcome flow does not stop to ask.
     * "welcome_fragment" names the fragment class, and removing it selects WelcomeFragment.
     */
    private SplashActivity startWelcome(String fragment) {
        shadowOf(application).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        if (fragment != null) MMKV.defaultMMKV().encode("welcome_fragment", fragment);
        else MMKV.defaultMMKV().remove("welcome_fragment");
        SplashActivity host = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        return host;
    }

    @Test
    public void welcomeFetchesConfigShowsPlacementAdAndSplashInItsContainerThenGoesOn() throws Exception {
        // Marks a later launch, so the first-launch splash path is skipped, and drops the kept
        // config so the server reply is the only source.
        SplashAdLoader.markLaunched();
        MMKV.defaultMMKV().remove("launch:config");
        server.enqueue(configReply("{'ad_key':[{'key':'ad_splash','enable':true,'adListBeans':[{'type':'inter','placementId':'a1'}]},"
                + "{'key':'in_splash','enable':true,'adListBeans':[{'type':'splash','placementId':'s9'}]}]}"));
        SplashActivity host = startWelcome(AllCommonFragment.class.getName());
        AllCommonFragment fragment = (AllCommonFragment) host.getSupportFragmentManager().getFragments().get(0);
        await(() -> XSAdSdk.shows.size() >= 2);
        assertEquals(2, XSAdSdk.shows.size());
        assertTrue(XSAdSdk.shows.get(0).startsWith("inter:"));
        assertTrue(XSAdSdk.shows.get(1).endsWith(":in_splash:null:splash"));
        // Nothing moves on while the splash is still up.
        assertNull(shadowOf(application).getNextStartedActivity());
        find(fragment.binding.fragmentContainer, "Ad").performClick();
        idle();
        assertEquals(LaunchActivity.class.getName(), shadowOf(application).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void waterfallShowsTheLoadedNextSourceAfterAFailingSplashAndGoesOnFromIt() {
        SplashAdLoader.markLaunched();
        config("[{'key':'in_splash','enable':true,'adListBeans':[{'type':'splash','placementId':'f1'},"
                + "{'type':'inter','placementId':'f2'}]}]");
        ATSplashAd.loadError = "no fill";
        List<String> done = new ArrayList<>();
        // The failing splash ends this loader at once and hands the next entry to
        // MbDispatcherActivity through an intent.
        new SplashAdLoader().showSplash(activity, activity.findViewById(com.valmelor.android.ad_api.R.id.ad_contenaer), () -> done.add("finish"));
        idle();
        assertEquals(List.of("finish"), done);
        Intent next = shadowOf(application).getNextStartedActivity();
        // The activity is built from that intent so it receives its extras.
        MbDispatcherActivity host = Robolectric.buildActivity(MbDispatcherActivity.class, next).setup().get();
        idle();
        assertEquals(List.of("inter:null:in_splash:null:inter"), XSAdSdk.shows);
        find(host.getWindow().getDecorView(), "×").performClick();
        idle();
        assertTrue("no entry left after it: the flow ends", host.isFinishing());
    }

    @Test
    public void splashLoaderFirstLaunchTakesPangleSplashAndLaterEmptyConfigGoesOn() {
        // "splash:setfisrtload" is the key as the loader reads it, and true marks a first launch.
        MMKV.defaultMMKV().encode("splash:setfisrtload", true);
        FrameLayout box = new FrameLayout(activity);
        activity.setContentView(box);
        List<String> done = new ArrayList<>();
        new SplashAdLoader().showSplash(activity, box, () -> done.add("finish"));
        idle();
        assertNotNull(TTAdSdk.config);
        // Clicking the "跳过" text ends the splash synchronously.
        find(box, "跳过").performClick();
        assertEquals(List.of("finish"), done);
        assertFalse(SplashAdLoader.isFirstLaunch());
        // Not a first launch any more and no config, so the loader finishes without showing
        // anything.
        new SplashAdLoader().showSplash(activity, box, () -> done.add("finish"));
        assertEquals(List.of("finish", "finish"), done);
    }

    @Test
    public void sdkInitStartsTopOnWithoutDirectDownloadAndSetsPersonalAds() {
        new BaseInitializer().init(application, null);
        assertEquals(AdConfig.appId, ATSDK.appId);
        assertEquals(AdConfig.channelKey, ATSDK.channel);
        assertFalse(TTATInitManager.getInstance().openDirectDownload);
        // Cleared so the next assert proves the reward load itself starts the SDK.
        TTAdSdk.config = null;
        new CsjRewardManager().loadRewardVideo(activity, "c1", null, null);
        assertEquals("the reader's CSJ load starts the SDK first", AdConfig.secondaryKey, TTAdSdk.config.appId);
        SdkInitializer.setPersonalAdsType("0");
        // The personal-ads value is stored as a one-entry JSON array.
        assertEquals("[{\"name\":\"personal_ads_type\",\"value\":\"0\"}]", TTAdSdk.config.data);
    }

    @Test
    public void remoteConfigIsFetchedKeptAndApplied() throws Exception {
        String config = "{'ad_key':[{'key':'in_splash','enable':true,'adListBeans':[{'type':'splash','placementId':'c1'}]}]}";
        server.enqueue(configReply(config));
        MMKV.defaultMMKV().remove("launch:config");
        // The fetch is asynchronous, so no placement exists right after the call.
        LaunchManager.fetchConfig("from_welcom", () -> { });
        assertTrue(AdManager.getInstance().getPlacements().isEmpty());
        assertEquals("/version/info", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        await(() -> !AdManager.getInstance().getPlacements().isEmpty());
        assertEquals("c1", AdManager.getInstance().getPlacement("in_splash").adListBeans.get(0).getPlacementId());
        // Once the singleton is reset, a failing fetch still applies the answer kept from the
        // first fetch, synchronously.
        AdManager.INSTANCE = null;
        server.enqueue(new MockResponse().setResponseCode(500));
        LaunchManager.fetchConfig("", () -> { });
        assertEquals("kept answer applied at once", "c1", AdManager.getInstance().getPlacement("in_splash").adListBeans.get(0).getPlacementId());
    }

    @Test
    public void adsOpenVerdictAsksXStoneKeepsTheAnswerAndPostsTheSwitchLog() throws Exception {
        // The verdict comes from XSAdSdk.adOpen: open gives isVerity false and marks ads open. A
        // failed call gives isVerity true and leaves ads closed.
        LaunchManager.setAdOpen(false);
        XSAdSdk.adOpen = true;
        XSAdSdk.failNext = false;
        assertFalse(new AdVerityObservable().blockingFirst().isVerity);
        assertTrue(LaunchManager.isAdOpen());
        assertEquals(UMConfigure.oaid, DeviceInfoUtils.loadOaid(application));
        assertEquals("/version/switchLog", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        assertFalse("kept answer", new AdVerityObservable().blockingFirst().isVerity);
        LaunchManager.setAdOpen(false);
        XSAdSdk.failNext = true;
        assertTrue(new AdVerityObservable().blockingFirst().isVerity);
        assertFalse(LaunchManager.isAdOpen());
    }

    @Test
    public void launcherWaitsForTheRemoteConfigAndRunsItsSplashThenGoesOn() throws Exception {
        // Agreement accepted, later launch, ads open and no kept config: the launcher must wait
        // for the server reply before its splash.
        CacheStore.getInstance().markAgreementAccepted();
        SplashAdLoader.markLaunched();
        LaunchManager.setAdOpen(true);
        MMKV.defaultMMKV().remove("launch:config");
        String config = "{'config':{'kp':true},'ad_key':[{'key':'in_splash','enable':true,'adListBeans':[{'type':'splash','placementId':'w5'}]}]}";
        server.enqueue(configReply(config));
        SplashActivity host = startWelcome(null);
        WelcomeFragment fragment = (WelcomeFragment) host.getSupportFragmentManager().getFragments().get(0);
        await(() -> find(fragment.binding.fragmentContainer, "Ad") != null);
        assertEquals(AdConfig.appId, ATSDK.appId);
        assertNull(shadowOf(application).getNextStartedActivity());
        find(fragment.binding.fragmentContainer, "Ad").performClick();
        idle();
        assertEquals(LaunchActivity.class.getName(), shadowOf(application).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void waterfallMviewEntryOpensTheSceneHostWithKeyAndIndex() {
        // An mview_type entry opens the scene host with the key and its own index, which is 1
        // here.
        config("[{'key':'m','enable':true,'adListBeans':[{'type':'inter','placementId':'m1'},"
                + "{'type':'mview_type','view_scene':'setting'}]}]");
        OutAdParams params = params("m");
        AdInterceptHandle handle = AdInterceptHandle.createFromParams(params);
        handle.setCallback(flow());
        handle.handleIntercept(handle, params, handle.nextAd());
        idle();
        find(activity.getWindow().getDecorView(), "×").performClick();
        Intent next = shadowOf(application).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("m", next.getStringExtra(AdInterceptHandle.AD_KEY_EXTRA));
        assertEquals(1, next.getIntExtra(AdInterceptHandle.AD_INDEX_EXTRA, -1));
        assertEquals(List.of("start", "ready", "prepare", "launch:true"), events);
        events.clear();
        // An unknown scene ends the flow synchronously with no launch.
        config("[{'key':'m2','enable':true,'adListBeans':[{'type':'mview_type','view_scene':'nowhere'}]}]");
        AdInterceptHandle unknown = AdInterceptHandle.createFromParams(params("m2"));
        unknown.setCallback(flow());
        unknown.handleIntercept(unknown, params("m2"), unknown.nextAd());
        assertEquals("a scene with no host ends the flow", List.of("finish"), events);
    }
}
