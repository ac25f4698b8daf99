// Stands in for the Baidu Mobads SDK's feed item: a placeholder item made by the NativeCPUManager stand-in.
// Impressions and clicks go to the status callback the way the SDK reports them; a click opens the item's
// landing page (AppActivity).
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public class IBasicCPUData {
    private final String type;
    private final String title;
    private final List<String> images;
    private CpuNativeStatusCB statusCB;
    NativeCPUManager.CPUAdListener listener;

    public IBasicCPUData(String type, String title, List<String> images) {
        this.type = type;
        this.title = title;
        this.images = images;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getImageUrls() {
        return images;
    }

    public List<String> getSmallImageUrls() {
        return images;
    }

    /**
     * The views are ignored here, unlike the SDK; only onImpression and handleClick report
     * anything.
     */
    public void registerViewForInteraction(View view, List<View> clickViews, List<View> creativeViews, CpuNativeStatusCB cb) {
        statusCB = cb;
    }

    public void onImpression(View view) {
        if (statusCB != null) statusCB.onNotifyPerformance("IMPRESSION");
    }

    public void handleClick(View view) {
        if (statusCB != null) statusCB.onNotifyPerformance("CLICK");
        AppActivity.open(view.getContext(), title, listener);
    }

    public interface CpuNativeStatusCB {
        void onNotifyPerformance(String info);
    }
}
