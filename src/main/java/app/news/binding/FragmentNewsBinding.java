/*
 * Declares the binding for the fragment_news layout and exposes its newsContainer FrameLayout to
 * callers. Each inflate overload ends in ViewDataBinding.inflateInternal for
 * R.layout.fragment_news. Each bind overload ends in the library's static bind for the same
 * layout, which returns the binding for an existing view. Overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent().
 */
package app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valmelor.newsbd.R;

public abstract class FragmentNewsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout newsContainer;

  /**
   * _localFieldCount is handed unchanged to ViewDataBinding, which uses it to size its tracking of
   * observable fields.
   */
  public FragmentNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout newsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newsContainer = newsContainer;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attachment is left to the library call through attachToRoot rather than done here with a
    // separate addView.
    return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, null, false, component);
  }

  public static FragmentNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a ViewDataBinding, so the cast is needed to give callers the
    // fragment_news type.
    return (FragmentNewsBinding)bind(component, view, R.layout.fragment_news);
  }
}
