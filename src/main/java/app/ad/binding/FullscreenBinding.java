/*
 * Binds the activity_mbbase_fullscreen layout, whose root is a FrameLayout, to typed fields for a
 * button, a content TextView and a LinearLayout of controls. inflate builds the tree and bind
 * resolves the three children by ID. bind either returns a complete binding or throws, so no field
 * of a returned binding is null.
 */
package app.ad.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelor.android.ad_api.R;

public final class FullscreenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button dummyButton;

  @NonNull
  public final TextView fullscreenContent;

  @NonNull
  public final LinearLayout fullscreenControls;

  public FullscreenBinding(@NonNull FrameLayout rootView, @NonNull Button dummyButton,
      @NonNull TextView fullscreenContent, @NonNull LinearLayout fullscreenControls) {
    this.rootView = rootView;
    this.dummyButton = dummyButton;
    this.fullscreenContent = fullscreenContent;
    this.fullscreenControls = fullscreenControls;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater take layout params from it; the optional
    // addView below then attaches, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mbbase_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullscreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.dummy_button;
      Button dummyButton = rootView.findViewById(id);
      if (dummyButton == null) {
        break missingId;
      }

      id = R.id.fullscreen_content;
      TextView fullscreenContent = rootView.findViewById(id);
      if (fullscreenContent == null) {
        break missingId;
      }

      // The controls field is filled from the fullscreen_content_controls ID, whose name differs
      // from the field name.
      id = R.id.fullscreen_content_controls;
      LinearLayout fullscreenControls = rootView.findViewById(id);
      if (fullscreenControls == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; any other root type throws ClassCastException here.
      return new FullscreenBinding((FrameLayout) rootView, dummyButton, fullscreenContent,
          fullscreenControls);
    }
    // id names the lookup that returned null, so the message points at that one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
