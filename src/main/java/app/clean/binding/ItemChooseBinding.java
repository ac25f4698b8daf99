/*
 * Holds typed references to the views of the item_choose_view row layout: a check box, a
 * guideline, a file icon and two text views. inflate creates the layout and hands its root to
 * bind. bind looks up each child by id and builds the holder only when all five are present;
 * otherwise it throws with the resource name of the missing id.
 */
package app.clean.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dorvilio.android.clear_ui_module.R;

public final class ItemChooseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final TextView filenameText;

  @NonNull
  public final TextView sizeText;

  public ItemChooseBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull Guideline guideline, @NonNull ImageView fileIcon, @NonNull TextView filenameText,
      @NonNull TextView sizeText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.guideline = guideline;
    this.fileIcon = fileIcon;
    this.filenameText = filenameText;
    this.sizeText = sizeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout params; attaching is
    // done by hand afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_choose_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in a fixed order, and the first null result breaks out with id still holding
    // that view's id, so only that one is reported. Example: if tv_filename is absent, the three
    // earlier views are found and the exception names tv_filename.
    missingId: {
      id = R.id.cb_check;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.gl70;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_file_icon;
      ImageView fileIcon = rootView.findViewById(id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.tv_filename;
      TextView filenameText = rootView.findViewById(id);
      if (filenameText == null) {
        break missingId;
      }

      id = R.id.tv_size_num;
      TextView sizeText = rootView.findViewById(id);
      if (sizeText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type raises
      // ClassCastException.
      return new ItemChooseBinding((ConstraintLayout) rootView, checkBox, guideline, fileIcon,
          filenameText, sizeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
