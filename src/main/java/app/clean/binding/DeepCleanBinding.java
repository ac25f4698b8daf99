/*
 * Declares the binding for the activity_deep_clean layout: final references to its views, one
 * included title-bar binding and two bindable model fields whose setters are left abstract. The
 * static inflate and bind methods route through ViewDataBinding with either a given component or
 * DataBindingUtil's default one. The no-component overloads delegate to the deprecated
 * component-taking ones, so every path ends in inflateInternal or the base bind with
 * R.layout.activity_deep_clean.
 */
package app.clean.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.clean.viewmodel.DeepCleanViewModel;
import app.clean.viewmodel.TextObservable;

import com.dorvilio.android.clear_ui_module.R;
import com.dorvilio.android.clear_ui_module.views.subview.ItemCleanView;

/**
 * Subclasses must implement both setters. The getters return the stored fields as they are.
 */
public abstract class DeepCleanBinding extends ViewDataBinding {
  @NonNull
  public final ItemCleanView itemApk;

  @NonNull
  public final ItemCleanView itemCache;

  @NonNull
  public final ItemCleanView itemMedia;

  @NonNull
  public final ItemCleanView itemSystem;

  @NonNull
  public final ItemCleanView itemTrash;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMb;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStorageSize;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewFooter;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTop;

  @Bindable
  public TextObservable mTitleModel;

  @Bindable
  public DeepCleanViewModel mPageModel;

  /**
   * The parameter order differs from the field order, for example dividerTop comes before
   * guideline. Callers must follow this signature, not the field list. _localFieldCount goes to
   * the base class, which sizes its observable slots with it.
   */
  public DeepCleanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemCleanView itemApk, ItemCleanView itemCache, ItemCleanView itemMedia,
      ItemCleanView itemSystem, ItemCleanView itemTrash, TitleBarBinding titleBar, View dividerTop,
      Guideline guideline, ProgressBar progressBar, TextView tvCount, TextView tvMb,
      TextView tvNumber, TextView tvLabel, TextView tvPercent, TextView tvCacheSize, TextView tvSize,
      TextView tvStatus, TextView tvStorageSize, TextView tvUnit, View viewBottom, View viewFooter,
      View viewLine, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemApk = itemApk;
    this.itemCache = itemCache;
    this.itemMedia = itemMedia;
    this.itemSystem = itemSystem;
    this.itemTrash = itemTrash;
    this.titleBar = titleBar;
    // Marks the title bar as contained in this binding, so a rebind the title bar requests is
    // forwarded to this binding.
    setContainedBinding(this.titleBar);
    this.dividerTop = dividerTop;
    this.guideline = guideline;
    this.progressBar = progressBar;
    this.tvCount = tvCount;
    this.tvMb = tvMb;
    this.tvNumber = tvNumber;
    this.tvLabel = tvLabel;
    this.tvPercent = tvPercent;
    this.tvCacheSize = tvCacheSize;
    this.tvSize = tvSize;
    this.tvStatus = tvStatus;
    this.tvStorageSize = tvStorageSize;
    this.tvUnit = tvUnit;
    this.viewBottom = viewBottom;
    this.viewFooter = viewFooter;
    this.viewLine = viewLine;
    this.viewTop = viewTop;
  }

  public abstract void setTitleModel(@Nullable TextObservable titleModel);

  @Nullable
  public TextObservable getTitleModel() {
    return mTitleModel;
  }

  public abstract void setPageModel(@Nullable DeepCleanViewModel pageModel);

  @Nullable
  public DeepCleanViewModel getPageModel() {
    return mPageModel;
  }

  @NonNull
  public static DeepCleanBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeepCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot follows LayoutInflater's meaning: when true, the inflated layout is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeepCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_deep_clean and returns its binding, typed here as
    // DeepCleanBinding.
    return ViewDataBinding.<DeepCleanBinding>inflateInternal(inflater, R.layout.activity_deep_clean, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DeepCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no layout params from a parent are applied.
    return ViewDataBinding.<DeepCleanBinding>inflateInternal(inflater, R.layout.activity_deep_clean, null, false, component);
  }

  public static DeepCleanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeepCleanBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id, and the result is cast to this type.
    return (DeepCleanBinding)bind(component, view, R.layout.activity_deep_clean);
  }
}
