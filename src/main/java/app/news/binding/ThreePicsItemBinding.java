/*
 * A view binding for the cpu_item_threepics layout: a LinearLayout root holding three ImageViews
 * and a TextView. Both inflate overloads inflate the layout and then call bind. bind looks up each
 * child by id in a fixed order and builds the binding only if every lookup succeeds. If a lookup
 * fails, it throws and names the first missing id.
 */
package app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelor.newsbd.R;

public final class ThreePicsItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView imageLeft;

    @NonNull
    public final ImageView imageMid;

    @NonNull
    public final ImageView imageRight;

    @NonNull
    public final TextView textView;

    public ThreePicsItemBinding(@NonNull LinearLayout root, @NonNull ImageView imageLeft,
        @NonNull ImageView imageMid, @NonNull ImageView imageRight, @NonNull TextView textView) {
        this.root = root;
        this.imageLeft = imageLeft;
        this.imageMid = imageMid;
        this.imageRight = imageRight;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ThreePicsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreePicsItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the inflated root rather
        // than parent, and still applies the parent's layout params; the view is added by hand
        // below. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.cpu_item_threepics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreePicsItemBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump straight to the throw, while id still
        // holds the resource id that was not found.
        missingId: {
            id = R.id.image_left;
            ImageView imageLeft = rootView.findViewById(id);
            if (imageLeft == null) {
                // For example, if image_mid is absent, id is R.id.image_mid here and the lookups
                // after it never run.
                break missingId;
            }

            id = R.id.image_mid;
            ImageView imageMid = rootView.findViewById(id);
            if (imageMid == null) {
                break missingId;
            }

            id = R.id.image_right;
            ImageView imageRight = rootView.findViewById(id);
            if (imageRight == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a root of any other view type raises
            // ClassCastException rather than the missing-view error.
            return new ThreePicsItemBinding((LinearLayout) rootView, imageLeft, imageMid,
                imageRight, textView);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
