package app.sdk.core.listener;

/**
 * Download and install events of an ad's app: download finished, install started, install
 * finished, app opened.
 */
public class DownloadListener {
    /**
     * Every method is empty, so subclasses override only the events they need.
     */
    public void onInstalled() {
    }

    public void onInstallStarted() {
    }

    public void onDownloaded(String message) {
    }

    public void onAppOpened() {
    }
}
