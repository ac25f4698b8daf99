/*
 * Abstract binding for the fragment_lock_view_pager layout that exposes its ViewPager2 as pager.
 * The static inflate and bind helpers all pass the layout id to ViewDataBinding with the default
 * component. AppDataBinderMapper then checks the root's tag and builds a
 * LockViewPagerFragmentBindingImpl.
 */
package app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valmelor.newsbd.R;

public abstract class LockViewPagerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 pager;

  /**
   * _localFieldCount is the number of observable slots the concrete subclass tracks, passed on
   * unchanged to ViewDataBinding.
   */
  public LockViewPagerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
  }

  @NonNull
  public static LockViewPagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LockViewPagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LockViewPagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and asks the mapper for a binding. A root tag other than
    // layout/fragment_lock_view_pager_0 makes the mapper throw IllegalArgumentException.
    return ViewDataBinding.<LockViewPagerFragmentBinding>inflateInternal(inflater, R.layout.fragment_lock_view_pager, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LockViewPagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LockViewPagerFragmentBinding>inflateInternal(inflater, R.layout.fragment_lock_view_pager, null, false, component);
  }

  public static LockViewPagerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LockViewPagerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view tree that is already inflated; the cast holds because the mapper returns
    // LockViewPagerFragmentBindingImpl for this layout id.
    return (LockViewPagerFragmentBinding)bind(component, view, R.layout.fragment_lock_view_pager);
  }
}
