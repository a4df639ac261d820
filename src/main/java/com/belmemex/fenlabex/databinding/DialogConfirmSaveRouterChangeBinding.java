/*
 * Declares the cancel, confirm and tvTipsContent TextViews of the save-router-change confirm
 * dialog, together with the factories that produce its binding. Each inflate overload ends in
 * inflateInternal with R.layout.dialog_confirm_save_router_change, and the non-deprecated
 * overloads supply DataBindingUtil's default component. bind attaches a binding to a view that is
 * already inflated from that layout. The concrete subclass fills all three final fields exactly
 * once through the protected constructor.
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
 * Data-binding base for dialog_confirm_save_router_change (the save-router-change confirm dialog). DialogConfirmSaveRouterChangeBindingImpl supplies the views from the bindings
 * array it maps.
 */
public abstract class DialogConfirmSaveRouterChangeBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView tvTipsContent;

  protected DialogConfirmSaveRouterChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView confirm, TextView tvTipsContent) {
    // The parameter order is cancel, confirm, tvTipsContent. A subclass must pass its views in
    // that order, whichever slots hold them.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.tvTipsContent = tvTipsContent;
  }

  @NonNull
  public static DialogConfirmSaveRouterChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overload without a component forwards to the deprecated one, so there is a single code
    // path into inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmSaveRouterChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root contributes only layout parameters to
    // the inflated view.
    return ViewDataBinding.<DialogConfirmSaveRouterChangeBinding>inflateInternal(inflater, R.layout.dialog_confirm_save_router_change, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfirmSaveRouterChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // This goes through the two-argument overload below, which inflates with no parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmSaveRouterChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view comes back parentless. Adding it to a window or container is left to the caller.
    return ViewDataBinding.<DialogConfirmSaveRouterChangeBinding>inflateInternal(inflater, R.layout.dialog_confirm_save_router_change, null, false, component);
  }

  /**
   * The view must be the root of a dialog_confirm_save_router_change layout.
   */
  public static DialogConfirmSaveRouterChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmSaveRouterChangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type on the basis of the layout id passed in. The view should
    // therefore come from this layout and no other.
    return (DialogConfirmSaveRouterChangeBinding)bind(component, view, R.layout.dialog_confirm_save_router_change);
  }
}
