/*
 * Gives typed access to the six views of the router search failure layout: a toolbar, an image, a
 * LinearLayout and three TextViews, with no bindable variables. The static inflate and bind
 * methods pass R.layout.fragment_router_serach_fail to the data binding runtime. The runtime
 * builds the concrete subclass, which fills the final fields through the protected constructor.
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

public abstract class FragmentRouterSerachFailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btResearch;

  @NonNull
  public final ImageView ivRouterGuide1;

  @NonNull
  public final Toolbar toolbarGuide;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvNoSearchRouter;

  /**
   * Despite the tv prefix, this field is a LinearLayout, so it cannot be treated as a TextView.
   */
  @NonNull
  public final LinearLayout tvRouterGuide1;

  /**
   * Views arrive in field order, and the subclass takes each one from its slot in the id-mapped
   * array.
   */
  protected FragmentRouterSerachFailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btResearch, ImageView ivRouterGuide1, Toolbar toolbarGuide,
      TextView tvHelp, TextView tvNoSearchRouter, LinearLayout tvRouterGuide1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btResearch = btResearch;
    this.ivRouterGuide1 = ivRouterGuide1;
    this.toolbarGuide = toolbarGuide;
    this.tvHelp = tvHelp;
    this.tvNoSearchRouter = tvNoSearchRouter;
    this.tvRouterGuide1 = tvRouterGuide1;
  }

  @NonNull
  public static FragmentRouterSerachFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. attachToRoot decides whether the view is added to root
    // or whether root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRouterSerachFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRouterSerachFailBinding>inflateInternal(inflater, R.layout.fragment_router_serach_fail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRouterSerachFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRouterSerachFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the root view comes back detached.
    return ViewDataBinding.<FragmentRouterSerachFailBinding>inflateInternal(inflater, R.layout.fragment_router_serach_fail, null, false, component);
  }

  /**
   * Wraps an already inflated root of this layout instead of inflating again.
   */
  public static FragmentRouterSerachFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRouterSerachFailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRouterSerachFailBinding)bind(component, view, R.layout.fragment_router_serach_fail);
  }
}
