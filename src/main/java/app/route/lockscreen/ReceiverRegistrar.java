package app.route.lockscreen;

import app.netinfo.util.LogUtil;

import android.content.Context;

import com.valmelor.android.HomeKeyReceiver;
import com.valmelor.android.wifimaster.live.TimeReceiver;
import com.valmelor.android.wifimaster.receiver.BatteryReceiver;
import com.valmelor.android.wifimaster.receiver.LiveActionReceiver;
import com.valmelor.android.wifimaster.receiver.PackageStateReceiver;

public class ReceiverRegistrar {

    public static boolean registered = false;

    /**
     * Only the first call registers the receivers and starts the time receiver's short turn. Later
     * calls only log, because the static flag is never reset here.
     */
    public static void register(Context context) {
        LogUtil.logError("register: " + registered + "  " + context);
        if (registered) return;
        registered = true;
        LiveActionReceiver.registerScreenReceiver(context);
        HomeKeyReceiver.register(context);
        PackageStateReceiver.register(context);
        BatteryReceiver.register(context);
        TimeReceiver receiver = TimeReceiver.Companion.getInstance();
        receiver.register(context);
        receiver.startShortTurn(context);
        OutsidePopupScheduler.Companion.initialize();
        LogUtil.logError("register successful");
    }

}
