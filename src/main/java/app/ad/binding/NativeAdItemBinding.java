/*
 * Gives typed access to the nine named children of the layout_native_ad_item layout under a
 * RelativeLayout root, one of them an ATNativeImageView from the com.anythink native ad library.
 * inflate builds the tree and hands it to bind, which finds each child by ID in a fixed order and
 * then builds the binding in one constructor call. The binding is all-or-nothing: any missing
 * child makes bind throw, so every field of a returned binding is set and stays fixed.
 */
package app.ad.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.anythink.nativead.api.ATNativeImageView;
import com.valmelor.android.ad_api.R;

public final class NativeAdItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout nativeAdContentImageArea;

  @NonNull
  public final TextView nativeAdDesc;

  @NonNull
  public final TextView nativeAdFrom;

  @NonNull
  public final FrameLayout nativeAdImage;

  /**
   * The install control is typed as a TextView, so the view declared under native_ad_install_btn
   * must be a TextView or a subclass of it; otherwise the assignment from findViewById in bind
   * throws ClassCastException.
   */
  @NonNull
  public final TextView nativeAdInstallBtn;

  @NonNull
  public final ATNativeImageView nativeAdLogo;

  @NonNull
  public final TextView nativeAdTitle;

  @NonNull
  public final TextView nativeAdVersion;

  @NonNull
  public final LinearLayout nativeAdVersionArea;

  public NativeAdItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout nativeAdContentImageArea, @NonNull TextView nativeAdDesc,
      @NonNull TextView nativeAdFrom, @NonNull FrameLayout nativeAdImage,
      @NonNull TextView nativeAdInstallBtn, @NonNull ATNativeImageView nativeAdLogo,
      @NonNull TextView nativeAdTitle, @NonNull TextView nativeAdVersion,
      @NonNull LinearLayout nativeAdVersionArea) {
    this.rootView = rootView;
    this.nativeAdContentImageArea = nativeAdContentImageArea;
    this.nativeAdDesc = nativeAdDesc;
    this.nativeAdFrom = nativeAdFrom;
    this.nativeAdImage = nativeAdImage;
    this.nativeAdInstallBtn = nativeAdInstallBtn;
    this.nativeAdLogo = nativeAdLogo;
    this.nativeAdTitle = nativeAdTitle;
    this.nativeAdVersion = nativeAdVersion;
    this.nativeAdVersionArea = nativeAdVersionArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching is left to addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_native_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters, and the first null result
      // jumps out of the block, so later children are not looked up once one is missing.
      id = R.id.native_ad_content_image_area;
      FrameLayout nativeAdContentImageArea = rootView.findViewById(id);
      if (nativeAdContentImageArea == null) {
        break missingId;
      }

      id = R.id.native_ad_desc;
      TextView nativeAdDesc = rootView.findViewById(id);
      if (nativeAdDesc == null) {
        break missingId;
      }

      id = R.id.native_ad_from;
      TextView nativeAdFrom = rootView.findViewById(id);
      if (nativeAdFrom == null) {
        break missingId;
      }

      id = R.id.native_ad_image;
      FrameLayout nativeAdImage = rootView.findViewById(id);
      if (nativeAdImage == null) {
        break missingId;
      }

      id = R.id.native_ad_install_btn;
      TextView nativeAdInstallBtn = rootView.findViewById(id);
      if (nativeAdInstallBtn == null) {
        break missingId;
      }

      id = R.id.native_ad_logo;
      // The view declared under native_ad_logo must be an ATNativeImageView; a different view type
      // throws ClassCastException on this assignment instead of reaching the missing-ID path.
      ATNativeImageView nativeAdLogo = rootView.findViewById(id);
      if (nativeAdLogo == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      TextView nativeAdTitle = rootView.findViewById(id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      id = R.id.native_ad_version;
      TextView nativeAdVersion = rootView.findViewById(id);
      if (nativeAdVersion == null) {
        break missingId;
      }

      id = R.id.native_ad_version_area;
      LinearLayout nativeAdVersionArea = rootView.findViewById(id);
      if (nativeAdVersionArea == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all nine
      // lookups have succeeded.
      return new NativeAdItemBinding((RelativeLayout) rootView, nativeAdContentImageArea,
          nativeAdDesc, nativeAdFrom, nativeAdImage, nativeAdInstallBtn, nativeAdLogo, nativeAdTitle,
          nativeAdVersion, nativeAdVersionArea);
    }
    // id holds the ID of the child whose lookup returned null, and getResourceName turns it into
    // its resource name, so the exception names exactly the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
