/*
 * Parses an ad JSON string into an AdBean with org.json, filling the download URL, deep link,
 * package name, show type and seven lists of tracking URLs, while the other fields keep the
 * constructor's defaults. toStringList turns each JSON array into a list of strings. Any
 * JSONException makes parse log the message and return null.
 */
package vallavel.com.novel.ad;

import java.util.ArrayList;
import java.util.List;

import app.common.util.LogUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdBean {
    public String source;
    public String downloadUrl;
    public Object rawResponse;
    public Object templateData;
    public Object extraData;
    public Object tag;
    public String brandName;
    public Object nativeAd;
    public List<String> dpTrackUrls;
    public List<String> impTrackUrls;
    public List<String> clickTrackUrls;
    public List<String> downloadTrackUrls;
    public List<String> downloadedTrackUrls;
    public List<String> installTrackUrls;
    public List<String> installedTrackUrls;
    public String landingUrl;
    public String category;
    public String appName;
    public String description;
    public String summary;
    public String imageUrl;
    public String iconUrl;
    public String deepLink;
    public int width;
    public int height;
    public String subtitle;
    public String buttonText;
    public int clickCount;
    public int impCount;
    public int retryCount;
    public int status;
    public int priority;
    public int showTimes;
    public int loadTimes;
    public int adShowType;
    public String packageName;

    /**
     * Defaults: adShowType starts at -1, category and summary at empty strings, and the counters
     * at zero.
     */
    public AdBean() {
        this.retryCount = 0;
        this.loadTimes = 0;
        this.category = "";
        this.summary = "";
        this.priority = 0;
        this.showTimes = 0;
        this.adShowType = -1;
    }

    /**
     * Missing keys do not fail: optString gives an empty string and optInt gives 0, so a bean
     * parsed without adShowType holds 0 instead of the constructor's -1. Malformed JSON or an
     * unreadable array element returns null, so callers must check for null.
     */
    public static AdBean parse(String jsonStr) {
        try {
            AdBean bean = new AdBean();
            JSONObject json = new JSONObject(jsonStr);
            String downloadUrl = json.optString("downloadUrl");
            String deepLink = json.optString("deepLink");
            int adShowType = json.optInt("adShowType");
            String packageName = json.optString("packageName");

            // optJSONArray yields null for a missing key or a non-array value; keys are matched
            // exactly as spelled here.
            JSONArray imp = json.optJSONArray("impTrack");
            JSONArray clk = json.optJSONArray("clkTrack");
            JSONArray dp = json.optJSONArray("dpTrackers");
            JSONArray dl = json.optJSONArray("arrDownloadTrackUrl");
            JSONArray dlc = json.optJSONArray("arrDownloadedTrakUrl");
            JSONArray install = json.optJSONArray("arrIntallTrackUrl");
            JSONArray installed = json.optJSONArray("arrIntalledTrackUrl");

            List<String> impUrls = toStringList(imp);
            List<String> clkUrls = toStringList(clk);
            List<String> dpUrls = toStringList(dp);
            List<String> dlUrls = toStringList(dl);
            List<String> dlcUrls = toStringList(dlc);
            List<String> installUrls = toStringList(install);
            List<String> installedUrls = toStringList(installed);

            bean.downloadUrl = downloadUrl;
            bean.impTrackUrls = impUrls;
            bean.clickTrackUrls = clkUrls;
            bean.adShowType = adShowType;
            bean.dpTrackUrls = dpUrls;
            bean.downloadTrackUrls = dlUrls;
            bean.downloadedTrackUrls = dlcUrls;
            bean.installTrackUrls = installUrls;
            bean.installedTrackUrls = installedUrls;
            bean.deepLink = deepLink;
            bean.packageName = packageName;
            return bean;
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.logError("WyAdBean---" + e.getMessage());
            return null;
        }
    }

    /**
     * A null array gives an empty, never null, list; elements keep their order, and a
     * JSONException from getString goes up to the caller.
     */
    public static List<String> toStringList(JSONArray arr) throws JSONException {
        List<String> list = new ArrayList<>();
        if (arr != null) {
            for (int i = 0; i < arr.length(); i++) {
                list.add(arr.getString(i));
            }
        }
        return list;
    }
}
