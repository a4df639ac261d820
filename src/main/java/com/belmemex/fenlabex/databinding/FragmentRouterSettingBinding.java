/*
 * Gives typed access to the router setting layout, plus one bindable RouterSettingViewModel. The
 * layout holds a toolbar, a save TextView, a TabLayout, a ViewPager2, a CustomOverlayView and
 * three plain views. Callers get an instance from the static inflate or bind methods, which pass
 * R.layout.fragment_router_setting to the data binding runtime. The runtime creates the concrete
 * subclass, which fills the final view fields through the protected constructor and must implement
 * setViewModel.
 */
package com.belmemex.fenlabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.belmemex.fenlabex.R;
import com.belmemex.fenlabex.common.widget.CustomOverlayView;
import com.belmemex.fenlabex.ui.router.guide.RouterSettingViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentRouterSettingBinding extends ViewDataBinding {
  @NonNull
  public final CustomOverlayView overlayView;

  @NonNull
  public final TextView save;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final Toolbar toolbarRouterSetting;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Null until setViewModel is called; getViewModel returns whatever was last stored.
   */
  @Bindable
  protected RouterSettingViewModel mViewModel;

  /**
   * Views arrive in field order and are assigned once, so they cannot be swapped later.
   */
  protected FragmentRouterSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomOverlayView overlayView, TextView save, TabLayout tab,
      Toolbar toolbarRouterSetting, View view1, View view2, View view3, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlayView = overlayView;
    this.save = save;
    this.tab = tab;
    this.toolbarRouterSetting = toolbarRouterSetting;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.viewpager = viewpager;
  }

  public abstract void setViewModel(@Nullable RouterSettingViewModel viewModel);

  @Nullable
  public RouterSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRouterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. attachToRoot chooses whether the new view is added to
    // root or whether root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRouterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRouterSettingBinding>inflateInternal(inflater, R.layout.fragment_router_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRouterSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRouterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attaching give a detached root view.
    return ViewDataBinding.<FragmentRouterSettingBinding>inflateInternal(inflater, R.layout.fragment_router_setting, null, false, component);
  }

  /**
   * For a view already inflated from this layout; nothing new is inflated.
   */
  public static FragmentRouterSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRouterSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the runtime resolves fragment_router_setting to a binding of this type.
    return (FragmentRouterSettingBinding)bind(component, view, R.layout.fragment_router_setting);
  }
}
