/*
 * Holds one process-wide CampaignCallback in an eagerly created static instance, which callers set
 * and read through the getter and setter.
 */
package adsdk.util;

import com.bx.xmsdk.CampaignCallback;

public class CampaignCallbackHolder {
    public static CampaignCallbackHolder instance = new CampaignCallbackHolder();
    public static CampaignCallbackHolder getInstance() {
        return instance;
    }

    public CampaignCallback callback;
    public CampaignCallback getCallback() {
        return callback;
    }

    public void setCallback(CampaignCallback callback) {
        this.callback = callback;
    }
}
