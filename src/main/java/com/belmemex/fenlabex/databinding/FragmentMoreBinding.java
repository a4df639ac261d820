/*
 * Declares the views of the fragment_more layout and the static entry points that create a binding
 * for it. Each inflate overload without a component passes the library's default component to its
 * deprecated twin. That twin calls inflateInternal with R.layout.fragment_more, either with the
 * given parent or with none. The bind pair does the same for a view that is already inflated. The
 * view fields are final and are set once, by the protected constructor that a concrete subclass
 * calls.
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

import com.belmemex.fenlabex.R;

public abstract class FragmentMoreBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAbout;

  @NonNull
  public final ConstraintLayout clFeedback;

  @NonNull
  public final ConstraintLayout clMessage;

  @NonNull
  public final ConstraintLayout clMoreMain;

  @NonNull
  public final ConstraintLayout clOrder;

  @NonNull
  public final ConstraintLayout clService;

  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivMore2;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final Toolbar toolbarMore;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final View viewPoint;

  @NonNull
  public final View viewPoint2;

  /**
   * Each view is stored exactly as the subclass passes it, so the argument order must match the
   * field meanings. _localFieldCount goes to the base class as the number of observed fields.
   */
  protected FragmentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAbout, ConstraintLayout clFeedback, ConstraintLayout clMessage,
      ConstraintLayout clMoreMain, ConstraintLayout clOrder, ConstraintLayout clService,
      ConstraintLayout clShare, ImageView ivAbout, ImageView ivFeedback, ImageView ivMessage,
      ImageView ivMore, ImageView ivMore2, ImageView ivOrder, ImageView ivService,
      ImageView ivShare, ImageView setting, Toolbar toolbarMore, TextView tvMessage,
      TextView tvService, View viewPoint, View viewPoint2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAbout = clAbout;
    this.clFeedback = clFeedback;
    this.clMessage = clMessage;
    this.clMoreMain = clMoreMain;
    this.clOrder = clOrder;
    this.clService = clService;
    this.clShare = clShare;
    this.ivAbout = ivAbout;
    this.ivFeedback = ivFeedback;
    this.ivMessage = ivMessage;
    this.ivMore = ivMore;
    this.ivMore2 = ivMore2;
    this.ivOrder = ivOrder;
    this.ivService = ivService;
    this.ivShare = ivShare;
    this.setting = setting;
    this.toolbarMore = toolbarMore;
    this.tvMessage = tvMessage;
    this.tvService = tvService;
    this.viewPoint = viewPoint;
    this.viewPoint2 = viewPoint2;
  }

  @NonNull
  public static FragmentMoreBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMoreBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_more through the library and returns the binding
    // registered for that layout, cast to this type.
    return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMoreBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the result is never attached and its root gets no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMoreBinding inflate(LayoutInflater inflater, @Nullable Object component) {
    // null parent with attachToRoot false is the one combination that works without a parent view.
    return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, null, false, component);
  }

  public static FragmentMoreBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_more, so nothing new is inflated here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the binding up by layout id, and the cast requires that binding to be a
    // FragmentMoreBinding.
    return (FragmentMoreBinding)bind(component, view, R.layout.fragment_more);
  }
}
