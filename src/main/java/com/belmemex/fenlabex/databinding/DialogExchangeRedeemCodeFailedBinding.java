/*
 * Gives typed access to four text views in dialog_exchange_redeem_code_failed: the confirm button,
 * the bind-phone text, the error tip and the redeem code. It also offers static inflate and bind
 * entry points. Each inflate overload ends in ViewDataBinding.inflateInternal with that layout id.
 * Each bind overload goes through the library's bind lookup, so instances come from a concrete
 * subclass such as DialogExchangeRedeemCodeFailedBindingImpl. The four fields are final and
 * assigned only in the constructor.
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

public abstract class DialogExchangeRedeemCodeFailedBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvBindPhone;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final TextView tvRedeemCode;

  /**
   * The subclass supplies the views already cast to TextView, in this parameter order; the field
   * count is passed straight to ViewDataBinding.
   */
  protected DialogExchangeRedeemCodeFailedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, TextView tvBindPhone, TextView tvErrorTip,
      TextView tvRedeemCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.tvBindPhone = tvBindPhone;
    this.tvErrorTip = tvErrorTip;
    this.tvRedeemCode = tvRedeemCode;
  }

  @NonNull
  public static DialogExchangeRedeemCodeFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and takes no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogExchangeRedeemCodeFailedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExchangeRedeemCodeFailedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Every inflate path ends here. root gives layout params and, when attachToRoot is true, is
    // where the inflated view is added.
    return ViewDataBinding.<DialogExchangeRedeemCodeFailedBinding>inflateInternal(inflater, R.layout.dialog_exchange_redeem_code_failed, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogExchangeRedeemCodeFailedBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Same as above with a null root and attachToRoot false.
    return ViewDataBinding.<DialogExchangeRedeemCodeFailedBinding>inflateInternal(inflater, R.layout.dialog_exchange_redeem_code_failed, null, false, component);
  }

  public static DialogExchangeRedeemCodeFailedBinding bind(@NonNull View view) {
    // The view is expected to have come from dialog_exchange_redeem_code_failed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExchangeRedeemCodeFailedBinding bind(@NonNull View view, Object component) {
    // Casts the library's result, which assumes it was built for this layout.
    return (DialogExchangeRedeemCodeFailedBinding)bind(component, view, R.layout.dialog_exchange_redeem_code_failed);
  }
}
