/*
 * Draws a two-state toggle as a rounded track with a round thumb, and changes state on click or
 * through setCheck. The constructor reads the colors and the initial checked and disabled flags
 * from XML attributes. onMeasure keeps the height at most half the width, and onDraw paints the
 * track in the color for the current state and puts the thumb at circleX. A state change runs
 * animateCheck, which slides circleX between the two ends over 300 ms and notifies the
 * SelectionListener right away, before the slide finishes.
 */
package com.dorvilio.android.clear_ui_module.views.subview;

import app.privacy.decor.SelectionListener;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.Nullable;

import com.dorvilio.android.clear_ui_module.R;

/***
 * iOS 风格开关组件
 */
public class IOSSwitchButton extends View implements View.OnClickListener {

    public Paint trackPaint, thumbPaint;
    public int checkColor = Color.GREEN;
    public int uncheckColor = Color.parseColor("#CCCCCC");
    /**
     * Thumb centre in pixels. A value of 0 means the thumb is not yet placed, and onDraw then
     * computes the resting position for the current state.
     */
    public int circleX;
    public int radius;
    public SelectionListener listener;
    public boolean checked = false;

    public int extraInt;

    public boolean disabled;

    public RectF bounds = new RectF();
    public int switchColor = Color.WHITE;

    public IOSSwitchButton(Context context) {
        this(context, null);
    }

    public IOSSwitchButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IOSSwitchButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IOSSwitchButton);
            checkColor = a.getColor(R.styleable.IOSSwitchButton_check_color, checkColor);
            uncheckColor = a.getColor(R.styleable.IOSSwitchButton_uncheck_color, uncheckColor);
            switchColor = a.getColor(R.styleable.IOSSwitchButton_switchColor, switchColor);
            checked = a.getBoolean(R.styleable.IOSSwitchButton_check, false);
            disabled = a.getBoolean(R.styleable.IOSSwitchButton_disable, false);
            a.recycle();
        }
        trackPaint = new Paint();
        thumbPaint = new Paint();
        trackPaint.setColor(uncheckColor);
        trackPaint.setAntiAlias(true);
        thumbPaint.setColor(switchColor);
        thumbPaint.setAntiAlias(true);

        setOnClickListener(this);
        setClickable(!disabled);
    }




    public void setCheck(boolean isCheck) {
        if (disabled) {
            return;
        }
        // Repeated calls with the current state do nothing, so the listener fires only on a real
        // change; a disabled switch ignores the call entirely.
        if (isCheck == checked) {
            return;
        }
        checked = isCheck;
        animateCheck();
    }

    public void setDisable(boolean disable) {
        this.disabled = disable;
        setOnClickListener(this);
        setClickable(!disabled);
    }

    public void setSwitchListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * The new colors are picked up in onDraw, which sets the track color again on every frame.
     */
    public void setColors(int checkColor, int uncheckColor) {
        this.checkColor = checkColor;
        this.uncheckColor = uncheckColor;
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int w = widthSize;
        int h = heightSize;
        //宽度未定义
        if (widthMode == MeasureSpec.AT_MOST) {
            w = dpToPx(80);
            h = w / 2;
        } else if (heightMode == MeasureSpec.AT_MOST && widthMode == MeasureSpec.EXACTLY) {
            h = w / 2;
        }
        setMeasuredDimension(w, Math.min(w / 2, h));
    }

    @Override
    public void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        radius = getHeight() / 2 - dpToPx(2);
        //画背景
        trackPaint.setColor(checked ? checkColor : uncheckColor);
        if (disabled) {
            trackPaint.setAlpha(10);
        }
        canvas.drawRoundRect(bounds, getHeight() / 2, getHeight() / 2, trackPaint);
        //画圆圈
        if (circleX == 0) {
            if (!checked) {
                // The unchecked rest position is radius plus 2 dp, which equals half the height.
                // For a 160 by 80 px view with 4 px per 2 dp, radius is 36 and circleX is 40; the
                // checked position is 160 minus 40, which is 120.
                circleX = radius + dpToPx(2);
            } else {
                circleX = getWidth() - getHeight() / 2;
            }
        }
        canvas.drawCircle(circleX, getHeight() / 2, radius, thumbPaint);
    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    @Override
    public void onClick(View v) {
        if (disabled) return;
        checked = !checked;
        animateCheck();
    }

    private void animateCheck() {
        // The ends match the resting positions in onDraw, half the height on the left and width
        // minus half the height on the right, so a switch that becomes checked slides right.
        ValueAnimator positionAnim = ObjectAnimator.ofInt(checked ? getHeight() / 2 : getWidth() - getHeight() / 2, checked ? getWidth() - getHeight() / 2 : getHeight() / 2);
        positionAnim.setInterpolator(new AccelerateInterpolator());
        positionAnim.setDuration(300);
        positionAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                circleX = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        positionAnim.start();
        // Called right after start, so listeners see the new state while the thumb is still
        // moving.
        if (listener != null) {
            listener.onSelectionChanged(checked);
        }
    }
}
