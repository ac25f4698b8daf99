/*
 * Produces screen-sized wallpaper bitmaps and sends the user to set this app's live wallpaper
 * service. The launcher wallpaper is read through WallpaperManager only when storage read
 * permission is granted and the drawable is a bitmap, then scaled to screen width by real screen
 * height and cached in a static field. The bundled default wallpaper is decoded once and cached
 * unscaled. setLiveWallpaper waits for LaunchManager to be ready, checks the active wallpaper
 * service and opens the system picker with MWallpaperService preselected.
 */
package app.wallpaper.ui.lock.live;

import app.ad.verity.LaunchManager;
import app.analytics.umeng.OutsideEventTracker;
import app.device.util.RomFlags;
import app.init.AppContextHolder;
import config.ActivityRegistry;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.valmelor.android.wifimaster.wallpager.MWallpaperService;

import java.util.List;

public class WallpaperLoader {

    /**
     * 1000 × 60 × 60 × 24 = 86,400,000 ms, well inside int range.
     */
    public static final int ONE_DAY_MILLIS = 1000 * 60 * 60 * 24;
    /**
     * Shared by getLauncherBackground and loadLauncherBackground; once it is set,
     * getLauncherBackground returns it without reading the wallpaper again.
     */
    public static Bitmap cachedLauncherBitmap;
    public static Bitmap cachedDefaultBitmap;
    /**
     * Request code passed to startActivityForResult when the picker opens, so the activity's
     * onActivityResult can match the reply.
     */
    public static final int REQUEST_CODE_LIVE_WALLPAPER = 1000;
    public static String logTag = "MWallPager";

    public static Bitmap getLauncherBackground() {
        if (cachedLauncherBitmap != null) {
            return cachedLauncherBitmap;
        }

        // Fires on every call that misses the cache, including calls that then return null because
        // permission is missing or the drawable isn't a bitmap.
        OutsideEventTracker.onEvent("wallpaper_page_set_success");

        try {
            WallpaperManager manager = WallpaperManager.getInstance(AppContextHolder.getContext());
            if (ContextCompat.checkSelfPermission(AppContextHolder.getContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                Drawable wallpaperDrawable = manager.getDrawable();
                // A non-bitmap drawable, or an API level below 17, leaves the cache empty and
                // falls through to the final null, so the next call tries again.
                if (wallpaperDrawable instanceof BitmapDrawable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    Bitmap bitmap = ((BitmapDrawable) wallpaperDrawable).getBitmap();
                    // Scaling to the real screen height makes the bitmap cover the whole display,
                    // system bars included. If either dimension comes back 0, createScaledBitmap
                    // throws IllegalArgumentException, which the catch below turns into null.
                    cachedLauncherBitmap = Bitmap.createScaledBitmap(bitmap,
                            DisplayUtils.getScreenWidth(AppContextHolder.getContext()),
                            DisplayUtils.getRealScreenHeight(AppContextHolder.getContext()), true);
                    return cachedLauncherBitmap;
                }
            } else {
                return null;
            }
        } catch (Exception | Error e) {
            String msg = "getLauncherBg -> error : " + e.getMessage();
            Log.e("MWallpaperService", msg);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns true whenever launch is ready, whether or not the picker actually opened; false
     * means nothing was tried.
     */
    public static boolean setLiveWallpaper(Activity activity) {
        if (LaunchManager.isLaunchReady()) {
            if (!isLiveWallpaperSet(activity)) {
                openLiveWallpaperPicker(activity);
            }
            return true;
        }
        return false;
    }

    /**
     * In default mode the resource is decoded once and kept unscaled, and each call returns a new
     * scaled copy. A zero id skips decoding. When not in default mode, without a default bitmap, or
     * below API 17, this falls through to the launcher background.
     */
    public static Bitmap getWallpaper(boolean isDefaultWallpaper) {
        if (isDefaultWallpaper) {
            if (cachedDefaultBitmap == null) {
                int resId = ActivityRegistry.getDefaultWallpaperRes();
                if (resId != 0) {
                    cachedDefaultBitmap = BitmapFactory.decodeResource(AppContextHolder.getContext().getApplicationContext().getResources(), resId);
                }
            }
            if (cachedDefaultBitmap != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                return Bitmap.createScaledBitmap(cachedDefaultBitmap,
                        DisplayUtils.getScreenWidth(AppContextHolder.getContext()),
                        DisplayUtils.getRealScreenHeight(AppContextHolder.getContext()), true);
            }
        }
        return getLauncherBackground();
    }

    /**
     * Works like getLauncherBackground but skips the cache check and the event: it always reads
     * the wallpaper again and overwrites cachedLauncherBitmap on success, and leaves the old
     * cached value as it was on failure.
     */
    public static Bitmap loadLauncherBackground() {

        try {
            WallpaperManager manager = WallpaperManager.getInstance(AppContextHolder.getContext());
            if (ContextCompat.checkSelfPermission(AppContextHolder.getContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                Drawable wallpaperDrawable = manager.getDrawable();
                if (wallpaperDrawable instanceof BitmapDrawable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    Bitmap bitmap = ((BitmapDrawable) wallpaperDrawable).getBitmap();
                    cachedLauncherBitmap = Bitmap.createScaledBitmap(bitmap,
                            DisplayUtils.getScreenWidth(AppContextHolder.getContext()),
                            DisplayUtils.getRealScreenHeight(AppContextHolder.getContext()), true);
                    return cachedLauncherBitmap;
                }
            } else {
                return null;
            }
        } catch (Exception | Error e) {
            String msg = "getLauncherBg -> error : " + e.getMessage();
            Log.e("MWallpaperService", msg);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * True only when the active live wallpaper's service class name equals MWallpaperService; any
     * exception is printed and yields false.
     */
    public static boolean isLiveWallpaperSet(Context context) {
        try {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
            WallpaperInfo liveWallpaperInfo = wallpaperManager.getWallpaperInfo();
            String serviceName = liveWallpaperInfo.getServiceName();
            if (liveWallpaperInfo != null && MWallpaperService.class.getName().equals(serviceName)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void openLiveWallpaperPicker(Activity activity) {
        try {
            Intent pickIntent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            if (!(activity instanceof Activity)) {
                pickIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            ComponentName wallpaperService = new ComponentName(activity, MWallpaperService.class);
            pickIntent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, wallpaperService);

            // MATCH_DEFAULT_ONLY limits the list to activities that accept CATEGORY_DEFAULT, which
            // are the ones an implicit startActivity can resolve.
            List<ResolveInfo> info = activity.getPackageManager().queryIntentActivities(pickIntent, PackageManager.MATCH_DEFAULT_ONLY);
            // On flagged ROMs, route the intent to the second matching picker activity
            if (RomFlags.useSecondWallpaperPicker() && info.size() > 1) {
                ResolveInfo inf = info.get(1);
                ComponentName comp = new ComponentName(inf.activityInfo.packageName, inf.activityInfo.name);
                pickIntent.setClassName(comp.getPackageName(), comp.getClassName());
            }
            // Any failure here, such as no activity handling the action, is printed and swallowed,
            // so setLiveWallpaper still returns true to its caller.
            activity.startActivityForResult(pickIntent, REQUEST_CODE_LIVE_WALLPAPER);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
