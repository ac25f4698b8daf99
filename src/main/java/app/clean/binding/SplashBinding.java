/*
 * Holds typed references to the splash screen's views: the ad container, a guideline, the launcher
 * image and two text views. inflate builds the layout and passes it to bind. bind finds each child
 * by id in a fixed order and throws at the first one absent, naming its resource. Otherwise it
 * builds an instance whose fields never change.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dorvilio.android.clear_ui_module.R;

public final class SplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final Guideline gl20;

  @NonNull
  public final ImageView ivLauncher;

  @NonNull
  public final TextView tvAppname;

  @NonNull
  public final TextView tvVersion;

  public SplashBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull Guideline gl20, @NonNull ImageView ivLauncher, @NonNull TextView tvAppname,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.gl20 = gl20;
    this.ivLauncher = ivLauncher;
    this.tvAppname = tvAppname;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, so a null parent with
    // attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A break jumps past the constructor to the throw, with id left at the lookup that returned
    // null.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.gl20;
      Guideline gl20 = rootView.findViewById(id);
      if (gl20 == null) {
        break missingId;
      }

      id = R.id.iv_launcher;
      ImageView ivLauncher = rootView.findViewById(id);
      if (ivLauncher == null) {
        break missingId;
      }

      id = R.id.tv_appname;
      TextView tvAppname = rootView.findViewById(id);
      if (tvAppname == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new SplashBinding((ConstraintLayout) rootView, adContainer, gl20, ivLauncher,
          tvAppname, tvVersion);
    }
    // The resource name gives the full id name of the first missing view for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
