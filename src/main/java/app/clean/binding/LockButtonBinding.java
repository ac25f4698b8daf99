/*
 * Holds the two child views of the lock button layout, an icon and an unlock label, under one root
 * view. inflate adds the layout into a given parent and then binds against that parent, while bind
 * works on any view that already contains both children.
 */
package app.clean.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvilio.android.clear_ui_module.R;

/**
 * 设备解锁按钮
 */
public final class LockButtonBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView lockIcon;

    @NonNull
    public final TextView unlockText;

    public LockButtonBinding(@NonNull View rootView, @NonNull ImageView lockIcon,
            @NonNull TextView unlockText) {
        this.rootView = rootView;
        this.lockIcon = lockIcon;
        this.unlockText = unlockText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LockButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Checked by hand because the @NonNull annotation does not stop a null at run time.
        if (parent == null) {
            throw new NullPointerException("parent");
        } else {
            // The two-argument inflate attaches the layout to parent, so the parent itself becomes
            // the binding's root.
            inflater.inflate(R.layout.view_lock_button, parent);
            return bind(parent);
        }
    }

    @NonNull
    public static LockButtonBinding bind(@NonNull View rootView) {
        String missingId;

        int id_iv_lock = R.id.iv_lock;
        ImageView lockIcon = rootView.findViewById(id_iv_lock);
        if (lockIcon != null) {
            int id_tv_unlock = R.id.tv_unlock;
            TextView unlockText = rootView.findViewById(id_tv_unlock);
            if (unlockText != null) {
                return new LockButtonBinding(rootView, lockIcon, unlockText);
            }

            // The icon is looked up first, so when both views are absent the message names iv_lock
            // only.
            missingId = rootView.getResources().getResourceName(id_tv_unlock);
        } else {
            missingId = rootView.getResources().getResourceName(id_iv_lock);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
