/*
 * Holds final references to views of the fragment_router layout and nothing else: there are no
 * bindable variables, setters or binding logic. Every text, image and visibility change is
 * therefore made by callers through these public fields. Instances come only from the static
 * inflate and bind methods, which pass fragment_router to ViewDataBinding. The constructor takes
 * one argument per field, in the same order the fields are declared.
 */
package com.belmemex.fenlabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.belmemex.fenlabex.R;

public abstract class FragmentRouterBinding extends ViewDataBinding {
  /**
   * Declared as a TextView; any click behaviour is attached by callers, since this class sets no
   * listeners.
   */
  @NonNull
  public final TextView bindingRouterButton;

  @NonNull
  public final TextView btRefresh;

  @NonNull
  public final ConstraintLayout clBindError;

  @NonNull
  public final ConstraintLayout clConnectState;

  /**
   * Despite the cl prefix this is a ScrollView, so it takes a single direct child, unlike the
   * ConstraintLayout fields around it.
   */
  @NonNull
  public final ScrollView clHadBindRouter;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clNoBindRouter;

  @NonNull
  public final ConstraintLayout clUpdateRouterDialog;

  @NonNull
  public final TextView closeRouterButton;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageView ivMarket;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivRouterGuide1;

  @NonNull
  public final ImageView ivRouterService;

  @NonNull
  public final ImageView ivRouterSetting;

  @NonNull
  public final ImageView ivRouterStatus;

  @NonNull
  public final ImageView ivTransoSetting;

  @NonNull
  public final ImageView ivTransoState;

  /**
   * A view from the Lottie library; this class starts and stops nothing, so playback is left to
   * callers.
   */
  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final LinearLayout lvLine;

  @NonNull
  public final LinearLayout lyMarket;

  @NonNull
  public final LinearLayout lyService;

  @NonNull
  public final LinearLayout lyState;

  /**
   * lyWifi25gChannel and lyWifi5gChannel are separate fields and separate constructor arguments,
   * so code must pick the intended one by name.
   */
  @NonNull
  public final LinearLayout lyWifi25gChannel;

  @NonNull
  public final LinearLayout lyWifi25gName;

  /**
   * lyWifi2g and lyWifi5g are ConstraintLayouts while the name and channel rows are LinearLayouts,
   * which decides the LayoutParams type their children use.
   */
  @NonNull
  public final ConstraintLayout lyWifi2g;

  @NonNull
  public final ConstraintLayout lyWifi5g;

  @NonNull
  public final LinearLayout lyWifi5gChannel;

  @NonNull
  public final LinearLayout lyWifi5gName;

  @NonNull
  public final TextView routerService;

  @NonNull
  public final LinearLayout routerSetting;

  /**
   * A second ScrollView field, separate from clHadBindRouter.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView setting;

  @NonNull
  public final TextView subRouterButton;

  @NonNull
  public final Toolbar toolbarRouter;

  @NonNull
  public final LinearLayout transoSetting;

  @NonNull
  public final TextView tvApiState;

  @NonNull
  public final TextView tvBindError;

  @NonNull
  public final TextView tvConnectState;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvIsOnline;

  /**
   * tvLan1 to tvLan4 are four separate TextViews with no array or list over them, so code that
   * touches all four must name each one.
   */
  @NonNull
  public final TextView tvLan1;

  @NonNull
  public final TextView tvLan2;

  @NonNull
  public final TextView tvLan3;

  @NonNull
  public final TextView tvLan4;

  @NonNull
  public final TextView tvLanIp;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvLineHead;

  @NonNull
  public final TextView tvMarket;

  @NonNull
  public final TextView tvRouterGuide1;

  @NonNull
  public final TextView tvRouterService;

  @NonNull
  public final TextView tvRouterSetting;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStateHead;

  @NonNull
  public final TextView tvStatusTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransoSetting;

  @NonNull
  public final TextView tvWan;

  @NonNull
  public final TextView tvWanIp;

  @NonNull
  public final TextView tvWanIpName;

  @NonNull
  public final TextView tvWifi24g;

  @NonNull
  public final TextView tvWifi5g;

  /**
   * wifi24g, wifi24gHead, wifi24gChannel and wifi24gChannelHead are distinct from tvWifi24g; the
   * 5g fields below follow the same pattern alongside tvWifi5g.
   */
  @NonNull
  public final TextView wifi24g;

  @NonNull
  public final TextView wifi24gChannel;

  @NonNull
  public final TextView wifi24gChannelHead;

  @NonNull
  public final TextView wifi24gHead;

  @NonNull
  public final TextView wifi5g;

  @NonNull
  public final TextView wifi5gChannel;

  @NonNull
  public final TextView wifi5gChannelHead;

  @NonNull
  public final TextView wifi5gHead;

  /**
   * Each argument is stored unchanged in the field of the same name. Many neighbouring parameters
   * share a type, so swapping two TextView arguments would still compile and would silently point
   * fields at the wrong views. Keep the argument order in step with the fields.
   */
  protected FragmentRouterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bindingRouterButton, TextView btRefresh, ConstraintLayout clBindError,
      ConstraintLayout clConnectState, ScrollView clHadBindRouter, ConstraintLayout clInfo,
      ConstraintLayout clNoBindRouter, ConstraintLayout clUpdateRouterDialog,
      TextView closeRouterButton, TextView confirm, ImageView ivMarket, ImageView ivRefresh,
      ImageView ivRouterGuide1, ImageView ivRouterService, ImageView ivRouterSetting,
      ImageView ivRouterStatus, ImageView ivTransoSetting, ImageView ivTransoState,
      LottieAnimationView loadingAnimation, LinearLayout loadingView, LinearLayout lvLine,
      LinearLayout lyMarket, LinearLayout lyService, LinearLayout lyState,
      LinearLayout lyWifi25gChannel, LinearLayout lyWifi25gName, ConstraintLayout lyWifi2g,
      ConstraintLayout lyWifi5g, LinearLayout lyWifi5gChannel, LinearLayout lyWifi5gName,
      TextView routerService, LinearLayout routerSetting, ScrollView scrollView,
      TextView setting, TextView subRouterButton, Toolbar toolbarRouter,
      LinearLayout transoSetting, TextView tvApiState, TextView tvBindError,
      TextView tvConnectState, TextView tvDescription, TextView tvIsOnline, TextView tvLan1,
      TextView tvLan2, TextView tvLan3, TextView tvLan4, TextView tvLanIp, TextView tvLine,
      TextView tvLineHead, TextView tvMarket, TextView tvRouterGuide1, TextView tvRouterService,
      TextView tvRouterSetting, TextView tvState, TextView tvStateHead, TextView tvStatusTitle,
      TextView tvTitle, TextView tvTransoSetting, TextView tvWan, TextView tvWanIp,
      TextView tvWanIpName, TextView tvWifi24g, TextView tvWifi5g, TextView wifi24g,
      TextView wifi24gChannel, TextView wifi24gChannelHead, TextView wifi24gHead, TextView wifi5g,
      TextView wifi5gChannel, TextView wifi5gChannelHead, TextView wifi5gHead) {
    // Java requires the super call first; ViewDataBinding keeps the component, root and local
    // field count, none of which this class reads itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.bindingRouterButton = bindingRouterButton;
    this.btRefresh = btRefresh;
    this.clBindError = clBindError;
    this.clConnectState = clConnectState;
    this.clHadBindRouter = clHadBindRouter;
    this.clInfo = clInfo;
    this.clNoBindRouter = clNoBindRouter;
    this.clUpdateRouterDialog = clUpdateRouterDialog;
    this.closeRouterButton = closeRouterButton;
    this.confirm = confirm;
    this.ivMarket = ivMarket;
    this.ivRefresh = ivRefresh;
    this.ivRouterGuide1 = ivRouterGuide1;
    this.ivRouterService = ivRouterService;
    this.ivRouterSetting = ivRouterSetting;
    this.ivRouterStatus = ivRouterStatus;
    this.ivTransoSetting = ivTransoSetting;
    this.ivTransoState = ivTransoState;
    this.loadingAnimation = loadingAnimation;
    this.loadingView = loadingView;
    this.lvLine = lvLine;
    this.lyMarket = lyMarket;
    this.lyService = lyService;
    this.lyState = lyState;
    this.lyWifi25gChannel = lyWifi25gChannel;
    this.lyWifi25gName = lyWifi25gName;
    this.lyWifi2g = lyWifi2g;
    this.lyWifi5g = lyWifi5g;
    this.lyWifi5gChannel = lyWifi5gChannel;
    this.lyWifi5gName = lyWifi5gName;
    this.routerService = routerService;
    this.routerSetting = routerSetting;
    this.scrollView = scrollView;
    this.setting = setting;
    this.subRouterButton = subRouterButton;
    this.toolbarRouter = toolbarRouter;
    this.transoSetting = transoSetting;
    this.tvApiState = tvApiState;
    this.tvBindError = tvBindError;
    this.tvConnectState = tvConnectState;
    this.tvDescription = tvDescription;
    this.tvIsOnline = tvIsOnline;
    this.tvLan1 = tvLan1;
    this.tvLan2 = tvLan2;
    this.tvLan3 = tvLan3;
    this.tvLan4 = tvLan4;
    this.tvLanIp = tvLanIp;
    this.tvLine = tvLine;
    this.tvLineHead = tvLineHead;
    this.tvMarket = tvMarket;
    this.tvRouterGuide1 = tvRouterGuide1;
    this.tvRouterService = tvRouterService;
    this.tvRouterSetting = tvRouterSetting;
    this.tvState = tvState;
    this.tvStateHead = tvStateHead;
    this.tvStatusTitle = tvStatusTitle;
    this.tvTitle = tvTitle;
    this.tvTransoSetting = tvTransoSetting;
    this.tvWan = tvWan;
    this.tvWanIp = tvWanIp;
    this.tvWanIpName = tvWanIpName;
    this.tvWifi24g = tvWifi24g;
    this.tvWifi5g = tvWifi5g;
    this.wifi24g = wifi24g;
    this.wifi24gChannel = wifi24gChannel;
    this.wifi24gChannelHead = wifi24gChannelHead;
    this.wifi24gHead = wifi24gHead;
    this.wifi5g = wifi5g;
    this.wifi5gChannel = wifi5gChannel;
    this.wifi5gChannelHead = wifi5gChannelHead;
    this.wifi5gHead = wifi5gHead;
  }

  /**
   * Parent-aware inflate with the default component; root supplies layout params and, when
   * attachToRoot is true, also receives the new view.
   */
  @NonNull
  public static FragmentRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit-component variant that all parent-aware inflation ends in; the id
    // fragment_router fixes which layout is inflated.
    return ViewDataBinding.<FragmentRouterBinding>inflateInternal(inflater, R.layout.fragment_router, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRouterBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent inflate; the root view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false for parent and attachment, matching the one-argument overload above.
    return ViewDataBinding.<FragmentRouterBinding>inflateInternal(inflater, R.layout.fragment_router, null, false, component);
  }

  /**
   * For a view already inflated from fragment_router, instead of inflating a second copy.
   */
  public static FragmentRouterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRouterBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast to this class.
    return (FragmentRouterBinding)bind(component, view, R.layout.fragment_router);
  }
}
