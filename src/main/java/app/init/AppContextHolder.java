package app.init;

import android.app.Application;
import android.content.Context;

/**
 * The application context, set once by the Application when it starts.
 */
public final class AppContextHolder {
    private static Application application;

    private AppContextHolder() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        // Null until init runs; Application is a Context, so both getters return the same object.
        return application;
    }
}
