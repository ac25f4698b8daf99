/*
 * An abstract data-binding class for the fragment_mnews layout, exposing its RecyclerView and
 * SmartRefreshLayout. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_mnews, and bind goes through ViewDataBinding.bind. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The data-binding runtime picks the
 * concrete subclass, such as FragmentMnewsBindingImpl, that these calls return.
 */
package app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valmelor.newsbd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMnewsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The subclass passes in the views it found by mapping the layout, and this constructor stores
     * them in the final fields; _localFieldCount is the number of observable fields the subclass
     * tracks.
     */
    public FragmentMnewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static FragmentMnewsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component, so callers don't
        // need to supply a binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMnewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMnewsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Passing root with attachToRoot lets the inflater size the layout from the parent's
        // layout params, and adds the layout to root only when attachToRoot is true.
        return ViewDataBinding.<FragmentMnewsBinding>inflateInternal(inflater, R.layout.fragment_mnews, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentMnewsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<FragmentMnewsBinding>inflateInternal(inflater, R.layout.fragment_mnews, null, false, component);
    }

    public static FragmentMnewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMnewsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view's layout maps to a binding of this type.
        return (FragmentMnewsBinding)bind(component, view, R.layout.fragment_mnews);
    }
}
