// Stand-in for the Reyun TrackingIO SDK's OAID settings: its keys are the SDK's and are not here.
package com.reyun.tracking.oaid;

public class OaidConfig {
    public static final String[] KEYS = {"", "", "", "", ""};
}
