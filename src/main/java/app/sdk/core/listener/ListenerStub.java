package app.sdk.core.listener;

/**
 * Download and install events of an ad's app: onMessage download finished, onStop install
 * started, onStart install finished, onRelease app opened.
 */
public class ListenerStub {
    public void onStart() {
    }

    public void onStop() {
    }

    public void onMessage(String message) {
    }

    public void onRelease() {
    }
}
