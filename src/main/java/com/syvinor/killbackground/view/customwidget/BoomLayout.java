/*
 * Frame layout that moves its first child, cast to ImageView, so it is centered on a point given
 * through setPosition, overriding where FrameLayout placed it.
 */
package com.syvinor.killbackground.view.customwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class BoomLayout extends FrameLayout {

    // Center point of the child image
    public float posX;
    public float posY;

    public BoomLayout(Context context) {
        this(context, null);
    }

    public BoomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public BoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This only stores the point; it takes effect on the next layout pass, which this method does
     * not request.
     */
    public void setPosition(float posX, float posY) {
        this.posX = posX;
        this.posY = posY;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        ImageView img = (ImageView) getChildAt(0);

        // The halves use integer division, so an odd width of 41 centered at 100 gives left 80 and
        // right 120, one pixel narrower than measured.
        int l = (int) (posX - img.getMeasuredWidth() / 2);
        int t = (int) (posY - img.getMeasuredHeight() / 2);
        int r = (int) (posX + img.getMeasuredWidth() / 2);
        int b = (int) (posY + img.getMeasuredHeight() / 2);

        img.layout(l, t, r, b);
    }
}
