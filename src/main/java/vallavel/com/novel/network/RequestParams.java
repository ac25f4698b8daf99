package vallavel.com.novel.network;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import vallavel.com.novel.ad.AdConstants;

import java.util.HashMap;
import java.util.Map;

import app.common.util.AppConfig;
import app.common.util.AppInfo;
import app.common.util.ApiUtils;
import app.common.util.DeviceInfo;
import app.common.util.NetworkStatus;
import app.common.util.PreferenceStore;
import app.common.util.ScreenUtils;
import app.common.util.SignUtils;

public class RequestParams {
    /**
     * The keys do not follow the argument names: sortOrder goes to positionValue, interval to
     * adFrom, iconUrl to advertId and targetUrl to placeId. A null iconUrl becomes the text
     * "null".
     */
    public static Map<String, Object> buildAdParams(String targetUrl, int sortOrder, int interval, String iconUrl) {
        Map<String, Object> params = new HashMap<>();
        params.put("appKey", AppConfig.getAppKey());
        params.put("consumerId",  AppConfig.getUserId());
        params.put("positionValue", String.valueOf(sortOrder));
        params.put("adFrom", String.valueOf(interval));
        params.put("advertId", String.valueOf(iconUrl));
        params.put("placeId", targetUrl);
        return params;
    }

    /**
     * rewardAmount goes to positionId, totalSeconds to taskId, sendResult to taskType and advertId
     * to placeId. The userId key holds the encoded targetUrl.
     */
    public static Map<String, Object> buildTaskParams(String rewardAmount, String totalSeconds, String targetUrl, String advertId, int sendResult) {
        String userId = AppConfig.getUserId();
        Map<String, Object> params = new HashMap<>();
        params.put("appKey", AppConfig.getAppKey());
        params.put("consumerId",  userId);
        params.put("positionId", rewardAmount);
        params.put("taskId",  totalSeconds);
        params.put("taskType", String.valueOf(sendResult));
        params.put("userId", ApiUtils.encodeUserId(targetUrl));
        params.put("placeId", advertId);
        return params;
    }

    public static Map<String, Object> buildScreenParams(Activity tContext) {
        // A capacity of 25 holds the 22 entries below without a resize.
        Map<String, Object> params = new HashMap<>(25);
        params.put("imei", DeviceInfo.getUniqueId(tContext));
        params.put("mac", DeviceInfo.getMacAddress(tContext));
        params.put("androidId", DeviceInfo.getAndroidId(tContext));
        params.put("model", Build.MODEL);
        params.put("screenWidth", String.valueOf(ScreenUtils.getWidth(tContext)));
        params.put("screenHeight", String.valueOf(ScreenUtils.getHeight(tContext)));
        params.put("osVersion", Build.VERSION.RELEASE);
        // "2" is sent for a large screen and "1" otherwise.
        params.put("deviceType", !DeviceInfo.isLargeScreen(tContext) ? "1" : "2");
        params.put("ua", DeviceInfo.getUserAgent(tContext));
        params.put("ppi", String.valueOf(ScreenUtils.getDensityDpi(tContext)));
        params.put("screenOrientation", ScreenUtils.getOrientation());
        params.put("brand", Build.BRAND);
        // serialNo carries the same value as androidId.
        params.put("serialNo", DeviceInfo.getAndroidId(tContext));

        // ip is the only value that depends on a non-null context. The other calls receive
        // tContext as it is.
        if(tContext != null)
            params.put("ip", PreferenceStore.getDefault(tContext).getString("IP"));
        params.put("connectionType", DeviceInfo.getNetworkTypeString(tContext));
        params.put("operatorType", DeviceInfo.getOperatorCode(tContext));
        params.put("vendor", Build.MANUFACTURER);
        params.put("imsi", DeviceInfo.getSubscriberId(tContext));
        params.put("osType", "1");
        params.put("lat", AdConstants.lastLatitude);
        params.put("lon", AdConstants.lastLongitude);
        params.put("oaid", AdConstants.cachedValue);
        return params;
    }

    public static Map<String, Object> buildDeviceParams(Context context, String appKey, String appSecret, String consumerId, String deviceId, String placeId) {
        Map<String, Object> params = new HashMap<>();
        // The same ts is sent as timestamp and used in the sign, so the two stay consistent.
        long ts = System.currentTimeMillis();
        params.put("appKey", appKey);
        params.put("timestamp", String.valueOf(ts));
        params.put("consumerId", consumerId);
        params.put("sign", SignUtils.buildSign(appSecret, appKey, ts, consumerId));
        params.put("deviceId", deviceId);
        params.put("packageName", AppInfo.getPackageName(context));
        params.put("appName", AppInfo.getAppName(context));
        // requestSource is "2" on Wi-Fi and "1" otherwise. authRoot is "1" only when the device is
        // rooted.
        params.put("requestSource", NetworkStatus.isWifi(context) ? "2" : "1");
        params.put("authRoot", !NetworkStatus.isRooted() ? "0" : "1");
        params.put("network", DeviceInfo.getNetworkTypeDigit(context));
        params.put("deviceType", String.valueOf(DeviceInfo.getGpsFeatureType(context)));
        params.put("os", "android");
        params.put("imei", DeviceInfo.getUniqueId(context));
        params.put("oaid", AdConstants.cachedValue);
        params.put("brand", Build.BRAND);
        params.put("model", Build.MODEL);
        params.put("osVersion", Build.VERSION.RELEASE);
        params.put("carrier", DeviceInfo.getOperatorCode(context));
        params.put("mac", DeviceInfo.getMacAddress(context));
        params.put("userAgent", DeviceInfo.getUserAgent(context));
        // These values are booleans, so a JSON body sends them as true/false literals.
        params.put("chargingStatus", DeviceInfo.isCharging(context));
        params.put("simCardStatus", DeviceInfo.hasSimCard(context));
        params.put("ip", PreferenceStore.readString(context, "IP"));
        params.put("placeId", placeId);
        return params;
    }

    public static Map<String, Object> buildPositionParams(String placeId, int position) {
        Map<String, Object> params = new HashMap<>(6);
        params.put("appKey", AppConfig.getAppKey());
        params.put("consumerId",  AppConfig.getUserId());
        params.put("positionValue", String.valueOf(position));
        params.put("osType", "1");
        params.put("sdkVersion", "3.2.6");
        params.put("placeId", placeId);
        return params;
    }

    public static Map<String, Object> buildAppKeyParams(String appKey) {
        Map<String, Object> params = new HashMap<>(1);
        params.put("appKey", appKey);
        return params;
    }

    public static Map<String, Object> buildLogParams(int logType, String id, String consumerId, String appKey, String placeId) {
        Map<String, Object> params = new HashMap<>(6);
        params.put("bizType", "1");
        params.put("logType", String.valueOf(logType));
        params.put("id", id);
        params.put("consumerId", consumerId);
        params.put("appKey", appKey);
        params.put("placeId", placeId);
        return params;
    }

    /**
     * This returns a query beginning with "?", meant to be appended directly to a path, and the
     * values are not URL-encoded. The sign is built from ts. rt is
     * read separately, so it can differ from timestamp by a few milliseconds.
     */
    public static String buildUrlQuery(Context tContext, String appKey, String appSecret, String consumerId, String deviceId, String placeId) {
        long ts = System.currentTimeMillis();
        return "?" + "appKey" + "=" + appKey
            + "&" + "timestamp" + "=" + ts
            + "&" + "consumerId" + "=" + consumerId
            + "&" + "sign" + "=" + SignUtils.buildSign(appSecret, appKey, ts, consumerId)
            + "&" + "deviceId" + "=" + deviceId
            + "&" + "sdkVersion" + "=" + "3.2.6"
            + "&" + "rt" + "=" + System.currentTimeMillis()
            + "&" + "placeId" + "=" + placeId
            + "&" + "screenWidth" + "=" + DeviceInfo.getScreenWidth(tContext)
            + "&" + "screenHeight" + "=" + DeviceInfo.getScreenHeight(tContext);
    }
}
