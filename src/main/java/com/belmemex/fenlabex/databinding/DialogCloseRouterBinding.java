/*
 * Declares the cancel and confirm text views and the entry points for dialog_close_router under
 * the data-binding library. The two view fields are set once, by the protected constructor. Every
 * inflate and bind overload ends in the library's inflateInternal or bind with this layout id.
 * Where no component is passed, DataBindingUtil's default component is used.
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
 * Data-binding base for dialog_close_router (the close-router-tab confirm dialog). DialogCloseRouterBindingImpl supplies the views from the bindings
 * array it maps.
 */
public abstract class DialogCloseRouterBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  /**
   * _localFieldCount is how many observable fields the base class tracks; the Impl passes 0.
   */
  protected DialogCloseRouterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView confirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
  }

  @NonNull
  public static DialogCloseRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCloseRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the library-created binding for it.
    return ViewDataBinding.<DialogCloseRouterBinding>inflateInternal(inflater, R.layout.dialog_close_router, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCloseRouterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCloseRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root comes back detached.
    return ViewDataBinding.<DialogCloseRouterBinding>inflateInternal(inflater, R.layout.dialog_close_router, null, false, component);
  }

  /**
   * The view must be the root of a dialog_close_router layout.
   */
  public static DialogCloseRouterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCloseRouterBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing tree instead of inflating one, and casts the result to this base type.
    return (DialogCloseRouterBinding)bind(component, view, R.layout.dialog_close_router);
  }
}
