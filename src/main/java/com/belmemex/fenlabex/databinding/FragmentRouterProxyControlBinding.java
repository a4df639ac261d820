/*
 * Declares the typed view fields for the router proxy control layout and the static ways to obtain
 * a binding for it. Concrete subclasses locate the views and pass them to the protected
 * constructor, which stores each in a public final field. The inflate overloads inflate
 * R.layout.fragment_router_proxy_control through ViewDataBinding.inflateInternal and return the
 * binding. The bind overloads wrap a view tree that already exists. The overloads without a
 * component argument forward to the deprecated ones, using DataBindingUtil's default component.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.belmemex.fenlabex.R;

/**
 * Data-binding base for fragment_router_proxy_control (the router proxy control screen). FragmentRouterProxyControlBindingImpl supplies the views from the bindings
 * array it maps.
 */
public abstract class FragmentRouterProxyControlBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clProxyMode;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivZhushi;

  @NonNull
  public final View loadingBg;

  @NonNull
  public final RecyclerView rvLines;

  @NonNull
  public final SwitchButton sbAutoConnect;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAccountId;

  @NonNull
  public final TextView tvConnectState;

  @NonNull
  public final TextView tvExpiredTime;

  @NonNull
  public final TextView tvProxyMode;

  @NonNull
  public final TextView tvRenewal;

  /**
   * Receives views already found by the subclass and stores them unchanged. _localFieldCount is
   * passed to ViewDataBinding, which uses it to size the set of observable fields it tracks. The
   * subclass passes 0.
   */
  protected FragmentRouterProxyControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clProxyMode, EditText etSearch, ImageView ivZhushi, View loadingBg, RecyclerView rvLines, SwitchButton sbAutoConnect, Toolbar toolbar, TextView tvAccountId, TextView tvConnectState, TextView tvExpiredTime, TextView tvProxyMode, TextView tvRenewal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clProxyMode = clProxyMode;
    this.etSearch = etSearch;
    this.ivZhushi = ivZhushi;
    this.loadingBg = loadingBg;
    this.rvLines = rvLines;
    this.sbAutoConnect = sbAutoConnect;
    this.toolbar = toolbar;
    this.tvAccountId = tvAccountId;
    this.tvConnectState = tvConnectState;
    this.tvExpiredTime = tvExpiredTime;
    this.tvProxyMode = tvProxyMode;
    this.tvRenewal = tvRenewal;
  }

  @NonNull
  public static FragmentRouterProxyControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default DataBindingComponent, so callers that don't configure components
    // need only the inflater, parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRouterProxyControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and returns the binding created for it.
    // As with LayoutInflater, attachToRoot decides whether the new view is added to root or root
    // only supplies layout parameters.
    return ViewDataBinding.<FragmentRouterProxyControlBinding>inflateInternal(inflater, R.layout.fragment_router_proxy_control, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRouterProxyControlBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view's own layout_* attributes have no parent to build
    // layout parameters from. The caller attaches the view later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRouterProxyControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned binding's root is a detached
    // view.
    return ViewDataBinding.<FragmentRouterProxyControlBinding>inflateInternal(inflater, R.layout.fragment_router_proxy_control, null, false, component);
  }

  /**
   * The view must be the root of a fragment_router_proxy_control layout.
   */
  public static FragmentRouterProxyControlBinding bind(@NonNull View view) {
    // Uses the default component. The cast in the deprecated overload fails if the view tree
    // belongs to another layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRouterProxyControlBinding bind(@NonNull View view, @Nullable Object component) {
    // bind(component, view, layoutId) returns the ViewDataBinding created for that layout and
    // view. It is cast to this type here.
    return (FragmentRouterProxyControlBinding)bind(component, view, R.layout.fragment_router_proxy_control);
  }
}
