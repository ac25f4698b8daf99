package vallavel.com.novel.network;

import vallavel.com.novel.ad.AdBean;

import app.common.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ClickReporter {
    /**
     * A null list is logged and skipped. Each URL is sent as a GET base with no params and no
     * listener, so failures, including empty URLs, are only logged.
     */
    public static void reportDownloads(List<String> newDownList, final AdBean ad) {
        if(newDownList == null) {
            LogUtils.formatMessage("download---上报---链接为空");
            return;
        }
        LogUtils.formatMessage("download---上报---链接数量：" + newDownList.size());
        for(int i=0; i<newDownList.size(); i++) {
            String newDownUrl = replaceMacros(newDownList.get(i), ad);
            HttpUtils.getWithParams(newDownUrl, "", null, null);
        }
    }

    /**
     * lets and vets are parallel lists, so macro i is replaced with value i and their order must
     * match. For example, __WIDTH__ gets priority/2 with integer division, so 1081 gives 540. The
     * URL, ad and every substituted value must be non-null.
     */
    public static String replaceMacros(String oldDownClickUrl, final AdBean ad) {
        LogUtils.formatMessage("download---上报--oldUrl---" + oldDownClickUrl);
        List<String> lets = new ArrayList<>();
        lets.add("__DOWN_X__");
        lets.add("__DOWN_Y__");
        lets.add("__WIDTH__");
        lets.add("__HEIGHT__");
        lets.add("__UP_X__");
        lets.add("__UP_Y__");
        lets.add("__EVENT_TIME_START__");
        lets.add("__EVENT_TIME_END__");
        List<String> vets = new ArrayList<>();
        vets.add(ad.imageUrl);
        vets.add(ad.category);
        vets.add(String.valueOf(ad.priority/2));
        vets.add(String.valueOf(ad.showTimes/2));
        vets.add(ad.imageUrl);
        vets.add(ad.category);
        vets.add(ad.summary);
        vets.add(ad.summary);
        for(int i=0; i<lets.size(); i++) {
            String s = lets.get(i);
            if(oldDownClickUrl.contains(s)) {
                String s3 = vets.get(i);
                // replace swaps every occurrence of the macro, not just the first.
                oldDownClickUrl = oldDownClickUrl.replace(s, s3);
            }
        }
        LogUtils.formatMessage("download---上报--newUrl---" + oldDownClickUrl);
        return oldDownClickUrl;
    }
}
