package app.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;
import com.dorvilio.android.clear_ui_module.views.SettingActivity;
import com.valmelor.android.HomeKeyReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.config.global.GlobalConfig;
import app.logger.LogcatPrinter;
import app.main.module.common.CacheStore;
import app.route.livedata.SwitchLiveDataProvider;
import app.route.lockscreen.AdTipLifecycle;
import app.startup.task.BaseTask;
import app.startup.task.SdkManager;
import app.thread.ThreadUtils;

/**
 * Covers start-up pieces: the ad tip, route intervals, the switch LiveData, the log splitter, the
 * thread pool and the task ordering.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupPartsTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        GlobalConfig.enableNotify = true;
    }

    @Test
    public void adTipGoesOnTheNextAdActivityOnly() {
        // The tip is taken by the next ad activity only: added as the last decor child, skipped by
        // other activities, and used up after one show.
        AdTipLifecycle.setTipText(AdTipLifecycle.DEEP_CLEAN_TIP);
        Activity plain = Robolectric.setupActivity(SettingActivity.class);
        Activity ad = Robolectric.setupActivity(Stub_Standard_Portrait_Activity.class);
        ViewGroup decor = (ViewGroup) ad.getWindow().getDecorView();
        TextView tip = (TextView) decor.getChildAt(decor.getChildCount() - 1);
        assertEquals(AdTipLifecycle.DEEP_CLEAN_TIP, tip.getText().toString());
        assertFalse(((ViewGroup) plain.getWindow().getDecorView()).getChildAt(
                ((ViewGroup) plain.getWindow().getDecorView()).getChildCount() - 1) instanceof TextView);
        Activity again = Robolectric.setupActivity(Stub_Standard_Portrait_Activity.class);
        ViewGroup decor2 = (ViewGroup) again.getWindow().getDecorView();
        assertFalse("the tip is used once", decor2.getChildAt(decor2.getChildCount() - 1) instanceof TextView);
    }

    @Test
    public void homeKeyPopupWaitsForItsIntervalOtherKeysPass() {
        RouteManager routes = RouteManager.getInstance();
        // An empty key never shows, while "unlock" has no interval and shows at once.
        assertFalse(routes.canShow(""));
        assertTrue(routes.canShow("unlock"));
        // The home key was last shown 41 minutes ago, outside its wait, so it may show; marking it
        // shown closes it again.
        CacheStore.getInstance().putLong("home_key", System.currentTimeMillis() - 41 * 60_000L);
        assertTrue(routes.canShow("home_key"));
        routes.markShown("home_key");
        assertFalse(routes.canShow("home_key"));
        // With notifications off, every key is refused.
        GlobalConfig.enableNotify = false;
        assertFalse(routes.canShow("unlock"));
    }

    @Test
    public void switchesReachTheirOwnLiveData() {
        new GlobalConfig.Builder().setEnableNews(true).setWifiOpen(false).setEnableNotify(false).apply();
        // apply posts the values to the main looper, which has to run before they can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, SwitchLiveDataProvider.getNewsConfigLiveData().getValue());
        assertEquals(Boolean.FALSE, SwitchLiveDataProvider.getWifiOpenCloseLiveData().getValue());
        assertFalse(GlobalConfig.enableNotify);
        SwitchLiveDataProvider.getWifiConnectStatusLiveData().postValue(true);
        shadowOf(Looper.getMainLooper()).idle();
        List<Boolean> late = new ArrayList<>();
        // LiveData hands its last value to an observer added late.
        SwitchLiveDataProvider.getWifiConnectStatusLiveData().observeForever(late::add);
        assertEquals("a late observer gets the last value", List.of(true), late);
    }

    @Test
    public void longLogIsPrintedInPieces() {
        // 4500 characters come out as two lines, the second 500 long, so the first line holds
        // 4000.
        new LogcatPrinter().log(Log.INFO, "long", "x".repeat(4500));
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("long");
        assertEquals(2, items.size());
        assertEquals(500, items.get(1).msg.length());
    }

    @Test
    public void fullPoolFromAPlainThreadToastsOnTheMainThread() throws Exception {
        CountDownLatch busy = new CountDownLatch(1);
        // Every pool thread is blocked on the latch, so the pool is full.
        for (int i = 0; i < ThreadUtils.MAX_POOL_SIZE; i++) {
            ThreadUtils.runInBackground(() -> {
                try { busy.await(); } catch (InterruptedException e) { }
            });
        }
        Throwable[] thrown = new Throwable[1];
        // A submission from a non-main thread must not throw; the toast is posted to the main
        // looper instead.
        Thread plain = new Thread(() -> ThreadUtils.runInBackground(() -> { }));
        plain.setUncaughtExceptionHandler((t, e) -> thrown[0] = e);
        plain.start();
        plain.join();
        // The latch is released before the asserts, so the pool threads end.
        busy.countDown();
        assertNull(thrown[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("操作太频繁,线程池已经爆炸", ShadowToast.getTextOfLatestToast());
    }

    static final List<String> ran = new ArrayList<>();

    public static class First extends BaseTask {
        public void run() { ran.add("first"); }
    }

    public static class Second extends BaseTask {
        public void run() { ran.add("second"); }
        public boolean isAsync() { return true; }
        public List<Class<? extends BaseTask>> getDependencies() { return List.of(First.class); }
    }

    public static class Private extends BaseTask {
        public void run() { ran.add("private"); }
        public boolean needsPrivacyConsent() { return true; }
    }

    @Test
    public void startupTasksRunInDependencyOrderConsentGatedOnesAfterConsent() throws Exception {
        ran.clear();
        SdkManager.init(app);
        SdkManager manager = SdkManager.getInstance();
        // The tasks are added out of order. First runs before Second because Second depends on it,
        // and Private is held back until consent.
        manager.addTask(new Second()).addTask(new Private()).addTask(new First()).start();
        // Second is async, so the manager is waited on before ran is read.
        manager.waitForCompletion();
        assertEquals(List.of("first", "second"), ran);
        CacheStore.getInstance().markAgreementAccepted();
        // After consent, Private runs; it is checked right after start, with no wait.
        manager.addTask(new Private()).start();
        assertEquals(List.of("first", "second", "private"), ran);
    }
}
