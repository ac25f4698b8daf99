/*
 * Gives typed access to the views of the fragment_privacy_hint_dialog layout through plain view
 * lookups, without data-binding variables or rebinding. inflate builds the view tree and hands it
 * to bind. bind looks up each required child by id and builds the binding only if every lookup
 * succeeds; otherwise it throws, naming the first id it could not find. getRoot returns the
 * layout's root ConstraintLayout.
 */
package app.clean.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvilio.android.clear_ui_module.R;

public final class PrivacyHintDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton confirm;

  @NonNull
  public final LinearLayout guideLinear;

  @NonNull
  public final TextView hintDesc;

  @NonNull
  public final AppCompatImageView hintImage;

  @NonNull
  public final TextView hintTitle;

  @NonNull
  public final LinearLayout privacy1;

  @NonNull
  public final LinearLayout privacy2;

  @NonNull
  public final TextView unconfirm;

  /**
   * Fields are assigned in parameter order. The two LinearLayout pairs and three TextViews share
   * types, so callers must keep the order.
   */
  public PrivacyHintDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton confirm, @NonNull LinearLayout guideLinear,
      @NonNull TextView hintDesc, @NonNull AppCompatImageView hintImage,
      @NonNull TextView hintTitle, @NonNull LinearLayout privacy1, @NonNull LinearLayout privacy2,
      @NonNull TextView unconfirm) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.guideLinear = guideLinear;
    this.hintDesc = hintDesc;
    this.hintImage = hintImage;
    this.hintTitle = hintTitle;
    this.privacy1 = privacy1;
    this.privacy2 = privacy2;
    this.unconfirm = unconfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own root, not the parent, and
    // bind receives the right view. The parent is still used to build layout params.
    View root = inflater.inflate(R.layout.fragment_privacy_hint_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyHintDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error after the block can name the view that
    // was missing.
    int id;
    // Each break leaves the block at the first null lookup. The checks run in order, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.confirm;
      AppCompatButton confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.guideLinear;
      LinearLayout guideLinear = rootView.findViewById(id);
      if (guideLinear == null) {
        break missingId;
      }

      id = R.id.hint_desc;
      TextView hintDesc = rootView.findViewById(id);
      if (hintDesc == null) {
        break missingId;
      }

      id = R.id.hint_image;
      AppCompatImageView hintImage = rootView.findViewById(id);
      if (hintImage == null) {
        break missingId;
      }

      id = R.id.hint_title;
      TextView hintTitle = rootView.findViewById(id);
      if (hintTitle == null) {
        break missingId;
      }

      id = R.id.privacy1;
      LinearLayout privacy1 = rootView.findViewById(id);
      if (privacy1 == null) {
        break missingId;
      }

      id = R.id.privacy2;
      LinearLayout privacy2 = rootView.findViewById(id);
      if (privacy2 == null) {
        break missingId;
      }

      id = R.id.unconfirm;
      TextView unconfirm = rootView.findViewById(id);
      if (unconfirm == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The root must be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new PrivacyHintDialogBinding((ConstraintLayout) rootView, confirm, guideLinear,
          hintDesc, hintImage, hintTitle, privacy1, privacy2, unconfirm);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
