/*
 * Holds typed references to the root LinearLayout and two FrameLayout children of the
 * activity_ad_test layout, so callers reach those views without their own lookups. Either call
 * inflate, which creates the layout and hands the new root to bind, or pass an already inflated
 * root to bind directly. bind resolves every child once, and the fields never change afterwards.
 */
package app.ad.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelor.android.ad_api.R;

public final class AdContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContenaer;

  @NonNull
  public final FrameLayout adContenaer2;

  public AdContainerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContenaer,
      @NonNull FrameLayout adContenaer2) {
    this.rootView = rootView;
    this.adContenaer = adContenaer;
    this.adContenaer2 = adContenaer2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here, because attaching happens in the
    // next step; so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ad_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ad_contenaer;
      FrameLayout adContenaer = rootView.findViewById(id);
      if (adContenaer == null) {
        break missingId;
      }

      id = R.id.ad_contenaer2;
      FrameLayout adContenaer2 = rootView.findViewById(id);
      if (adContenaer2 == null) {
        break missingId;
      }

      return new AdContainerBinding((LinearLayout) rootView, adContenaer, adContenaer2);
    }
    // id still holds the last ID tried, so the message names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
