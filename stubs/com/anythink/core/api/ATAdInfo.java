// Stand-in for AnyThink (TopOn) SDK's ATAdInfo: the shown ad's details (its ad source is the placeholder).
package com.anythink.core.api;

public class ATAdInfo {
    public String getAdsourceId() {
        return "placeholder";
    }
}
