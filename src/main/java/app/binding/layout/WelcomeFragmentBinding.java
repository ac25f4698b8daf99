/*
 * Abstract data binding for layout_welcom_fragment that exposes its FrameLayout fragmentContainer;
 * WelcomeFragmentBindingImpl supplies the binding logic. Each inflate and bind overload uses
 * DataBindingUtil's default component when none is given and passes the call to ViewDataBinding,
 * which looks up the mapper for the layout id. BindingMapper then checks the root tag and creates
 * the Impl.
 */
package app.binding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valmelor.android.base_api_keep.R;

public abstract class WelcomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  public WelcomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflation and binding happen in one call, and the layout id tells the framework which mapper
    // entry to use.
    return ViewDataBinding.<WelcomeFragmentBinding>inflateInternal(inflater, R.layout.layout_welcom_fragment, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WelcomeFragmentBinding>inflateInternal(inflater, R.layout.layout_welcom_fragment, null, false, component);
  }

  public static WelcomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WelcomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning a WelcomeFragmentBinding for this layout id;
    // BindingMapper does so when the view's tag matches, and it throws on any other tag.
    return (WelcomeFragmentBinding)bind(component, view, R.layout.layout_welcom_fragment);
  }
}
