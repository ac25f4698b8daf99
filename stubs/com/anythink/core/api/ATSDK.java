// Stand-in for AnyThink (TopOn) SDK's ATSDK: init and its settings, kept for a test to read.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    public static String appId;
    public static String channel;
    public static String subChannel;

    public static void setNetworkLogDebug(boolean debug) {
    }

    public static void integrationChecking(Context context) {
    }

    public static void setChannel(String value) {
        channel = value;
    }

    public static void setSubChannel(String value) {
        subChannel = value;
    }

    /**
     * The key is ignored, though the real SDK needs it to start.
     */
    public static void init(Context context, String id, String key) {
        appId = id;
    }
}
