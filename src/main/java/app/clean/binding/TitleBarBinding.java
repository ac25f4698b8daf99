/*
 * Abstract data-binding base for the title bar layout, holding its back button, title text and two
 * bindable values. The static inflate and bind methods go through the data-binding framework for
 * include_title_bar, with the default binding component unless one is given. The setters are
 * abstract, so a subclass decides how a new value marks the binding dirty.
 */
package app.clean.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvilio.android.clear_ui_module.R;

public abstract class TitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView tvBarTitle;

  /**
   * Backs getTitle; a subclass setter assigns it before a rebind copies it into tvBarTitle.
   */
  @Bindable
  public String mLoading;

  /**
   * Backs getShowBack; stored by the subclass setter.
   */
  @Bindable
  public Boolean mLeftIcon;

  public TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, TextView tvBarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.tvBarTitle = tvBarTitle;
  }

  public abstract void setTitle(@Nullable String loading);

  @Nullable
  public String getTitle() {
    return mLoading;
  }

  public abstract void setShowBack(@Nullable Boolean leftIcon);

  @Nullable
  public Boolean getShowBack() {
    return mLeftIcon;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates include_title_bar and returns the binding created for that layout.
    return ViewDataBinding.<TitleBarBinding>inflateInternal(inflater, R.layout.include_title_bar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TitleBarBinding>inflateInternal(inflater, R.layout.include_title_bar, null, false, component);
  }

  public static TitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the framework which binding class to create for this view; the cast
    // assumes it yields a TitleBarBinding.
    return (TitleBarBinding)bind(component, view, R.layout.include_title_bar);
  }
}
