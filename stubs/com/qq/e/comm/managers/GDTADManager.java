// Stand-in for Tencent GDT's older com.qq.e.comm.managers.GDTADManager: initWith records the app id.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {
    private static final GDTADManager INSTANCE = new GDTADManager();

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public boolean initWith(Context context, String appId) {
        GDTAdSdk.init(context, appId);
        return true;
    }
}
