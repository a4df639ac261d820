/*
 * Holds the pay TextView and the RecyclerView of the dialog_select_payment layout. Static methods
 * get a binding either by inflating that layout or by wrapping an existing view. All inflate
 * overloads end in inflateInternal with R.layout.dialog_select_payment, and both bind overloads in
 * ViewDataBinding.bind with that id. The library thus returns the subclass it maps to the layout.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;
import com.belmemex.fenlabex.R;

/**
 * Data-binding base for dialog_select_payment. DialogSelectPaymentBindingImpl supplies the views from the bindings array it maps.
 */
public abstract class DialogSelectPaymentBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor: slot 1 for bt_pay and slot 2 for rv in the subclass.
   */
  @NonNull
  public final TextView btPay;

  @NonNull
  public final RecyclerView rv;

  /**
   * _localFieldCount is the count of observable fields; the subclass passes 0.
   */
  protected DialogSelectPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btPay,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btPay = btPay;
    this.rv = rv;
  }

  /**
   * attachToRoot true adds the view to root; false borrows only root's layout parameters.
   */
  @NonNull
  public static DialogSelectPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectPaymentBinding>inflateInternal(inflater, R.layout.dialog_select_payment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static DialogSelectPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSelectPaymentBinding>inflateInternal(inflater, R.layout.dialog_select_payment, null, false, component);
  }

  /**
   * Wraps a view inflated from dialog_select_payment; no inflation happens.
   */
  public static DialogSelectPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping this layout id to this type.
    return (DialogSelectPaymentBinding)bind(component, view, R.layout.dialog_select_payment);
  }
}
