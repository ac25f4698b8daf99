/*
 * Sends ad tracking requests for one AdDetail and drives what happens when the ad is clicked.
 * reportExposure and reportClick pass event codes to sendReport. sendReport first uses the
 * detail's per-type item lists, and otherwise falls back to a lazily built map of groupList items
 * keyed by itemId. Each chosen item fires GET requests with macros filled in, or POST requests
 * with a built body; subclasses supply both. For rows value 1, handleAction tries a deep link,
 * then a package launch, then a download, reporting each step's code and forwarding download
 * completion to the click listener.
 */
package ad.report;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;

import vallavel.com.novel.network.HttpUtils;
import app.common.util.DownloadHelper;
import app.common.util.IntentLauncher;
import app.common.util.JsonUtils;
import app.common.util.LogUtils;
import app.sdk.core.listener.DownloadListener;
import vallavel.com.novel.ad.AdDetail;
import vallavel.com.novel.web.AppInitializer;

public abstract class AdReporter {

    /**
     * Set by reportClick and used only to forward onDownloaded from a download started by
     * handleAction, so it stays null if handleAction is called without a prior click.
     */
    private DownloadListener clickInfo;//点击的信息
    /**
     * Built once, on the first selectBean call, from groupList and keyed by itemId; a later item
     * with the same id replaces the earlier one. An empty groupList leaves an empty map that is
     * never rebuilt.
     */
    private HashMap<Integer, AdDetail.Item> reportBeans;
    /**
     * May be null; reportExposure and reportClick check for this before using it.
     */
    private AdDetail adInfo;

    private final static String TAG = "xmif";

    public AdReporter(AdDetail detail) {
        this.adInfo = detail;
    }

    /**
     * Fires one request per item in list order: type 0 sends a GET to itemUrl after macro
     * replacement, and any other type POSTs to itemUrl with a body built from itemTitle.
     */
    private void reportAll(List<AdDetail.Item> list) {
        for (AdDetail.Item item : list) {
            int type = item.itemType;
            String rule = item.itemTitle;
            String url = item.itemUrl;
            if (type == 0) {
                String rep = replaceMacros(url, adInfo);
                HttpUtils.get(rep);
            } else {
                String body = buildPostUrl(rule, adInfo);
                HttpUtils.request(url, "", "POST", body, null);
            }
        }
    }

    //替换宏
    protected abstract String replaceMacros(String bearUrl, AdDetail infoBean);

    //post请求构建参数
    protected abstract String buildPostUrl(String rule, AdDetail infoBean);


    /**
     * Reports exposure under code 1, with defaultItem as the fallback item; any exception is
     * logged rather than thrown.
     */
    public void reportExposure() {

        try {
            LogUtils.formatMessage(TAG, "开始曝光");

            if (adInfo == null) {
                LogUtils.logError(TAG, "曝光失败");
                return;
            }
            int key = getCodeClick();
            sendReport(key, adInfo.defaultItem);
        } catch (Exception ex) {
            LogUtils.logError(TAG, "曝光失败", ex.getMessage());
        }
    }


    /**
     * Stores the listener, reports code 0 with headerItem, then branches on rows. Exceptions from
     * any step, including handleAction, are caught and logged.
     */
    public void reportClick(DownloadListener listener) {


        LogUtils.formatMessage(TAG, "开始点击");

        try {

            if (adInfo == null) {
                LogUtils.logError(TAG, "点击失败");
                return;
            }
            this.clickInfo = listener;

            sendReport(this.getCodeNone(), adInfo.headerItem);


            // 1: 深链/包名打开或下载  2: 以 JSON 打开激励视频
            int rows = adInfo.rows;
            if (rows == 1) {
                handleAction(adInfo);
            } else if (rows == 2) {
                // The whole detail is serialized, so the reward video screen receives all its
                // fields as one JSON string.
                String json = JsonUtils.getInstance().toJson(adInfo);
                IntentLauncher.openRewardVideo(AppInitializer.getAppContext(), json);
            } else {
                LogUtils.logError(TAG, "广告是落地页，不处理");
            }

        } catch (Exception ex) {
            LogUtils.logError(TAG, "点击失败", ex.getMessage());
        }
    }


    /**
     * Tries three ways to reach the advertised app and stops at the first that works: the deep
     * link in title, launching the package named by keyword, then downloading from label. Code
     * 10002 is reported before the deep link attempt even when title is empty, and 10003 before
     * the package check. For example, an installed app with no deep link yields 10002, 10003,
     * 10001.
     */
    public void handleAction(AdDetail bean) {
        String deepLink = bean.title;
        reportWithKey(this.getCodeDeepLinkOpen());
        if (!TextUtils.isEmpty(deepLink)) {
            boolean isSuccess = IntentLauncher.openUri(AppInitializer.getAppContext(), deepLink);
            if (isSuccess) {
                LogUtils.formatMessage(TAG, "已经安装了，deepLink打开应用");
                reportWithKey(this.getCodeDeepLinkInstalled());

                return;
            }
        }
        reportWithKey(this.getCodeCheckPackage());
        String pkg = bean.keyword;
        if (IntentLauncher.launchApp(AppInitializer.getAppContext(), pkg)) {
            LogUtils.formatMessage(TAG, "已经安装了，包名打开应用");
            reportWithKey(this.getCodeOpenAppInstalled());
            return;
        }
        String link = bean.label;

        if (TextUtils.isEmpty(link)) {
            LogUtils.logError(TAG, "下载链接为空");
            return;
        }


        // Code 1000 goes out before the download begins; the later codes come from the listener
        // callbacks as the download and install progress.
        reportWithKey(this.getCodeDownloadStart());
        DownloadHelper.getInstance().download(AppInitializer.getAppContext(), link, new DownloadListener() {

            @Override
            public void onInstalled() {//安装完成
                LogUtils.logError(TAG, "安装完成上报");
                reportWithKey(getCodeInstallFinish());
            }

            @Override
            public void onInstallStarted() {//安装开始
                LogUtils.logError(TAG, "开始安装上报");
                reportWithKey(getCodeInstallStart());
            }

            @Override
            public void onDownloaded(String o) {
                LogUtils.logError(TAG, "下载完成上报");
                reportWithKey(getCodeDownloadFinish());
                // Passes completion on to the listener given to reportClick, with an empty string
                // instead of the received value.
                if (clickInfo != null) {
                    clickInfo.onDownloaded("");
                }
            }

            @Override
            public void onAppOpened() {
                LogUtils.formatMessage(TAG, "打开应用上报");
                reportWithKey(getCodeOpenApp());
            }
        });
    }

    protected void reportWithKey(int key) {
        sendReport(key, null);
    }

    /**
     * Resolves a code through the groupList map, and ignores key -1. The key is stored in
     * adInfo.count before sending, so later processing can see which event is being reported. A
     * code with no matching item reaches reportBean as null and is only logged.
     */
    private void selectBean(int key) {

        if (reportBeans == null) {
            buildBeanMap(adInfo);
        }
        if (reportBeans == null) {
            return;
        }

        if (key == -1) {
            return;
        }

        AdDetail.Item bean = reportBeans.get(key);
        adInfo.count = key;
        reportBean(bean);
    }


    private void buildBeanMap(AdDetail infoBean) {

        reportBeans = new HashMap<>();
        List<AdDetail.Item> list = infoBean.groupList;
        if (list != null && list.size() > 0) {
            int count = list.size();
            for (int index = 0; index < count; index++) {

                AdDetail.Item bean = list.get(index);
                int id = bean.itemId;
                reportBeans.put(id, bean);
            }
        } else {
            LogUtils.logError(TAG, "下载上报链接为空");
        }
    }

    /**
     * Chooses what to send for a code. If getItemsByType returns a non-empty map, only the list
     * under that code is sent and the fallback bean is ignored. Otherwise a given bean is sent
     * directly; with no bean, codes 0 and 1 are only logged and other codes go through selectBean.
     * E.g. reportWithKey(1001) with an empty type map and a groupList item whose itemId is 1001
     * sends that item.
     */
    void sendReport(int key, AdDetail.Item bean) {
        try {
            HashMap<Integer, List<AdDetail.Item>> maps = adInfo.getItemsByType();
            if (maps != null && maps.size() > 0) {
                List<AdDetail.Item> list = maps.get(key);
                if (list != null && list.size() > 0) {
                    reportAll(list);


                } else {
                    LogUtils.logError(TAG, "上报失败:bean=null;上报key=" + key);
                }
                return;
            }


            if (bean == null) {
                if (key == this.getCodeNone() || key == this.getCodeClick()) {
                    reportBean(bean);


                } else {
                    selectBean(key);

                }

            } else {

                reportBean(bean);


            }
        } catch (Exception ex) {
            LogUtils.logError(ex.getMessage());
        }
    }


    /**
     * Sends the same event to every URL in itemImages, using itemType and itemTitle to choose GET
     * with macros or POST with a built body. The body is rebuilt for each URL, and an empty or
     * null list sends nothing.
     */
    private void reportBean(AdDetail.Item bean) {
        if (bean == null) {
            LogUtils.logError(TAG, "上报失败-bean==null");
            return;
        }


        List<String> reportList = bean.itemImages;
        int type = bean.itemType;
        String rule = bean.itemTitle;


        if (reportList != null && reportList.size() > 0) {
            int count = reportList.size();
            for (int i = 0; i < count; i++) {
                if (type == 0) {// get请求
                    HttpUtils.get(replaceMacros(reportList.get(i), adInfo));

                } else {
                    String data = buildPostUrl(rule, adInfo);
                    HttpUtils.request(reportList.get(i), "", "POST", data, null);
                }
            }
        }


    }

    /**
     * These event codes are the keys looked up in getItemsByType and matched against itemId;
     * subclasses in this package can override them.
     */
    int getCodeNone() {
        return 0;
    }

    int getCodeOpenAppInstalled() {
        return 10001;
    }

    int getCodeDeepLinkOpen() {
        return 10002;
    }

    int getCodeCheckPackage() {
        return 10003;
    }

    int getCodeDeepLinkInstalled() {
        return 10000;
    }


    int getCodeDownloadFinish() {
        return 1001;
    }

    int getCodeInstallFinish() {
        return 1003;
    }

    int getCodeClick() {
        return 1;
    }

    int getCodeDownloadStart() {
        return 1000;
    }

    int getCodeInstallStart() {
        return 1002;
    }

    int getCodeOpenApp() {
        return 1004;
    }
}
