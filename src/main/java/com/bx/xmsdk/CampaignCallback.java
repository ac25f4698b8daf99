package com.bx.xmsdk;

/**
 * What the campaign page tells its host; each call is a no-op unless overridden.
 */
public class CampaignCallback {
    public void onProgressChanged(int progress) {
    }

    public void onReceivedTitle(String title) {
    }

    public void openPage(String data, String js) {
    }

    public void showAd(String params) {
    }

    public void getFragment(CampaignFragment fragment) {
    }
}
