/*
 * Holds typed references to the views of the exit dialog layout. Callers either let inflate build
 * the view tree, or pass an existing root straight to bind. bind finds each required child by id,
 * in a fixed order. At the first child that is absent it throws, naming that view's resource.
 * Otherwise it returns an instance whose fields stay fixed for its life.
 */
package app.clean.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvilio.android.clear_ui_module.R;

public final class ExitDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView exitText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView topIcon;

  public ExitDialogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull TextView cancelText, @NonNull TextView detailText, @NonNull TextView exitText,
      @NonNull TextView titleText, @NonNull ImageView topIcon) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.cancelText = cancelText;
    this.detailText = detailText;
    this.exitText = exitText;
    this.titleText = titleText;
    this.topIcon = topIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachToRoot is false, so the inflater can build layout
    // params from it. Attaching is then done by hand, which means attachToParent true with a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.dialog_exit_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Any break leaves this block before the constructor runs. Control falls to the throw below
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.adview_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.cancle_tv;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.detailTv;
      TextView detailText = rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.exit_tv;
      TextView exitText = rootView.findViewById(id);
      if (exitText == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topIv;
      ImageView topIcon = rootView.findViewById(id);
      if (topIcon == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ExitDialogBinding((FrameLayout) rootView, adContainer, cancelText, detailText,
          exitText, titleText, topIcon);
    }
    // getResourceName gives the full "package:type/entry" name, so the message points at the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
