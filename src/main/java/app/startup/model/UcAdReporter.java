/*
 * Turns ad JSON from an H5 page into tracking requests and, for download ads, into an open-link,
 * launch-app or download attempt. reportExposure and reportClick parse the JSON into a UcAd
 * through ConfigMapper and send one TrackInfo group each, then reportClick hands download ads to
 * reportDownload. reportDownload indexes the ad's download groups by trackId and reports the group
 * whose key matches the branch taken, including keys sent later from DownloadListener callbacks.
 * Every request goes through reportTrack, which picks GET or POST from the group's trackType.
 */
package app.startup.model;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import vallavel.com.novel.network.HttpUtils;
import app.common.util.DownloadHelper;
import app.common.util.IntentLauncher;
import app.common.util.LogUtils;
import app.sdk.core.listener.DownloadListener;
import vallavel.com.novel.web.AppInitializer;

public class UcAdReporter {

    /**
     * Pass-through to createParams, used by the download callbacks.
     */
    public static UcAd.ReportParams buildParams(UcAd ad) {
        return createParams(ad);
    }

    public static void reportMapped(HashMap<Integer, UcAd.TrackInfo> trackMap, int key, UcAd.ReportParams params) {
        reportByCode(trackMap, key, params);
    }


    public static void reportExposure(String json) {
        LogUtils.formatMessage("Uc广告", "UC开始曝光");
        // Null or empty input is logged and nothing is sent.
        if (TextUtils.isEmpty(json)) {
            LogUtils.logError("Uc广告", "H5传递数据为空");
            return;
        }
        try {

            ConfigMapper entityMapper = new Gson().fromJson(json, ConfigMapper.class);
            UcAd ucAdBean = entityMapper.toEntity(entityMapper);
            UcAd.TrackInfo exposureTrack = ucAdBean.downloadTrack;//曝光上报列表
            // Without an exposure group nothing is sent and no error is logged.
            if (exposureTrack != null) {
                reportTrack(exposureTrack, createParams(ucAdBean));
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("Uc广告", "uc曝光失败", e.getMessage());
        }
    }

    /**
     * 处理点击
     *
     * @param json H5传递的广告数据
     */
    public static void reportClick(String json) {
        // Null or empty input returns silently, without the log that reportExposure writes.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            ConfigMapper entityMapper = new Gson().fromJson(json, ConfigMapper.class);
            UcAd ucAdBean = entityMapper.toEntity(entityMapper);

            UcAd.TrackInfo deepLinkTrack = ucAdBean.deepLinkTrack;//点击上报列表
            if (deepLinkTrack != null) {
                LogUtils.formatMessage("Uc广告", "点击上报开始");
                reportTrack(deepLinkTrack, createParams(ucAdBean));
            }
            // Recorded after the click report has gone out and before the download flow, whose
            // callbacks each log it.
            ucAdBean.startTime = System.currentTimeMillis();
            LogUtils.formatMessage("test", ucAdBean.startTime);
            if (ucAdBean.adType == 1) {
                reportDownload(ucAdBean);
            } else {
                LogUtils.logError("Uc广告", "uc是落地页，不处理");
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("Uc广告", "uc点击错误", e.getMessage());
        }
    }


    public static void reportDownload(UcAd ucAdBean) {
        String deeplink = ucAdBean.clickUrl;
        String pkg = ucAdBean.pkgName;
        // Maps trackId to group; with no groups the map stays empty and every reportByCode call
        // below finds nothing and sends nothing.
        HashMap<Integer, UcAd.TrackInfo> trackMap = new HashMap<>();
        List<UcAd.TrackInfo> downloadTracks = ucAdBean.downloadTracks;
        if (downloadTracks != null && downloadTracks.size() > 0) {

            for (int i = 0; i < downloadTracks.size(); i++) {
                UcAd.TrackInfo trackInfo = downloadTracks.get(i);
                // A duplicate trackId replaces the earlier group, so only the last group with that
                // id is reported.
                trackMap.put(trackInfo.trackId, trackInfo);
            }
        } else {
            LogUtils.logError("Uc广告", "下载上报链接为空");
        }

        // Tries in order: open clickUrl as a URI (key 10000), launch the app by pkgName (key
        // 1004), else download (key 1000, sent before the download starts). An empty clickUrl
        // skips the first step.
        boolean opened = false;
        if (!TextUtils.isEmpty(deeplink)) {
            opened = IntentLauncher.openUri(AppInitializer.getAppContext(), deeplink);
        }
        if (opened) {
            LogUtils.formatMessage("Uc广告", "deeplink上报");
            reportByCode(trackMap, 10000, createParams(ucAdBean));
        } else {
            boolean launched = IntentLauncher.launchApp(AppInitializer.getAppContext(), pkg);
            if (launched) {
                reportByCode(trackMap, 1004, createParams(ucAdBean));
            } else {
                // The title field is taken as the download address; when it is empty the flow
                // stops with nothing reported.
                String url = ucAdBean.title;
                if (TextUtils.isEmpty(url)) {
                    LogUtils.logError("Uc广告", "下载链接为空");
                } else {
                    reportByCode(trackMap, 1000, createParams(ucAdBean));
                    // Each callback builds fresh params and reports its own key: 1001 downloaded,
                    // 1002 install started, 1003 installed, 1004 app opened, the same key as a
                    // direct launch. Example: groups with ids 1000 and 1001 give one report before
                    // the download and one when it finishes, while the install and open callbacks
                    // find no group and send nothing.
                    DownloadHelper.getInstance().download(AppInitializer.getAppContext(), url, new DownloadListener() {

                        @Override
                        public void onInstalled() {
                            LogUtils.formatMessage("test", ucAdBean.startTime);
                            LogUtils.logError("Uc广告", "安装完成上报");
                            reportMapped(trackMap, 1003, buildParams(ucAdBean));
                        }

                        @Override
                        public void onInstallStarted() {
                            LogUtils.formatMessage("test", ucAdBean.startTime);
                            LogUtils.logError("Uc广告", "开始安装上报");
                            reportMapped(trackMap, 1002, buildParams(ucAdBean));
                        }

                        @Override
                        public void onDownloaded(String data) {
                            LogUtils.formatMessage("test", ucAdBean.startTime);
                            LogUtils.logError("Uc广告", "下载完成上报");
                            reportMapped(trackMap, 1001, buildParams(ucAdBean));
                        }


                        @Override
                        public void onAppOpened() {
                            LogUtils.formatMessage("Uc广告", "打开应用上报");
                            LogUtils.formatMessage("test", ucAdBean.startTime);
                            reportMapped(trackMap, 1004, buildParams(ucAdBean));
                        }
                    });
                }

            }
        }
    }


    /**
     * Makes a new ReportParams on each call, so the time it reads is the moment of that report.
     */
    public static UcAd.ReportParams createParams(UcAd ucAdBean) {
        return new UcAd.ReportParams(ucAdBean);
    }

    // 实际发起上报请求
    public static void reportTrack(UcAd.TrackInfo track, UcAd.ReportParams params) {
        if (track == null) {
            LogUtils.logError("Uc广告", "上报失败-bean==null");
            return;
        }
        List<String> trackUrl = track.trackUrls;
        int method = track.trackType;
        String urlTrack = track.trackName;
        // A null or empty URL list sends nothing.
        if (trackUrl != null && trackUrl.size() > 0) {
            for (int i = 0; i < trackUrl.size(); i++) {
                // For GET, each URL goes out on its own after resolveUrl; for POST, each URL is
                // sent with the same resolved trackName value passed to HttpUtils.request.
                if (method == 0) {
                    String fullUrl = resolveUrl(trackUrl.get(i), params);
                    LogUtils.formatMessage("Uc广告", "上报链接get", fullUrl);
                    HttpUtils.get(fullUrl);
                } else {
                    String postUrl = resolveUrl(urlTrack, params);
                    String formatUrl = trackUrl.get(i);
                    LogUtils.formatMessage("Uc广告", "上报链接post", formatUrl, postUrl);
                    HttpUtils.request(formatUrl, "", "POST", postUrl, null);
                }

            }
        }
    }

    // 简化的上报函数（根据 code 取链接和方法）
    public static void reportByCode(
            HashMap<Integer, UcAd.TrackInfo> trackMap,
            int code,
            UcAd.ReportParams params
    ) {
        // A null map or a code with no group returns without sending or logging.
        if (trackMap == null) return;
        UcAd.TrackInfo trackInfo = trackMap.get(code);
        if (trackInfo != null) {
            reportTrack(trackInfo, params);
        }
    }

    // 不做宏替换，原样返回
    public static String resolveUrl(String originalUrl, UcAd.ReportParams params) {
        return originalUrl;
    }

}
