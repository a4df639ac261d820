/*
 * Declares the typed view fields and the entry points for dialog_change_lan_ip under the
 * data-binding library. The four view fields are set once, by the protected constructor. Every
 * inflate and bind overload resolves to the library's inflateInternal or bind with this layout id.
 * The overloads that take no component substitute DataBindingUtil's default one.
 */
package com.belmemex.fenlabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belmemex.fenlabex.R;

/**
 * Data-binding base for dialog_change_lan_ip (the LAN IP change dialog (also used by SaveInternetSettingDialog)). DialogChangeLanIpBindingImpl supplies the views from the bindings
 * array it maps.
 */
public abstract class DialogChangeLanIpBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnTomorrow;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView tipsContent;

  @NonNull
  public final TextView tvCancel;

  /**
   * _localFieldCount is how many observable fields the base class tracks; the Impl passes 0.
   */
  protected DialogChangeLanIpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnTomorrow, ImageView close, TextView tipsContent, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTomorrow = btnTomorrow;
    this.close = close;
    this.tipsContent = tipsContent;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static DialogChangeLanIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument form, filling in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangeLanIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding the library creates for it.
    return ViewDataBinding.<DialogChangeLanIpBinding>inflateInternal(inflater, R.layout.dialog_change_lan_ip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChangeLanIpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangeLanIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view gets no layout params from a parent and is not
    // attached.
    return ViewDataBinding.<DialogChangeLanIpBinding>inflateInternal(inflater, R.layout.dialog_change_lan_ip, null, false, component);
  }

  /**
   * The view must be the root of a dialog_change_lan_ip layout.
   */
  public static DialogChangeLanIpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChangeLanIpBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated tree instead of inflating a new one. The result is cast to this
    // base type.
    return (DialogChangeLanIpBinding)bind(component, view, R.layout.dialog_change_lan_ip);
  }
}
