/*
 * Runs module setup once per process in a fixed order: CpuModuleInitializer, then the base
 * initializer, then AdInitializer.
 */
package app.init;

import android.app.Application;

import app.init.base.BaseInitializer;

public class ModuleInitializer {

    public static final String TAG = "ModuleInitializer";
    public static boolean baseInitialized = false;
    public static boolean initialized = false;

    public static void init(Application application) {
        String message = "init() called with: application = [" + application + "]";
        if (initialized) {
            return;
        }
        // The flag is set before any step runs, so a nested or repeated call returns early.
        initialized = true;

        new CpuModuleInitializer().init(application, null);
        initBase();
        new AdInitializer().init(application, null);
    }


    public static void initBase() {
        if (baseInitialized) {
            return;
        }
        new BaseInitializer().init(AppContextHolder.getApplication(), null);
        // The flag is set only after BaseInitializer returns, so if that call throws, a later call
        // tries again.
        baseInitialized = true;
    }
}
