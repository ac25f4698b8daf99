/*
 * Base for ad event listeners: subclasses must supply onFailure, while each report method sends
 * the ads id to LogReporter with its own fixed code.
 */
package app.dialog.report;

import vallavel.com.novel.network.LogReporter;

public abstract class AdEventListener {
    public void reset() {
    }

    public abstract void onFailure();

    public void reportVideo(String adsId) {
        LogReporter.reportLog(adsId, "7");
    }

    public void reportExposure(String adsId) {
        LogReporter.reportLog(adsId, "6");
    }

    public void reportClick(String adsId) {
        LogReporter.reportLog(adsId, "8");
    }

    public void reportLeave(String adsId) {
        LogReporter.reportLog(adsId, "5");
    }
}
