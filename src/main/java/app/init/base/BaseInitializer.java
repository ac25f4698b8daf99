package app.init.base;

import android.app.Application;

import app.config.ConfigInitializer;
import app.wallpaper.base.common.SdkInitializer;

/**
 * The base module's start-up: its config (TraminiManager), then the ad SDKs (TopOn, Pangle, XStone).
 */
public class BaseInitializer implements SdkInitializer {

    @Override
    public void init(Application application, InitCallback callback) {
        // Config runs before the ad SDKs, and only the ad init receives the callback.
        ConfigInitializer.init(application);
        new ads.placement.SdkInitializer().init(application, callback);
    }
}
