/*
 * Exposes the five id-bearing views of fragment_guide as final fields: a search text view, a
 * LinearLayout, an image, a text view named time and a toolbar. The protected constructor stores
 * them once. The static inflate overloads inflate R.layout.fragment_guide and the bind overloads
 * attach to an existing tree, each using the default component when none is passed. The layout
 * declares no variables, so there are no accessors beyond the views.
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

/**
 * Data-binding base for fragment_guide (the router search guide). FragmentGuideBindingImpl supplies the views from the bindings
 * array it maps.
 */
public abstract class FragmentGuideBinding extends ViewDataBinding {
  @NonNull
  public final TextView btSearchRouter;

  @NonNull
  public final LinearLayout btSearching;

  @NonNull
  public final ImageView ivRouterGuide1;

  @NonNull
  public final TextView time;

  @NonNull
  public final Toolbar toolbarGuide;

  /**
   * Parameter order does not follow the slot numbers. The subclass passes slot 4 as btSearchRouter
   * and slot 1 as toolbarGuide, so a reordering must be done on both sides.
   */
  protected FragmentGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btSearchRouter, LinearLayout btSearching, ImageView ivRouterGuide1, TextView time, Toolbar toolbarGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSearchRouter = btSearchRouter;
    this.btSearching = btSearching;
    this.ivRouterGuide1 = ivRouterGuide1;
    this.time = time;
    this.toolbarGuide = toolbarGuide;
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root. With false, root is used only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGuideBinding>inflateInternal(inflater, R.layout.fragment_guide, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the tree comes back detached.
    return ViewDataBinding.<FragmentGuideBinding>inflateInternal(inflater, R.layout.fragment_guide, null, false, component);
  }

  /**
   * The view must be the root of a fragment_guide layout.
   */
  public static FragmentGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding was made for fragment_guide.
    return (FragmentGuideBinding)bind(component, view, R.layout.fragment_guide);
  }
}
