/*
 * Holds typed references to the views of the cpu_item_combox layout, whose root is a LinearLayout.
 * inflate builds the view tree and passes its root to bind. bind looks up each required child by
 * id and either returns a binding that only stores the references or throws a NullPointerException
 * naming the first id it could not find. Callers reach the row view through getRoot.
 */
package app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelor.newsbd.R;

public final class CpuItemComboxBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView bottomZeroText;

  @NonNull
  public final ImageView bottomContainerAdlogo;

  @NonNull
  public final TextView bottomContainerMislike;

  @NonNull
  public final TextView bottomContainerPitlocation;

  @NonNull
  public final TextView bottomFirstText;

  /**
   * Same object as rootView, because bind casts the root itself into this slot instead of looking
   * up a child.
   */
  @NonNull
  public final LinearLayout bottomSection;

  @NonNull
  public final TextView bottomSecondText;

  /**
   * Stores the references without checking them; bind is the path that verifies each view exists
   * before calling this.
   */
  public CpuItemComboxBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomZeroText,
      @NonNull ImageView bottomContainerAdlogo, @NonNull TextView bottomContainerMislike,
      @NonNull TextView bottomContainerPitlocation, @NonNull TextView bottomFirstText,
      @NonNull LinearLayout bottomSection, @NonNull TextView bottomSecondText) {
    this.rootView = rootView;
    this.bottomZeroText = bottomZeroText;
    this.bottomContainerAdlogo = bottomContainerAdlogo;
    this.bottomContainerMislike = bottomContainerMislike;
    this.bottomContainerPitlocation = bottomContainerPitlocation;
    this.bottomFirstText = bottomFirstText;
    this.bottomSection = bottomSection;
    this.bottomSecondText = bottomSecondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpuItemComboxBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the row comes back detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpuItemComboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so that root is the layout's own root, not the parent;
    // attaching is done by hand below. If attachToParent is true and parent is null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.cpu_item_combox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpuItemComboxBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so when a lookup fails and breaks out of the labeled
    // block the error message names that view.
    int id;
    missingId: {
      // The field bottomZeroText is filled from the view whose id is bottom_00first_text.
      id = R.id.bottom_00first_text;
      TextView bottomZeroText = rootView.findViewById(id);
      if (bottomZeroText == null) {
        break missingId;
      }

      id = R.id.bottom_container_adlogo;
      ImageView bottomContainerAdlogo = rootView.findViewById(id);
      if (bottomContainerAdlogo == null) {
        break missingId;
      }

      id = R.id.bottom_container_mislike;
      TextView bottomContainerMislike = rootView.findViewById(id);
      if (bottomContainerMislike == null) {
        break missingId;
      }

      id = R.id.bottom_container_PitLocation;
      TextView bottomContainerPitlocation = rootView.findViewById(id);
      if (bottomContainerPitlocation == null) {
        break missingId;
      }

      id = R.id.bottom_first_text;
      TextView bottomFirstText = rootView.findViewById(id);
      if (bottomFirstText == null) {
        break missingId;
      }

      // No lookup is needed because the section is the root; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout bottomSection = (LinearLayout) rootView;

      id = R.id.bottom_second_text;
      TextView bottomSecondText = rootView.findViewById(id);
      if (bottomSecondText == null) {
        break missingId;
      }

      return new CpuItemComboxBinding((LinearLayout) rootView, bottomZeroText,
          bottomContainerAdlogo, bottomContainerMislike, bottomContainerPitlocation, bottomFirstText,
          bottomSection, bottomSecondText);
    }
    // Turns the numeric id into its full resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
