/*
 * Shows one row of a list with an icon, a function name and an UnlockButton, configured from XML
 * attributes. The constructor first reads the attributes into fields, then inflates
 * item_clean_view into itself and pushes those values into the child views. The two setters later
 * update both the field and the button.
 */
package com.dorvilio.android.clear_ui_module.views.subview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvilio.android.clear_ui_module.R;
import com.dorvilio.cleanmaster.views.subview.UnlockButton;

/***
 * 清理列表子视图
 */
public class ItemCleanView extends ConstraintLayout {
    public String functionText; //功能名称
    public String btnText;//按钮名称
    public boolean btnLocked; //按钮锁定
    public boolean btnEnable; //按钮可点击

    public Drawable iconDrawable;
    public Drawable btnBackground;

    public UnlockButton lockButton;
    public ImageView icon;
    public TextView functionNameView;

    public ItemCleanView(@NonNull Context context) {
        this(context,null);
    }

    public ItemCleanView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ItemCleanView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Order matters: initViews applies the fields that readAttributes fills, so swapping the
        // two calls would show nulls and false defaults.
        readAttributes(context, attrs);
        initViews();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Item_Clean_View);
        functionText = typedArray.getString(R.styleable.Item_Clean_View_FunctionText);
        btnText = typedArray.getString(R.styleable.Item_Clean_View_btnText);
        iconDrawable = typedArray.getDrawable(R.styleable.Item_Clean_View_imgDrawable);
        btnBackground = typedArray.getDrawable(R.styleable.Item_Clean_View_btnBgColor);
        // Both flags default to false when the attribute is not set in XML.
        btnLocked = typedArray.getBoolean(R.styleable.Item_Clean_View_btnLocked, false);
        btnEnable = typedArray.getBoolean(R.styleable.Item_Clean_View_btnEnable, false);
        typedArray.recycle();
    }

    private void initViews() {
        // With attachToRoot set to true, the returned view is this layout itself, so the lookups
        // below search the inflated children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_clean_view, this, true);
        icon = view.findViewById(R.id.iv_icon);
        functionNameView = view.findViewById(R.id.tv_function_name);
        lockButton = view.findViewById(R.id.btn_lockbutton);
        lockButton.setEnabledState(btnEnable);
        lockButton.setLockState(btnLocked);
        icon.setImageDrawable(iconDrawable);
        functionNameView.setText(functionText);
    }

    /**
     * 设置锁定按钮是否可点击
     *
     * @param enable 是否可点击
     */
    public void setBtnEnable(boolean enable) {
        // Keeps the field in step with the button state, so later reads of btnEnable match what
        // the button was given.
        btnEnable = enable;
        lockButton.setEnabledState(btnEnable);
    }

    /**
     * 设置锁定图样，是否上锁
     *
     * @param locked 上锁
     */
    public void setBtnLocked(boolean locked) {
        // Same pattern as setBtnEnable: the field records the lock state and the button receives
        // the same value.
        btnLocked = locked;
        lockButton.setLockState(btnLocked);
    }

    public void setFunctionText(String text){

    }
}
