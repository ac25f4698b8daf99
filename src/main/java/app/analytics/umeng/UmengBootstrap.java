/*
 * Starts Umeng in two steps. preInit stores the Application that EventReporter reads, turns SDK
 * logging off and sets automatic page collection. init then completes setup and saves the UMID
 * through DeviceInfoUtils.
 */
package app.analytics.umeng;

import android.app.Application;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import app.init.AppContextHolder;
import app.netinfo.util.DeviceInfoUtils;

public class UmengBootstrap {

    public static Application application;

    public static String channel;

    public static void preInit(Application app) {
        application = app;
        UMConfigure.setLogEnabled(false);
        UMConfigure.preInit(app, null, null);
        // 页面采集: AUTO 自动, MANUAL 需要手动添加页面采集
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public static void init() {
        // Takes the Application from AppContextHolder rather than the application field, so that
        // holder must be ready before init runs.
        UMConfigure.init(AppContextHolder.getApplication(), null, null, UMConfigure.DEVICE_TYPE_PHONE, null);
        DeviceInfoUtils.saveUumid(UmidHelper.getUmid(AppContextHolder.getApplication()));
    }

    public static boolean isInitialized() {
        return UMConfigure.isInit;
    }
}
