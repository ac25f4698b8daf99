/*
 * Holds typed references to nine views of the activity_launch layout, among them a setting button,
 * a Lottie animation view, two linear layouts and two text views. Both inflate overloads end in
 * bind, which resolves each child id in turn. It either returns the filled holder or throws a
 * NullPointerException naming the first id it could not find. getRoot returns the inflated
 * ConstraintLayout.
 */
package app.clean.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvilio.android.clear_ui_module.R;

public final class LaunchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageButton settingButton;

  @NonNull
  public final LottieAnimationView centerAnimation;

  @NonNull
  public final LinearLayout hardwareLayout;

  @NonNull
  public final LinearLayout hotspotLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView deepCleanText;

  @NonNull
  public final View bgView;

  public LaunchBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageButton settingButton, @NonNull LottieAnimationView centerAnimation,
      @NonNull LinearLayout hardwareLayout, @NonNull LinearLayout hotspotLayout,
      @NonNull RelativeLayout titleLayout, @NonNull TextView contentText,
      @NonNull TextView deepCleanText, @NonNull View bgView) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.settingButton = settingButton;
    this.centerAnimation = centerAnimation;
    this.hardwareLayout = hardwareLayout;
    this.hotspotLayout = hotspotLayout;
    this.titleLayout = titleLayout;
    this.contentText = contentText;
    this.deepCleanText = deepCleanText;
    this.bgView = bgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaunchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so the parent only shapes layout params; the view is added below
    // when attachToParent is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaunchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each lookup sets id before searching, so after a break id names exactly the view that
    // failed, and later views are not searched. Example: a layout without ll_hotspot finds gl50,
    // ib_setting, iv_center and ll_hardware, then reports ll_hotspot.
    missingId: {
      id = R.id.gl50;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ib_setting;
      ImageButton settingButton = rootView.findViewById(id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.iv_center;
      // findViewById is generic, so a view with this id that is not a LottieAnimationView fails
      // with ClassCastException instead of the missing-view error.
      LottieAnimationView centerAnimation = rootView.findViewById(id);
      if (centerAnimation == null) {
        break missingId;
      }

      id = R.id.ll_hardware;
      LinearLayout hardwareLayout = rootView.findViewById(id);
      if (hardwareLayout == null) {
        break missingId;
      }

      id = R.id.ll_hotspot;
      LinearLayout hotspotLayout = rootView.findViewById(id);
      if (hotspotLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_deep_clean;
      TextView deepCleanText = rootView.findViewById(id);
      if (deepCleanText == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root must be a ConstraintLayout for the
      // cast.
      return new LaunchBinding((ConstraintLayout) rootView, guideline, settingButton,
          centerAnimation, hardwareLayout, hotspotLayout, titleLayout, contentText, deepCleanText,
          bgView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
