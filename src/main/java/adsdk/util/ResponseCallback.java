package adsdk.util;

import com.bx.xmsdk.bean.ResponsBean;

/**
 * Result of one HttpUtils request, delivered on the main thread; subclasses override what they need.
 */
public class ResponseCallback {
    /**
     * Both methods do nothing by default, so whatever a subclass leaves out is dropped.
     */
    public void onResponse(ResponsBean bean) {
    }

    public void onError(String code, String msg) {
    }
}
