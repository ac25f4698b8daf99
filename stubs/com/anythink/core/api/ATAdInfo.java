// Stand-in for AnyThink (TopOn) SDK's ATAdInfo: the shown ad's details, those of the placeholder ad.
package com.anythink.core.api;

public class ATAdInfo {
    public String getTopOnPlacementId() {
        return "placeholder";
    }

    public String getAdNetworkType() {
        return "Network";
    }

    public String getAdsourceId() {
        return "0";
    }

    public String getNetworkPlacementId() {
        return "placeholder";
    }

    public int getNetworkFirmId() {
        return 0;
    }

    public String getShowId() {
        return "0";
    }

    public String getTopOnAdFormat() {
        return "";
    }
}
