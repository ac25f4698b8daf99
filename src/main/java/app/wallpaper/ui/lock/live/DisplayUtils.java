/*
 * Converts between dp and pixels and reads screen size and density from a Context's resources or
 * from the window manager. Each method returns 0 instead of failing when the context is null or
 * the metrics can't be read; getRealScreenHeight does this through its catch block.
 */
package app.wallpaper.ui.lock.live;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

public class DisplayUtils {
    public static int dpToPx(Context context, float dp) {
        if (context == null) {
            return 0;
        }
        // Pixels are density times dp, rounded; for example, density 2.75 and 16 dp gives 44 px.
        return Math.round(context.getResources().getDisplayMetrics().density * dp);
    }

    public static int pxToDp(Context context, float px) {
        if (context == null) {
            return 0;
        }
        // This is the inverse: 44 px at density 2.75 gives 16 dp.
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static int getRealScreenHeight(Context context) {
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                // getRealMetrics counts system bars such as the navigation bar, so the result can
                // be larger than getScreenHeight, which reads the app's resource metrics. Below
                // API 17 the new metrics object is never filled, so heightPixels stays 0.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    Display display = windowManager.getDefaultDisplay();
                    display.getRealMetrics(displayMetrics);
                }
                return displayMetrics.heightPixels;
            }
        } catch (Exception e) {
        }
        return 0;
    }


    public static int getDensityDpi(Context context) {
        if (context != null) {
            return context.getResources().getDisplayMetrics().densityDpi;
        } else {
            return 0;
        }
    }

    public static int getScreenHeight(Context context) {
        if (context == null) {
            return 0;
        }
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            if (dm != null) {
                return dm.heightPixels;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static int getScreenWidth(Context context) {
        if (context == null) {
            return 0;
        }
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            if (dm != null) {
                return dm.widthPixels;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
