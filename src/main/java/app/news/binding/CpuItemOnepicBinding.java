/*
 * Holds typed references to the cpu_item_onepic layout: a LinearLayout root with one ImageView and
 * one TextView. inflate creates the view and passes it to bind, which looks up image_cc and then
 * textView and throws on the first one that is missing.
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

public final class CpuItemOnepicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageCc;

  @NonNull
  public final TextView textView;

  /**
   * Refers to the same LinearLayout as rootView; bind casts the root instead of finding it by id.
   */
  @NonNull
  public final LinearLayout rootLayout;

  public CpuItemOnepicBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageCc,
      @NonNull TextView textView, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.imageCc = imageCc;
    this.textView = textView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpuItemOnepicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpuItemOnepicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added to it below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.cpu_item_onepic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpuItemOnepicBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id for the error below.
    int id;
    missingId: {
      id = R.id.image_cc;
      ImageView imageCc = rootView.findViewById(id);
      if (imageCc == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException even when both
      // children were found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new CpuItemOnepicBinding((LinearLayout) rootView, imageCc, textView, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
