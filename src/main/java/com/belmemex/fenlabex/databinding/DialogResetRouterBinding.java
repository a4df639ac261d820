/*
 * Holds the three TextViews of the dialog_reset_router layout. Static factories inflate that
 * layout or wrap an existing view as this binding. Each inflate path ends in inflateInternal with
 * the layout id and each bind path in ViewDataBinding.bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The constructor is protected and only stores the views a
 * subclass hands it.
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
 * Data-binding base for dialog_reset_router (the factory reset dialog). DialogResetRouterBindingImpl supplies the views from the bindings
 * array it maps.
 */
public abstract class DialogResetRouterBinding extends ViewDataBinding {
  /**
   * The three fields are set once in the constructor and never reassigned.
   */
  @NonNull
  public final TextView btnTomorrow;

  @NonNull
  public final TextView tipsContent;

  @NonNull
  public final TextView tvCancel;

  /**
   * _localFieldCount counts observable fields; the subclass passes 0.
   */
  protected DialogResetRouterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnTomorrow, TextView tipsContent, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTomorrow = btnTomorrow;
    this.tipsContent = tipsContent;
    this.tvCancel = tvCancel;
  }

  /**
   * attachToRoot true adds the inflated view to root; false uses root only for layout parameters.
   */
  @NonNull
  public static DialogResetRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogResetRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogResetRouterBinding>inflateInternal(inflater, R.layout.dialog_reset_router, root, attachToRoot, component);
  }

  /**
   * No parent: the view is neither attached nor given parent layout parameters.
   */
  @NonNull
  public static DialogResetRouterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogResetRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogResetRouterBinding>inflateInternal(inflater, R.layout.dialog_reset_router, null, false, component);
  }

  /**
   * The view must be the root of a dialog_reset_router layout.
   */
  public static DialogResetRouterBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogResetRouterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding class; the cast relies on that pick being
    // this type.
    return (DialogResetRouterBinding)bind(component, view, R.layout.dialog_reset_router);
  }
}
