package app.refresh.pull;

import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.refresh.core.layout.widget.listener.RefreshListener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * Implements every RefreshListener callback as a no-op, so a subclass overrides only the events it
 * needs. Header and footer callbacks take different first arguments, either RefreshLayout or
 * RefreshComponent, so an override must match the exact signature declared here.
 */
public class EmptyRefreshListener implements RefreshListener {
    @Override
    public void onAttached(@NonNull RefreshKernel refreshKernel) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshKernel refreshKernel, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public void onHeaderStart(RefreshLayout refreshLayout, int headerHeight, int extendHeight) {

    }

    @Override
    public void onHeaderMoving(RefreshComponent refreshComponent, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void onHeaderReleased(RefreshLayout refreshLayout, boolean isHold) {

    }

    @Override
    public void onHeaderFinish(RefreshLayout refreshLayout, int headerHeight, int extendHeight) {

    }

    @Override
    public void onFooterStart(RefreshComponent refreshComponent, int footerHeight, int extendHeight) {

    }

    @Override
    public void onFooterMoving(RefreshLayout refreshLayout, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {

    }

    @Override
    public void onFooterReleased(RefreshComponent refreshComponent, boolean isHold) {

    }

    @Override
    public void onFooterFinish(RefreshComponent refreshComponent, int footerHeight, int extendHeight) {

    }

    @Override
    public void onDetached(@NonNull RefreshKernel refreshKernel) {

    }
}
