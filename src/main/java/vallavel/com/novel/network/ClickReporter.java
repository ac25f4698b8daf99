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
    public static void reportDownloads(List<String> urls, final AdBean ad) {
        if(urls == null) {
            LogUtils.formatMessage("download---上报---链接为空");
            return;
        }
        LogUtils.formatMessage("download---上报---链接数量：" + urls.size());
        for(int i=0; i<urls.size(); i++) {
            String url = replaceMacros(urls.get(i), ad);
            HttpUtils.getWithParams(url, "", null, null);
        }
    }

    /**
     * macros and values are parallel lists, so macro i is replaced with value i and their order must
     * match. For example, __WIDTH__ gets priority/2 with integer division, so 1081 gives 540. The
     * URL, ad and every substituted value must be non-null.
     */
    public static String replaceMacros(String url, final AdBean ad) {
        LogUtils.formatMessage("download---上报--oldUrl---" + url);
        List<String> macros = new ArrayList<>();
        macros.add("__DOWN_X__");
        macros.add("__DOWN_Y__");
        macros.add("__WIDTH__");
        macros.add("__HEIGHT__");
        macros.add("__UP_X__");
        macros.add("__UP_Y__");
        macros.add("__EVENT_TIME_START__");
        macros.add("__EVENT_TIME_END__");
        List<String> values = new ArrayList<>();
        values.add(ad.imageUrl);
        values.add(ad.category);
        values.add(String.valueOf(ad.priority/2));
        values.add(String.valueOf(ad.showTimes/2));
        values.add(ad.imageUrl);
        values.add(ad.category);
        values.add(ad.summary);
        values.add(ad.summary);
        for(int i=0; i<macros.size(); i++) {
            String macro = macros.get(i);
            if(url.contains(macro)) {
                String value = values.get(i);
                // replace swaps every occurrence of the macro, not just the first.
                url = url.replace(macro, value);
            }
        }
        LogUtils.formatMessage("download---上报--newUrl---" + url);
        return url;
    }
}
