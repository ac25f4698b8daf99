package app.clean.ui.core.click.callback;

import android.view.View;

/**
 * Receives clicks from ClickListener; id tells which bound view was clicked.
 */
public interface OnClickHandler {
    void onClick(int id, View view);
}
