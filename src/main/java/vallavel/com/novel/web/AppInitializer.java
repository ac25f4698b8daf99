package vallavel.com.novel.web;

import android.app.Application;
import android.content.Context;

import app.startup.task.GdtInitTask;
import app.startup.task.NoopTask;
import app.startup.task.OaidInitTask;
import app.startup.task.ProSdkInitTask;
import app.startup.task.SdkManager;
import app.common.util.AppConfig;
import app.common.util.LogUtils;

public class AppInitializer {

    public static volatile boolean initialized = false;
    public static Context appContext;

    /**
     * @param app Application实例
     */
    public static void init(Application app,String id,String mainId) {
        try {

            LogUtils.logWarning("初始化", id, mainId);
            AppInitializer.appContext = app;

            AppConfig.setAppKey(id);
            AppConfig.setSecretKey(mainId);


            SdkManager.init(appContext);
            SdkManager manager = SdkManager.getInstance();

            manager.addTask(new OaidInitTask())
                    .addTask(new ProSdkInitTask())
                    .addTask(new NoopTask())
                    .addTask(new GdtInitTask())
                    .start();
            LogUtils.formatMessage("dk初始化状态",initialized);
            manager.waitForCompletion();
        } catch (Exception e) {

        }
    }

    public static void setDebugMode(boolean debug) {
        LogUtils.debugEnabled = debug;
    }

    public static void preloadX5(Context app) {
        if (app == null) return;
        LogUtils.log("开始加载X5");
    }

    public static Context getAppContext() {
        if (appContext == null) {
            LogUtils.log("没有初始化");
        }
        return appContext;
    }
}
