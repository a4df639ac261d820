/*
 * Declares typed handles for each view the system-setting layout exposes, plus three binding
 * variables, and offers static methods that either inflate that layout or wrap an already inflated
 * view tree. The public final view fields are filled once by the constructor and never reassigned.
 * The variables sit in protected fields that only the subclass's setters write and that the plain
 * getters read back. Callers inflate or bind first, then call the setters so the subclass can push
 * view-model and update data into the views.
 */
package com.belmemex.fenlabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.belmemex.fenlabex.R;
import com.belmemex.fenlabex.common.widget.RotateDotView;
import com.belmemex.fenlabex.ui.router.guide.RouterSettingViewModel;
import com.belmemex.fenlabex.ui.router.router_setting.SystemSettingFragment;
import com.kyleduo.switchbutton.SwitchButton;
import com.fenlabex.common.repo.model.UpdateInfo;

public abstract class FragmentSystemSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView btCurrentVersion;

  @NonNull
  public final TextView btLatestVersion;

  @NonNull
  public final TextView btReset;

  /**
   * Typed as LinearLayout, unlike the TextView handles that share the bt prefix.
   */
  @NonNull
  public final LinearLayout btReseting;

  @NonNull
  public final TextView btRestartRouter;

  @NonNull
  public final TextView btUnbindRouter;

  @NonNull
  public final ConstraintLayout clCurrentVersion;

  @NonNull
  public final ConstraintLayout clLatestVersion;

  @NonNull
  public final ConstraintLayout clLed;

  @NonNull
  public final ImageView ivCurrentVersion;

  @NonNull
  public final ImageView ivLatestVersion;

  @NonNull
  public final ImageView ivLed;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final RotateDotView rotateDotView;

  @NonNull
  public final SwitchButton sbLed;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvLatestVersion;

  @NonNull
  public final TextView tvLatestVersionContent;

  @NonNull
  public final TextView tvLed;

  @NonNull
  public final TextView tvLedSetting;

  @NonNull
  public final TextView tvWifiSetting;

  /**
   * The subclass writes this view model's currentVersion, latestVersion and latestVersionIsVisible
   * into the version rows; when it is null, both texts become null and clLatestVersion is hidden.
   */
  @Bindable
  protected RouterSettingViewModel mViewModel;

  /**
   * Supplies the whatsnew text shown in tvLatestVersionContent; when it is null, that text is set
   * to null.
   */
  @Bindable
  protected UpdateInfo mUpdateInfo;

  /**
   * Only stored and returned by getContext; no binding step in FragmentSystemSettingBindingImpl
   * reads it.
   */
  @Bindable
  protected SystemSettingFragment mContext;

  /**
   * Receives views the subclass has already located, in this fixed parameter order.
   * _localFieldCount tells the base class how many observer slots to keep, and the subclass passes
   * 3 for its three LiveData values.
   */
  protected FragmentSystemSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btCurrentVersion, TextView btLatestVersion, TextView btReset,
      LinearLayout btReseting, TextView btRestartRouter, TextView btUnbindRouter,
      ConstraintLayout clCurrentVersion, ConstraintLayout clLatestVersion, ConstraintLayout clLed,
      ImageView ivCurrentVersion, ImageView ivLatestVersion, ImageView ivLed,
      LottieAnimationView loadingView, RotateDotView rotateDotView, SwitchButton sbLed,
      TextView time, TextView tvCurrentVersion, TextView tvLatestVersion,
      TextView tvLatestVersionContent, TextView tvLed, TextView tvLedSetting,
      TextView tvWifiSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCurrentVersion = btCurrentVersion;
    this.btLatestVersion = btLatestVersion;
    this.btReset = btReset;
    this.btReseting = btReseting;
    this.btRestartRouter = btRestartRouter;
    this.btUnbindRouter = btUnbindRouter;
    this.clCurrentVersion = clCurrentVersion;
    this.clLatestVersion = clLatestVersion;
    this.clLed = clLed;
    this.ivCurrentVersion = ivCurrentVersion;
    this.ivLatestVersion = ivLatestVersion;
    this.ivLed = ivLed;
    this.loadingView = loadingView;
    this.rotateDotView = rotateDotView;
    this.sbLed = sbLed;
    this.time = time;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvLatestVersion = tvLatestVersion;
    this.tvLatestVersionContent = tvLatestVersionContent;
    this.tvLed = tvLed;
    this.tvLedSetting = tvLedSetting;
    this.tvWifiSetting = tvWifiSetting;
  }

  /**
   * The subclass implementation also marks the view-model bits dirty and requests a rebind, so
   * assigning mViewModel directly would skip the refresh.
   */
  public abstract void setViewModel(@Nullable RouterSettingViewModel viewModel);

  @Nullable
  public RouterSettingViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setUpdateInfo(@Nullable UpdateInfo updateInfo);

  @Nullable
  public UpdateInfo getUpdateInfo() {
    return mUpdateInfo;
  }

  /**
   * Unlike the other two setters, the subclass implementation only stores this reference and
   * requests no view refresh.
   */
  public abstract void setContext(@Nullable SystemSettingFragment context);

  @Nullable
  public SystemSettingFragment getContext() {
    return mContext;
  }

  /**
   * Uses the default binding component. With attachToRoot true the new root is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentSystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSystemSettingBinding>inflateInternal(inflater, R.layout.fragment_system_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attaches nothing, leaving the caller to place the returned root
   * view.
   */
  @NonNull
  public static FragmentSystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSystemSettingBinding>inflateInternal(inflater, R.layout.fragment_system_setting, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_system_setting instead of inflating a new
   * one, using the default component.
   */
  @NonNull
  public static FragmentSystemSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSystemSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSystemSettingBinding)bind(component, view, R.layout.fragment_system_setting);
  }
}
