package app.wallpaper.base.common;

import android.app.Application;

/**
 * Setup entry point run once the Application is available.
 */
public interface SdkInitializer {
    /**
     * InitCallback signals that setup has finished.
     */
    public interface InitCallback {
        void onComplete();
    }
    void init(Application application, InitCallback callback);

}
