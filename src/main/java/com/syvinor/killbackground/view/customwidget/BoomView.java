/*
 * View that looks up the system WindowManager at construction and exposes it in a public field.
 */
package com.syvinor.killbackground.view.customwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

public class BoomView extends View {

    public WindowManager windowManager;

    /**
     * The defStyleAttr argument is dropped; every constructor ends in the two-argument one, which
     * sets windowManager.
     */
    public BoomView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public BoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWindowManager();
    }

    public BoomView(Context context) {
        this(context, null);
    }

    private void initWindowManager () {
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    }

}
