package ads.placement;

/**
 * Notified when a dialog becomes visible and again when it is dismissed.
 */
public interface DialogVisibilityListener {
    void onShow();
    /**
     * Neither callback names the dialog, so a listener shared by two dialogs can't tell them
     * apart.
     */
    void onDismiss();
}
