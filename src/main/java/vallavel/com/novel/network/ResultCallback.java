package vallavel.com.novel.network;

import vallavel.com.novel.ad.ReportLog;

/**
 * HttpUtils' result listener. A reply with code "0" or "200" is a success and hands its data on;
 * any other code, and every failure, goes to onError.
 */
public class ResultCallback {
    public void onSuccess(ReportLog result) {
        if ("0".equals(result.method) || "200".equals(result.method)) {
            onSuccess(result.message);
            onResponse(result.message);
        } else {
            onError(result.method, result.url);
        }
    }

    public void onFailure(String code, String msg) {
        onError(code, msg);
    }

    public void onSuccess(String data) {
    }

    public void onResponse(String data) {
    }

    public void onError(String code, String msg) {
    }
}
