/*
 * Binds the delete media dialog layout, giving typed fields for its three text views, two plain
 * views and the LinearLayout root. inflate builds the view tree and hands the root to bind. bind
 * requires all five children by id and throws, naming the first one absent.
 */
package app.clean.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvilio.android.clear_ui_module.R;

public final class DeleteMediaDialogBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView cancleTv;

    @NonNull
    public final TextView exitTv;

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View linear;

    @NonNull
    public final View linearV;

    @NonNull
    public final TextView titleTv;

    public DeleteMediaDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancleTv,
                                     @NonNull TextView exitTv, @NonNull View linear, @NonNull View linearV,
                                     @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.cancleTv = cancleTv;
        this.exitTv = exitTv;
        this.linear = linear;
        this.linearV = linearV;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeleteMediaDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated without container layout params and left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeleteMediaDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false in this call. Attaching is done by hand below, so bind
        // still receives the inflated root and not the parent.
        View root = inflater.inflate(R.layout.dialog_delete_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeleteMediaDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so breaking out leaves the failed id in place for
        // the error below.
        missingId: {
            id = R.id.cancle_tv;
            TextView cancleTv = rootView.findViewById(id);
            if (cancleTv == null) {
                break missingId;
            }

            id = R.id.exit_tv;
            TextView exitTv = rootView.findViewById(id);
            if (exitTv == null) {
                break missingId;
            }

            id = R.id.linear;
            View linear = rootView.findViewById(id);
            if (linear == null) {
                break missingId;
            }

            id = R.id.linear_v;
            View linearV = rootView.findViewById(id);
            if (linearV == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            return new DeleteMediaDialogBinding((LinearLayout) rootView, cancleTv, exitTv, linear, linearV,
                    titleTv);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message;
        // this runs only on the failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
