/*
 * Relative layout that spreads its children evenly around a circle centered in itself, clockwise
 * from the top. Each layout pass recomputes the center; the radius and angular step are derived
 * from the child sizes and count only while needsLayout is true, which is the first pass.
 */
package com.syvinor.killbackground.view.customwidget;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class Wheel extends RelativeLayout {

    public PointF center;
    public float radius;
    public double angle;

    public boolean needsLayout = true;

    public Wheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Wheel(Context context) {
        this(context, null);
    }

    private void updateGeometry() {
        center = new PointF();
        center.x = getWidth() / 2;
        center.y = getHeight() / 2;

        if (needsLayout) {
            int maxW = 0;
            int maxH = 0;

            for (int i = 0; i < getChildCount(); i++) {
                View v = getChildAt(i);

                if (v.getWidth() > maxW) {
                    maxW = v.getWidth();
                }
                if (v.getHeight() > maxH) {
                    maxH = v.getHeight();
                }
            }

            // The radius keeps half the widest and tallest child inside the bounds; for example, a
            // 400x300 wheel with 100x100 children gives min(200 - 50, 150 - 50) = 100.
            radius = Math.min(center.x - maxW / 2, center.y - maxH / 2);
            angle = Math.PI * 2 / getChildCount();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateGeometry();
        for (int i = 0; i < getChildCount(); i++) {

            View v = getChildAt(i);
            // Children sit at half the radius; angle 0 is straight up because sin drives x and
            // minus cos drives y, so four children land at top, right, bottom and left.
            double cX = center.x + Math.sin(angle * i) * radius / 2;
            double cY = center.y - Math.cos(angle * i) * radius / 2;

            int l = (int) (cX - v.getWidth() / 2);
            int t = (int) (cY - v.getHeight() / 2);
            int r = (int) (cX + v.getWidth() / 2);
            int b = (int) (cY + v.getHeight() / 2);
            v.layout(l, t, r, b);
        }
        // Later passes reuse the first radius and angle.
        needsLayout = false;
    }
}
