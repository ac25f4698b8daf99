/*
 * An SDK initializer that registers receivers for the given application through ReceiverRegistrar,
 * then starts the LiveTimeTracker heartbeat; it never uses the InitCallback.
 */
package app.init;

import android.app.Application;

import app.wallpaper.base.common.SdkInitializer;
import app.live.LiveTimeTracker;
import app.route.lockscreen.ReceiverRegistrar;

public class CpuModuleInitializer implements SdkInitializer {

    public static final String TAG = "CpuModuleInitializer";

    @Override
    public void init(Application app, InitCallback initializer) {
        ReceiverRegistrar.register(app);
        LiveTimeTracker.startHeartbeat();
    }
}
