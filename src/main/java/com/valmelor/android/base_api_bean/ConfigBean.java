/*
 * Holds the server configuration parsed by Gson: the ad placement list, feature switches, the
 * strategy key and the ad SDK init ids. verityConfig decides whether a parsed result is usable.
 * @Keep keeps the names intact under shrinking, so the Gson field mapping still matches the JSON.
 */
package com.valmelor.android.base_api_bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class ConfigBean {

    public static final String TAG = "ConfigBean";
    public boolean isVerity; //是否验证通过
    /**
     * The JSON key ad_key maps to this Java name; without the annotation Gson would look for
     * adKey.
     */
    @SerializedName("ad_key")
    public List<PlacementBean> adKey;
    public Config config;
    /**
     * Defaults to true, so when the JSON omits audit and Gson builds the object through the
     * no-argument constructor, the value stays true.
     */
    public boolean audit = true;
    public String req_type;
    public Strategy strategy;

    @SerializedName("adsdk_init")
    public AdSdkInit adSdkInit;

    @Override
    public String toString() {
        return "ConfigBean{" +
                "isVerity=" + isVerity +
                ", adKey=" + adKey +
                ", config=" + config +
                ", audit=" + audit +
                ", req_type='" + req_type + '\'' +
                ", strategy=" + strategy +
                '}';
    }

    /**
     * 验证服务器配置是否存在
     */
    public boolean verityConfig() {
        // Only the presence of config and strategy is checked; isVerity, audit and adKey do not
        // affect the result.
        if (config == null)
            return false;
        if (strategy == null) {
            return false;
        }

        return true;

    }

    public class TimerTurn {
        public long turn_one_time;
        public long turn_two_time;
        public long turn_three_time;
    }


    /**
     * Missing JSON keys leave the boolean switches false and the int at zero.
     */
    public class Config {
        public int hour_turn_time;
        public boolean dialog;
        public boolean hb;
        public boolean keepalive;
        public boolean keepalive_icon;
        public boolean waterfall;
        @SerializedName("kp")
        public boolean kp;
        @SerializedName("ka")
        public boolean ka;
        public boolean wallpaper;
        public String ad_lock;
        public AdHomeTimeBean ad_home;
        public boolean huawei_ad;
        public boolean mi_android_id;
        public TimerTurn timerTurn;
        public boolean reader;
        public boolean video;
        public boolean download;
        public boolean news;
    }

    public class Strategy {
        public String key;

        @Override
        public String toString() {
            return "Strategy{" +
                    "key='" + key + '\'' +
                    '}';
        }
    }

    public class AdSdkInit {
        public String csj_first_splash;

        public String csj_appid;
        public String ks_appid;
        public String topon_appid;
        public String topon_appkey;
        public long ks_contentid;
    }


}
