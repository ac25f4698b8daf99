package com.dorvilio.cleanmaster.views.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.clean.binding.LockButtonBinding;

/**
 * A row's button: the lock icon while the row is locked, the unlock text otherwise; dimmed when disabled.
 */
public class UnlockButton extends FrameLayout {
    private final LockButtonBinding binding;

    public UnlockButton(Context context) {
        this(context, null);
    }

    public UnlockButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the layout inside this frame.
        binding = LockButtonBinding.inflate(LayoutInflater.from(context), this);
    }

    /**
     * A disabled button is also drawn at half opacity; an enabled one at full.
     */
    public void setEnabledState(boolean enabled) {
        setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
    }

    /**
     * Exactly one of icon and text is shown; GONE frees the hidden one's space.
     */
    public void setLockState(boolean locked) {
        binding.lockIcon.setVisibility(locked ? View.VISIBLE : View.GONE);
        binding.unlockText.setVisibility(locked ? View.GONE : View.VISIBLE);
    }
}
