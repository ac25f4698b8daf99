package app.netinfo.util;

import android.content.Context;

public class NetInfoManager {
    /**
     * The OAID saved by the OAID reader, or "" before one was read.
     */
    public static String getDeviceOaid(Context context) {
        String saved = DeviceInfoUtils.loadOaid(context);
        // Null becomes "", so this method never returns null.
        return saved == null ? "" : saved;
    }
}
