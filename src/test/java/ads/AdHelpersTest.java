package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.anythink.nativead.api.ATNativeImageView;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.valmelor.android.HomeKeyReceiver;
import com.valmelor.android.ad_api.test.AdTestActivity;
import com.valmelor.android.api_tj.ad_tj.AdInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.ad.binding.AdContainerBinding;
import app.ad.binding.DownloadConfirmDialogBinding;
import app.ad.binding.FullscreenBinding;
import app.ad.binding.InterAdBinding;
import app.ad.binding.LayoutAdSplashTipBinding;
import app.ad.binding.MbDispatcherBinding;
import app.ad.binding.NativeAdItemBinding;
import app.ads.core.ad.util.DownloadConfirmDialog;
import app.netinfo.common.ad.tag.AdTagLogger;
import app.netinfo.util.JsonUtil;
import app.netinfo.util.PreferenceStore;
import app.netinfo.util.DeviceInfoUtils;
import config.ActivityRegistry;

@RunWith(RobolectricTestRunner.class)
public class AdHelpersTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private void send(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeRecentsAndGestureKeysReachListenersOnceUntilRemoved() {
        List<String> seen = new ArrayList<>();
        HomeKeyReceiver.HomeKeyListener listener = (type, reason) -> seen.add(type + ":" + reason);
        HomeKeyReceiver.registered = false;
        HomeKeyReceiver.register(app); // as the start-up does, before any listener
        HomeKeyReceiver.addListener(app, listener);
        send(new Intent(HomeKeyReceiver.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        send(new Intent(HomeKeyReceiver.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps"));
        send(new Intent(HomeKeyReceiver.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "fs_gesture"));
        send(new Intent(HomeKeyReceiver.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "other"));
        send(new Intent(HomeKeyReceiver.MIUI_FULLSCREEN_ACTION).putExtra("state", "toHome").putExtra("channel", "gesture"));
        assertEquals(List.of("HOME:homekey", "RECENTS:recentapps", "FS_GESTURE:fs_gesture", "HOME:toHome"), seen);
        HomeKeyReceiver.removeListener(listener);
        send(new Intent(HomeKeyReceiver.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        assertEquals(4, seen.size());
    }

    @Test
    public void adTagHoldsKeyAndTime() {
        FrameLayout view = new FrameLayout(app);
        assertEquals("null", AdTagLogger.getAdTag(view));
        AdTagLogger.setAdTag(view, "ad_main");
        String[] parts = AdTagLogger.getAdTag(view).split(":");
        assertEquals("ad_main", parts[0]);
        assertTrue(Long.parseLong(parts[1]) > 0);
        AdTagLogger.logAdTag(view, AdTagLogger.requestShow);
    }

    @Test
    public void deviceParamsWithAndWithoutMetaData() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        assertEquals("a1b2", DeviceInfoUtils.getAndroidId(app));
        assertEquals("vivo", DeviceInfoUtils.getUmengChannel(app));
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = new android.os.Bundle();
        assertEquals("Unknown", DeviceInfoUtils.getChannelName(app));
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = null;
        assertEquals("", DeviceInfoUtils.getUmengChannel(app));
        DeviceInfoUtils.saveOaid("oa-1");
        assertEquals("oa-1", DeviceInfoUtils.loadOaid(app));
    }

    @Test
    public void preferencesAndJson() {
        PreferenceStore store = PreferenceStore.getInstance(app);
        assertTrue(store.isFirstLaunch());
        store.clearFirstLaunch();
        assertFalse(PreferenceStore.getInstance(app).isFirstLaunch());
        AdInfo info = new AdInfo();
        info.setPlacement("p1");
        assertEquals("{\"placement\":\"p1\",\"type\":null,\"adSourceId\":null,\"networkPlacementId\":null,"
                + "\"mNetworkFirmId\":null,\"code\":null,\"message\":null}", JsonUtil.toJson(info));
    }

    @Test
    public void adTestScreenIsARouteWithItsTwoContainersAndTheAdLayoutsBind() {
        ActivityRegistry.getRouter().openPage(app, "ad_test");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AdTestActivity.class.getName(), started.getComponent().getClassName());
        AdTestActivity screen = Robolectric.buildActivity(AdTestActivity.class, started).setup().get();
        assertTrue(screen.adContainer != null && screen.adContainer2 != null);
        LayoutInflater inflater = LayoutInflater.from(screen);
        assertTrue(NativeAdItemBinding.inflate(inflater).nativeAdLogo instanceof ATNativeImageView);
        DownloadConfirmDialogBinding.inflate(inflater);
        FullscreenBinding.inflate(inflater);
        InterAdBinding.inflate(inflater);
        LayoutAdSplashTipBinding.inflate(inflater);
        MbDispatcherBinding.inflate(inflater);
        AdContainerBinding.inflate(inflater);
    }

    @Test
    public void downloadConfirmDialogAnswersConfirmOrCancel() {
        List<String> seen = new ArrayList<>();
        DownloadConfirmCallBack answer = new DownloadConfirmCallBack() {
            public void onConfirm() { seen.add("confirm"); }
            public void onCancel() { seen.add("cancel"); }
        };
        AdTestActivity screen = Robolectric.buildActivity(AdTestActivity.class).setup().get();
        DownloadConfirmDialog dialog = new DownloadConfirmDialog(screen, "about:blank", answer);
        dialog.show();
        dialog.binding.downloadConfirmConfirm.performClick();
        new DownloadConfirmDialog(screen, "about:blank", answer).binding.downloadConfirmClose.performClick();
        assertEquals(List.of("confirm", "cancel"), seen);
        assertFalse(dialog.isShowing());
    }
}
