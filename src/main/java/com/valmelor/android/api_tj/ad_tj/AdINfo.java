package com.valmelor.android.api_tj.ad_tj;

/**
 * The ad's details sent as "info" (JSON) with an ad event.
 */
public class AdINfo {
    public String placement;
    public String type;
    public String adSourceId;
    public String networkPlacementId;
    public String mNetworkFirmId;
    public String code;
    public String message;

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAdSourceId(String adSourceId) {
        this.adSourceId = adSourceId;
    }

    public void setNetworkPlacementId(String networkPlacementId) {
        this.networkPlacementId = networkPlacementId;
    }

    public void setmNetworkFirmId(String mNetworkFirmId) {
        this.mNetworkFirmId = mNetworkFirmId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
