/*
 * Declares typed handles for the views of the fragment_wifi_setting layout and for three bindable
 * variables: wifiEncryption, routerStatus and viewModel. It also provides static factories that
 * inflate that layout or bind an existing root. The views fall into a 5g group and a 2.4g group,
 * each with switch, name, password and channel views, plus a device list. The variable setters are
 * abstract and implemented by FragmentWifiSettingBindingImpl, which writes derived text into the
 * six edit fields. Every factory funnels into the ViewDataBinding base with
 * R.layout.fragment_wifi_setting.
 */
package com.belmemex.fenlabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belmemex.fenlabex.R;
import com.belmemex.fenlabex.connecter.RouteStatus;
import com.belmemex.fenlabex.connecter.WifiEncryption;
import com.belmemex.fenlabex.ui.router.guide.RouterSettingViewModel;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentWifiSettingBinding extends ViewDataBinding {
  /**
   * Each view field is final, set once by the constructor and marked non-null. The cl fields are
   * containers; names ending in 24 belong to the 2.4g group, and the others to the 5g group.
   */
  @NonNull
  public final ConstraintLayout clWifiChannelTable;

  @NonNull
  public final ConstraintLayout clWifiChannelTable24;

  @NonNull
  public final ConstraintLayout clWifiNameTable;

  @NonNull
  public final ConstraintLayout clWifiNameTable24;

  @NonNull
  public final ConstraintLayout clWifiPasTable;

  @NonNull
  public final ConstraintLayout clWifiPasTable24;

  @NonNull
  public final ConstraintLayout clWifiSwitch24;

  @NonNull
  public final ConstraintLayout clWifiSwitch5g;

  /**
   * The six edit fields are the only views the binding writes to. Names and passwords come from
   * routerStatus, and channel names come through the view model.
   */
  @NonNull
  public final TextInputEditText edWifiChannel24g;

  @NonNull
  public final TextInputEditText edWifiChannel5g;

  @NonNull
  public final TextInputEditText edWifiName24g;

  @NonNull
  public final TextInputEditText edWifiName5g;

  @NonNull
  public final TextInputEditText edWifiPas24g;

  @NonNull
  public final TextInputEditText edWifiPas5g;

  @NonNull
  public final ImageView ivWifiChannel;

  @NonNull
  public final ImageView ivWifiChannel24;

  @NonNull
  public final ImageView ivWifiName;

  @NonNull
  public final ImageView ivWifiName24;

  @NonNull
  public final ImageView ivWifiPas;

  @NonNull
  public final ImageView ivWifiPas24;

  @NonNull
  public final ImageView ivWifiTip24;

  @NonNull
  public final ImageView ivWifiTip5g;

  /**
   * No binding expression writes to rvDeviceList, switchWifi24 or switchWifi5g, so any content or
   * listener on them has to be set by the code holding this binding.
   */
  @NonNull
  public final RecyclerView rvDeviceList;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwitchCompat switchWifi24;

  @NonNull
  public final SwitchCompat switchWifi5g;

  @NonNull
  public final TextView tvDeviceList;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTips24;

  @NonNull
  public final TextView tvWifiChannel;

  @NonNull
  public final TextView tvWifiChannel24;

  @NonNull
  public final TextView tvWifiName;

  @NonNull
  public final TextView tvWifiName24;

  @NonNull
  public final TextView tvWifiPas;

  @NonNull
  public final TextView tvWifiPas24;

  @NonNull
  public final TextView tvWifiSetting;

  @NonNull
  public final TextView tvWifiSetting24;

  @NonNull
  public final TextView tvWifiSwitch24;

  @NonNull
  public final TextView tvWifiSwitch5g;

  /**
   * Backing fields for the three bindable variables, read by the getters below and by the subclass
   * when it rebinds.
   */
  @Bindable
  protected WifiEncryption mWifiEncryption;

  @Bindable
  protected RouteStatus mRouterStatus;

  @Bindable
  protected RouterSettingViewModel mViewModel;

  /**
   * Parameters follow alphabetical name order, not layout order. The subclass passes each one from
   * a fixed array slot, so adding or renaming a view means changing this list and those casts
   * together.
   */
  protected FragmentWifiSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clWifiChannelTable, ConstraintLayout clWifiChannelTable24,
      ConstraintLayout clWifiNameTable, ConstraintLayout clWifiNameTable24,
      ConstraintLayout clWifiPasTable, ConstraintLayout clWifiPasTable24,
      ConstraintLayout clWifiSwitch24, ConstraintLayout clWifiSwitch5g,
      TextInputEditText edWifiChannel24g, TextInputEditText edWifiChannel5g,
      TextInputEditText edWifiName24g, TextInputEditText edWifiName5g,
      TextInputEditText edWifiPas24g, TextInputEditText edWifiPas5g, ImageView ivWifiChannel,
      ImageView ivWifiChannel24, ImageView ivWifiName, ImageView ivWifiName24, ImageView ivWifiPas,
      ImageView ivWifiPas24, ImageView ivWifiTip24, ImageView ivWifiTip5g,
      RecyclerView rvDeviceList, ScrollView scrollView, SwitchCompat switchWifi24,
      SwitchCompat switchWifi5g, TextView tvDeviceList, TextView tvTips, TextView tvTips24,
      TextView tvWifiChannel, TextView tvWifiChannel24, TextView tvWifiName, TextView tvWifiName24,
      TextView tvWifiPas, TextView tvWifiPas24, TextView tvWifiSetting, TextView tvWifiSetting24,
      TextView tvWifiSwitch24, TextView tvWifiSwitch5g) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clWifiChannelTable = clWifiChannelTable;
    this.clWifiChannelTable24 = clWifiChannelTable24;
    this.clWifiNameTable = clWifiNameTable;
    this.clWifiNameTable24 = clWifiNameTable24;
    this.clWifiPasTable = clWifiPasTable;
    this.clWifiPasTable24 = clWifiPasTable24;
    this.clWifiSwitch24 = clWifiSwitch24;
    this.clWifiSwitch5g = clWifiSwitch5g;
    this.edWifiChannel24g = edWifiChannel24g;
    this.edWifiChannel5g = edWifiChannel5g;
    this.edWifiName24g = edWifiName24g;
    this.edWifiName5g = edWifiName5g;
    this.edWifiPas24g = edWifiPas24g;
    this.edWifiPas5g = edWifiPas5g;
    this.ivWifiChannel = ivWifiChannel;
    this.ivWifiChannel24 = ivWifiChannel24;
    this.ivWifiName = ivWifiName;
    this.ivWifiName24 = ivWifiName24;
    this.ivWifiPas = ivWifiPas;
    this.ivWifiPas24 = ivWifiPas24;
    this.ivWifiTip24 = ivWifiTip24;
    this.ivWifiTip5g = ivWifiTip5g;
    this.rvDeviceList = rvDeviceList;
    this.scrollView = scrollView;
    this.switchWifi24 = switchWifi24;
    this.switchWifi5g = switchWifi5g;
    this.tvDeviceList = tvDeviceList;
    this.tvTips = tvTips;
    this.tvTips24 = tvTips24;
    this.tvWifiChannel = tvWifiChannel;
    this.tvWifiChannel24 = tvWifiChannel24;
    this.tvWifiName = tvWifiName;
    this.tvWifiName24 = tvWifiName24;
    this.tvWifiPas = tvWifiPas;
    this.tvWifiPas24 = tvWifiPas24;
    this.tvWifiSetting = tvWifiSetting;
    this.tvWifiSetting24 = tvWifiSetting24;
    this.tvWifiSwitch24 = tvWifiSwitch24;
    this.tvWifiSwitch5g = tvWifiSwitch5g;
  }

  /**
   * Implemented in FragmentWifiSettingBindingImpl. The getters below read the protected fields
   * directly and return null until the matching setter has run.
   */
  public abstract void setWifiEncryption(@Nullable WifiEncryption wifiEncryption);

  @Nullable
  public WifiEncryption getWifiEncryption() {
    return mWifiEncryption;
  }

  /**
   * In the subclass this sets a dirty bit, so the next pass refreshes the names, passwords and
   * channel names.
   */
  public abstract void setRouterStatus(@Nullable RouteStatus routerStatus);

  @Nullable
  public RouteStatus getRouterStatus() {
    return mRouterStatus;
  }

  /**
   * Null is accepted; the two channel fields are then bound to null on the next pass.
   */
  public abstract void setViewModel(@Nullable RouterSettingViewModel viewModel);

  @Nullable
  public RouterSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWifiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated tree is added to root; if false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWifiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWifiSettingBinding>inflateInternal(inflater, R.layout.fragment_wifi_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWifiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWifiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root comes back detached and without layout params from a
    // container.
    return ViewDataBinding.<FragmentWifiSettingBinding>inflateInternal(inflater, R.layout.fragment_wifi_setting, null, false, component);
  }

  public static FragmentWifiSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWifiSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_wifi_setting without inflating it again.
    return (FragmentWifiSettingBinding)bind(component, view, R.layout.fragment_wifi_setting);
  }
}
