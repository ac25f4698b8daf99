package com.valmelor.android.base_api_bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * One "ad_key" entry of the remote config: the placement key (e.g. "ad_splash", "in_splash"), its switch and
 * its ad entries, tried in order.
 */
@Keep
public class PlacementBean {
    public String key;
    public boolean enable;
    public List<AdListBean> adListBeans;

    @Override
    public String toString() {
        return "PlacementBean{key='" + key + "', enable=" + enable + ", adListBeans=" + adListBeans + '}';
    }
}
