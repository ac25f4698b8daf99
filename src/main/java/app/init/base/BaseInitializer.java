package app.init.base;

import android.app.Application;

import app.config.ConfigInitializer;
import app.wallpaper.base.common.SdkInitializer;

/**
 * The base module's start-up: its config (TraminiManager).
 */
public class BaseInitializer implements SdkInitializer {

    @Override
    public void init(Application application, SdkInitializer callback) {
        ConfigInitializer.init(application);
    }
}
