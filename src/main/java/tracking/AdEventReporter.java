/*
 * Reports ad request, click and show events to the "event/dialog" endpoint. Each report method
 * builds a parameter map with key_type, uuid and req_type and passes it to postEvent. postEvent
 * sends the map asynchronously through NetManager, so callers get no result or error back.
 */
package tracking;

import app.net.NetManager;
import app.init.AppContextHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * <p>广告行为上报</p>
 */

public class AdEventReporter {

    public static final String eventTypePrefix = "OTJ";

    public static final String clickLockNews = "click_locknews";
    public static final String clickPageStoryClose = "click_pagestory_close";
    public static final String clickPageStoryJump = "click_pagestory_jump";

    /**
     * Both callbacks only build local strings, so neither failure nor success changes any state or
     * reaches the caller.
     */
    public static void postEvent(Map<String,Object> params){
        NetManager.getInstance().post(AppContextHolder.getContext(), "event/dialog", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                String message = "onFailure: " + e.getMessage();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String message = "onSuccess: json = " + response.body().string();
            }
        });
    }

    /**
     * Sends req_type "req", marking that an ad was requested for this key type and uuid.
     */
    public static void reportRequest(String keyType, String uuid) {
        String message = "onReq() called with: keyType = [" + keyType + "], ssid = [" + uuid + "]";
        Map<String,Object> params = new HashMap<>();
        params.put("key_type", keyType);
        params.put("uuid", uuid);
        params.put("req_type", "req");
        postEvent(params);
    }

    /**
     * req_type joins the content onto "click:", so the content "close" is sent as "click:close".
     */
    public static void reportClick(String keyType, String uuid, String content) {
        String message = "onClick() called with: keyType = [" + keyType + "], ssid = [" + uuid + "]";
        Map<String,Object> params = new HashMap<>();
        params.put("key_type", keyType);
        params.put("uuid", uuid);
        params.put("req_type", "click:" + content);
        postEvent(params);
    }

    /**
     * Sends a fixed req_type of "show", and content appears only in the local message, not in the
     * posted params.
     */
    public static void reportShow(String keyType, String uuid, String content) {
        String message = "onShow() called with: keyType = [" + keyType + "], ssid = [" + uuid + "], type = [" + content + "]";
        Map<String,Object> params = new HashMap<>();
        params.put("key_type", keyType);
        params.put("uuid", uuid);
        params.put("req_type", "show");
        postEvent(params);
    }
}
