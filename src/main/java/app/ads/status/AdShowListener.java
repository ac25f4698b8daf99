/*
 * Adds show and cancel events to BaseAdListener's start and ready events.
 */
package app.ads.status;

public interface AdShowListener extends BaseAdListener {

    void onAdShow();

    void onAdCancel();
}
