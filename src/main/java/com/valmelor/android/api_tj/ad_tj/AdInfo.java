package com.valmelor.android.api_tj.ad_tj;

/**
 * The ad record sent as JSON in the "info" field of ADTJ's events; the field names make the JSON keys.
 */
public class AdInfo {
    /**
     * Field names are the JSON keys, so renaming a field changes what is sent. Fields never set
     * stay null.
     */
    private String placement;
    private String type;
    private String adSourceId;
    private String networkPlacementId;
    private String mNetworkFirmId;
    private String code;
    private String message;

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

    /**
     * The key comes from the field, so it stays "mNetworkFirmId" whatever the setter is called.
     */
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
