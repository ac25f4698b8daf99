/*
 * Wraps the activity_inter_ad layout in a binding holding its FrameLayout root and the one
 * FrameLayout child found by the adview_splash ID. inflate builds the tree and delegates to bind,
 * which returns the binding or throws if that child is absent.
 */
package app.ad.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelor.android.ad_api.R;

public final class InterAdBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout adviewSplash;

  public InterAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adviewSplash) {
    this.rootView = rootView;
    this.adviewSplash = adviewSplash;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true it must also be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_inter_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.adview_splash;
      FrameLayout adviewSplash = rootView.findViewById(id);
      if (adviewSplash == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new InterAdBinding((FrameLayout) rootView, adviewSplash);
    }
    // id is adview_splash here, the only lookup this layout has.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
