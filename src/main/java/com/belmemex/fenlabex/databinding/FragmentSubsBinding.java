/*
 * Gives typed access to the single RecyclerView in fragment_subs. It also offers the static ways
 * to create the binding, either by inflating the layout or by wrapping a root that is already
 * inflated. Overloads without a component pass DataBindingUtil's default component on, so the
 * layout id appears only where ViewDataBinding is called.
 */
package com.belmemex.fenlabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.belmemex.fenlabex.R;

/**
 * Data-binding base for fragment_subs. FragmentSubsBindingImpl supplies the views from the bindings array it maps.
 */
public abstract class FragmentSubsBinding extends ViewDataBinding {
  /**
   * The only view reference; neither an adapter nor a layout manager is set here.
   */
  @NonNull
  public final RecyclerView recycleSubs;

  protected FragmentSubsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleSubs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleSubs = recycleSubs;
  }

  @NonNull
  public static FragmentSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so all three-argument inflates share the four-argument
    // path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSubsBinding>inflateInternal(inflater, R.layout.fragment_subs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the inflated root gets no parent-derived layout params and is not attached.
    return ViewDataBinding.<FragmentSubsBinding>inflateInternal(inflater, R.layout.fragment_subs, null, false, component);
  }

  public static FragmentSubsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_subs for the cast to this binding type to hold.
    return (FragmentSubsBinding)bind(component, view, R.layout.fragment_subs);
  }
}
