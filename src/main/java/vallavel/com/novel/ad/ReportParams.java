/*
 * Plain holder for request values such as device details, a sign value, payload JSON, package,
 * creation time string, URLs, timeout in milliseconds and retry count.
 */
package vallavel.com.novel.ad;

public class ReportParams {
    public String appId;
    public String deviceId;
    public String userAgent;
    public String deviceInfo;
    public String osVersion;
    public String appVersion;
    public String ipAddress;
    public String sign;
    public String payloadJson;
    public String pkgName;
    public String createTimeMs;
    public String landingUrl;
    public String url;
    public int timeoutMs;
    public int retryTimes;
}
