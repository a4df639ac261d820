/*
 * Declares the cancel and confirm text views and the entry points for dialog_confirm_purchase
 * under the data-binding library. The fields are set once, by the protected constructor. Each
 * inflate or bind overload resolves to the library's inflateInternal or bind with this layout id.
 * The non-deprecated overloads supply DataBindingUtil's default component.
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
 * Data-binding base for dialog_confirm_purchase. DialogConfirmPurchaseBindingImpl supplies the views from the bindings array it maps.
 */
public abstract class DialogConfirmPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  /**
   * _localFieldCount is how many observable fields the base class tracks.
   */
  protected DialogConfirmPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel,
      TextView confirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
  }

  @NonNull
  public static DialogConfirmPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the deprecated overload that does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout, attaches it to root only when attachToRoot is true,
    // and returns the library-created binding.
    return ViewDataBinding.<DialogConfirmPurchaseBinding>inflateInternal(inflater, R.layout.dialog_confirm_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfirmPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is neither attached nor given a parent's layout params.
    return ViewDataBinding.<DialogConfirmPurchaseBinding>inflateInternal(inflater, R.layout.dialog_confirm_purchase, null, false, component);
  }

  /**
   * view must be the root of a dialog_confirm_purchase tree; this call wraps it without inflating
   * anything.
   */
  public static DialogConfirmPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's result for this layout id is cast to this base type.
    return (DialogConfirmPurchaseBinding)bind(component, view, R.layout.dialog_confirm_purchase);
  }
}
