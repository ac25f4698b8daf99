/*
 * Binds the layout_ad_splash_tip layout: a LinearLayout root holding a FrameLayout found by the
 * ad_contenaer ID and a TextView found by the tipTv ID. inflate creates the views and passes the
 * root to bind. bind can also take a root inflated elsewhere, and it throws rather than return a
 * partial binding.
 */
package app.ad.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelor.android.ad_api.R;

public final class LayoutAdSplashTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContenaer;

  @NonNull
  public final TextView tipTv;

  public LayoutAdSplashTipBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContenaer, @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.adContenaer = adContenaer;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdSplashTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdSplashTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ad_splash_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdSplashTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // AdContainerBinding looks up the same ad_contenaer ID, but here it is resolved inside this
      // layout's own tree.
      id = R.id.ad_contenaer;
      FrameLayout adContenaer = rootView.findViewById(id);
      if (adContenaer == null) {
        break missingId;
      }

      id = R.id.tipTv;
      TextView tipTv = rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new LayoutAdSplashTipBinding((LinearLayout) rootView, adContenaer, tipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
