/*
 * Exposes typed references to the views of fragment_redeem_code and provides factories to inflate
 * that layout or bind to a root that already exists. The views include a code input inside a
 * panel, a top-up button, a toolbar, three tip texts and several plain View fields. As in the
 * other bindings here, the factories route through ViewDataBinding with this layout id, and
 * callers use the public final fields afterwards.
 */
package com.belmemex.fenlabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belmemex.fenlabex.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Abstract; the layout-specific subclass fills every field through the constructor, and each field
 * is non-null by contract.
 */
public abstract class FragmentRedeemCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnTopup;

  @NonNull
  public final ConstraintLayout clInputPanel;

  @NonNull
  public final TextInputEditText etInputCode;

  @NonNull
  public final Toolbar toolbarRedeem;

  @NonNull
  public final TextView tvInputTip;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  /**
   * Typed only as View, so callers get no widget-specific methods on these seven fields.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View viewDor1;

  @NonNull
  public final View viewDor2;

  @NonNull
  public final View viewDor3;

  @NonNull
  public final View viewLine;

  /**
   * Each argument is stored once in declaration order; _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  protected FragmentRedeemCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnTopup, ConstraintLayout clInputPanel, TextInputEditText etInputCode,
      Toolbar toolbarRedeem, TextView tvInputTip, TextView tvTip1, TextView tvTip2, TextView tvTip3,
      View view1, View view2, View view3, View viewDor1, View viewDor2, View viewDor3,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTopup = btnTopup;
    this.clInputPanel = clInputPanel;
    this.etInputCode = etInputCode;
    this.toolbarRedeem = toolbarRedeem;
    this.tvInputTip = tvInputTip;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.viewDor1 = viewDor1;
    this.viewDor2 = viewDor2;
    this.viewDor3 = viewDor3;
    this.viewLine = viewLine;
  }

  @NonNull
  public static FragmentRedeemCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component; with attachToRoot false the parent contributes only
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRedeemCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_redeem_code; the type argument only fixes the cast, so the layout must map
    // to a FragmentRedeemCodeBinding subclass.
    return ViewDataBinding.<FragmentRedeemCodeBinding>inflateInternal(inflater, R.layout.fragment_redeem_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRedeemCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRedeemCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root lacks container layout params
    // until it is added.
    return ViewDataBinding.<FragmentRedeemCodeBinding>inflateInternal(inflater, R.layout.fragment_redeem_code, null, false, component);
  }

  public static FragmentRedeemCodeBinding bind(@NonNull View view) {
    // For a tree already inflated from fragment_redeem_code; the view passed must be its root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRedeemCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by R.layout.fragment_redeem_code.
    return (FragmentRedeemCodeBinding)bind(component, view, R.layout.fragment_redeem_code);
  }
}
