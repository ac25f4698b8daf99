/*
 * Gives typed access to the views of the activity_hotspot_share layout and holds its two bindable
 * variables. The constructor stores the view references, with the title bar kept as a nested
 * binding linked to this one. The inflate and bind overloads all pass the fixed layout id to
 * ViewDataBinding, which picks and builds the binding. The setters are abstract, so a concrete
 * subclass stores the variables and decides whether a change refreshes any view; the getters only
 * read the fields.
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

import com.airbnb.lottie.LottieAnimationView;
import com.dorvilio.android.clear_ui_module.R;

import app.clean.viewmodel.DeepCleanViewModel;
import app.clean.viewmodel.TextObservable;

/**
 * Data-binding base for the activity_hotspot_share layout. mPresenter is typed
 * DeepCleanViewModel and mModel is typed TextObservable. The setters in the subclass
 * receive values of those types.
 */
public abstract class HotspotShareBinding extends ViewDataBinding {
  /**
   * Read by getPresenter and written only through the subclass's setPresenter.
   */
  @Bindable
  public DeepCleanViewModel mPresenter;

  /**
   * Read by getModel and written only through the subclass's setModel.
   */
  @Bindable
  public TextObservable mModel;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Group groupHotspot;

  @NonNull
  public final Group groupHotspotSucc;

  @NonNull
  public final Guideline h70;

  /**
   * A nested binding rather than a view, with its own variables and pending bindings.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final ImageView ivHotspotSucc;

  @NonNull
  public final ImageView ivShareSuccess;

  @NonNull
  public final ImageView ivStartShare;

  @NonNull
  public final ImageView ivWebConfig;

  @NonNull
  public final TextView tvBestState;

  @NonNull
  public final TextView tvHotspotSucc;

  @NonNull
  public final TextView ssidText;

  @NonNull
  public final TextView tvShareSuccess;

  @NonNull
  public final TextView tvStartShare;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWebConfig;

  /**
   * Views are assigned in the order of the parameters. Four ImageViews and seven TextViews share
   * types, so a caller that swaps two of them would compile but wire the wrong view to the field.
   */
  public HotspotShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, Group groupHotspot, Group groupHotspotSucc, Guideline h70,
      TitleBarBinding titleBar, ImageView ivHotspotSucc, ImageView ivShareSuccess, ImageView ivStartShare,
      ImageView ivWebConfig, TextView tvBestState, TextView tvHotspotSucc,
      TextView ssidText, TextView tvShareSuccess, TextView tvStartShare, TextView tvTime, TextView tvWebConfig) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.groupHotspot = groupHotspot;
    this.groupHotspotSucc = groupHotspotSucc;
    this.h70 = h70;
    this.titleBar = titleBar;
    // Makes the title-bar binding a child of this one, so the library handles it as part of this
    // binding.
    setContainedBinding(this.titleBar);
    this.ivHotspotSucc = ivHotspotSucc;
    this.ivShareSuccess = ivShareSuccess;
    this.ivStartShare = ivStartShare;
    this.ivWebConfig = ivWebConfig;
    this.tvBestState = tvBestState;
    this.tvHotspotSucc = tvHotspotSucc;
    this.ssidText = ssidText;
    this.tvShareSuccess = tvShareSuccess;
    this.tvStartShare = tvStartShare;
    this.tvTime = tvTime;
    this.tvWebConfig = tvWebConfig;
  }

  /**
   * The subclass must store the value in mPresenter, because getPresenter returns that field.
   */
  public abstract void setPresenter(@Nullable DeepCleanViewModel presenter);

  @Nullable
  public DeepCleanViewModel getPresenter() {
    return mPresenter;
  }

  /**
   * The subclass must store the value in mModel, because getModel returns that field.
   */
  public abstract void setModel(@Nullable TextObservable model);

  @Nullable
  public TextObservable getModel() {
    return mModel;
  }

  @NonNull
  public static HotspotShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the result is not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HotspotShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HotspotShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here; the layout id decides which binding class inflateInternal
    // builds.
    return ViewDataBinding.<HotspotShareBinding>inflateInternal(inflater, R.layout.activity_hotspot_share, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HotspotShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HotspotShareBinding>inflateInternal(inflater, R.layout.activity_hotspot_share, null, false, component);
  }

  public static HotspotShareBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_hotspot_share, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HotspotShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view comes from this layout, since the layout id selects the
    // binding class.
    return (HotspotShareBinding)bind(component, view, R.layout.activity_hotspot_share);
  }
}
