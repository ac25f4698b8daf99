/*
 * Lets the user drag the layout's first child sideways with a ViewDragHelper and, on release,
 * animates it either back to its laid-out spot or one width to the right. onFinishInflate picks
 * the child, onMeasure records its width, and onLayout records the two rest points that the drag
 * callback uses. computeScroll then drives the settle animation frame by frame. A
 * ScrollBackListener, if set, hears every horizontal position and gets onFinish whenever the
 * child's left edge is at or past its width.
 */
package com.valmelor.android.weight;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.customview.widget.ViewDragHelper;

public class MScrollBackLayout extends LinearLayout {

    public String TAG = "MScrollBackLayout";

    public ViewDragHelper dragHelper;

    public View draggableView;

    public Point leftPoint = new Point();
    public Point rightPoint = new Point();

    public int measuredWidth;

    public ScrollBackListener callback;

    // true once the view has been dragged past half of its width
    public boolean passedHalf = false;

    public MScrollBackLayout(@NonNull Context context) {
        super(context);
        initDragHelper();
    }

    public MScrollBackLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initDragHelper();
    }

    public MScrollBackLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDragHelper();
    }

    private void initDragHelper() {

        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {


            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {

                // Only the first child can be captured; drags on any other child are ignored.
                return child == draggableView;
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {

                Log.e(TAG, "clampViewPositionHorizontal -> left = " + left);
                Log.e(TAG, "clampViewPositionHorizontal -> dx = " + dx);

                // Uses integer half of the width: with a width of 1080 this becomes true once left
                // exceeds 540. It is recomputed on every move, so dragging back clears it.
                passedHalf = left > measuredWidth / 2;

                // left is returned unchanged, so there is no horizontal bound and the child can
                // also be dragged left past its start.
                return left;
            }

            @Override
            public int clampViewPositionVertical(@NonNull View child, int top, int dy) {


                // Forcing top to 0 pins the child to the parent's top edge during a drag.
                return 0;
            }

            @Override
            public void onEdgeDragStarted(int edgeFlags, int pointerId) {

                super.onEdgeDragStarted(edgeFlags, pointerId);
            }

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                super.onViewPositionChanged(changedView, left, top, dx, dy);

                Log.e(TAG, "onViewPositionChanged -> left " + left + " top = " + top);


                if (callback != null)
                    callback.onPositionChanged(left);
                // Fires on every position update at or beyond the width, not just the first.
                // Because the right rest point is left plus width, a settle from 0 with a width of
                // 1080 ends at 1080 and triggers this.
                if (left >= measuredWidth) {
                    if (callback != null)
                        callback.onFinish();
                }

            }



            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {

                super.onViewReleased(releasedChild, xvel, yvel);

                Log.e(TAG, "onViewReleased -> xvel = " + xvel);
                Log.e(TAG, "onViewReleased -> yvel = " + yvel);

                if (releasedChild == draggableView) {

                    if (passedHalf) {
                        dragHelper.settleCapturedViewAt(rightPoint.x, rightPoint.y);
                    } else {
                        dragHelper.settleCapturedViewAt(leftPoint.x, leftPoint.y);
                    }
                    // Starts the redraw loop; computeScroll keeps calling continueSettling until
                    // the animation ends.
                    invalidate();

                }

            }
        });
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_BOTTOM);

    }

    @Override
    public void computeScroll() {

        if (dragHelper.continueSettling(true))
            invalidate();

    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        draggableView = getChildAt(0);

    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Assumes draggableView was set in onFinishInflate; a layout built without inflation, or
        // with no children, would dereference null here.
        leftPoint.x = draggableView.getLeft();
        leftPoint.y = draggableView.getTop();

        rightPoint.x = draggableView.getLeft() + draggableView.getWidth();
        rightPoint.y = draggableView.getTop();

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (draggableView != null) {
            measuredWidth = draggableView.getMeasuredWidth();
        }
        Log.e(TAG, "measuredWidth -> " + measuredWidth);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here, so the helper sees the move
        // and up events.
        return true;
    }

    public ScrollBackListener getmCallBack() {
        return callback;
    }

    public void setmCallBack(ScrollBackListener mCallBack) {
        this.callback = mCallBack;
    }

    public interface ScrollBackListener {

        void onFinish();

        void onPositionChanged(int left);

    }

}
