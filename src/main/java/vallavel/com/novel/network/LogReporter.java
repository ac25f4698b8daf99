package vallavel.com.novel.network;

import android.text.TextUtils;

import com.google.gson.Gson;

import vallavel.com.novel.ad.AdConfig;

import java.util.Map;

public class LogReporter {
    /**
     * Empty input yields "" and 0 defaults. Otherwise the string is parsed as AdConfig JSON.
     */
    public static Map<String, Object> parseToMap(String oldDownClickUrl) {
        String tClickUrl = "";
        int tPList = 0;
        int tPrio = 0;
        String tImgUrl = "";
        if(!TextUtils.isEmpty(oldDownClickUrl)) {
            Gson gson = new Gson();
            AdConfig ad = gson.fromJson(oldDownClickUrl, AdConfig.class);

            tPList = ad.sortOrder;
            tPrio = ad.interval;
            tImgUrl = ad.iconUrl;
            tClickUrl = ad.targetUrl;
        }
        Map<String, Object> params = RequestParams.buildAdParams(tClickUrl, tPList, tPrio, tImgUrl);
        return params;
    }
    /**
     * Empty input sends nothing. logType is added after the ad params. The fresh ResultCallback
     * means the outcome is not used.
     */
    public static void reportLog(String oldDownClickUrl, String logType) {
        if(TextUtils.isEmpty(oldDownClickUrl)) {
            return;
        }
        Map<String, Object> params = parseToMap(oldDownClickUrl);
        params.put("logType", logType);
        HttpUtils.postIfDomainSet(ApiPaths.saLogPath, params, new ResultCallback());
    }
}
