/*
 * Two ad events, start and onAdReady, shared by AdShowListener.
 */
package app.ads.status;

public interface BaseAdListener {
    void start();

    void onAdReady();

}
