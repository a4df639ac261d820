/*
 * Exposes the EditText and Toolbar of the fragment_proxy_rule layout as final, non-null fields.
 * Every static factory ends in ViewDataBinding: it either inflates R.layout.fragment_proxy_rule
 * through inflateInternal or wraps an existing view with bind, and the result is cast to this
 * type. The short overloads fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones, so all creation paths behave alike.
 */
package com.belmemex.fenlabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belmemex.fenlabex.R;

/**
 * Binding for fragment_proxy_rule; it declares no variables.
 */
public abstract class FragmentProxyRuleBinding extends ViewDataBinding {
  @NonNull
  public final EditText etRule;

  @NonNull
  public final Toolbar toolbarSetting;

  protected FragmentProxyRuleBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etRule, Toolbar toolbarSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRule = etRule;
    this.toolbarSetting = toolbarSetting;
  }

  @NonNull
  public static FragmentProxyRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProxyRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProxyRuleBinding>inflateInternal(inflater, R.layout.fragment_proxy_rule, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProxyRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProxyRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater builds no layout parameters for the root and leaves it
    // detached; the caller's container sets them when the view is added.
    return ViewDataBinding.<FragmentProxyRuleBinding>inflateInternal(inflater, R.layout.fragment_proxy_rule, null, false, component);
  }

  public static FragmentProxyRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProxyRuleBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_proxy_rule tree, because the layout id passed
    // here selects which binding is built for it.
    return (FragmentProxyRuleBinding)bind(component, view, R.layout.fragment_proxy_rule);
  }
}
