/*
 * Reports a request's parsed JSON result, or its HTTP code and error.
 */
package app.net;

import org.json.JSONObject;

public interface JsonCallback {
    void onSuccess(JSONObject jsonObject);
    void onError(int httpCode, Throwable e);
}
