/*
 * Exposes the four id-bound views of fragment_splash: two ImageViews, one TextView and one
 * FrameLayout. The layout has no variables. Each inflate and bind overload ends in a
 * ViewDataBinding call keyed to fragment_splash, and the forms without a component substitute
 * DataBindingUtil's default component. The subclass constructor sets the fields once.
 */
package com.belmemex.fenlabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.belmemex.fenlabex.R;

/**
 * Data-binding base for fragment_splash. FragmentSplashBindingImpl supplies the views from the bindings array it maps.
 */
public abstract class FragmentSplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView customAd;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView skipView;

  /**
   * The only ViewGroup among the fields, so it is the one that can hold child views; the other
   * three are leaf views.
   */
  @NonNull
  public final FrameLayout splashAdContainer;

  /**
   * Arguments are positional, and customAd and ivLogo share the ImageView type, so swapping them
   * at a call site would still compile.
   */
  protected FragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView customAd,
      ImageView ivLogo,
      TextView skipView,
      FrameLayout splashAdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customAd = customAd;
    this.ivLogo = ivLogo;
    this.skipView = skipView;
    this.splashAdContainer = splashAdContainer;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here fixes both the XML inflated and the concrete binding class returned.
    return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same as the three-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_splash.
   */
  public static FragmentSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSplashBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSplashBinding)bind(component, view, R.layout.fragment_splash);
  }
}
