/*
 * Runs one-time setup of the web reader SDK and the GDT ad SDK for the application, guarded by a
 * static flag.
 */
package app.reader.binding;

import android.app.Application;

import com.qq.e.comm.managers.GDTAdSdk;

import vallavel.com.novel.web.AppInitializer;

public class SdkInitializer {

    public static final String TAG = "ReaderManager";
    /**
     * Set only after all init calls return, so an init that throws leaves it false and a later
     * call runs setup again.
     */
    public static boolean initialized = false;

    public static void initSdk(Application application) {
        if (initialized) {
            return;
        }
        AppInitializer.preloadX5(application);
        AppInitializer.setDebugMode(true);
        AppInitializer.init(application, "YOUR_APP_ID",
                "YOUR_APP_SECRET");
        GDTAdSdk.init(application, "YOUR_GDT_APP_ID");
        initialized = true;
    }

}
