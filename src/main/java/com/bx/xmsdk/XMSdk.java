/*
 * Static entry point of the SDK. init stores the application context and keys, starts the OAID
 * task, loads resources and registers with the ad SDK; later calls read that context through
 * getContext and the app key from CampaignConfig. The report calls post logs, and getUserActConfig
 * fetches configuration, from the host named by the "xm.host" system property, falling back to a
 * built-in default. loadActivity hands its callback to XMActivity through the static callback
 * field before starting it.
 */
package com.bx.xmsdk;

import adsdk.util.TaskStarter;
import adsdk.util.AdRequestParams;
import adsdk.util.CampaignConfig;
import adsdk.util.HttpUtils;
import adsdk.util.Logger;
import adsdk.util.CyvaZaH5Bridge;
import adsdk.util.OaIdTask;
import adsdk.util.ResourceSourceLoader;
import adsdk.util.ResponseCallback;
import h5game.ads.api.AdConfig;
import h5game.ads.api.AdSdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bx.xmsdk.bean.BatchBean;
import com.bx.xmsdk.bean.ResponsBean;

import java.util.ArrayList;

public class XMSdk {

    /**
     * Set by init; getContext logs an error but still returns null when it is unset.
     */
    public static Context appContext;
    /**
     * Written by loadActivity, read by XMActivity.onCreate and set back to null by
     * XMActivity.onDestroy; being a single field, it holds only one screen's callback at a time.
     */
    public  static  CampaignCallback callback;

    public static void registerDevice() {
        try {
            // Failures are printed and swallowed, so a setup failure never reaches init's caller.
            AdConfig adConfig = new AdConfig.AdConfigBuilder().setAdClass(CyvaZaH5Bridge.class).build();
            AdSdk.init(appContext, adConfig);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *
     * @param placedId placedid
     * @param batchBeans 列表
     */
    public static void batchShow(String placedId,ArrayList<BatchBean> batchBeans) {
        try {
            // Sends the whole list in one request to the batch endpoint; the result is only
            // logged.
            HttpUtils.postRequest(System.getProperty("xm.host", "https://api.campaign.example/"), "userLog/placeLogReport/batchShow", AdRequestParams.buildBatchParams(XMSdk.getContext(),
                    CampaignConfig.getAppKey(), placedId,batchBeans), new ResponseCallback() {
                @Override
                public void onResponse(ResponsBean params) {
                    super.onResponse(params);
                    Logger.verbose("初始化", params);
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    super.onError(errorCode, errorMsg);
                    Logger.verbose("初始化", errorCode + errorMsg);
                }
            });
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    /**
     * 点击记录
     *
     * @param placeId
     *            活动id
     * @param campaignId
     *            广告id
     * @param sourceId
     *            素材id
     * @param extra
     *            拓展字段
     */
    public static void click(String placeId, String campaignId, String sourceId, String extra) {
        try {
            // Uses the same endpoint as exposure. The number 2 marks a click where exposure sends
            // 1, and no response callback is given.
            HttpUtils.postRequest(System.getProperty("xm.host", "https://api.campaign.example/"), "userLog/placeLogReport", AdRequestParams.buildLogParams(XMSdk.getContext(),
                    CampaignConfig.getAppKey(), placeId, 2,campaignId, sourceId,extra), null);
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    /**
     * 曝光记录
     *
     * @param placeId
     *            活动id
     * @param campaignId
     *            广告Id
     * @param sourceId
     *            素材Id
     * @param extra
     *            拓展字段
     */
    public static void exposure(String placeId, String campaignId, String sourceId, String extra) {
        try {
            HttpUtils.postRequest(System.getProperty("xm.host", "https://api.campaign.example/"), "userLog/placeLogReport", AdRequestParams.buildLogParams(XMSdk.getContext(), CampaignConfig.getAppKey(),
                    placeId, 1,campaignId,sourceId,extra), null);
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }
    public static Context getContext() {

        if (appContext == null) {
            Logger.errorDetail("没有初始化");
        }
        return appContext;
    }

    /**
     * 获取活动配置
     */
    public static void getUserActConfig(String userId, String placeId, String activityId,String activityExtra, ActConfigCallback callback) {
        try {
            // The callback used here is the parameter, not the static field of the same name.
            HttpUtils.getRequest(System.getProperty("xm.host", "https://api.campaign.example/"), "activity/getUserActConfig", AdRequestParams.buildActivityParams(CampaignConfig.getAppKey(), placeId, userId,
                    activityExtra, activityId), new ResponseCallback() {

                @Override
                public void onResponse(ResponsBean params) {
                    super.onResponse(params);
                    // A code of "0" means success and hands the data string to onSuccess. Any
                    // other code goes to onFailure with the server's code and description, and a
                    // transport error goes there too.
                    if (!"0".equals(params.code)) {
                        callback.onFailure(params.code, params.desc);
                        return;
                    }
                    callback.onSuccess(params.data);
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    super.onError(errorCode, errorMsg);
                    callback.onFailure(errorCode, errorMsg);
                }

            });
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    /**
     * SDK初始化
     *
     * @param appKey SDK appkey
     * @param secretKey SDK secretkey
     */
    public  static void init(Application application, String appKey, String secretKey) {

        try {

            // Stored first because TaskStarter.init and registerDevice receive it; an exception
            // anywhere after this is logged and leaves the SDK partly set up.
            XMSdk.appContext = application;

            CampaignConfig.setAppKey(appKey);
            CampaignConfig.setSecretKey(secretKey);
            TaskStarter.init(appContext);
            TaskStarter holder = TaskStarter.getInstance();
            holder.addTask(new OaIdTask()).commit();
            holder.start();

            ResourceSourceLoader.loadSources();
            registerDevice();

        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    /**
     * 打开活动页
     * @param activity 上下文activity
     * @param placeId 活动配置id
     * @param userId 用户id
     * @param callback 回调
     */
    public static void loadActivity(Activity activity,String placeId,String userId,CampaignCallback callback) {
        try {
            // With a null activity or an empty placeId nothing happens, and the callback is not
            // stored.
            if (activity != null && !TextUtils.isEmpty(placeId)) {
                Intent intent = new Intent(XMSdk.getContext(), XMActivity.class);
                intent.putExtra("placeId",placeId);
                intent.putExtra("userId",userId);
                // Stored before startActivity so that the new activity finds it when it is
                // created.
                XMSdk.callback = callback;
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void switchRelease(boolean flag) {
    }

    public static void setDebug(boolean flag) {

        // Sets the Logger's shared on/off flag.
        Logger.enabled = flag;
    }





    /**
     * Receives the raw data string from getUserActConfig on success, or an error code and message
     * on failure.
     */
    public interface ActConfigCallback {
        void onSuccess(String json);

        void onFailure(String errorCode, String errorMsg);
    }
}
