/*
 * Holds typed handles for the visitor screen's views, one VisitorFragment binding variable, and
 * static methods that either inflate the layout or wrap an existing view tree. The fragment
 * reference lives in mContext, which the subclass's setContext writes and getContext reads back.
 * The view handles are final and are set once by the constructor.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belmemex.fenlabex.R;
import com.belmemex.fenlabex.common.widget.ConnectView;
import com.belmemex.fenlabex.ui.visitor.VisitorFragment;

public abstract class FragmentVisitorBinding extends ViewDataBinding {
  @NonNull
  public final TextView allFeatureButton;

  @NonNull
  public final ConnectView connectView;

  @NonNull
  public final ImageView ivHomeEarth;

  @NonNull
  public final ConstraintLayout rlLineSelect;

  @NonNull
  public final Toolbar toolbarVisitor;

  @NonNull
  public final TextView tvHomeLine;

  /**
   * Written only through setContext; FragmentVisitorBindingImpl uses it in no binding step, so it
   * is just a reference callers can read back.
   */
  @Bindable
  protected VisitorFragment mContext;

  /**
   * The subclass passes 0 for _localFieldCount, since this layout observes no LiveData.
   */
  protected FragmentVisitorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allFeatureButton, ConnectView connectView, ImageView ivHomeEarth,
      ConstraintLayout rlLineSelect, Toolbar toolbarVisitor, TextView tvHomeLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allFeatureButton = allFeatureButton;
    this.connectView = connectView;
    this.ivHomeEarth = ivHomeEarth;
    this.rlLineSelect = rlLineSelect;
    this.toolbarVisitor = toolbarVisitor;
    this.tvHomeLine = tvHomeLine;
  }

  /**
   * The subclass implementation stores the fragment without marking anything dirty or requesting a
   * rebind.
   */
  public abstract void setContext(@Nullable VisitorFragment context);

  @Nullable
  public VisitorFragment getContext() {
    return mContext;
  }

  /**
   * attachToRoot decides whether the new root is added to root or whether root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVisitorBinding>inflateInternal(inflater, R.layout.fragment_visitor, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVisitorBinding>inflateInternal(inflater, R.layout.fragment_visitor, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_visitor, using the default component.
   */
  @NonNull
  public static FragmentVisitorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVisitorBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVisitorBinding)bind(component, view, R.layout.fragment_visitor);
  }
}
