/*
 * Declares the binding for the activity_hardware_accelerate layout: a Lottie animation view, two
 * constraint groups, a guideline, an image, six text views and an included title-bar binding. It
 * also has title and page model fields, typed with the same classes the deep-clean binding uses.
 * Setters are abstract; getters return the fields. The static inflate and bind overloads without a
 * component fill in DataBindingUtil's default and fall through to the component-taking ones.
 */
package app.clean.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.clean.viewmodel.DeepCleanViewModel;
import app.clean.viewmodel.TextObservable;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvilio.android.clear_ui_module.R;

/**
 * A concrete subclass supplies the setters and the binding logic.
 */
public abstract class HardwareAccelerateBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Group groupAcc;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivAccSucc;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tvAccSucc;

  @NonNull
  public final TextView tvBestState;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final Group groupAccSuccess;

  @Bindable
  public TextObservable mTitleModel;

  @Bindable
  public DeepCleanViewModel mPageModel;

  /**
   * groupAccSuccess comes third here but is declared last among the fields. Callers must follow
   * this parameter order.
   */
  public HardwareAccelerateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, Group groupAcc, Group groupAccSuccess, Guideline guideline,
      TitleBarBinding titleBar, ImageView ivAccSucc, TextView tvTitle, TextView tvSubtitle,
      TextView tvVersion, TextView tvStatus, TextView tvAccSucc, TextView tvBestState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.groupAcc = groupAcc;
    this.groupAccSuccess = groupAccSuccess;
    this.guideline = guideline;
    this.titleBar = titleBar;
    // Links the title bar to this binding so its rebind requests reach this one.
    setContainedBinding(this.titleBar);
    this.ivAccSucc = ivAccSucc;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvVersion = tvVersion;
    this.tvStatus = tvStatus;
    this.tvAccSucc = tvAccSucc;
    this.tvBestState = tvBestState;
  }

  public abstract void setTitleModel(@Nullable TextObservable titleModel);

  @Nullable
  public TextObservable getTitleModel() {
    return mTitleModel;
  }

  public abstract void setPageModel(@Nullable DeepCleanViewModel pageModel);

  @Nullable
  public DeepCleanViewModel getPageModel() {
    return mPageModel;
  }

  @NonNull
  public static HardwareAccelerateBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HardwareAccelerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HardwareAccelerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_hardware_accelerate, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<HardwareAccelerateBinding>inflateInternal(inflater, R.layout.activity_hardware_accelerate, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HardwareAccelerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root view gets no parent layout params.
    return ViewDataBinding.<HardwareAccelerateBinding>inflateInternal(inflater, R.layout.activity_hardware_accelerate, null, false, component);
  }

  public static HardwareAccelerateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HardwareAccelerateBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_hardware_accelerate and casts the base result.
    return (HardwareAccelerateBinding)bind(component, view, R.layout.activity_hardware_accelerate);
  }
}
