/*
 * Defines the string keys under which shared LiveData streams are looked up; each key names one
 * stream, so two streams must not share a value.
 */
package app.route.livedata;

public class RoutePaths {

    /**
     * wifi 连接信息
     */
    public static final String WIFI_INFO="/wifi-info";

    /**
     * wifi 连接状态
     */
    public static final String WIFI_CONNECT_STATUS="/wifi_connect_status";

    /**
     * 电量状态
     */
    public static final String BATTERY_STATUS="/battery_status";

    /**
     * 网络状态
     */
    public static final String NET_STATUS="/net_status";
    /**
     * 新闻
     */
    public static final String NEWS_CONFIG="/news_config";

    /**
     * wifi开启关闭
     */
    public static final String WIFI_OPEN_CLOSE="/WIFI_OPEN_CLOSE";

}
