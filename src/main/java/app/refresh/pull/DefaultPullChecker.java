package app.refresh.pull;

import app.refresh.core.layout.widget.listener.PullChecker;
import app.refresh.core.layout.widget.util.PullBoundaryUtils;

import android.graphics.PointF;
import android.view.View;

/**
 * When delegate is set it fully replaces the boundary checks, so touchPoint and strictMode are
 * ignored. strictMode only affects canPullUp.
 */
public class DefaultPullChecker implements PullChecker {
    public PointF touchPoint;

    public PullChecker delegate;

    public boolean strictMode = true;

    @Override
    public boolean canPullDown(View target) {
        return delegate != null
                ? delegate.canPullDown(target)
                : PullBoundaryUtils.canPullDown(target, touchPoint);
    }

    @Override
    public boolean canPullUp(View target) {
        return delegate != null
                ? delegate.canPullUp(target)
                : PullBoundaryUtils.canPullUp(target, touchPoint, strictMode);
    }
}
