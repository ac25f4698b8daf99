/*
 * Gives typed access to shared switch and status streams by pairing a RoutePaths key with its
 * store.
 */
package app.route.livedata;

import androidx.lifecycle.MutableLiveData;

public class SwitchLiveDataProvider {


    /**
     * 新闻开关
     */
    public static MutableLiveData<Boolean> getNewsConfigLiveData() {
        return LiveDataStore.getInstance().getLiveData(RoutePaths.NEWS_CONFIG,Boolean.class);
    }

    /**
     * Wifi开关
     */
    public static MutableLiveData<Boolean> getWifiOpenCloseLiveData() {
        return LiveDataStore.getInstance().getLiveData(RoutePaths.WIFI_OPEN_CLOSE,Boolean.class);
    }

    /**
     * WiFi连接状态
     */
    public static StickyLiveDataBus.StickyLiveData<Boolean> getWifiConnectStatusLiveData() {
        // Unlike the two switch getters, this one goes through StickyLiveDataBus rather than
        // LiveDataStore, so it returns that bus's own channel type.
        return StickyLiveDataBus.getInstance().getChannel(RoutePaths.WIFI_CONNECT_STATUS, Boolean.class);
    }


}
