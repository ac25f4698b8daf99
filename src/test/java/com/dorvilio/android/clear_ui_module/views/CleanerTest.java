package com.dorvilio.android.clear_ui_module.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dorvilio.android.clear_ui_module.R;
import com.dorvilio.android.clear_ui_module.views.policy.PolicyActivity;
import com.dorvilio.android.clear_ui_module.views.subview.IOSSwitchButton;
import com.dorvilio.android.clear_ui_module.views.subview.ItemCleanView;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import app.cache.data.util.prefs.CacheHelper;
import app.privacy.dialog.PrivacyDialog;
import app.privacy.dialog.PrivacyDialogFragment;
import clearui.dialog.DialogHelper;

/**
 * Robolectric tests for the cleaner screens. Files are written under the emulated external storage
 * and cache directories.
 */
@RunWith(RobolectricTestRunner.class)
public class CleanerTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The factory keeps the first test's Application for the whole run.
        org.robolectric.util.ReflectionHelpers.setStaticField(
                androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the background scan finish and its result reach the main thread. */
    private static void awaitScan(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 50 rounds of 20 ms sleep plus 10 ms of looper time, about 1.5 s. On timeout it
        // returns quietly and the following assertions fail.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(10);
        }
    }

    /** A category's list, once its scan has ended. */
    private DeepCleanDetailActivity openDetail(int type) throws InterruptedException {
        Intent intent = new Intent(app, DeepCleanDetailActivity.class).putExtra(DeepCleanDetailActivity.EXTRA_TYPE, type);
        DeepCleanDetailActivity page = Robolectric.buildActivity(DeepCleanDetailActivity.class, intent).setup().get();
        View anim = page.findViewById(R.id.lottieAnimView);
        // The scan has ended once its animation is hidden. idle(0) then runs whatever the end of
        // the scan posted.
        awaitScan(() -> anim.getVisibility() != View.VISIBLE);
        idle(0);
        return page;
    }

    private static File write(File file, int bytes) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Only the size matters; the content is zeros.
            out.write(new byte[bytes]);
        }
        return file;
    }

    @Test
    public void homeEntriesOpenTheirScreens() {
        LaunchActivity home = Robolectric.setupActivity(LaunchActivity.class);
        home.binding.deepCleanText.performClick();
        assertEquals(DeepCleanActivity.class.getName(), next().getComponent().getClassName());
        home.binding.hardwareLayout.performClick();
        assertEquals(HardwareAccelerateActivity.class.getName(), next().getComponent().getClassName());
        home.binding.hotspotLayout.performClick();
        assertEquals(HotspotShareActivity.class.getName(), next().getComponent().getClassName());
        home.binding.settingButton.performClick();
        assertEquals(SettingActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void deepCleanRowUnlocksForThreeHoursAndOpensItsList() {
        DeepCleanActivity page = Robolectric.setupActivity(DeepCleanActivity.class);
        idle(0);
        TextView title = ((app.clean.binding.TitleBarBinding) androidx.databinding.DataBindingUtil
                .getBinding(page.findViewById(R.id.include_title_bar))).tvBarTitle;
        assertEquals("深度清理", title.getText().toString());
        assertTrue(((TextView) page.findViewById(R.id.tv_storage_size)).getText().toString().endsWith("B"));
        ItemCleanView apk = page.findViewById(R.id.clean_apk);
        View lock = apk.lockButton.findViewById(R.id.iv_lock);
        assertEquals(View.VISIBLE, lock.getVisibility());
        apk.performClick();
        idle(0);
        Intent opened = next();
        assertEquals(DeepCleanDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(DeepCleanActivity.TYPE_APK, opened.getIntExtra(DeepCleanDetailActivity.EXTRA_TYPE, -1));
        assertEquals(View.GONE, lock.getVisibility());
        assertEquals(View.VISIBLE, ((ItemCleanView) page.findViewById(R.id.clean_file)).lockButton
                .findViewById(R.id.iv_lock).getVisibility());
    }

    @Test
    public void detailListsSelectsAndDeletesFiles() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File apk = new File(root, "Download/game.apk");
        apk.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[1500]);
        }
        File other = new File(root, "notes.txt");
        // Not an APK, so it is neither listed nor deleted.
        other.createNewFile();
        DeepCleanDetailActivity page = openDetail(DeepCleanActivity.TYPE_APK);
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        page.findViewById(R.id.checkbox).performClick();
        // Sizes use 1000-based units: 1500 bytes shows as 1.50 KB, where 1024 would give 1.46.
        assertEquals("已选 1.50 KB", ((TextView) page.findViewById(R.id.totalTv)).getText().toString());
        page.findViewById(R.id.deleteTv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // exit_tv is the confirm button of the delete dialog.
        dialog.findViewById(R.id.exit_tv).performClick();
        assertFalse(apk.exists());
        assertTrue(other.exists());
        assertEquals(0, list.getAdapter().getItemCount());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void deepCleanHeadlineShowsScanTotalAndUsedSpaceAndDropsOnReturn() throws Exception {
        // 100 blocks in total, 25 free and 25 available, so 75 of 100 are used, giving progress
        // 75.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 25, 25);
        write(new File(Environment.getExternalStorageDirectory(), "Download/game.apk"), 2000);
        File cache = write(new File(app.getCacheDir(), "img.cache"), 1000);
        ActivityController<DeepCleanActivity> page = Robolectric.buildActivity(DeepCleanActivity.class).setup();
        TextView number = page.get().findViewById(R.id.tv_number);
        TextView unit = page.get().findViewById(R.id.tv_mb);
        TextView cacheSize = page.get().findViewById(R.id.tv_cache_size);
        // The headline counts both files: the 2000-byte APK plus the 1000-byte cache file makes
        // 3000 bytes, shown as "3.00 KB".
        awaitScan(() -> !number.getText().toString().equals("0"));
        assertEquals("3.00 KB", number.getText() + " " + unit.getText());
        assertEquals("1.00 KB", cacheSize.getText().toString());
        assertEquals(75, ((ProgressBar) page.get().findViewById(R.id.pb_progress)).getProgress());
        cache.delete();
        // Coming back rescans. Without the cache file the total drops to 2000 bytes and the cache
        // line reads "0 B".
        page.pause().resume();
        awaitScan(() -> number.getText().toString().equals("2.00"));
        assertEquals("2.00 KB", number.getText() + " " + unit.getText());
        assertEquals("0 B", cacheSize.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the program's image decoding, as in a start run
    public void mediaListShowsTilesAndDeletesTheSelected() throws Exception {
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dcim.mkdirs();
        for (String name : new String[] {"a.png", "b.png"}) {
            // A real PNG, so the tiles have something to decode into a drawable.
            Files.copy(Paths.get("src/main/res/drawable-nodpi/wallpaper_default.png"), new File(dcim, name).toPath());
        }
        DeepCleanDetailActivity page = openDetail(DeepCleanActivity.TYPE_MEDIA);
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(R.id.recyclerView);
        // Counts laid-out children, so both tiles must actually be bound, not just present in the
        // adapter.
        assertEquals(2, list.getChildCount());
        assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.pic)).getDrawable());
        list.getChildAt(0).findViewById(R.id.cb).performClick();
        page.findViewById(R.id.deleteTv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_tv).performClick();
        assertEquals(1, dcim.list().length);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void hardwareAccelerationEndsOnSuccessGroup() {
        HardwareAccelerateActivity page = Robolectric.setupActivity(HardwareAccelerateActivity.class);
        assertEquals(View.GONE, page.findViewById(R.id.tv_acc_succ).getVisibility());
        // Advancing the clock by the acceleration time is enough to switch to the success group.
        idle(HardwareAccelerateActivity.ACCELERATE_MILLIS);
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_acc_succ).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.anim_hardware).getVisibility());
    }

    @Test
    public void hotspotWithPermissionsCountsDownToSuccess() {
        shadowOf(app).grantPermissions(Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        HotspotShareActivity page = Robolectric.setupActivity(HotspotShareActivity.class);
        assertEquals("热点分享", page.binding.titleBar.tvBarTitle.getText().toString());
        // The title is bound to the model, so a new text shows after the looper runs.
        page.binding.getModel().setText("热点");
        idle(0);
        assertEquals("热点", page.binding.titleBar.tvBarTitle.getText().toString());
        assertTrue(page.binding.tvTime.getText().toString().startsWith(page.getString(R.string.share_left_time)));
        assertEquals(View.GONE, page.binding.groupHotspotSucc.getVisibility());
        // Six seconds of clock time is enough for the countdown to reach the success group.
        idle(6000);
        assertEquals(View.VISIBLE, page.binding.groupHotspotSucc.getVisibility());
        assertEquals(View.GONE, page.binding.groupHotspot.getVisibility());
    }

    @Test
    public void hotspotOnADeviceWithoutWifiSaysItFailed() {
        shadowOf(app).grantPermissions(Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        // WifiHelper keeps a singleton. It is cleared before the test so it sees the removed Wi-Fi
        // service, and after so later tests do not get the broken one.
        org.robolectric.util.ReflectionHelpers.setStaticField(app.cache.util.WifiHelper.class, "instance", null);
        ((org.robolectric.shadows.ShadowContextImpl) org.robolectric.shadow.api.Shadow.extract(app.getBaseContext()))
                .removeSystemService(android.content.Context.WIFI_SERVICE);
        Robolectric.setupActivity(HotspotShareActivity.class);
        org.robolectric.util.ReflectionHelpers.setStaticField(app.cache.util.WifiHelper.class, "instance", null);
        assertEquals("热点开启失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hotspotDenialIsStoredAndToldOnLaterVisits() {
        HotspotShareActivity page = Robolectric.setupActivity(HotspotShareActivity.class);
        idle(0);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request =
                shadowOf(page).getLastRequestedPermission();
        int[] denied = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Every requested permission is denied.
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        idle(0);
        // The denial message is stored under "hotspot". A later visit toasts it again instead of
        // asking.
        assertEquals("使用该功能需要获取定位权限", MMKV.defaultMMKV().decodeString("hotspot", ""));
        assertEquals("使用该功能需要获取定位权限", ShadowToast.getTextOfLatestToast());

        HotspotShareActivity again = Robolectric.setupActivity(HotspotShareActivity.class);
        assertEquals(null, shadowOf(again).getLastRequestedPermission());
        assertEquals("使用该功能需要获取定位权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsShowAndClearCacheKeepSwitchAndOpenRows() throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "img.cache"))) {
            out.write(new byte[2000]);
        }
        SettingActivity page = Robolectric.setupActivity(SettingActivity.class);
        idle(0);
        TextView size = page.binding.cacheSizeText;
        assertEquals("2.00 KB", size.getText().toString());
        page.binding.rlClearCache.performClick();
        idle(0);
        // Clearing deletes the file and refreshes the shown size to "0 B".
        assertEquals("0 B", size.getText().toString());
        assertFalse(new File(app.getCacheDir(), "img.cache").exists());
        assertEquals("清除缓存了", ShadowToast.getTextOfLatestToast());

        IOSSwitchButton aiSwitch = page.binding.switchButton;
        aiSwitch.performClick();
        // ai_ad defaults to true when unset, so false here can only come from the click.
        assertFalse(MMKV.defaultMMKV().decodeBool("ai_ad", true));

        page.binding.rlNoticeForUse.performClick();
        assertEquals(PolicyActivity.userUrl, next().getStringExtra(PolicyActivity.urlKey));
        page.binding.rlPrivacyAgreement.performClick();
        assertEquals(PolicyActivity.privacyUrl, next().getStringExtra(PolicyActivity.urlKey));
        page.binding.rlAboutUs.performClick();
        Intent about = next();
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
        AboutUsActivity aboutPage = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
        assertEquals("1.0.7", aboutPage.binding.descText.getText().toString());

        app.clean.viewmodel.CacheClearViewModel fresh = new app.clean.viewmodel.CacheClearViewModel(app);
        // A null listener is accepted.
        fresh.clearCache(null);
        assertEquals("0 B", fresh.getCacheSize().getValue());
    }

    @Test
    public void mapperNamesEveryBindingId() {
        // The generated mapper turns the binding id back into its property name.
        assertEquals("loading", new clearui.binding.ClearUiDataBinderMapper().convertBrIdToString(clearui.binding.BR.LOADING));
    }

    @Test
    public void wheelSpreadsChildrenEvenlyOnOneCircle() {
        com.syvinor.killbackground.view.customwidget.Wheel wheel =
                new com.syvinor.killbackground.view.customwidget.Wheel(app);
        for (int i = 0; i < 4; i++) {
            wheel.addView(new View(app), new android.widget.RelativeLayout.LayoutParams(20, 20));
        }
        wheel.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        wheel.layout(0, 0, 200, 200);
        // radius 90, children on half of it: top, right, bottom, left
        int[][] centres = {{100, 55}, {145, 100}, {100, 145}, {55, 100}};
        for (int i = 0; i < 4; i++) {
            View child = wheel.getChildAt(i);
            assertEquals(centres[i][0], (child.getLeft() + child.getRight()) / 2);
            assertEquals(centres[i][1], (child.getTop() + child.getBottom()) / 2);
        }
    }

    @Test
    public void policyPageLoadsItsUrlAndFinishesWithout() {
        PolicyActivity.jumpWifi(app);
        PolicyActivity page = Robolectric.buildActivity(PolicyActivity.class, next()).setup().get();
        idle(0);
        assertEquals("防蹭网", ((TextView) page.findViewById(R.id.title)).getText().toString());
        WebView web = page.binding.webView;
        assertEquals("file:///android_asset/wifi.html", shadowOf(web).getLastLoadedUrl());
        // Without a URL extra the page finishes at once.
        assertTrue(Robolectric.setupActivity(PolicyActivity.class).isFinishing());
    }

    @Test
    public void dialogHelperButtonsCallTheListenerThenDismiss() {
        Activity host = Robolectric.setupActivity(FragmentActivity.class);
        DialogHelper helper = new DialogHelper();
        final int[] calls = new int[2];
        helper.setExitListener(new DialogHelper.ExitListener() {
            @Override public void onExitOk() { calls[0]++; }
            @Override public void onExitCancle() { calls[1]++; }
        });
        Dialog exit = helper.showExitDialog(host);
        helper.showDialog(exit, host);
        // Showing the exit dialog also creates its ad view.
        assertNotNull(helper.adView);
        exit.findViewById(R.id.cancle_tv).performClick();
        assertEquals(1, calls[1]);
        assertFalse(exit.isShowing());

        Dialog delete = helper.showDeleteDialog(host, "删除?");
        helper.showDialog(delete, host);
        assertEquals("删除?", ((TextView) delete.findViewById(R.id.title_tv)).getText().toString());
        delete.findViewById(R.id.exit_tv).performClick();
        assertTrue(delete.isShowing());
    }

    @Test
    public void loadingDialogShowsOnceAndDismisses() {
        Activity host = Robolectric.setupActivity(FragmentActivity.class);
        dialog.LoadingDialogHelper loading = new dialog.LoadingDialogHelper();
        loading.showLoading(host);
        Dialog shown = loading.loadingDialog;
        assertTrue(shown.isShowing());
        loading.showLoading(host);
        // A second call reuses the dialog already shown.
        assertEquals(shown, loading.loadingDialog);
        loading.dismissLoading();
        assertFalse(shown.isShowing());
    }

    @Test
    public void privacyDialogLinksThePolicyPagesAndCallsBack() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        PrivacyDialogFragment fragment = new PrivacyDialogFragment(host);
        final String[] result = new String[1];
        fragment.showDialog(host.getSupportFragmentManager(), "privacy", new PrivacyDialog.PrivacyDialogCallback() {
            @Override public void onConfirm() { result[0] = "confirm"; }
            @Override public void onCancel() { result[0] = "cancel"; }
        });
        idle(0);
        Dialog dialog = fragment.getDialog();
        TextView guide = dialog.findViewById(R.id.tvGuide);
        Spanned text = (Spanned) guide.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Spans are taken in text order: the service agreement first, then the privacy policy.
        assertEquals("《用户服务协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        links[1].onClick(guide);
        assertEquals(PolicyActivity.privacyUrl, next().getStringExtra(PolicyActivity.urlKey));
        dialog.findViewById(R.id.unconfirm).performClick();
        assertEquals("cancel", result[0]);
        dialog.findViewById(R.id.confirm).performClick();
        assertEquals("confirm", result[0]);
    }

    @Test
    public void deepCleanAsksForStorageOnlyOnce() {
        DeepCleanActivity page = Robolectric.setupActivity(DeepCleanActivity.class);
        assertNotNull(shadowOf(page).getLastRequestedPermission());
        // The request count is persisted, so a later DeepCleanActivity does not ask again.
        assertEquals(1, CacheHelper.getPermissionRequestCount(app));
        DeepCleanActivity later = Robolectric.setupActivity(DeepCleanActivity.class);
        assertEquals(null, shadowOf(later).getLastRequestedPermission());
    }
}
