package app.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.dorvalor.plugin.receiver.DataReceiver;
import com.valmelor.android.wifimaster.receiver.LiveActionReceiver;

import com.valmelor.android.HomeKeyReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileWriter;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import app.ad.verity.CommentLaunchInit;
import app.analytics.umeng.UmengBootstrap;
import app.config.ServerUrls;
import app.live.LiveTimeTracker;
import app.network.util.ProxyDetector;
import app.route.lockscreen.ReceiverRegistrar;

/**
 * Checks that post-consent start registers receivers once, that plugin broadcasts set server URLs,
 * and that a proxy is detected.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleStartTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Static flags survive between tests. Without this reset, init would be skipped as already
        // done.
        ModuleInitializer.initialized = false;
        ModuleInitializer.baseInitialized = false;
        ReceiverRegistrar.registered = false;
        HomeKeyReceiver.registered = false;
        LiveActionReceiver.receiver = null;
    }

    /**
     * Actions of every dynamically registered receiver.
     */
    private Set<String> registeredActions() {
        Set<String> actions = new HashSet<>();
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            for (Iterator<String> it = w.getIntentFilter().actionsIterator(); it.hasNext(); ) actions.add(it.next());
        }
        return actions;
    }

    @Test
    public void afterConsentModulesStart() {
        CommentLaunchInit.initCommentLaunch(app);
        Set<String> actions = registeredActions();
        for (String a : new String[]{Intent.ACTION_SCREEN_OFF, Intent.ACTION_CLOSE_SYSTEM_DIALOGS, Intent.ACTION_PACKAGE_ADDED,
                Intent.ACTION_POWER_CONNECTED, Intent.ACTION_TIME_TICK}) {
            assertTrue(a, actions.contains(a));
        }
        assertTrue(LiveTimeTracker.getHandler().hasMessages(LiveTimeTracker.WHAT_HEARTBEAT));
        assertTrue(UmengBootstrap.isInitialized());
        // Neither a repeat init nor a cleared registrar flag may add receivers. The count stays as
        // after consent.
        int count = shadowOf(app).getRegisteredReceivers().size();
        ModuleInitializer.init(app);
        ReceiverRegistrar.registered = false;
        ModuleInitializer.init(app);
        assertEquals(count, shadowOf(app).getRegisteredReceivers().size());
    }

    @Test
    public void pluginBroadcastSetsServerUrls() throws Exception {
        // The broadcast points DataReceiver at this file through "data".
        File config = new File(app.getFilesDir(), "tramini.json");
        try (FileWriter w = new FileWriter(config)) {
            w.write("{\"dataApiUrl\":\"http://localhost:9/d_api\"}");
        }
        ModuleInitializer.initBase();
        // The explicit component delivers the broadcast to DataReceiver itself.
        Intent intent = new Intent("plugin.config").setComponent(new ComponentName(app, DataReceiver.class))
                .putExtra("plugin.config", "tramini").putExtra("data", config.getPath()).putExtra("area", 86);
        app.sendBroadcast(intent);
        // The broadcast is delivered only when the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://localhost:9/d_api", ServerUrls.getDataApiUrl());
        // This URL is not in the file, so it keeps its prior value.
        assertEquals("https://pitk.service-api.example/v1/ptk", ServerUrls.getPtkUrl());
        assertEquals("test", ServerUrls.selectByTestMode("prod", "test"));
        // A path that does not exist leaves the URLs as they were.
        app.sendBroadcast(new Intent("plugin.config").setComponent(new ComponentName(app, DataReceiver.class))
                .putExtra("data", "/nowhere"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://localhost:9/d_api", ServerUrls.getDataApiUrl());
    }

    @Test
    public void proxySettingIsDetected() {
        assertFalse(ProxyDetector.isProxyEnabled(app));
        // Cleared in finally so later tests see no proxy.
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", "3128");
        try {
            assertTrue(ProxyDetector.isProxyOrVpnEnabled(app));
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }
}
