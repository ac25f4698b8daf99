/*
 * Declares the binding for the fragment_newstab layout, giving typed access to a FrameLayout, two
 * AppCompatImageViews, a TabLayout, a ViewPager2 and three TextViews. It carries two bindable
 * variables, feedItem of type NewsTabViewModel and downloadItem of type TabStateViewModel. Their
 * setters are abstract, so a concrete binding decides how a new value reaches the views. The
 * inflate overloads go through ViewDataBinding.inflateInternal for R.layout.fragment_newstab and
 * the bind overloads through the library's static bind, both using
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valmelor.newsbd.R;

import app.news.viewmodel.NewsTabViewModel;
import app.news.viewmodel.TabStateViewModel;

public abstract class FragmentNewsTabBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView actionText;

    @Bindable
    public NewsTabViewModel feedItem;
    /**
     * Paired with setDownloadItem and getDownloadItem in the same way as feedItem; null is allowed
     * and is the starting value.
     */
    @Bindable
    public TabStateViewModel downloadItem;

    public FragmentNewsTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  FrameLayout frameContainer,
                                  AppCompatImageView leftIcon,
                                  AppCompatImageView rightIcon,
                                  TabLayout tabLayout,
                                  ViewPager2 viewPager,
                                  TextView titleText,
                                  TextView subtitleText,
                                  TextView actionText) {
        // The views are stored after super returns, and because the fields are final each binding
        // keeps the same views for its whole life.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    /**
     * Abstract: storing the value and any view update that follows are up to the subclass; the
     * parameter may be null.
     */
    public abstract void setFeedItem(@Nullable NewsTabViewModel feedItem);


    @NonNull
    public static FragmentNewsTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNewsTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentNewsTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is forwarded to the library call, so this class makes no separate addView.
        return ViewDataBinding.<FragmentNewsTabBinding>inflateInternal(inflater, R.layout.fragment_newstab, root, attachToRoot, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static FragmentNewsTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentNewsTabBinding>inflateInternal(inflater, R.layout.fragment_newstab, null, false, component);
    }

    public static FragmentNewsTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmentNewsTabBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the library's ViewDataBinding result to this type for callers.
        return (FragmentNewsTabBinding) bind(component, view, R.layout.fragment_newstab);
    }

    @Nullable
    public NewsTabViewModel getFeedItem() {
        return feedItem;
    }

    /**
     * Same contract as setFeedItem, for the TabStateViewModel variable.
     */
    public abstract void setDownloadItem(@Nullable TabStateViewModel downloadItem);

    @Nullable
    public TabStateViewModel getDownloadItem() {
        return downloadItem;
    }
}
