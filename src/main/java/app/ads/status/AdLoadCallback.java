/*
 * Reports whether an ad load succeeded, together with a position id.
 */
package app.ads.status;

public interface AdLoadCallback {
    void onResult(boolean success, String posId);
}
