/*
 * Gives typed access to the device-management screen's toolbar, its table header and the
 * RecyclerView list, with static factories that inflate layout fragment_device_manage or bind an
 * existing view of it. There are no bindable variables, so the binding only exposes views, each
 * set once by the library-built subclass through the protected constructor.
 */
package com.belmemex.fenlabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belmemex.fenlabex.R;

public abstract class FragmentDeviceManageBinding extends ViewDataBinding {
  @NonNull
  public final TableLayout deviceManageTitle;

  @NonNull
  public final RecyclerView recycleDeviceManage;

  @NonNull
  public final Toolbar toolbarDeviceManage;

  /**
   * Stores the three located views; _localFieldCount is passed unchanged to the base class.
   */
  protected FragmentDeviceManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TableLayout deviceManageTitle, RecyclerView recycleDeviceManage,
      Toolbar toolbarDeviceManage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceManageTitle = deviceManageTitle;
    this.recycleDeviceManage = recycleDeviceManage;
    this.toolbarDeviceManage = toolbarDeviceManage;
  }

  /**
   * Forwards with DataBindingUtil's default component. When attachToRoot is false, root only
   * provides layout params.
   */
  @NonNull
  public static FragmentDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceManageBinding>inflateInternal(inflater, R.layout.fragment_device_manage, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and gets no container layout params.
   */
  @NonNull
  public static FragmentDeviceManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceManageBinding>inflateInternal(inflater, R.layout.fragment_device_manage, null, false, component);
  }

  /**
   * Wraps an existing view from fragment_device_manage; the cast in the two-argument overload
   * depends on the view coming from that layout.
   */
  public static FragmentDeviceManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceManageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDeviceManageBinding)bind(component, view, R.layout.fragment_device_manage);
  }
}
