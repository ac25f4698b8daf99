/*
 * Gives typed access to the views of the activity_deep_clean_detail layout and holds its two
 * bindable variables, a CacheCleanViewModel and a TextObservable. The static inflate and bind
 * methods all pass the fixed layout id to ViewDataBinding, which creates the binding instance. The
 * constructor stores the view references and links the included title-bar binding to this one. A
 * concrete subclass implements the two abstract setters, and the getters only read the stored
 * fields.
 */
package app.clean.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvilio.android.clear_ui_module.R;

import app.clean.viewmodel.CacheCleanViewModel;
import app.clean.viewmodel.TextObservable;

public abstract class DeepCleanDetailBinding extends ViewDataBinding {
  /**
   * Read by getDetailModel, and written only by the subclass's setDetailModel.
   */
  @Bindable
  public CacheCleanViewModel mDetailModel;

  /**
   * Read by getViewModel, and written only by the subclass's setViewModel.
   */
  @Bindable
  public TextObservable mViewModel;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView checkText;

  @NonNull
  public final RelativeLayout bottomLayout;

  /**
   * Binding of the included title bar, not a plain view, so it keeps its own variables and pending
   * bindings.
   */
  @NonNull
  public final TitleBarBinding includeTitleBar;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final LinearLayout flNull;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView totalTv;

  @NonNull
  public final View divider;

  /**
   * Each view is assigned to the field in the matching position. Several parameters share a type,
   * such as the three TextViews and two LinearLayouts, so passing them in the wrong order would
   * still compile.
   */
  public DeepCleanDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, TextView checkText, RelativeLayout bottomLayout,
      TitleBarBinding includeTitleBar, TextView deleteTv, LinearLayout flNull,
      Group contentGroup, Guideline guideline, ImageView imageView, LinearLayout middleLayout,
      LottieAnimationView animationView, RecyclerView recyclerView, TextView totalTv,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.checkText = checkText;
    this.bottomLayout = bottomLayout;
    this.includeTitleBar = includeTitleBar;
    // Registers the include as a child of this binding, so the library treats it as part of this
    // binding rather than as a separate root.
    setContainedBinding(this.includeTitleBar);
    this.deleteTv = deleteTv;
    this.flNull = flNull;
    this.contentGroup = contentGroup;
    this.guideline = guideline;
    this.imageView = imageView;
    this.middleLayout = middleLayout;
    this.animationView = animationView;
    this.recyclerView = recyclerView;
    this.totalTv = totalTv;
    this.divider = divider;
  }

  public abstract void setDetailModel(@Nullable CacheCleanViewModel detailModel);

  @Nullable
  public CacheCleanViewModel getDetailModel() {
    return mDetailModel;
  }

  public abstract void setViewModel(@Nullable TextObservable viewModel);

  @Nullable
  public TextObservable getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeepCleanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and no parent, so the inflated layout is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeepCleanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeepCleanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here; the layout id decides which binding class inflateInternal
    // builds.
    return ViewDataBinding.<DeepCleanDetailBinding>inflateInternal(inflater, R.layout.activity_deep_clean_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DeepCleanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeepCleanDetailBinding>inflateInternal(inflater, R.layout.activity_deep_clean_detail, null, false, component);
  }

  public static DeepCleanDetailBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_deep_clean_detail layout for the cast in
    // the overload below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeepCleanDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeepCleanDetailBinding)bind(component, view, R.layout.activity_deep_clean_detail);
  }
}
