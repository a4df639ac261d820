/*
 * Exposes five views of fragment_quick_start_app (a RecyclerView, a SearchView, a Toolbar and two
 * TextViews) as final, non-null fields. Instances come only from the static inflate or bind
 * factories. These use ViewDataBinding to inflate R.layout.fragment_quick_start_app or wrap an
 * existing tree, then cast the result to this class. The no-component overloads pass
 * DataBindingUtil.getDefaultComponent() into the deprecated ones, so both routes share one
 * implementation.
 */
package com.belmemex.fenlabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.belmemex.fenlabex.R;

/**
 * Binding for fragment_quick_start_app; it declares no variables.
 */
public abstract class FragmentQuickStartAppBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleApp;

  @NonNull
  public final TextView refreshAppList;

  @NonNull
  public final SearchView searchApp;

  @NonNull
  public final Toolbar toolbarQuickStartApp;

  @NonNull
  public final TextView tvQuickStartDesc;

  /**
   * refreshAppList and tvQuickStartDesc are both TextViews, so the compiler cannot catch the two
   * being swapped; callers must keep the parameter order.
   */
  protected FragmentQuickStartAppBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recycleApp, TextView refreshAppList, SearchView searchApp, Toolbar toolbarQuickStartApp, TextView tvQuickStartDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleApp = recycleApp;
    this.refreshAppList = refreshAppList;
    this.searchApp = searchApp;
    this.toolbarQuickStartApp = toolbarQuickStartApp;
    this.tvQuickStartDesc = tvQuickStartDesc;
  }

  @NonNull
  public static FragmentQuickStartAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuickStartAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuickStartAppBinding>inflateInternal(inflater, R.layout.fragment_quick_start_app, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuickStartAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuickStartAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater creates no layout parameters for the root, so the
    // container the caller adds the view to decides them.
    return ViewDataBinding.<FragmentQuickStartAppBinding>inflateInternal(inflater, R.layout.fragment_quick_start_app, null, false, component);
  }

  public static FragmentQuickStartAppBinding bind(@NonNull View view) {
    // Use on a view already inflated from fragment_quick_start_app; the layout id passed by the
    // deprecated overload selects the binding built for it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuickStartAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentQuickStartAppBinding)bind(component, view, R.layout.fragment_quick_start_app);
  }
}
