// Stand-in for AnyThink (TopOn) SDK's ATAdInfo: the shown ad's details: the placement id its request named, the
// format loaded and an id of this show; the network fields are those of the placeholder ad.
package com.anythink.core.api;

import java.util.UUID;

public class ATAdInfo {
    private final String placementId;
    private final String format;
    private final String showId = UUID.randomUUID().toString();

    public ATAdInfo(String placementId, String format) {
        this.placementId = placementId;
        this.format = format;
    }

    public String getTopOnPlacementId() {
        return placementId;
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
        return showId;
    }

    public String getTopOnAdFormat() {
        return format;
    }
}
