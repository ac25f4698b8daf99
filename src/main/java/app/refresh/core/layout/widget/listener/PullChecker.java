package app.refresh.core.layout.widget.listener;

import android.view.View;

/**
 * Decides whether the content can still be pulled down (refresh) or up (load more).
 */
public interface PullChecker {
    /**
     * Implementations decide from target alone; unlike PullBoundaryUtils, no touch point is
     * passed.
     */
    boolean canPullDown(View target);

    boolean canPullUp(View target);
}
