package tracking;

import app.analytics.umeng.OutsideEventTracker;
import app.init.AppContextHolder;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.util.UUID;

/**
 * <p>事件上报处理</p>
 */

public class OnceEventTracker {

    public static final String outPageKey = "outpage_key";

    public static final String eventKeyPrefix = "JEventTj";

    /**
     * Blank tag or key returns before any report. reportShow fires on every call; the outside
     * report only on the first call for a key.
     */
    public static void trackOnce(String tag, String key, String currentPageTag) {
        if (TextUtils.isEmpty(tag)) return;
        if (TextUtils.isEmpty(key)) return;
        AdEventReporter.reportShow(tag, key, currentPageTag);
        boolean keyBuilt = MMKV.defaultMMKV().decodeBool(key, false);
        if (!keyBuilt) {
            MMKV.defaultMMKV().encode(key, true);
            OutsideEventTracker.reportRequestSuccess(AppContextHolder.getContext(), tag);
        }
    }

    /*
   * 随机生成事件uuid
   * */
    public static String generateUuid() {
        // Random type-4 UUID, a new value on each call.
        return UUID.randomUUID().toString();
    }
}
