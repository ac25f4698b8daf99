package ad.report;

import app.common.util.JsonUtils;
import vallavel.com.novel.ad.AdDetail;

/**
 * Builds the reporter for an H5 "Baidu API" ad.
 */
public class AdTypeConfig {
    public static final AdTypeConfig instance = new AdTypeConfig();

    public static AdTypeConfig getInstance() {
        return instance;
    }

    public PrivacyFragment createHandler(String json) {
        return new SunWelcomeFragment(JsonUtils.getInstance().fromJson(json, AdDetail.class));
    }
}
