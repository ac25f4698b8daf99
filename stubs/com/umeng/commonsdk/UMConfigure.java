// Stand-in for Umeng's UMConfigure (com.umeng.umsdk:common; its classes fail the JVM's bytecode verifier):
// pre-init does nothing, init marks the SDK initialised.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static boolean isInit;

    public static void setLogEnabled(boolean enabled) {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        isInit = true;
    }
}
