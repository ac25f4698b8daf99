/*
 * Declares the data binding for the settings screen. It has typed fields for the icon, six
 * RelativeLayout rows, the switch, the cache size and description texts, and a nested title bar
 * binding, plus two bindable variables for cache status and info text. inflate and bind delegate
 * to the data binding library with the nomal_activity_setting layout and the default component,
 * and return a concrete subclass that implements the abstract setters. The nested title bar
 * binding is registered in the constructor, so it rebinds together with this one.
 */
package app.clean.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvilio.android.clear_ui_module.R;
import com.dorvilio.android.clear_ui_module.views.subview.IOSSwitchButton;

import app.clean.viewmodel.CacheClearViewModel;
import app.clean.viewmodel.TextObservable;

public abstract class SettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout rlAboutUs;

  @NonNull
  public final RelativeLayout rlClearCache;

  @NonNull
  public final RelativeLayout rlNoticeForUse;

  @NonNull
  public final RelativeLayout rlPrivacyAgreement;

  @NonNull
  public final RelativeLayout rlRecommend;

  @NonNull
  public final RelativeLayout rlUpgradeVersion;

  /**
   * Read through getStatusModel; only the subclass setter writes it.
   */
  @Bindable
  public CacheClearViewModel mStatusModel;

  /**
   * Binding of the included title bar layout, not a view; reach its views through its own fields.
   */
  @NonNull
  public final TitleBarBinding toolbarBinding;

  @NonNull
  public final IOSSwitchButton switchButton;

  @NonNull
  public final TextView cacheSizeText;

  @Bindable
  public TextObservable mInfoModel;

  @NonNull
  public final TextView descriptionText;

  public SettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, RelativeLayout rlAboutUs, RelativeLayout rlClearCache,
      RelativeLayout rlNoticeForUse, RelativeLayout rlPrivacyAgreement, RelativeLayout rlRecommend,
      RelativeLayout rlUpgradeVersion, TitleBarBinding toolbarBinding, IOSSwitchButton switchButton,
      TextView cacheSizeText, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.rlAboutUs = rlAboutUs;
    this.rlClearCache = rlClearCache;
    this.rlNoticeForUse = rlNoticeForUse;
    this.rlPrivacyAgreement = rlPrivacyAgreement;
    this.rlRecommend = rlRecommend;
    this.rlUpgradeVersion = rlUpgradeVersion;
    this.toolbarBinding = toolbarBinding;
    // Registering the included binding makes this binding its container. Its pending bindings then
    // run as part of this binding's executeBindings instead of on their own schedule.
    setContainedBinding(this.toolbarBinding);
    this.switchButton = switchButton;
    this.cacheSizeText = cacheSizeText;
    this.descriptionText = descriptionText;
  }

  /**
   * Sets mStatusModel; how the change is flagged and rebound is up to the
   * subclass.
   */
  public abstract void setStatusModel(@Nullable CacheClearViewModel statusModel);

  @Nullable
  public CacheClearViewModel getStatusModel() {
    return mStatusModel;
  }

  /**
   * Sets mInfoModel; flagging and rebinding are up to the subclass.
   */
  public abstract void setInfoModel(@Nullable TextObservable infoModel);

  @Nullable
  public TextObservable getInfoModel() {
    return mInfoModel;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the component overload using DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded to the inflater here, unlike the plain view bindings, which attach
    // by hand.
    return ViewDataBinding.<SettingBinding>inflateInternal(inflater, R.layout.nomal_activity_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SettingBinding>inflateInternal(inflater, R.layout.nomal_activity_setting, null, false, component);
  }

  public static SettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view coming from nomal_activity_setting, so the library returns the
    // concrete binding for that layout.
    return (SettingBinding)bind(component, view, R.layout.nomal_activity_setting);
  }
}
