/*
 * Declares the binding for the lock_feed_ad_fragment layout and exposes a FrameLayout adContainer
 * and an AppCompatTextView scrollMoreTv. It has one bindable variable, item of type
 * NewsTabViewModel, written through the abstract setItem and read back through getItem. Inflation
 * goes through ViewDataBinding.inflateInternal with R.layout.lock_feed_ad_fragment, and bind goes
 * through the library's static bind for that layout. DataBindingUtil.getDefaultComponent() is used
 * whenever no component is given.
 */
package app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valmelor.newsbd.R;

import app.news.viewmodel.NewsTabViewModel;

public abstract class LockFeedAdFragmentBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final AppCompatTextView scrollMoreTv;

    /**
     * Starts null and changes only through setItem or direct assignment; getItem returns this same
     * reference.
     */
    @Bindable
    public NewsTabViewModel item;

    /**
     * Receives the child views already resolved, adContainer then scrollMoreTv, and passes the
     * bookkeeping arguments on to ViewDataBinding.
     */
    public LockFeedAdFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     FrameLayout adContainer,
                                     AppCompatTextView scrollMoreTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.scrollMoreTv = scrollMoreTv;
    }

    /**
     * The concrete binding defines what storing the value does; null is accepted.
     */
    public abstract void setItem(@Nullable NewsTabViewModel item);


    @NonNull
    public static LockFeedAdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LockFeedAdFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static LockFeedAdFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id and the attach flag both go to the library, which does the inflating and
        // attaching.
        return ViewDataBinding.<LockFeedAdFragmentBinding>inflateInternal(inflater, R.layout.lock_feed_ad_fragment, root, attachToRoot, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static LockFeedAdFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LockFeedAdFragmentBinding>inflateInternal(inflater, R.layout.lock_feed_ad_fragment, null, false, component);
    }

    public static LockFeedAdFragmentBinding bind(@NonNull View view) {
        // Uses the default component; callers that need a custom component call the two-argument
        // form.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static LockFeedAdFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (LockFeedAdFragmentBinding) bind(component, view, R.layout.lock_feed_ad_fragment);
    }

    @Nullable
    public NewsTabViewModel getItem() {
        return item;
    }
}
