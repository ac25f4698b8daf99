/*
 * Binds the deep clean media item layout. inflate creates it and passes the root to bind, which
 * looks up the check box and the image by id and wraps them with the root, throwing if either is
 * missing.
 */
package app.clean.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvilio.android.clear_ui_module.R;

public final class DeepCleanMediaItemBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CheckBox cb;

    @NonNull
    public final ImageView pic;

    public DeepCleanMediaItemBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cb,
                                      @NonNull ImageView pic) {
        this.rootView = rootView;
        this.cb = cb;
        this.pic = pic;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeepCleanMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeepCleanMediaItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. The view is added to it afterwards, and
        // only if attachToParent is set.
        View root = inflater.inflate(R.layout.adapter_item_deep_clean_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeepCleanMediaItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order, cb then pic. A break leaves id at the one not found, so if cb
        // exists but pic does not, the message names R.id.pic.
        missingId: {
            id = R.id.cb;
            CheckBox cb = rootView.findViewById(id);
            if (cb == null) {
                break missingId;
            }

            id = R.id.pic;
            ImageView pic = rootView.findViewById(id);
            if (pic == null) {
                break missingId;
            }

            // The root must itself be a FrameLayout, or this cast throws.
            return new DeepCleanMediaItemBinding((FrameLayout) rootView, cb, pic);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
