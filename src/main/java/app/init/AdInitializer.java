/*
 * An SDK initializer hook that ignores both of its arguments and only calls UmengBootstrap.init().
 */
package app.init;

import android.app.Application;

import app.analytics.umeng.UmengBootstrap;
import app.wallpaper.base.common.SdkInitializer;

public class AdInitializer implements SdkInitializer {

    @Override
    public void init(Application app, InitCallback initializer) {
        UmengBootstrap.init();
    }
}
