/*
 * Holds typed references to the views of the home screen layout and provides the static ways to
 * create them. The inflate overloads inflate R.layout.fragment_home through
 * ViewDataBinding.inflateInternal. The bind overloads attach to a view tree already inflated from
 * that layout. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The layout has no variables, so the object only exposes
 * views, and FragmentHomeBindingImpl finds them and passes them to the constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.anbetter.danmuku.DanMuParentView;
import com.anbetter.danmuku.DanMuView;
import com.belmemex.fenlabex.R;
import com.belmemex.fenlabex.common.widget.ConnectView;
import com.belmemex.fenlabex.common.widget.MarqueeTextView;
import com.youth.banner.Banner;

/**
 * Abstract so the layout-specific subclass does the view lookup, while callers only ever handle
 * this type.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Every view field is final and NonNull, so each must be present in the layout when the binding
   * is built and none can be replaced afterwards.
   */
  @NonNull
  public final ConstraintLayout clStartApp;

  @NonNull
  public final ConnectView connectView;

  /**
   * There are two DanMuView fields and two DanMuParentView fields, told apart only by the trailing
   * 1.
   */
  @NonNull
  public final DanMuView danmakuContainerBroadcast;

  @NonNull
  public final DanMuView danmakuContainerBroadcast1;

  @NonNull
  public final DanMuParentView dpvBroadcast;

  @NonNull
  public final DanMuParentView dpvBroadcast1;

  @NonNull
  public final ImageView icTransoLogo;

  @NonNull
  public final ImageView ivHomeAirplane;

  @NonNull
  public final Banner ivHomeBanner;

  @NonNull
  public final ImageView ivHomeEarth;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final RecyclerView recycleStartApp;

  @NonNull
  public final ConstraintLayout rlLineSelect;

  @NonNull
  public final Toolbar toolbarHome;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvGps;

  @NonNull
  public final TextView tvHomeLine;

  @NonNull
  public final TextView tvHomeTryCnApp;

  @NonNull
  public final MarqueeTextView tvMarquee;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvToast;

  /**
   * The subclass passes 0 for _localFieldCount because it watches no observable objects. The view
   * arguments follow the alphabetical order of the fields, and the subclass's cast list must keep
   * exactly this order, so adding or reordering a parameter means changing both places together.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clStartApp, ConnectView connectView, DanMuView danmakuContainerBroadcast,
      DanMuView danmakuContainerBroadcast1, DanMuParentView dpvBroadcast,
      DanMuParentView dpvBroadcast1, ImageView icTransoLogo, ImageView ivHomeAirplane,
      Banner ivHomeBanner, ImageView ivHomeEarth, ImageView ivMore, ImageView ivQuestion,
      RecyclerView recycleStartApp, ConstraintLayout rlLineSelect, Toolbar toolbarHome,
      TextView tvFeedback, TextView tvGps, TextView tvHomeLine, TextView tvHomeTryCnApp,
      MarqueeTextView tvMarquee, TextView tvMode, TextView tvToast) {
    // The base class is set up first because it keeps the root view and binding component that the
    // rest of the binding relies on.
    super(_bindingComponent, _root, _localFieldCount);
    this.clStartApp = clStartApp;
    this.connectView = connectView;
    this.danmakuContainerBroadcast = danmakuContainerBroadcast;
    this.danmakuContainerBroadcast1 = danmakuContainerBroadcast1;
    this.dpvBroadcast = dpvBroadcast;
    this.dpvBroadcast1 = dpvBroadcast1;
    this.icTransoLogo = icTransoLogo;
    this.ivHomeAirplane = ivHomeAirplane;
    this.ivHomeBanner = ivHomeBanner;
    this.ivHomeEarth = ivHomeEarth;
    this.ivMore = ivMore;
    this.ivQuestion = ivQuestion;
    this.recycleStartApp = recycleStartApp;
    this.rlLineSelect = rlLineSelect;
    this.toolbarHome = toolbarHome;
    this.tvFeedback = tvFeedback;
    this.tvGps = tvGps;
    this.tvHomeLine = tvHomeLine;
    this.tvHomeTryCnApp = tvHomeTryCnApp;
    this.tvMarquee = tvMarquee;
    this.tvMode = tvMode;
    this.tvToast = tvToast;
  }

  /**
   * Pass attachToRoot false when the caller adds the view itself, as Fragment.onCreateView
   * expects.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource and returns the binding built for it,
    // typed to this class.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is never attached and gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * Use this when the hierarchy is already inflated; the view passed must be the root of
   * fragment_home.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id and casts the result to this type.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
