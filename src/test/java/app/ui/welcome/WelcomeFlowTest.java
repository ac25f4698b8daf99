package app.ui.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.dorvilio.android.clear_ui_module.R;
import com.dorvilio.android.clear_ui_module.views.LaunchActivity;
import com.dorvilio.android.clear_ui_module.views.SettingActivity;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;
import com.xstone.android.xsbusi.XSAdSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.ad.verity.LaunchManager;
import app.device.util.PermissionUtils;
import app.main.module.common.CacheStore;
import app.net.NetManager;
import app.netinfo.util.PayloadCodec;
import config.ActivityRegistry;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import vallavel.com.novel.ad.AdConstants;

/**
 * Walks the splash flow (agreement, permissions, OpenApi routes and the launch gate) against a
 * mock server that accepts every request.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeFlowTest {
    private static final String[] ALL = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};
    private Application app;
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new MockWebServer();
        // Every request gets code 0 with an encoded empty object, so any remote config lookup
        // resolves.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"code\":0,\"data\":{\"response\":\"" + PayloadCodec.encode("{}") + "\"}}");
            }
        });
        server.start();
        NetManager.getInstance().prodHost = server.url("/").toString();
        // These SDK stubs and cached values are static, so each test starts them from the same
        // state.
        XSAdSdk.adOpen = true;
        XSAdSdk.failNext = false;
        UMConfigure.isInit = false;
        AdConstants.cachedValue = null;
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Runs the main looper until the flow starts an activity (the launch gate waits for the remote config). */
    private void settle() {
        // Runs the looper for up to 60 × 50 ms = 3 s. peekNextStartedActivity leaves the intent in
        // place for the test to read.
        for (int i = 0; i < 60 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private SplashActivity start(String openApi) {
        Intent intent = new Intent(app, SplashActivity.class);
        if (openApi != null) intent.putExtra("OpenApi", openApi);
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        settle();
        return c.get();
    }

    private static Class<?> forName(Intent i) {
        try {
            return Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The agreement is accepted and all permissions are granted, so the flow skips both prompts.
     */
    private void agreed() {
        CacheStore.getInstance().markAgreementAccepted();
        shadowOf(app).grantPermissions(ALL);
    }

    @Test
    public void firstStartShowsAgreementAndConfirmGoesHome() {
        shadowOf(app).grantPermissions(ALL);
        SplashActivity host = start(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // While the agreement dialog is open, nothing is started.
        assertNull(shadowOf(app).getNextStartedActivity());
        dialog.findViewById(R.id.confirm).performClick();
        settle();
        assertFalse(CacheStore.getInstance().needShowAgreement());
        assertTrue(UMConfigure.isInit);
        // Confirming runs the start-up tasks, which set AdConstants.cachedValue and initialise
        // UMConfigure.
        assertEquals("start-up tasks ran", "00000000-0000-0000-0000-000000000000", AdConstants.cachedValue);
        assertEquals(LaunchActivity.class, forName(shadowOf(app).getNextStartedActivity()));
        assertTrue(host.isFinishing());
    }

    @Test
    public void agreementIsShownAgainAfterARotationAndConfirmGoesHome() {
        shadowOf(app).grantPermissions(ALL);
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        // The activity is recreated before any answer, so the dialog must be shown again.
        c.recreate();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.confirm).performClick();
        settle();
        assertEquals(LaunchActivity.class, forName(shadowOf(app).getNextStartedActivity()));
    }

    @Test
    public void cancelClosesTheLauncherAndKeepsAsking() {
        SplashActivity host = start(null);
        // Cancelling finishes the launcher, keeps the agreement pending and runs no start-up
        // tasks.
        ShadowDialog.getLatestDialog().findViewById(R.id.unconfirm).performClick();
        assertTrue(host.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(CacheStore.getInstance().needShowAgreement());
        assertNull(AdConstants.cachedValue);
    }

    @Test
    public void laterStartGoesStraightThrough() {
        agreed();
        start(null);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LaunchActivity.class, forName(shadowOf(app).getNextStartedActivity()));
    }

    @Test
    public void missingPermissionsAreAskedAndAnyAnswerGoesOn() {
        // The MMKV key chooses which welcome fragment variant runs.
        MMKV.defaultMMKV().encode("welcome_fragment", AllSunFragment.class.getName());
        CacheStore.getInstance().markAgreementAccepted();
        SplashActivity host = start(null);
        ShadowActivity.PermissionsRequest request = shadowOf(host).getLastRequestedPermission();
        // Robolectric records the permission request as a started activity, as well as with
        // request code 13.
        assertEquals(13, request.requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        // Every permission is denied, and the flow still goes on to LaunchActivity.
        int[] denied = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        settle();
        assertEquals(LaunchActivity.class, forName(shadowOf(app).getNextStartedActivity()));
    }

    @Test
    public void openApiOpensTheRouteAndUnknownRoutesFallThrough() {
        agreed();
        SplashActivity host = start("outpage:setting");
        assertEquals(SettingActivity.class, forName(shadowOf(app).getNextStartedActivity()));
        assertTrue(host.isFinishing());
        // An OpenApi route with no match falls through to LaunchActivity.
        start("outpage:nowhere");
        assertEquals(LaunchActivity.class, forName(shadowOf(app).getNextStartedActivity()));
    }

    @Test
    public void launchGateBranches() {
        MMKV.defaultMMKV().encode("welcome_fragment", AllSunFragment.class.getName());
        agreed();
        ActivityRegistry.setThirdActivity(SettingActivity.class);
        // With ads closed, the AllSunFragment variant stays on the page and the launch gate stays
        // unready.
        XSAdSdk.adOpen = false;
        start(null);
        assertNull("common mode stays on the page", shadowOf(app).getNextStartedActivity());
        assertFalse(LaunchManager.isLaunchReady());
        XSAdSdk.adOpen = true;
        start(null);
        assertTrue(LaunchManager.isLaunchReady());
        assertEquals(SettingActivity.class, forName(shadowOf(app).getNextStartedActivity()));
        // The switch is now cached, so a failing query is never made and failNext stays set.
        XSAdSdk.failNext = true;
        start(null);
        assertEquals("cached switch: no second query", SettingActivity.class, forName(shadowOf(app).getNextStartedActivity()));
        assertTrue(XSAdSdk.failNext);
        MMKV.defaultMMKV().remove("welcome_fragment");
        // Without the variant key and with the switch closed, the flow opens LaunchActivity.
        LaunchManager.setAdOpen(false);
        start(null);
        assertEquals("a failed query counts as closed: the second activity", LaunchActivity.class,
                forName(shadowOf(app).getNextStartedActivity()));
    }

    @Test
    public void privacyVariantRunsWhenChosen() {
        MMKV.defaultMMKV().encode("welcome_fragment", PrivacyFragment.class.getName());
        shadowOf(app).grantPermissions(ALL);
        XSAdSdk.adOpen = false;
        start(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        settle();
        assertEquals("no launch gate in this variant", LaunchActivity.class, forName(shadowOf(app).getNextStartedActivity()));
    }

    @Test
    public void phoneStateIsAskedWithCode12AndThenCountsAsRefused() {
        SplashActivity host = start(null);
        assertFalse(PermissionUtils.isPhoneStatusRejected());
        // The first request returns false and asks with code 12; from then on the phone state
        // counts as refused.
        assertFalse(PermissionUtils.requestPhoneStatusPermission(host));
        assertEquals(12, shadowOf(host).getLastRequestedPermission().requestCode);
        assertTrue(PermissionUtils.isPhoneStatusRejected());
        // Once granted, the permission is no longer missing and the request returns true.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertFalse(PermissionUtils.isPhoneStatusMissing(host));
        assertTrue(PermissionUtils.requestPhoneStatusPermission(host));
    }
}
