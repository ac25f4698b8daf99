package com.valmelor.android.base_api_bean;

import androidx.annotation.Keep;

/**
 * One ad entry of a placement: its format (splash, inter, full_video, reword_video, native, banner, mview_type,
 * jump_in), TopOn placement id, key and, for mview_type/jump_in, the scene to open.
 */
@Keep
public class AdListBean {
    public String type;
    public String placementId;
    public String key;
    public String view_scene;

    public String getType() {
        return type;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getKey() {
        return key;
    }

    public String getView_scene() {
        return view_scene;
    }

    @Override
    public String toString() {
        // A null field is shown as "null".
        return "AdListBean{type='" + type + "', placementId='" + placementId + "', key='" + key + "', view_scene='" + view_scene + "'}";
    }
}
