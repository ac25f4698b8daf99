package ad.report;

import app.common.util.JsonUtils;
import vallavel.com.novel.ad.AdDetail;

/**
 * Builds the reporter for an H5 "Baidu API" ad.
 */
public class AdReporterFactory {
    public static final AdReporterFactory instance = new AdReporterFactory();

    public static AdReporterFactory getInstance() {
        return instance;
    }

    /**
     * Always builds a BdApiAdReporter. If parsing yields null, its reportExposure and reportClick
     * log and return.
     */
    public AdReporter createHandler(String json) {
        return new BdApiAdReporter(JsonUtils.getInstance().fromJson(json, AdDetail.class));
    }
}
