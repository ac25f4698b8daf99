package app.refresh.core.layout.widget.util;

import android.graphics.PointF;
import android.view.View;

import com.scwang.smart.refresh.layout.util.SmartUtil;

/**
 * Whether the view under the touch point has reached its top (pull down) or its bottom (pull up).
 */
public class PullBoundaryUtils {
    /**
     * Both methods only forward to SmartUtil, so their results follow its rules for the view under
     * touchPoint.
     */
    public static boolean canPullDown(View target, PointF touchPoint) {
        return SmartUtil.canRefresh(target, touchPoint);
    }

    /** strictMode: a content shorter than the view counts as at its bottom too. */
    public static boolean canPullUp(View target, PointF touchPoint, boolean strictMode) {
        return SmartUtil.canLoadMore(target, touchPoint, strictMode);
    }
}
