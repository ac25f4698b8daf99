/*
 * Declares the data-binding holder for the about-us layout. It keeps direct references to the
 * included title bar, an icon and two text views, plus two bindable model fields whose setters a
 * concrete subclass supplies. Every inflate overload ends in inflateInternal with
 * R.layout.activity_about_us, and bind goes through the base bind with that same layout. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package app.clean.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvilio.android.clear_ui_module.R;

import app.clean.viewmodel.DeepCleanViewModel;
import app.clean.viewmodel.TextObservable;

public abstract class AboutUsBinding extends ViewDataBinding {
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  @Bindable
  public DeepCleanViewModel mPageModel;

  @Bindable
  public TextObservable mTitleModel;

  public AboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarBinding titleBar, ImageView icon, TextView titleText, TextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    // Registers the included title bar with the base class as a child binding; it has to follow
    // the assignment because the call receives this.titleBar.
    setContainedBinding(this.titleBar);
    this.icon = icon;
    this.titleText = titleText;
    this.descText = descText;
  }

  /**
   * getTitleModel returns mTitleModel directly, so it reflects only what the subclass setter has
   * stored there.
   */
  public abstract void setTitleModel(@Nullable TextObservable titleModel);

  @Nullable
  public DeepCleanViewModel getPageModel() {
    return mPageModel;
  }

  public abstract void setPageModel(@Nullable DeepCleanViewModel pageModel);

  @Nullable
  public TextObservable getTitleModel() {
    return mTitleModel;
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no component uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (AboutUsBinding)inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the root receives no layout params from a
    // container.
    return (AboutUsBinding)inflateInternal(inflater, R.layout.activity_about_us, null, false, bindingComponent);
  }

  public static AboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutUsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Looks up the binding for an already inflated activity_about_us view and casts it to this
    // type.
    return (AboutUsBinding)bind(bindingComponent, view, R.layout.activity_about_us);
  }
}
