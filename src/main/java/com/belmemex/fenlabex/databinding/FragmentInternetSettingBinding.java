/*
 * Holds references to the views of the internet settings layout and one bindable RouteStatus
 * value. The views are the containers, text inputs and icons for the WAN MTU and Wi-Fi LAN IP
 * entries, plus tip texts. Callers get the binding from inflate, which inflates
 * R.layout.fragment_internet_setting, or from bind on an existing tree. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.belmemex.fenlabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belmemex.fenlabex.R;
import com.belmemex.fenlabex.connecter.RouteStatus;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Abstract: the subclass resolves the views and implements setRouterStatus.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentInternetSettingBinding extends ViewDataBinding {
  /**
   * All view fields are final and NonNull, so they are fixed once the constructor has run.
   */
  @NonNull
  public final ConstraintLayout clWanMtu;

  @NonNull
  public final ConstraintLayout clWifiLanIp;

  /**
   * Both editable fields are Material TextInputEditText inputs, exposed here so callers can read
   * or set their text.
   */
  @NonNull
  public final TextInputEditText edWanMtu;

  @NonNull
  public final TextInputEditText edWifiLanIp;

  @NonNull
  public final ImageView ivLanIp;

  @NonNull
  public final ImageView ivWanMtu;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvWanMtuSectionTitle;

  @NonNull
  public final TextView tvWanMtuTips;

  @NonNull
  public final TextView tvWifiSetting;

  @Bindable
  protected RouteStatus mRouterStatus;

  /**
   * View parameters come in the same alphabetical order as the fields, and a subclass must pass
   * its views in exactly this order.
   */
  protected FragmentInternetSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clWanMtu, ConstraintLayout clWifiLanIp,
      TextInputEditText edWanMtu, TextInputEditText edWifiLanIp, ImageView ivLanIp,
      ImageView ivWanMtu, TextView tvTips, TextView tvWanMtuSectionTitle, TextView tvWanMtuTips,
      TextView tvWifiSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clWanMtu = clWanMtu;
    this.clWifiLanIp = clWifiLanIp;
    this.edWanMtu = edWanMtu;
    this.edWifiLanIp = edWifiLanIp;
    this.ivLanIp = ivLanIp;
    this.ivWanMtu = ivWanMtu;
    this.tvTips = tvTips;
    this.tvWanMtuSectionTitle = tvWanMtuSectionTitle;
    this.tvWanMtuTips = tvWanMtuTips;
    this.tvWifiSetting = tvWifiSetting;
  }

  /**
   * Abstract, so what a new status does to the views is decided by the concrete subclass.
   */
  public abstract void setRouterStatus(@Nullable RouteStatus routerStatus);

  @Nullable
  public RouteStatus getRouterStatus() {
    return mRouterStatus;
  }

  @NonNull
  public static FragmentInternetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent may be null. With attachToRoot false, the caller adds the returned root view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInternetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take an explicit binding component typed as Object; the others pass
    // the default one.
    return ViewDataBinding.<FragmentInternetSettingBinding>inflateInternal(inflater, R.layout.fragment_internet_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInternetSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInternetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInternetSettingBinding>inflateInternal(inflater, R.layout.fragment_internet_setting, null, false, component);
  }

  @NonNull
  public static FragmentInternetSettingBinding bind(@NonNull View view) {
    // For a tree that was already inflated, whose root came from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInternetSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInternetSettingBinding)bind(component, view, R.layout.fragment_internet_setting);
  }
}
