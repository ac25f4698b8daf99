/*
 * Declares the data binding for the policy screen: the web view, title bar, title text and left
 * icon, plus two bindable variables, a url view model and a title model. The static inflate and
 * bind methods go through the shared data binding machinery with the activity_nomal_policy layout
 * and the default binding component. Because the class is abstract, a concrete subclass supplies
 * the setters and the binding logic.
 */
package app.clean.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvilio.android.clear_ui_module.R;

import app.clean.viewmodel.UrlViewModel;
import app.clean.viewmodel.TextObservable;

public abstract class PolicyActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final WebView webView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ConstraintLayout titleBar;

  /**
   * Written only through setViewModel. In PolicyActivityBindingImpl, that setter also marks the
   * variable dirty and requests a rebind.
   */
  @Bindable
  public UrlViewModel viewModel;

  /**
   * PolicyActivityBindingImpl's setter just stores this value, so changing it does not trigger a
   * rebind.
   */
  @Bindable
  public TextObservable mTitleModel;

  public PolicyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, WebView webView, TextView titleView, ConstraintLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.webView = webView;
    this.titleView = titleView;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable UrlViewModel viewModel);

  @Nullable
  public UrlViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setTitleModel(@Nullable TextObservable titleModel);

  @Nullable
  public TextObservable getTitleModel() {
    return mTitleModel;
  }

  @NonNull
  public static PolicyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the component overload using DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PolicyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PolicyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what lets the library pick the concrete implementation for this abstract
    // type.
    return ViewDataBinding.<PolicyActivityBinding>inflateInternal(inflater, R.layout.activity_nomal_policy, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PolicyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PolicyActivityBinding>inflateInternal(inflater, R.layout.activity_nomal_policy, null, false, component);
  }

  public static PolicyActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PolicyActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_nomal_policy; the layout id is passed so
    // the library builds the binding for that layout.
    return (PolicyActivityBinding)bind(component, view, R.layout.activity_nomal_policy);
  }
}
