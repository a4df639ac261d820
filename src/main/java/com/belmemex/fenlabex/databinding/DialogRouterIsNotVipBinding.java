/*
 * Exposes the two TextViews of the dialog_router_is_not_vip layout, btnTomorrow and
 * tvToInterested. Static entry points inflate the layout or wrap a view already inflated from it.
 * The four inflate overloads converge on inflateInternal with R.layout.dialog_router_is_not_vip,
 * and the two bind overloads on ViewDataBinding.bind. The undeprecated forms only add the default
 * component. The returned object is the concrete subclass the library maps to this layout.
 */
package com.belmemex.fenlabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belmemex.fenlabex.R;

/**
 * Data-binding base for dialog_router_is_not_vip (the router not-VIP dialog). DialogRouterIsNotVipBindingImpl supplies the views from the bindings
 * array it maps.
 */
public abstract class DialogRouterIsNotVipBinding extends ViewDataBinding {
  /**
   * Both fields are assigned once by the constructor, from the subclass's slots 1 and 2.
   */
  @NonNull
  public final TextView btnTomorrow;

  @NonNull
  public final TextView tvToInterested;

  /**
   * Called only by subclasses; DialogRouterIsNotVipBindingImpl passes 0 as _localFieldCount.
   */
  protected DialogRouterIsNotVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnTomorrow, TextView tvToInterested) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTomorrow = btnTomorrow;
    this.tvToInterested = tvToInterested;
  }

  /**
   * With attachToRoot false, the view gets root's layout parameters but is not added to it.
   */
  @NonNull
  public static DialogRouterIsNotVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRouterIsNotVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRouterIsNotVipBinding>inflateInternal(inflater, R.layout.dialog_router_is_not_vip, root, attachToRoot, component);
  }

  /**
   * Parentless inflate: root is null and attachToRoot false.
   */
  @NonNull
  public static DialogRouterIsNotVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRouterIsNotVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRouterIsNotVipBinding>inflateInternal(inflater, R.layout.dialog_router_is_not_vip, null, false, component);
  }

  /**
   * The view must be the root of a dialog_router_is_not_vip layout.
   */
  public static DialogRouterIsNotVipBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component; nothing is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRouterIsNotVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the library's result for this layout id to be this type.
    return (DialogRouterIsNotVipBinding)bind(component, view, R.layout.dialog_router_is_not_vip);
  }
}
