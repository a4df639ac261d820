/*
 * Keeps final references to the views of the fragment_router_binding layout, with no bindable
 * variables or binding logic, so callers change text and visibility through the public fields. The
 * static inflate and bind methods are the only way to get an instance, and each passes
 * fragment_router_binding to ViewDataBinding.
 */
package com.belmemex.fenlabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belmemex.fenlabex.R;

public abstract class FragmentRouterBindingBinding extends ViewDataBinding {
  @NonNull
  public final TextView bindingPhone;

  @NonNull
  public final TextView bindingTime;

  /**
   * Separate from the field of the same name in FragmentRouterBinding; each binding class refers
   * only to views of its own layout.
   */
  @NonNull
  public final ImageView ivRouterGuide1;

  @NonNull
  public final LinearLayout lyRouterBinding;

  @NonNull
  public final LinearLayout lyRouterNoLogin;

  @NonNull
  public final Toolbar toolbarBinding;

  @NonNull
  public final TextView tvBinding;

  @NonNull
  public final TextView tvLogin;

  /**
   * Declared as a LinearLayout despite the tv prefix, so it offers no setText.
   */
  @NonNull
  public final LinearLayout tvNoSearchRouter;

  @NonNull
  public final TextView tvRouterId;

  /**
   * Ten views, each stored unchanged in the field of the same name; _localFieldCount goes to
   * ViewDataBinding untouched.
   */
  protected FragmentRouterBindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bindingPhone, TextView bindingTime, ImageView ivRouterGuide1,
      LinearLayout lyRouterBinding, LinearLayout lyRouterNoLogin, Toolbar toolbarBinding,
      TextView tvBinding, TextView tvLogin, LinearLayout tvNoSearchRouter, TextView tvRouterId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindingPhone = bindingPhone;
    this.bindingTime = bindingTime;
    this.ivRouterGuide1 = ivRouterGuide1;
    this.lyRouterBinding = lyRouterBinding;
    this.lyRouterNoLogin = lyRouterNoLogin;
    this.toolbarBinding = toolbarBinding;
    this.tvBinding = tvBinding;
    this.tvLogin = tvLogin;
    this.tvNoSearchRouter = tvNoSearchRouter;
    this.tvRouterId = tvRouterId;
  }

  @NonNull
  public static FragmentRouterBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRouterBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All parent-aware inflation of this layout ends here, with the fragment_router_binding id.
    return ViewDataBinding.<FragmentRouterBindingBinding>inflateInternal(inflater, R.layout.fragment_router_binding, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRouterBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRouterBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root carries no parent layout params.
    return ViewDataBinding.<FragmentRouterBindingBinding>inflateInternal(inflater, R.layout.fragment_router_binding, null, false, component);
  }

  public static FragmentRouterBindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRouterBindingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-type result of ViewDataBinding.bind to this class.
    return (FragmentRouterBindingBinding)bind(component, view, R.layout.fragment_router_binding);
  }
}
