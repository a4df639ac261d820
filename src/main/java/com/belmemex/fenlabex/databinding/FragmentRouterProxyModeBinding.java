/*
 * Gives a fragment typed access to the views of the router proxy mode layout and to three bindable
 * variables: a RouterProxyModeViewModel, an AppCache and the RouterProxyModeFragment itself.
 * Callers get an instance from one of the static inflate methods, or from bind on a view that is
 * already inflated. Both paths pass R.layout.fragment_router_proxy_mode to the data binding
 * runtime, which builds FragmentRouterProxyModeBindingImpl and hands every view to the protected
 * constructor. The view fields are final and are set once there. The three variables live in
 * protected fields that the subclass's setters fill and the getters here read back.
 */
package com.belmemex.fenlabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belmemex.fenlabex.R;
import com.belmemex.fenlabex.ui.router.proxy_mode.RouterProxyModeFragment;
import com.belmemex.fenlabex.ui.router.proxy_mode.RouterProxyModeViewModel;
import com.fenlabex.common.cache.AppCache;

/**
 * Abstract so the concrete subclass can supply the variable setters and the rebind logic. The
 * constructor is protected, so code outside the package and outside subclasses cannot build an
 * instance directly.
 */
public abstract class FragmentRouterProxyModeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clModeSelectGlobal;

  @NonNull
  public final ConstraintLayout clModeSelectSmart;

  /**
   * This is a ConstraintLayout Group, so setting its visibility applies to every view it
   * references in the layout.
   */
  @NonNull
  public final Group groupBubble;

  @NonNull
  public final ImageView ivGlobalModeIcon;

  @NonNull
  public final ImageView ivGlobalModeStatus;

  @NonNull
  public final ImageView ivRuleTip;

  @NonNull
  public final ImageView ivSelectProxyDevice;

  @NonNull
  public final ImageView ivSmartModeIcon;

  @NonNull
  public final ImageView ivSmartModeStatus;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final ConstraintLayout lyTips;

  @NonNull
  public final RecyclerView rv;

  @Nullable
  public final View tipBubbleBgViewHolder;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddRule;

  @NonNull
  public final TextView tvBlackList;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvGlobalMode;

  @NonNull
  public final TextView tvGlobalModeDesc;

  @NonNull
  public final TextView tvModeSelect;

  @NonNull
  public final TextView tvRuleSelect;

  @NonNull
  public final TextView tvSelectProxyDevice;

  @NonNull
  public final TextView tvSmartMode;

  @NonNull
  public final TextView tvSmartModeDesc;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  @NonNull
  public final TextView tvTip4;

  @NonNull
  public final TextView tvTip5;

  @NonNull
  public final TextView tvTip6;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvWhiteList;

  @NonNull
  public final View view;

  @NonNull
  public final View viewHolder;

  @NonNull
  public final View viewHolder1;

  @NonNull
  public final View viewHolder2;

  @NonNull
  public final View viewHolder3;

  @NonNull
  public final View viewHolder4;

  @NonNull
  public final View viewHolder5;

  @NonNull
  public final View viewTabBg;

  /**
   * These variable slots start as null and hold whatever the matching setter last stored. The
   * getters below return them unchanged.
   */
  @Bindable
  protected RouterProxyModeViewModel mViemodel;

  @Bindable
  protected AppCache mData;

  @Bindable
  protected RouterProxyModeFragment mContext;

  /**
   * Views arrive in the same order the fields are declared. The subclass casts each one from its
   * slot in the id-mapped array, so this parameter order must stay in step with those casts.
   * _localFieldCount goes to the base class, which uses it to size its tracking of observable
   * fields.
   */
  protected FragmentRouterProxyModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clModeSelectGlobal, ConstraintLayout clModeSelectSmart, Group groupBubble,
      ImageView ivGlobalModeIcon, ImageView ivGlobalModeStatus, ImageView ivRuleTip,
      ImageView ivSelectProxyDevice, ImageView ivSmartModeIcon, ImageView ivSmartModeStatus,
      ImageView ivTips, ConstraintLayout lyTips, RecyclerView rv, View tipBubbleBgViewHolder,
      Toolbar toolbar, TextView tvAddRule, TextView tvBlackList, TextView tvFinish,
      TextView tvGlobalMode, TextView tvGlobalModeDesc, TextView tvModeSelect,
      TextView tvRuleSelect, TextView tvSelectProxyDevice, TextView tvSmartMode,
      TextView tvSmartModeDesc, TextView tvTip2, TextView tvTip3, TextView tvTip4,
      TextView tvTip5, TextView tvTip6, TextView tvTips1, TextView tvWhiteList, View view,
      View viewHolder, View viewHolder1, View viewHolder2, View viewHolder3, View viewHolder4,
      View viewHolder5, View viewTabBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clModeSelectGlobal = clModeSelectGlobal;
    this.clModeSelectSmart = clModeSelectSmart;
    this.groupBubble = groupBubble;
    this.ivGlobalModeIcon = ivGlobalModeIcon;
    this.ivGlobalModeStatus = ivGlobalModeStatus;
    this.ivRuleTip = ivRuleTip;
    this.ivSelectProxyDevice = ivSelectProxyDevice;
    this.ivSmartModeIcon = ivSmartModeIcon;
    this.ivSmartModeStatus = ivSmartModeStatus;
    this.ivTips = ivTips;
    this.lyTips = lyTips;
    this.rv = rv;
    this.tipBubbleBgViewHolder = tipBubbleBgViewHolder;
    this.toolbar = toolbar;
    this.tvAddRule = tvAddRule;
    this.tvBlackList = tvBlackList;
    this.tvFinish = tvFinish;
    this.tvGlobalMode = tvGlobalMode;
    this.tvGlobalModeDesc = tvGlobalModeDesc;
    this.tvModeSelect = tvModeSelect;
    this.tvRuleSelect = tvRuleSelect;
    this.tvSelectProxyDevice = tvSelectProxyDevice;
    this.tvSmartMode = tvSmartMode;
    this.tvSmartModeDesc = tvSmartModeDesc;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
    this.tvTip4 = tvTip4;
    this.tvTip5 = tvTip5;
    this.tvTip6 = tvTip6;
    this.tvTips1 = tvTips1;
    this.tvWhiteList = tvWhiteList;
    this.view = view;
    this.viewHolder = viewHolder;
    this.viewHolder1 = viewHolder1;
    this.viewHolder2 = viewHolder2;
    this.viewHolder3 = viewHolder3;
    this.viewHolder4 = viewHolder4;
    this.viewHolder5 = viewHolder5;
    this.viewTabBg = viewTabBg;
  }

  /**
   * Implemented by the subclass, which stores the argument in mViemodel. Passing null clears it.
   */
  public abstract void setViemodel(@Nullable RouterProxyModeViewModel viemodel);

  @Nullable
  public RouterProxyModeViewModel getViemodel() {
    return mViemodel;
  }

  public abstract void setData(@Nullable AppCache data);

  @Nullable
  public AppCache getData() {
    return mData;
  }

  public abstract void setContext(@Nullable RouterProxyModeFragment context);

  @Nullable
  public RouterProxyModeFragment getContext() {
    return mContext;
  }

  /**
   * Inflates the layout with the default binding component. With attachToRoot true the new view is
   * added to root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentRouterProxyModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRouterProxyModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates the layout and returns the binding it created, typed by the generic
    // argument.
    return ViewDataBinding.<FragmentRouterProxyModeBinding>inflateInternal(inflater, R.layout.fragment_router_proxy_mode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRouterProxyModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRouterProxyModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means no layout parameters come from a parent and nothing is
    // attached.
    return ViewDataBinding.<FragmentRouterProxyModeBinding>inflateInternal(inflater, R.layout.fragment_router_proxy_mode, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentRouterProxyModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRouterProxyModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to a binding of this type.
    return (FragmentRouterProxyModeBinding)bind(component, view, R.layout.fragment_router_proxy_mode);
  }
}
