package vallavel.com.novel.network;

import android.text.TextUtils;

import com.google.gson.Gson;

import vallavel.com.novel.ad.AdConfig;

import java.util.Map;

public class LogReporter {
    /**
     * Empty input yields "" and 0 defaults. Otherwise the string is parsed as AdConfig JSON.
     */
    public static Map<String, Object> parseToMap(String adJson) {
        String targetUrl = "";
        int sortOrder = 0;
        int interval = 0;
        String iconUrl = "";
        if(!TextUtils.isEmpty(adJson)) {
            Gson gson = new Gson();
            AdConfig ad = gson.fromJson(adJson, AdConfig.class);

            sortOrder = ad.sortOrder;
            interval = ad.interval;
            iconUrl = ad.iconUrl;
            targetUrl = ad.targetUrl;
        }
        return RequestParams.buildAdParams(targetUrl, sortOrder, interval, iconUrl);
    }
    /**
     * Empty input sends nothing. logType is added after the ad params. The fresh ResultCallback
     * means the outcome is not used.
     */
    public static void reportLog(String adJson, String logType) {
        if(TextUtils.isEmpty(adJson)) {
            return;
        }
        Map<String, Object> params = parseToMap(adJson);
        params.put("logType", logType);
        HttpUtils.postIfDomainSet(ApiPaths.saLogPath, params, new ResultCallback());
    }
}
