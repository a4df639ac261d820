/*
 * Abstract binding for router_update_dialog that exposes two TextViews, confirm and tvDescription.
 * Both are final fields, set once in the constructor. The static inflate and bind overloads all
 * route to ViewDataBinding with the layout id. The non-deprecated ones fill in DataBindingUtil's
 * default component, and the deprecated ones pass the given component through.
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
 * Data-binding base for router_update_dialog (the firmware what's-new dialog). RouterUpdateDialogBindingImpl supplies the views from the bindings
 * array it maps.
 */
public abstract class RouterUpdateDialogBinding extends ViewDataBinding {
  /**
   * Filled from slot 2 of the mapped array, the view with id confirm.
   */
  @NonNull
  public final TextView confirm;

  /**
   * Filled from slot 1 of the mapped array, the view with id tv_description.
   */
  @NonNull
  public final TextView tvDescription;

  /**
   * The parameter order is confirm then tvDescription; the Impl matches it by passing bindings[2]
   * before bindings[1].
   */
  protected RouterUpdateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirm, TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.tvDescription = tvDescription;
  }

  @NonNull
  public static RouterUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RouterUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<RouterUpdateDialogBinding>inflateInternal(inflater, R.layout.router_update_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static RouterUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RouterUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no container layout params and stays detached.
    return ViewDataBinding.<RouterUpdateDialogBinding>inflateInternal(inflater, R.layout.router_update_dialog, null, false, component);
  }

  /**
   * The view must be the root of a router_update_dialog layout.
   */
  public static RouterUpdateDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RouterUpdateDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding's static bind returns a general ViewDataBinding.
    return (RouterUpdateDialogBinding)bind(component, view, R.layout.router_update_dialog);
  }
}
