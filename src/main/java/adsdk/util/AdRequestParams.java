/*
 * Builds the request data sent to the ad server. One method returns a URL query string; the others
 * return key/value maps. Shared values come from CampaignConfig, DeviceInfo, AppInfo and
 * PreferenceStore. Each method reads those sources fresh and keeps no state. Callers choose the
 * builder that matches the endpoint they call.
 */
package adsdk.util;

import android.content.Context;

import com.bx.xmsdk.bean.BatchBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AdRequestParams {
  /**
   * 构造请求URL中的查询字符串（query string)
   * 
   * @param placeId
   *          广告位ID
   */
  public static String buildQueryString(Context context, String placeId, String extData, String adSources) {
    // This single timestamp feeds both the timestamp field and the sign, so the server can check
    // the two against each other.
    long ts = System.currentTimeMillis();
    String appKey = CampaignConfig.getAppKey();
    String secretKey = CampaignConfig.getSecretKey();
    String consumerId = CampaignConfig.getUserId();
    String deviceId = DeviceInfo.getDeviceId(context);
    // Values are joined as given, with no URL encoding. The rt value comes from a second clock
    // read, so it can be a few milliseconds later than timestamp. Null arguments show up as the
    // text "null".
    String query = "?appKey=" + appKey + "&timestamp=" + ts + "&consumerId=" + consumerId + "&sign=" + SignGenerator.sign(secretKey, appKey, ts, consumerId) + "&deviceId=" + deviceId + "&sdkVersion=1.5.3.6&rt=" + System.currentTimeMillis() + "&placeId=" + placeId + "&appVersion=" + AppInfo.getVersionName(context) + "&extData=" + extData + "&adSources=" + adSources + "&screenWidth=" + DeviceInfo.getScreenWidth(context) + "&screenHeight=" + DeviceInfo.getScreenHeight(context) + "&carrier=" + DeviceInfo.getOperatorType(context);
    return query;
  }

  /**
   * 构建活动页面Params
   */
  public static Map<String, Object> buildActivityParams(String key, String placeId, String loginId, String extParams, String activityType) {
    // The loginId argument is stored under "consumerId", and the app key comes from
    // CampaignConfig.
    Map<String, Object> activityParams = new HashMap<String, Object>();
    activityParams.put("appKey", CampaignConfig.getAppKey());
    activityParams.put("placeId", placeId);
    activityParams.put("consumerId", loginId);
    activityParams.put("extParams", extParams);
    activityParams.put("activityType", activityType);
    return activityParams;
  }

  /**
   * 构建placeIds字符串列表
   */
  public static Map<String, Object> buildPlaceIdsParams(String loginId, String placeIds) {
    Map<String, Object> placeIdsParams = new HashMap<String, Object>();
    placeIdsParams.put("appKey", CampaignConfig.getAppKey());
    placeIdsParams.put("consumerId", loginId);
    // requestType is the fixed string "1". rt is the current time in milliseconds, stored as a
    // Long.
    placeIdsParams.put("requestType", "1");
    placeIdsParams.put("placeIds", placeIds);
    placeIdsParams.put("rt", System.currentTimeMillis());
    return placeIdsParams;
  }

  /**
   * 构建点击或者曝光的Params
   */
  public static Map<String, Object> buildLogParams(Context context, String appKey, String loginId, int position, String placeId, String materialId, String logId) {
    // The appKey is taken from the argument, not from CampaignConfig. The IP is the value last
    // saved in preferences under "IP".
    Map<String, Object> logParams = new HashMap<String, Object>();
    logParams.put("appKey", appKey);
    logParams.put("ip", PreferenceStore.getStringValue(context, "IP"));
    logParams.put("ua", DeviceInfo.getUserAgent(context));
    logParams.put("deviceId", DeviceInfo.getDeviceId(context));
    logParams.put("consumerId", loginId);
    logParams.put("osType", "android");
    // The int position is sent as text, for example 2 becomes "2".
    logParams.put("logType", position + "");
    logParams.put("placeId", placeId);
    // materialId goes under "placeMaterialId", while logId goes under "materialId".
    logParams.put("placeMaterialId", materialId);
    logParams.put("materialId", logId);
    return logParams;
  }

  /**
   * Turns each BatchBean into a generic map by serialising it to JSON with Gson and parsing it
   * back. The map keys are the serialised field names. Gson parses numbers as Double this way, so
   * an int field 5 comes back as 5.0. An empty input gives an empty list.
   */
  public static ArrayList<HashMap> toMapList(ArrayList<BatchBean> bean) {
    ArrayList<HashMap> mapList = new ArrayList<HashMap>();
    Gson gson = new Gson();
    for (int i = 0; i < bean.size(); i++) {
      String sBeanString = gson.toJson(bean.get(i));
      HashMap map = gson.fromJson(sBeanString, HashMap.class);
      mapList.add(map);
    }
    return mapList;
  }

  /**
   * 批量上传点击数据的Params
   */
  public static Map<String, Object> buildBatchParams(Context context, String appKey, String loginId, ArrayList<BatchBean> list) {
    Map<String, Object> logParams = new HashMap<String, Object>();
    logParams.put("appKey", appKey);
    logParams.put("ip", PreferenceStore.getStringValue(context, "IP"));
    logParams.put("ua", DeviceInfo.getUserAgent(context));
    logParams.put("deviceId", DeviceInfo.getDeviceId(context));
    logParams.put("consumerId", loginId);
    logParams.put("osType", "android");
    // This holds a list of maps, one per BatchBean, in the order of the input list, and ready for
    // JSON serialisation.
    logParams.put("placeMaterials", toMapList(list));
    return logParams;
  }

  /**
   * 构建单一placeId字符串列表
   */
  public static Map<String, Object> buildPlaceParams(String loginId, String placeId) {
    // Same keys as buildPlaceIdsParams, except that it carries a single "placeId" instead of
    // "placeIds".
    Map<String, Object> placeIdsParams = new HashMap<String, Object>();
    placeIdsParams.put("appKey", CampaignConfig.getAppKey());
    placeIdsParams.put("consumerId", loginId);
    placeIdsParams.put("requestType", "1");
    placeIdsParams.put("placeId", placeId);
    placeIdsParams.put("rt", System.currentTimeMillis());
    return placeIdsParams;
  }
}
