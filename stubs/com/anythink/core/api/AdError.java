// Stand-in for AnyThink (TopOn) SDK's AdError.
package com.anythink.core.api;

public class AdError {
    private final String desc;

    public AdError(String desc) {
        this.desc = desc;
    }

    public String getFullErrorInfo() {
        return desc;
    }

    /**
     * Always "-1", unlike the SDK, which gives the network's own error code.
     */
    public String getPlatformCode() {
        return "-1";
    }

    public String getPlatformMSG() {
        return desc;
    }

    @Override
    public String toString() {
        return desc;
    }
}
