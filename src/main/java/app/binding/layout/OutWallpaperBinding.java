/*
 * View binding for the actvity_out_wallpager layout: a RelativeLayout root holding a Lottie
 * loading animation. inflate creates the view without attaching it and adds it to the parent when
 * asked. bind finds the animation by id and throws a NullPointerException naming its resource if
 * it is absent.
 */
package app.binding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valmelor.android.base_api_keep.R;

public final class OutWallpaperBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final RelativeLayout rootLayout;

  public OutWallpaperBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView loadingAnimation, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.loadingAnimation = loadingAnimation;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.actvity_out_wallpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutWallpaperBinding bind(@NonNull View rootView) {
    // id records the lookup in progress, so the message after the block names the id that failed.
    int id;
    missingId: {
      id = R.id.loading_animation;
      LottieAnimationView loadingAnimation = rootView.findViewById(id);
      if (loadingAnimation == null) {
        break missingId;
      }

      // rootLayout is the root view itself, not a separate child, so rootView and rootLayout refer
      // to the same RelativeLayout; a root of another type fails this cast.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new OutWallpaperBinding((RelativeLayout) rootView, loadingAnimation, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
