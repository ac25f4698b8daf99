/*
 * Holds direct references to the views of the clean item layout so callers avoid repeated lookups.
 * Either inflate overload creates the layout and then hands its root to bind. bind finds each
 * required child by id and builds the binding only when all five are present; otherwise it throws,
 * naming the first id not found. Every field is final and set once in the constructor, so an
 * instance never changes which views it points to.
 */
package app.clean.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dorvilio.android.clear_ui_module.R;
import com.dorvilio.cleanmaster.views.subview.UnlockButton;

public final class CleanItemBinding implements ViewBinding {

    /**
     * Root of the inflated layout. bind casts the view it is given to this type, so a root of any
     * other class fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final UnlockButton btnLockbutton;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvFunctionName;

    @NonNull
    public final TextView tvUnlock;

    public CleanItemBinding(@NonNull ConstraintLayout rootView, @NonNull UnlockButton btnLockbutton,
                             @NonNull Guideline guideline2, @NonNull ImageView ivIcon, @NonNull TextView tvFunctionName,
                             @NonNull TextView tvUnlock) {
        this.rootView = rootView;
        this.btnLockbutton = btnLockbutton;
        this.guideline2 = guideline2;
        this.ivIcon = ivIcon;
        this.tvFunctionName = tvFunctionName;
        this.tvUnlock = tvUnlock;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CleanItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CleanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build layout params from it
        // without attaching the view. Attaching is done below only when asked, so bind always gets
        // the inflated root and not the parent.
        View root = inflater.inflate(R.layout.item_clean_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CleanItemBinding bind(@NonNull View rootView) {
        int id;
        // id records the lookup being tried, so a break leaves it at the first missing view. For
        // example, if iv_icon is absent, the two earlier lookups succeed, id stays R.id.iv_icon,
        // and the message names that resource.
        missingId: {
            id = R.id.btn_lockbutton;
            UnlockButton btnLockbutton = rootView.findViewById(id);
            if (btnLockbutton == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = rootView.findViewById(id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_function_name;
            TextView tvFunctionName = rootView.findViewById(id);
            if (tvFunctionName == null) {
                break missingId;
            }

            id = R.id.tv_unlock;
            TextView tvUnlock = rootView.findViewById(id);
            if (tvUnlock == null) {
                break missingId;
            }

            return new CleanItemBinding((ConstraintLayout) rootView, btnLockbutton, guideline2, ivIcon,
                    tvFunctionName, tvUnlock);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
