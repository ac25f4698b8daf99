/*
 * Callback for an ad request's start, load finish and click.
 */
package app.ads.sdk;

public interface AdLoadCallback {
    void start();

    void onLoadDone();

    void onClick();

}
