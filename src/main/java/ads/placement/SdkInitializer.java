/*
 * Starts the ad SDKs when the app initializer runs. init first turns off direct download in the
 * TTATInitManager adapter, then initializes the shared XStoneApplication, and then sets up ATSDK.
 * ATSDK gets the channel, sub-channel, app id and secret from AdConfig. Debug logging, the
 * integration check and the XSSdk ad debug mode are used only when BuildConfig.DEBUG is set. The
 * static personal-ads helpers can push a new setting to TTAdSdk at any time after startup.
 */
package ads.placement;

import android.app.Application;

import com.anythink.core.api.ATSDK;
import com.anythink.network.toutiao.TTATInitManager;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.syvinor.kingclean.BuildConfig;
import com.xstone.android.sdk.XStoneApplication;
import com.xstone.android.xsbusi.XSSdk;

import org.json.JSONArray;
import org.json.JSONObject;

import app.config.global.GlobalConfig;
import config.AdConfig;

public class SdkInitializer implements app.wallpaper.base.common.SdkInitializer {
    public static final String TAG = "AdsSdk";
    public String configValue;

    /**
     * Created when the class loads and shared by all instances, so each init call runs init on the
     * same object.
     */
    public static XStoneApplication xstoneApplication = new XStoneApplication();

    public static void setPersonalAdsType(String personalAdsType) {
        // Replaces the TTAdSdk config data with one personal_ads_type entry built below.
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(buildPersonalAdsData(personalAdsType)).build());
    }

    /**
     * 构建 personal_ads_type 配置数据
     */
    public static String buildPersonalAdsData(String personalAdsType) {
        // For input "0" the result is [{"name":"personal_ads_type","value":"0"}]; if building the
        // JSON throws, "" is returned.
        try {
            JSONObject value = new JSONObject();
            value.put("name", "personal_ads_type");
            value.put("value", personalAdsType);
            JSONArray data = new JSONArray();
            data.put(value);
            return data.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 关闭直接下载（参数未使用）
     */
    public static void disableDirectDownload(boolean b) {
        // Passes false for every input, including the GlobalConfig.enableTrack value that init
        // supplies.
        TTATInitManager.getInstance().setIsOpenDirectDownload(false);
    }

    private void initAdNetworks(Application application) {
        // Network debug logging, the integration check and the extra ad debug mode follow the build's debug flag.
        ATSDK.setNetworkLogDebug(BuildConfig.DEBUG);
        if (BuildConfig.DEBUG) {
            ATSDK.integrationChecking(application);
        }
        // Channel and sub-channel are set before ATSDK.init, so they are in place when init runs.
        ATSDK.setChannel(AdConfig.channelKey);
        ATSDK.setSubChannel(AdConfig.subChannelKey);
        ATSDK.init(application,
                AdConfig.appId,
                AdConfig.appSecret);

        if (BuildConfig.DEBUG) {
            XSSdk.openAdDebug();
        }

        afterInit();
    }

    private void afterInit() {
    }

    @Override
    public void init(Application application, InitCallback initializer) {
        // Direct download is turned off before any ad SDK is initialized.
        disableDirectDownload(GlobalConfig.enableTrack);
        xstoneApplication.init();
        initAdNetworks(application);
    }
}
