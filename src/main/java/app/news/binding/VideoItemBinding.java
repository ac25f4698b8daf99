/*
 * A view binding for the cpu_item_video2 layout: a LinearLayout root containing a CpuVideoView and
 * a TextView. inflate inflates the layout and passes the result to bind, which looks up the two
 * children by id and returns the binding. If either lookup fails, bind throws instead of returning
 * a binding with a null field.
 */
package app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baidu.mobads.sdk.api.CpuVideoView;
import com.valmelor.newsbd.R;

public final class VideoItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CpuVideoView videoView;

    @NonNull
    public final TextView textView;

    public VideoItemBinding(@NonNull LinearLayout root, @NonNull CpuVideoView videoView,
        @NonNull TextView textView) {
        this.root = root;
        this.videoView = videoView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static VideoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the new root rather than parent because attachToRoot is false, and
        // the parent's layout params still apply; parent must be non-null if attachToParent is
        // true.
        View root = inflater.inflate(R.layout.cpu_item_video2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoItemBinding bind(@NonNull View rootView) {
        int id;
        // cpu_video_container is checked before textView; when both are missing, only the first is
        // reported.
        missingId: {
            id = R.id.cpu_video_container;
            CpuVideoView videoView = rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // The constructor casts rootView to LinearLayout, so a root of any other view type
            // fails with ClassCastException.
            return new VideoItemBinding((LinearLayout) rootView, videoView, textView);
        }
        // id still holds the view id whose lookup returned null, and the message shows its full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
