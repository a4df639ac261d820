/*
 * Holds the four views of fragment_purchase (a TextView, a TabLayout, a Toolbar and a ViewPager2)
 * as final, non-null fields set once in the constructor. Callers get an instance through inflate,
 * which builds the view tree from R.layout.fragment_purchase, or through bind, which wraps a tree
 * that already exists. Both use static helpers in ViewDataBinding. Overloads that omit the
 * component pass DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
 */
package com.belmemex.fenlabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.belmemex.fenlabex.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Data-binding base for fragment_purchase. FragmentPurchaseBindingImpl supplies the views from the bindings array it maps.
 */
public abstract class FragmentPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView subsManage;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final Toolbar toolbarPurchase;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the concrete class passes 0 because the
   * layout observes no fields.
   */
  protected FragmentPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subsManage,
      TabLayout tab,
      Toolbar toolbarPurchase,
      ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subsManage = subsManage;
    this.tab = tab;
    this.toolbarPurchase = toolbarPurchase;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is typed as this base class, but the instance is whichever concrete binding the
    // framework creates for this layout id.
    return ViewDataBinding.<FragmentPurchaseBinding>inflateInternal(inflater, R.layout.fragment_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPurchaseBinding>inflateInternal(inflater, R.layout.fragment_purchase, null, false, component);
  }

  /**
   * view should be the root of a fragment_purchase tree; the layout id decides which binding is
   * produced for it.
   */
  public static FragmentPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPurchaseBinding)bind(component, view, R.layout.fragment_purchase);
  }
}
