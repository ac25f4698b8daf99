package app.init.base;

import android.app.Application;

import app.wallpaper.base.common.SdkInitializer;

/**
 * The base start-up step for users with ads on: the ad SDKs (TopOn, Pangle, XStone).
 */
public class BaseInitializer implements SdkInitializer {
    @Override
    public void init(Application application, SdkInitializer callback) {
        new ads.placement.view.SdkInitializer().init(application, this);
    }
}
