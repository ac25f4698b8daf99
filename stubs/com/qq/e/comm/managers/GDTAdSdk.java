// Stand-in for Tencent GDT's com.qq.e.comm.managers.GDTAdSdk: init only records the app id.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    public static String appId;

    public static void init(Context context, String appId) {
        GDTAdSdk.appId = appId;
    }
}
