/*
 * Caches display size and density once, when the class first loads, and offers dp conversion plus
 * a live rotation check.
 */
package h5game.ads.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;

import h5game.ads.api.AdSdk;

public class ScreenUtil {
    public final static int screenWidth;
    public final static int screenHeight;
    public final static float density;
    /**
     * 界面尺寸/缩放率得到，以dp为单位
     */
    public final static int dpWidth;

    public static int getDpWidth() {
        return dpWidth;
    }

    public static int dpToPx(float dpValue){
        // Truncates, so 10 dp at density 2.75 gives 27 px.
        return (int) (dpValue * density );
    }

    static {
        // Needs AdSdk.appContext already set; if it is null this throws, the class fails to
        // initialise and later uses fail as well.
        WindowManager wm = (WindowManager) AdSdk.appContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        density = dm.density;
        // Example: 1080 px at density 2.75 gives 392.7, truncated to 392 dp. These values are not
        // refreshed after rotation.
        dpWidth = (int) (screenWidth / density);
    }

    /**
     * Empty; calling it only forces the static block to run.
     */
    public static void init(){};


    /**
     *  Rotation = 0:竖屏 =1、3横屏
     * */
    public static boolean isLandscape() {
      int angle =  ((WindowManager) AdSdk.appContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();

      Log.e("devlog", "手机屏幕的 angle 是多少 " + angle);

       return angle == Surface.ROTATION_90 || angle == Surface.ROTATION_270;
    }
}
