package app.startup.task;

import app.common.util.LogUtils;
import adsdk.util.OaidListener;
import app.netinfo.util.DeviceInfoUtils;
import com.bun.miitmdid.core.JLibrary;
import vallavel.com.novel.ad.AdConstants;

public class OaidInitTask extends BaseTask {
    @Override
    public void run() {
        // Any exception is swallowed so startup continues, and cachedValue then stays unchanged. The
        // OAID is also saved for the API client's requests.
        try {
            JLibrary.InitEntry(context);

            // cachedValue is set only when the listener delivers a value.
            new OaidListener(oaid -> {
                // 缓存获取到的OAID
                AdConstants.cachedValue = oaid;
                DeviceInfoUtils.saveOaid(oaid);
                LogUtils.formatMessage("oaid", oaid);
            }).init(context);
        } catch (Exception e) {
        }
    }
}
