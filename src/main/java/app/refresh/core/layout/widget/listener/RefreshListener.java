package app.refresh.core.layout.widget.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * Every event of a refresh layout's header and footer, from attach to detach.
 */
public interface RefreshListener {
    void onAttached(@NonNull RefreshKernel refreshKernel);

    void onStateChanged(@NonNull RefreshKernel refreshKernel, @NonNull RefreshState oldState, @NonNull RefreshState newState);

    /**
     * Header and footer methods take opposite types: onHeaderStart, onHeaderReleased and
     * onHeaderFinish get the layout while their footer versions get the component, and Moving is
     * the other way round.
     */
    void onHeaderStart(RefreshLayout refreshLayout, int headerHeight, int extendHeight);

    void onHeaderMoving(RefreshComponent refreshComponent, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight);

    void onHeaderReleased(RefreshLayout refreshLayout, boolean isHold);

    void onHeaderFinish(RefreshLayout refreshLayout, int headerHeight, int extendHeight);

    void onFooterStart(RefreshComponent refreshComponent, int footerHeight, int extendHeight);

    void onFooterMoving(RefreshLayout refreshLayout, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight);

    void onFooterReleased(RefreshComponent refreshComponent, boolean isHold);

    void onFooterFinish(RefreshComponent refreshComponent, int footerHeight, int extendHeight);

    void onDetached(@NonNull RefreshKernel refreshKernel);
}
