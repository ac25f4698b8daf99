/*
 * Reports exposure and click for an ads id; exposure sends two log codes, click one.
 */
package app.dialog.report;

import vallavel.com.novel.network.LogReporter;

public class AdEventReporter {

    public void reset() {
    }

    public void reportExposure(String adsId) {
        LogReporter.reportLog(adsId, "1");
        LogReporter.reportLog(adsId, "9");
    }

    public void reportClick(String adsId) {
        LogReporter.reportLog(adsId, "2");
    }
}
