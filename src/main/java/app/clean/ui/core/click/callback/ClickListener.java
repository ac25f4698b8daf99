package app.clean.ui.core.click.callback;

import android.view.View;

/**
 * Hands a view's click to a binding, with the id the binding gave this listener.
 */
public final class ClickListener implements View.OnClickListener {
    private final OnClickHandler handler;
    private final int id;

    /**
     * The id is fixed here, so one handler can serve many views and tell them apart.
     */
    public ClickListener(OnClickHandler handler, int id) {
        this.handler = handler;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(id, view);
    }
}
