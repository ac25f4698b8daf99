/*
 * View binding for the activity_lock_mbnews layout: a root FrameLayout holding a content frame, a
 * feed ad frame, a scroll-back layout and a shimmer placeholder. The inflate overloads inflate the
 * layout without attaching it, add it to the parent when asked, and then pass the root to bind.
 * bind looks up each child by id and either returns a binding holding all of them or throws with
 * the name of the first id it could not find.
 */
package app.binding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valmelor.android.base_api_keep.R;
import com.valmelor.android.weight.MScrollBackLayout;

public final class ActivityLockMbnewsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final FrameLayout feedAdContentView;

  @NonNull
  public final MScrollBackLayout scrollLinear;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  public ActivityLockMbnewsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentView, @NonNull FrameLayout feedAdContentView,
      @NonNull MScrollBackLayout scrollLinear,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.feedAdContentView = feedAdContentView;
    this.scrollLinear = scrollLinear;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockMbnewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockMbnewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the parent's layout params but leaves the add to the
    // step below, so root is the inflated view and not the parent.
    View root = inflater.inflate(R.layout.activity_lock_mbnews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockMbnewsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so breaking out of this block reports
    // exactly the view that was missing; lookups run in field order.
    missingId: {
      id = R.id.contentView;
      FrameLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.feedAdContentView;
      FrameLayout feedAdContentView = rootView.findViewById(id);
      if (feedAdContentView == null) {
        break missingId;
      }

      id = R.id.scrollLinear;
      MScrollBackLayout scrollLinear = rootView.findViewById(id);
      if (scrollLinear == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = rootView.findViewById(id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root is another type throws
      // ClassCastException here.
      return new ActivityLockMbnewsBinding((FrameLayout) rootView, contentView, feedAdContentView,
          scrollLinear, shimmerViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
