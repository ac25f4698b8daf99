/*
 * Builds and posts event reports for news clicks and shows. reportClick and reportShow each start
 * a fresh map holding only the type. sendRequest then adds the uuid, the count and
 * AdConfig.appKey, and posts the map to event/information through NetManager, using the context
 * from AppContextHolder.
 */
package app.news.tracking;

import config.AdConfig;
import app.init.AppContextHolder;
import app.net.NetManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class NewsTracker {

    public static final String TAG = "NewsTj";
    public static final String TYPE_CLICK = "click";
    public static final String TYPE_SHOW = "show";

    public static void reportClick(String uuid, int count) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", TYPE_CLICK);
        sendRequest(params, uuid, count);
    }

    public static void reportShow(String uuid, int count) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", TYPE_SHOW);
        sendRequest(params, uuid, count);
    }


    /**
     * 发起网络请求
     */
    public static void sendRequest(Map<String, Object> params, String uuid, int count) {
        // The caller's map is modified in place: reportShow("a", 3) sends type=show, uuid=a,
        // count=3, and adsourceid set to the app key.
        params.put("uuid", uuid);
        params.put("count", count);
        params.put("adsourceid", AdConfig.appKey);
        // Failures are ignored and responses only closed, so nothing is retried or reported back.
        NetManager.getInstance().post(AppContextHolder.getContext(),"event/information", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                response.close();
            }
        });
    }
}
