/*
 * Holds the views of fragment_main: a pager, the bottom navigation, a SlidingUpPanelLayout, and
 * pannel, which is the nested binding of the included panel layout. Callers get an instance by
 * inflate or bind. Both pass R.layout.fragment_main to the data binding library, which constructs
 * the concrete subclass and supplies the mapped views to this constructor. Unlike the other
 * fields, pannel is a binding object, so the panel's own views are reached through it, and the
 * subclass drives its rebinds.
 */
package com.belmemex.fenlabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.belmemex.fenlabex.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Data-binding base for fragment_main: the tab pager, the bottom tabs and the sliding line panel (pannel, an included layout_sliding_up_panel).
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNav;

  /**
   * A binding, not a view; the subclass registers it as a contained binding, so the panel's
   * pending work is flushed together with this binding's.
   */
  @NonNull
  public final LayoutSlidingUpPanelBinding pannel;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNav,
      LayoutSlidingUpPanelBinding pannel,
      SlidingUpPanelLayout slidingLayout,
      ViewPager2 viewPager2) {
    // The subclass passes 1 here, one observed slot, which it uses for pannel.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNav = bottomNav;
    this.pannel = pannel;
    this.slidingLayout = slidingLayout;
    this.viewPager2 = viewPager2;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the parent is null and attachToRoot is false.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  public static FragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view is the root of fragment_main; otherwise the cast fails.
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }
}
