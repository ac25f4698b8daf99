package app.net.http;

import android.os.Bundle;

/**
 * Called on the main thread. extras is cleared once onResult returns, so copy anything you keep.
 */
public interface RequestCallback {

    /**
     * @param url            请求的url
     * @param extras         extras里面存储了请求url的参数
     * @param statusCode     http请求的statusCode
     * @param requestResult  请求结果
     */
    void onResult(Bundle extras, String url, int statusCode, Object requestResult);
}
