/*
 * Holds one ad's identifiers, URLs, type and tracking groups as public fields. UcAdReporter gets
 * it from JSON sent by the H5 page, reads the groups to decide what to report, and builds the
 * nested ReportParams from it for every request.
 */
package app.startup.model;

import java.util.List;

import app.common.util.DeviceInfo;
import vallavel.com.novel.ad.AdConstants;
import vallavel.com.novel.web.AppInitializer;

public class UcAd {
    public String adId;
    public String title;
    public String clickUrl;
    public String impUrl;
    /**
     * reportClick starts the download flow only when this equals 1; any other value is just
     * logged.
     */
    public int adType;                  //0:落地页，1:下载
    public String pkgName;
    public long startTime;                 //点击时记录的时间
    /**
     * reportExposure sends this group as the exposure report.
     */
    public TrackInfo downloadTrack;
    /**
     * reportDownload indexes these by trackId; with a duplicate id the later entry wins.
     */
    public List<TrackInfo> downloadTracks;
    public TrackInfo deepLinkTrack;

    public String downloadUrl;
    public String landingUrl;
    public String appKey;
    public String deepLinkUrl;

    public static class TrackInfo {
        public List<String> trackUrls;// 上报地址列表
        public String trackName;
        public int trackType;                //请求方式：0表示GET，其他表示POST
        public int trackId;// 上报类型标识
    }

    public static class ReportParams {

        /**
         * Reads the ad's fields, the current time in milliseconds, the device user agent and the
         * last coordinates from AdConstants; a null ad throws NullPointerException.
         */
        public ReportParams(UcAd ad) {
            String id = ad.adId;
            String _impUrl = ad.impUrl;
            String apkKey = ad.appKey;
            String url = ad.downloadUrl;
            String deepLinkUrl = ad.deepLinkUrl;
            String landingUrl = ad.landingUrl;
            String createTime = String.valueOf(System.currentTimeMillis());
            String packageName = ad.pkgName;
            String userAgent = DeviceInfo.getUserAgent(AppInitializer.getAppContext());
            String lastLatitude = AdConstants.lastLatitude;
            String lastLongitude = AdConstants.lastLongitude;
        }

    }

}
