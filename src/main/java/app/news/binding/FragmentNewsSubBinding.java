/*
 * Holds typed references to the fragment_news_sub layout, whose root is a SmartRefreshLayout
 * wrapping a RecyclerView with id nativeListView. inflate creates the view and passes it to bind.
 * bind finds the RecyclerView by id and throws with its resource name if it is absent, then uses
 * the root itself as refreshLayout.
 */
package app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmelor.newsbd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentNewsSubBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView nativeListView;

  /**
   * Same object as rootView, because bind uses the cast root for both fields.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentNewsSubBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView nativeListView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.nativeListView = nativeListView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout's own root; with attach
    // set to true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_news_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsSubBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id for the error below.
    int id;
    missingId: {
      id = R.id.nativeListView;
      RecyclerView nativeListView = rootView.findViewById(id);
      if (nativeListView == null) {
        break missingId;
      }

      // The root is cast rather than found by id, so a root of another type throws
      // ClassCastException here even after nativeListView was found.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentNewsSubBinding((SmartRefreshLayout) rootView, nativeListView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
