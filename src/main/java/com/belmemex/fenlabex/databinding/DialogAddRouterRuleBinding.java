/*
 * Exposes the confirm text, rule EditText, title text and close icon of dialog_add_router_rule as
 * final fields, filled once by the constructor. Callers get an instance by inflating the layout,
 * with or without a parent, or by binding an existing root view. Overloads that omit the component
 * use DataBindingUtil.getDefaultComponent(). All paths hand R.layout.dialog_add_router_rule to
 * ViewDataBinding and cast the result back to this type.
 */
package com.belmemex.fenlabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belmemex.fenlabex.R;

/**
 * Data-binding base for dialog_add_router_rule (the add-rule dialog). DialogAddRouterRuleBindingImpl supplies the views from the bindings
 * array it maps.
 */
public abstract class DialogAddRouterRuleBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirm;

  @NonNull
  public final EditText etRule;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView viewClose;

  /**
   * Parameters arrive in alphabetical field order, not layout order.
   * DialogAddRouterRuleBindingImpl therefore passes slots 4, 3, 2 and 1 to line them up.
   */
  protected DialogAddRouterRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirm, EditText etRule, TextView tvTitle, ImageView viewClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.etRule = etRule;
    this.tvTitle = tvTitle;
    this.viewClose = viewClose;
  }

  @NonNull
  public static DialogAddRouterRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddRouterRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root becomes the parent of the inflated dialog view or only
    // lends its layout parameters.
    return ViewDataBinding.<DialogAddRouterRuleBinding>inflateInternal(inflater, R.layout.dialog_add_router_rule, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddRouterRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddRouterRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAddRouterRuleBinding>inflateInternal(inflater, R.layout.dialog_add_router_rule, null, false, component);
  }

  /**
   * The view must be the root of a dialog_add_router_rule layout.
   */
  public static DialogAddRouterRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddRouterRuleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding lookup for this layout id returns a DialogAddRouterRuleBinding.
    return (DialogAddRouterRuleBinding)bind(component, view, R.layout.dialog_add_router_rule);
  }
}
