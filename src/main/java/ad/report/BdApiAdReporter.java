/*
 * Fills ad tracking URL macros from the detail's fields for one ad API, and makes every POST
 * report carry an empty body.
 */
package ad.report;

import vallavel.com.novel.ad.AdDetail;

public class BdApiAdReporter extends AdReporter {


    public BdApiAdReporter(AdDetail detail) {
        super(detail);
    }

    @Override
    protected String replaceMacros(String bearUrl, AdDetail infoBean) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        // Press and release coordinates share values: down and up both use noticeText and tipText,
        // while the re_ pairs use emptyText and errorText. Location is blanked, and width and
        // height come from footerText and hintText. A null field makes replace throw, which
        // sendReport catches and logs.
        bearUrl = bearUrl.replace("[down_x]", infoBean.noticeText)
                .replace("[down_y]", infoBean.tipText)
                .replace("[up_x]", infoBean.noticeText)
                .replace("[up_y]", infoBean.tipText)
                .replace("[re_down_x]", infoBean.emptyText)
                .replace("[re_down_y]", infoBean.errorText)
                .replace("[re_up_x]", infoBean.emptyText)
                .replace("[re_up_y]", infoBean.errorText)
                .replace("[latitude]", "")
                .replace("[longitude]", "")
                .replace("[timestamp]", timestamp)
                .replace("[width]", infoBean.footerText)
                .replace("[height]", infoBean.hintText);
        return bearUrl;
    }

    @Override
    protected String buildPostUrl(String rule, AdDetail infoBean) {
        return "";
    }

}
