/*
 * Plain holder for app and device details such as ids, versions, model, channel and a timestamp.
 */
package vallavel.com.novel.ad;

public class AppInfo {
    public String appId;
    public String appVersion;
    public String deviceModel;
    public String osVersion;
    public String packageName;
    public String appName;
    public long timestamp;
    public String imei;
    public String channel;
    public String placeId;
}
