/*
 * Listener told whether a checked update is offered (onShow) or not (onDismiss).
 */
package app.update;

public interface UpdateCallback {
    void onShow();
    void onDismiss();
}
