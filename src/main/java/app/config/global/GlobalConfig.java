/*
 * Exposes app-wide feature switches, timeouts and a channel as static fields that other code reads
 * and writes directly. The nested Builder collects three switch values. Its apply() pushes the
 * news and Wi-Fi values out through shared LiveData and writes the notify value straight into
 * enableNotify. A Builder has no effect until apply() is called.
 */
package app.config.global;

import app.route.livedata.SwitchLiveDataProvider;

/**
 * global config
 * app - level
 */
public class GlobalConfig {
    public static final String TAG = "GlobalConfig";

    public static final boolean enableLog = true;
    public static boolean enableNews = true;

    public static boolean enableNotify = true;
    public static boolean enableWifi = true;
    public static boolean enableRecommend = true;
    public static boolean enableLocation = true;

    public static boolean enableSecurity = true;
    public static boolean enableSplash = true;
    public static boolean enableBoost = true;
    public static boolean enableBattery = true;

    public static boolean enableCleanup = true;
    public static boolean enableTrack = true;
    public static boolean enableNet = false;
    public static boolean enableUpdate = true;
    public static boolean enableCrash = true;

    public static String sdkVersion = "40";
    public static long splashTimeout = 5;
    public static long requestTimeout = 10;
    public static long cacheDuration = 20;

    public static String channel = "";
    public static void setChannel(String channel) {
        GlobalConfig.channel = channel;
        String msg = "setCHANNEL: "+channel;
    }


    public static class Builder {
        public boolean WiFiOpen = false;
        public boolean notify = false;
        public boolean newsOpen = false;

        /**
         * postValue hands the news and Wi-Fi values to observers asynchronously, while
         * enableNotify changes at once; the other enable flags are not touched.
         */
        public void apply() {
            SwitchLiveDataProvider.getNewsConfigLiveData().postValue(newsOpen);
            SwitchLiveDataProvider.getWifiOpenCloseLiveData().postValue(WiFiOpen);


            GlobalConfig.enableNotify=notify;

        }

        /**
         * 是否开启WIFI开关
         */
        public Builder setWifiOpen(boolean open) {
            // Setters return this so calls chain, e.g. new
            // Builder().setWifiOpen(true).setEnableNews(false).apply().
            this.WiFiOpen = open;
            return this;
        }

        public Builder setEnableNews(boolean open) {
            this.newsOpen = open;
            return this;
        }

        public Builder setEnableNotify(boolean open) {
            this.notify = open;
            return this;
        }
    }

}
