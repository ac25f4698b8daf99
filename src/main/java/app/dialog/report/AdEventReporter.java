package app.dialog.report;

import ou300788.O8u3007oO8u300788.O8u3007oO8u300788.network.LogReporter;

public class AdEventReporter {

    public void reset() {
    }

    /**
     * One exposure sends two log events, codes 1 and 9, for the same id.
     */
    public void reportExposure(String adsId) {
        LogReporter.reportLog(adsId, "1");
        LogReporter.reportLog(adsId, "9");
    }

    public void reportClick(String adsId) {
        LogReporter.reportLog(adsId, "2");
    }
}
