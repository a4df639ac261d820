/*
 * Exposes the confirm and bind-phone text views of dialog_exchange_redeem_code_success, plus
 * static ways to inflate that layout or bind an existing view. Inflation always ends in
 * ViewDataBinding.inflateInternal with this layout id. Binding goes through the library lookup. In
 * both cases a concrete subclass such as DialogExchangeRedeemCodeSuccessBindingImpl creates the
 * object and hands the views to the constructor, which is the only place the final fields are set.
 */
package com.belmemex.fenlabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belmemex.fenlabex.R;

public abstract class DialogExchangeRedeemCodeSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvBindPhone;

  /**
   * Gets the views already cast by the subclass, in parameter order; the field count goes to
   * ViewDataBinding unchanged.
   */
  protected DialogExchangeRedeemCodeSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, TextView tvBindPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.tvBindPhone = tvBindPhone;
  }

  @NonNull
  public static DialogExchangeRedeemCodeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and takes no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogExchangeRedeemCodeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExchangeRedeemCodeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The common inflation point: root supplies layout params and, if attachToRoot is true,
    // receives the inflated view.
    return ViewDataBinding.<DialogExchangeRedeemCodeSuccessBinding>inflateInternal(inflater, R.layout.dialog_exchange_redeem_code_success, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogExchangeRedeemCodeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Identical to the call above with a null root and attachToRoot false.
    return ViewDataBinding.<DialogExchangeRedeemCodeSuccessBinding>inflateInternal(inflater, R.layout.dialog_exchange_redeem_code_success, null, false, component);
  }

  public static DialogExchangeRedeemCodeSuccessBinding bind(@NonNull View view) {
    // The view should be the root of a dialog_exchange_redeem_code_success inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExchangeRedeemCodeSuccessBinding bind(@NonNull View view, Object component) {
    // The cast depends on the library returning a binding for this layout.
    return (DialogExchangeRedeemCodeSuccessBinding)bind(component, view, R.layout.dialog_exchange_redeem_code_success);
  }
}
