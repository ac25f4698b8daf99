/*
 * Reports whether an activity is the Baidu ads SDK's AppActivity by an instanceof test, so a null
 * activity gives false.
 */
package app.wallpaper;

import android.app.Activity;

import com.baidu.mobads.sdk.api.AppActivity;

public class BaiduActivityChecker {
    public static boolean isBaiduActivity(Activity activity) {
        return activity instanceof AppActivity;
    }
}
