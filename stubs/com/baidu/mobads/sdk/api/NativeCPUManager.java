// Stands in for the Baidu Mobads SDK's content union (CPU) feed manager. Each loadAd fills the page with
// placeholder items whose titles name the channel and page, and calls the listener on the main thread.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NativeCPUManager {
    /** Items per page. */
    public static final int PAGE_SIZE = 6;
    /** Set by a test: the next loadAd reports this error instead of items. */
    public static String nextError;

    private final Context context;
    private final CPUAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public NativeCPUManager(Context context, String appsid, CPUAdListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setRequestParameter(CPUAdRequest request) {
    }

    /**
     * The timeout is ignored, unlike the SDK; results always come after one main-thread post.
     */
    public void setRequestTimeoutMillis(int millis) {
    }

    public void loadAd(int page, int channelId, boolean isShowAd) {
        final String error = nextError;
        nextError = null;
        final List<IBasicCPUData> items = new ArrayList<>();
        String res = "android.resource://" + context.getPackageName() + "/drawable/";
        for (int i = 1; i <= PAGE_SIZE; i++) {
            String title = "频道 " + channelId + " · 第 " + page + " 页 · 第 " + i + " 条";
            String type = i % 3 == 0 ? "video" : "news";
            List<String> images = new ArrayList<>();
            for (int n = 0; n < (i % 3 == 1 ? 1 : 3); n++) {
                images.add(res + "news_placeholder_" + n);
            }
            IBasicCPUData item = new IBasicCPUData(type, title, images);
            item.listener = listener;
            items.add(item);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onAdError(error, 1);
                } else {
                    listener.onAdLoaded(items);
                }
            }
        });
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String message, int code);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onExitLp();

        void onDisLikeAdClick(int reason, String selected);

        void onLpCustomEventCallBack(HashMap<String, Object> map, DataPostBackListener listener);
    }

    public interface DataPostBackListener {
    }
}
