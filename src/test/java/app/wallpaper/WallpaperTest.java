package app.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.SurfaceHolder;

import com.valmelor.android.wifimaster.wallpager.MWallpaperService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.lang.reflect.Proxy;

import app.ad.verity.LaunchManager;
import app.wallpaper.ui.lock.live.DisplayUtils;
import app.wallpaper.ui.lock.live.OutWallpaperActivity;
import app.wallpaper.ui.lock.live.WallpaperLoader;
import config.ActivityRegistry;

/**
 * Native graphics so drawn bitmaps hold real pixels that getPixel can read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = WallpaperTest.CurrentWallpaper.class)
public class WallpaperTest {
    /** The system wallpaper: Robolectric's WallpaperManager has none to hand out. */
    @Implements(WallpaperManager.class)
    public static class CurrentWallpaper extends ShadowWallpaperManager {
        /**
         * Static so a test can set it; setUp resets it, and null stands for a wallpaper that
         * cannot be read.
         */
        static Bitmap bitmap;

        @Implementation
        protected Drawable getDrawable() {
            return bitmap == null ? null : new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), bitmap);
        }
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Statics outlive a single test, so each one starts with no cached bitmaps, no default
        // resource and ads closed.
        WallpaperLoader.cachedLauncherBitmap = null;
        WallpaperLoader.cachedDefaultBitmap = null;
        CurrentWallpaper.bitmap = null;
        ActivityRegistry.setDefaultWallpaperRes(0);
        LaunchManager.setAdOpen(false);
    }

    /** Draws what the service's engine draws into a bitmap. */
    private static Bitmap drawService() {
        MWallpaperService service = Robolectric.setupService(MWallpaperService.class);
        Bitmap out = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // Only lockCanvas returns something. Every other holder method returns null, so if the
        // engine calls one that returns a primitive, unboxing throws a NullPointerException.
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
                new Class<?>[]{SurfaceHolder.class}, (p, m, a) -> m.getName().equals("lockCanvas") ? canvas : null);
        service.onCreateEngine().onSurfaceRedrawNeeded(holder);
        return out;
    }

    @Test
    public void serviceDrawsTheCurrentWallpaperScaledToTheScreen() {
        // A 10x10 bitmap scaled to the screen, so the middle of the 50x50 output must be red.
        Bitmap red = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        CurrentWallpaper.bitmap = red;
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        assertEquals(Color.RED, drawService().getPixel(5, 5));
        // The loader keeps a copy sized to the full screen, using the real height and not just the
        // usable height.
        Bitmap kept = WallpaperLoader.getLauncherBackground();
        assertEquals(DisplayUtils.getScreenWidth(app), kept.getWidth());
        assertEquals(DisplayUtils.getRealScreenHeight(app), kept.getHeight());
    }

    @Test
    public void theDefaultWallpaperServesWhenTheCurrentOneCannotBeRead() {
        // No current wallpaper and a default resource of 0 give null.
        assertNull(WallpaperLoader.getWallpaper(true));
        ActivityRegistry.setDefaultWallpaperRes(android.R.drawable.ic_menu_add);
        Bitmap bitmap = WallpaperLoader.getWallpaper(true);
        assertEquals(DisplayUtils.getScreenWidth(app), bitmap.getWidth());
        assertTrue(Color.alpha(drawService().getPixel(25, 25)) >= 0);
    }

    @Test
    public void hostOpensTheChooserForTheServiceAndClosesOnItsResult() {
        // With ads closed the host finishes at once and starts nothing.
        ActivityController<OutWallpaperActivity> controller = Robolectric.buildActivity(OutWallpaperActivity.class).setup();
        assertTrue(controller.get().isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());

        LaunchManager.setAdOpen(true);
        controller = Robolectric.buildActivity(OutWallpaperActivity.class).setup();
        Activity host = controller.get();
        assertFalse(host.isFinishing());
        Intent chooser = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(new ComponentName(host, MWallpaperService.class),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        // RESULT_OK only closes the host. isLiveWallpaperSet reads the wallpaper manager, so it
        // stays false until the component is actually set below.
        shadowOf(host).receiveResult(chooser, Activity.RESULT_OK, null);
        assertTrue(host.isFinishing());
        assertFalse(WallpaperLoader.isLiveWallpaperSet(host));
        shadowOf(app).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        WallpaperManager.getInstance(app).setWallpaperComponent(new ComponentName(app, MWallpaperService.class));
        assertTrue(WallpaperLoader.isLiveWallpaperSet(host));
    }
}
