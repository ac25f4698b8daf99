// Stand-in for Umeng's UMConfigure (com.umeng.umsdk:common; its classes fail the JVM's bytecode verifier):
// pre-init does nothing, init marks the SDK initialised; getOaid answers at once with oaid.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static boolean isInit;
    public static String oaid = "00000000-0000-0000-0000-000000000000";

    public static void getOaid(Context context, com.umeng.commonsdk.listener.OnGetOaidListener listener) {
        listener.onGetOaid(oaid);
    }

    /**
     * Ignored here; Umeng's turns the SDK's log output on.
     */
    public static void setLogEnabled(boolean enabled) {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        isInit = true;
    }
}
