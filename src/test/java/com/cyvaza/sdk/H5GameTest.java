package com.cyvaza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.anythink.banner.api.ATBannerView;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.cyvaza.gamesdk.R;
import com.cyvaza.gamesdk.activity.H5GameActivity;
import com.cyvaza.opensdk.AppUserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.Map;
import java.util.function.BooleanSupplier;

import adsdk.util.CyvaZaH5Bridge;
import h5game.ads.api.AdConfig;
import h5game.ads.api.AdRequestGuard;
import h5game.ads.api.AdSdk;
import h5game.ads.util.JsStringEncoder;
import h5game.ads.util.CastUtil;
import h5game.ads.util.HttpClient;
import h5game.ads.util.JsBridge;
import h5game.ads.util.PrefsUtil;
import h5game.ads.util.ResponseParser;
import h5game.ads.util.ScreenUtil;
import h5game.ads.util.StringUtil;

/**
 * Robolectric tests that drive the SDK through a local game server and through the bridge the game
 * page calls. Static SDK state carries over between tests, so setUp puts it back each time.
 */
@RunWith(RobolectricTestRunner.class)
public class H5GameTest {
    private static final String REFUSED = "应用未授权，无法启动游戏";
    private final String game = getClass().getResource("/h5game/index.html").toString();
    private Application app;
    private AppCompatActivity host;

    /** The app's bridge, noting the orientation the game asks its reward ads for. */
    public static class Bridge extends CyvaZaH5Bridge {
        /**
         * Static, because the SDK builds the bridge itself from the class given to setAdClass, and
         * the test never holds that instance.
         */
        static int orientation;

        @Override
        public void requestOrientedAd(int place, int orientation, AdRequestGuard guard) {
            Bridge.orientation = orientation;
            super.requestOrientedAd(place, orientation, guard);
        }
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Each test gets a fresh local server. Tests that need a network failure point baseUrl at
        // port 1, where nothing listens.
        HttpClient.baseUrl = LocalGameServer.start();
        // loginGateRefusesTheLaunch leaves the SDK disabled, and that flag outlives the test.
        H5GameService.setSdkEnabled(true); // as in a new process
        // A null loadError makes the ad stubs load successfully.
        // failedAdsAndScoresAnswerAsTheCodeSays sets both fields.
        ATRewardVideoAd.loadError = null;
        ATBannerView.loadError = null;
        AdSdk.init(app, new AdConfig.AdConfigBuilder().setAdClass(Bridge.class).build());
        AdSdk.setUserInfo(app, new AppUserInfo("u1", "玩家一", "http://127.0.0.1/head.png"));
        host = Robolectric.setupActivity(AppCompatActivity.class);
    }

    /** Runs the main looper (and lets background replies in) until done. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Gives up after 500 rounds, about 5 s. The sleep lets replies from background threads
        // post to the main looper.
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 500);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private Intent awaitStarted() throws InterruptedException {
        Intent[] started = {null};
        await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    private H5GameActivity startGame(String gameId, int mode) throws InterruptedException {
        H5GameService.openGame(host, mode, gameId, game);
        return Robolectric.buildActivity(H5GameActivity.class, awaitStarted()).setup().get();
    }

    private static WebView page(H5GameActivity game) {
        return (WebView) ((com.tencent.smtt.sdk.WebView) game.findViewById(R.id.wvGameMain)).getView();
    }

    private static JsBridge bridge(WebView page) {
        return (JsBridge) shadowOf(page).getJavascriptInterface("gameBridge_core");
    }

    /** The answer the page got for callId through bmh.dispatchMessageFromNative, decoded. */
    private static String answer(WebView page, String callId) throws Exception {
        // The reply URL ends with ", '<encoded>')". The substring drops the 3 characters of ", '"
        // and the trailing "')", so "...('c1', ..., '%5B1%5D')" decodes to "[1]".
        await(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).startsWith("javascript:bmh.dispatchMessageFromNative('" + callId + "'"));
        String url = shadowOf(page).getLastLoadedUrl();
        return URLDecoder.decode(url.substring(url.lastIndexOf(", '") + 3, url.length() - 2), "UTF-8");
    }

    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    private static void click(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initKeepsConfigAndUser() {
        assertTrue(PrefsUtil.getString(app, "h5GameConfig").contains(Bridge.class.getName()));
        assertTrue(PrefsUtil.getString(app, "appUserInfo").contains("玩家一"));
        assertTrue(ScreenUtil.getDpWidth() > 0);
        assertThrows(IllegalArgumentException.class, () -> AdSdk.setUserInfo(app, new AppUserInfo("u2", " ", "x")));
    }

    @Test
    public void loginGateRefusesTheLaunch() throws Exception {
        // The second call comes while the first is still in flight, so it only gets the "please
        // wait" toast.
        AdSdk.notifyEvent(host, 2, "g-gate", game);
        AdSdk.notifyEvent(host, 2, "g-gate", game);
        assertEquals("游戏启动中，请稍候...", ShadowToast.getTextOfLatestToast());
        await(() -> REFUSED.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());
        boolean[] ran = {false};
        // Once the server has refused the launch, runWithConfig no longer calls back.
        H5GameService.runWithConfig(host, config -> ran[0] = true);
        assertFalse(ran[0]);
    }

    @Test
    public void failedLaunchesLeaveTheNextOneFree() throws Exception {
        // An empty URL fails at once with code (1). The port-1 launch fails later. The third
        // launch still reaches the server, so neither failure kept the launch blocked.
        AdSdk.notifyEvent(host, 1, "g-slip", "");
        assertEquals("游戏参数缺失(1)", ShadowToast.getTextOfLatestToast());
        HttpClient.baseUrl = "http://127.0.0.1:1";
        AdSdk.notifyEvent(host, 1, "g-slip", game);
        await(() -> ShadowToast.shownToastCount() == 2);
        HttpClient.baseUrl = LocalGameServer.start();
        AdSdk.notifyEvent(host, 1, "g-slip", game);
        await(() -> REFUSED.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void openGameStartsTheGamePageWithItsExtras() throws Exception {
        H5GameService.openGame(host, 2, "g-open", game);
        Intent intent = awaitStarted();
        Bundle extras = intent.getExtras();
        assertEquals(H5GameActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, extras.getInt("gameMode"));
        assertEquals("g-open", extras.getString("gameId"));
        assertFalse(StringUtil.isEmpty(extras.getString("openGameId")));
        // With nothing saved for the game, "{}" is both sent to the page and written to prefs.
        assertEquals("{}", extras.getString("userGameData"));
        assertEquals(game, extras.getString("url"));
        assertEquals("{}", PrefsUtil.getString(app, "savedUserGameData"));
    }

    @Test
    public void gamePageAnswersEachBridgeCall() throws Exception {
        boolean[] saved = {false};
        // Saves {"coins":5} for g-play before launch; the page later reads coins 5 back into
        // localStorage.
        new CyvaZaH5Bridge().loadAd("g-play", "{\"coins\":5}", (ok, msg) -> saved[0] = ok);
        await(() -> saved[0]);
        H5GameActivity activity = startGame("g-play", 2);
        WebView page = page(activity);
        // Mode 2 gives a landscape page, and the reward ads are later asked for orientation 2.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(game, shadowOf(page).getLastLoadedUrl());
        ViewGroup root = activity.findViewById(R.id.rootView);
        // The ranking view is the last child added to the root, and it only becomes visible after
        // the ranking is submitted.
        TextView ranking = (TextView) root.getChildAt(root.getChildCount() - 1);

        // The page's first script comes with the bridge script in front; run both as the page would.
        WebResourceResponse js = shadowOf(page).getWebViewClient().shouldInterceptRequest(page, game.replace("index.html", "game.js"));
        Context cx = Context.enter();
        // Runs Rhino in interpreted mode, so scripts are not compiled into Java classes.
        cx.setOptimizationLevel(-1);
        Scriptable scope = cx.initStandardObjects();
        // window is the global scope itself, so window.x and a bare x name the same property.
        scope.put("window", scope, scope);
        scope.put("gameBridge_core", scope, Context.javaToJS(bridge(page), scope));
        // setItem stores plain properties, so localStorage.coins reads back what the page stored.
        cx.evaluateString(scope, "var localStorage = {setItem: function (k, v) { this[k] = v; }};", "storage", 1, null);
        cx.evaluateString(scope, HttpClient.readAll(js.getData()), "game.js", 1, null);
        assertEquals("5", eval(cx, scope, "localStorage.coins"));

        String last = shadowOf(page).getLastLoadedUrl();
        // Pumps one main-looper task at a time and runs each new javascript: URL in Rhino, as the
        // page would. It stops once the ranking shows, or after 2000 rounds.
        for (int i = 0; i < 2000 && ranking.getVisibility() != View.VISIBLE; i++) {
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            if (looper.isIdle()) {
                Thread.sleep(5);
            } else {
                looper.runOneTask();
            }
            String url = shadowOf(page).getLastLoadedUrl();
            if (url != last) {
                cx.evaluateString(scope, (last = url).substring("javascript:".length()), "reply", 1, null);
            }
            if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
                ShadowDialog.getLatestDialog().dismiss(); // the reward video watched to its end
            }
        }
        assertEquals("[]", eval(cx, scope, "JSON.stringify(answers.submitUserAction)"));
        assertEquals("[true,false]", eval(cx, scope, "JSON.stringify(answers.checkAd)"));
        assertEquals("[10003,null]", eval(cx, scope, "JSON.stringify(answers.playAd)"));
        assertEquals(2, Bridge.orientation);
        assertEquals("[{\"start\":0,\"end\":120}]", eval(cx, scope, "JSON.stringify(answers.submitRanking)"));
        assertEquals("[{\"start\":120,\"end\":120}]", eval(cx, scope, "JSON.stringify(answers.submitInGameRanking)"));
        assertEquals("120", eval(cx, scope, "String(answers.getHighScore[0].start)"));
        assertEquals("{\"coins\":9}", eval(cx, scope, "answers.getLocalData[0]"));
        assertEquals("[1,\"显示banner成功\"]", eval(cx, scope, "JSON.stringify(answers.showBannerAd)"));
        assertEquals(View.GONE, activity.findViewById(R.id.banner_container).getVisibility());
        Context.exit();
        assertTrue(ranking.getText().toString().contains("玩家一 120"));
        ranking.performClick();
        assertTrue(activity.isFinishing());
    }

    private static String eval(Context cx, Scriptable scope, String js) {
        return Context.toString(cx.evaluateString(scope, js, "test", 1, null));
    }

    @Test
    public void failedAdsAndScoresAnswerAsTheCodeSays() throws Exception {
        ATRewardVideoAd.loadError = "no fill";
        ATBannerView.loadError = "no banner";
        // Started directly with an openGameId the server does not know, so score submission is
        // rejected as an invalid round.
        Intent intent = new Intent(app, H5GameActivity.class).putExtra("gameId", "g-fail")
                .putExtra("openGameId", "unknown").putExtra("url", game).putExtra("gameMode", 1);
        H5GameActivity activity = Robolectric.buildActivity(H5GameActivity.class, intent).setup().get();
        WebView page = page(activity);
        bridge(page).callNative("c1", "checkAd", "[1]");
        assertEquals("[false,false]", answer(page, "c1"));
        bridge(page).callNative("c2", "playAd", "[1]");
        assertEquals("[-1,\"no fill\"]", answer(page, "c2"));
        // The argument is a JSON string that itself holds JSON, with x and y given as strings.
        bridge(page).callNative("c3", "showBannerAd", "[\"{\\\"x\\\":\\\"0\\\",\\\"y\\\":\\\"1\\\"}\"]");
        assertEquals("[-1,\"no banner\"]", answer(page, "c3"));
        bridge(page).callNative("c4", "submitRanking", "[50]");
        await(() -> "成绩提交失败：无效的游戏局".equals(ShadowToast.getTextOfLatestToast()));
        HttpClient.baseUrl = "http://127.0.0.1:1";
        bridge(page).callNative("c5", "submitRanking", "[50]");
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(dialogText(android.R.id.message).startsWith("您的成绩50提交失败"));
        bridge(page).callNative("c6", "nope", "[]");
        assertEquals("不支持的接口：nope", ShadowToast.getTextOfLatestToast());
        // checkAd with no argument cannot answer its callback and toasts instead.
        bridge(page).callNative("c7", "checkAd", "[]");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("参数回调错误"));
    }

    @Test
    public void loadErrorOffersRetry() throws Exception {
        H5GameActivity activity = startGame("g-error", 1);
        WebView page = page(activity);
        // -2 and -6 are WebViewClient.ERROR_HOST_LOOKUP and ERROR_CONNECT.
        shadowOf(page).getWebViewClient().onReceivedError(page, -2, "host lookup", game);
        assertEquals(View.GONE, activity.findViewById(R.id.wvGameMain).getVisibility());
        assertEquals("加载失败，是否重试？", dialogText(androidx.appcompat.R.id.alertTitle));
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, shadowOf(page).getReloadInvocations());
        shadowOf(page).getWebViewClient().onReceivedError(page, -6, "connect", game);
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backTwiceOrConfirmToExit() throws Exception {
        H5GameActivity activity = startGame("g-back", 1);
        WebView page = page(activity);
        // Reporting a user action leaves an unsubmitted score, so both back and refresh ask first.
        bridge(page).callNative("c1", "submitUserAction", "[1]");
        activity.onBackPressed();
        assertEquals("您的本轮游戏成绩尚未提交，是否退出？", dialogText(android.R.id.message));
        click(DialogInterface.BUTTON_NEGATIVE);
        activity.findViewById(R.id.btnRefresh).performClick();
        assertEquals("您的本轮游戏成绩尚未提交，确定刷新？", dialogText(android.R.id.message));
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, shadowOf(page).getReloadInvocations());
        // The confirmed refresh dropped the pending score, so back falls to press-twice-to-exit.
        activity.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        H5GameActivity other = startGame("g-close", 1);
        other.findViewById(R.id.btnClose).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void lostDataOrEmptyUrlShowsErrorDialog() {
        Intent intent = new Intent(app, H5GameActivity.class).putExtra("gameId", "g-lost");
        H5GameActivity activity = Robolectric.buildActivity(H5GameActivity.class, intent).setup().get();
        assertEquals("出现错误，请重新打开游戏", dialogText(android.R.id.message));
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        AdSdk.init(app, new AdConfig.AdConfigBuilder().setAdClass(Bridge.class).setAutoPlay(true).build());
        // Together with the next line, this makes it look as if the process restarted straight
        // into the game page; the page sets appContext again itself.
        H5GameService.setMemoryGameData(null);
        AdSdk.appContext = null; // the process restarted straight into the game page
        Robolectric.buildActivity(H5GameActivity.class, intent.putExtra("url", game)).setup();
        assertEquals("由于app被后台清理，需要重新加载游戏", dialogText(android.R.id.message));
        assertEquals(app, AdSdk.appContext);
    }

    @Test
    public void utilities() throws Exception {
        // Spaces encode as %20, not "+".
        assertEquals("a=x%20y&b=1", HttpClient.encodeForm(ParamMap.of("a", "x y", "b", 1)));
        assertEquals("1 of 2", StringUtil.format("{} of {}", 1, 2));
        assertEquals(3, CastUtil.toIntOrThrow(3.0, "bad"));
        assertThrows(IllegalArgumentException.class, () -> CastUtil.toLongOrThrow("x", "bad"));
        assertEquals("'\"\\", URLDecoder.decode(JsStringEncoder.encode("'\"\\"), "UTF-8"));
        boolean[] parsed = {false};
        // An empty body reaches the parser as null data instead of throwing.
        HttpClient.parseResponse("", new ResponseParser<Map<String, Object>, Void>() {
            @Override
            public ApiResult<Void> parse(HttpResponse2 response, Map<String, Object> data) {
                parsed[0] = data == null;
                return null;
            }
        });
        assertTrue(parsed[0]);
    }

    @Test
    public void alertAnswersThePageAndBigInGameScoresGoThrough() throws Exception {
        WebView page = page(startGame("g-alert", 1));
        boolean[] confirmed = {false};
        // The receiver records whether the alert was confirmed.
        shadowOf(page).getWebChromeClient().onJsAlert(page, game, "hi", new android.webkit.JsResult(r -> confirmed[0] = r.getResult()));
        shadowOf(Looper.getMainLooper()).idle();
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(confirmed[0]);
        // 3000000000 is above Integer.MAX_VALUE (2147483647), so it only comes back unchanged if
        // the score is kept as a long.
        bridge(page).callNative("c1", "submitInGameRanking", "[3000000000]");
        assertEquals("[{\"start\":0,\"end\":3000000000}]", answer(page, "c1"));
    }
}
