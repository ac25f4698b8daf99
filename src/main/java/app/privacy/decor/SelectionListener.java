/*
 * Tells a listener whether any item is currently selected.
 */
package app.privacy.decor;

public interface SelectionListener {
    void onSelectionChanged(boolean hasSelection);
}
