/*
 * Binds activity_mb_dispatcher, a FrameLayout root with one FrameLayout child found by the
 * adContentView ID. inflate builds the tree and bind resolves the child, returning the binding or
 * throwing with the missing ID's resource name.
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

public final class MbDispatcherBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContentView;

  public MbDispatcherBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContentView) {
    this.rootView = rootView;
    this.adContentView = adContentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbDispatcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbDispatcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a true attachToParent needs a non-null parent
    // for the addView call below.
    View root = inflater.inflate(R.layout.activity_mb_dispatcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbDispatcherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.adContentView;
      FrameLayout adContentView = rootView.findViewById(id);
      if (adContentView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new MbDispatcherBinding((FrameLayout) rootView, adContentView);
    }
    // The only ID that can fail here is adContentView, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
