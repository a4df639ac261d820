/*
 * Gives typed, non-null access to the four views of the fragment_proxy_app layout: a RecyclerView,
 * a TextView, a SearchView and a Toolbar. The static inflate and bind factories all lead into
 * ViewDataBinding, which either inflates the layout or wraps an existing tree and returns the
 * concrete binding built for it. The protected constructor fills the fields once, and they are
 * never reassigned. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so callers normally use those.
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
 * Binding for fragment_proxy_app; it declares no variables.
 */
public abstract class FragmentProxyAppBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleProxy;

  @NonNull
  public final TextView refreshAppList;

  @NonNull
  public final SearchView searchApp;

  @NonNull
  public final Toolbar toolbarProxy;

  /**
   * Only a subclass calls this, passing views it has already looked up. The fields are assigned by
   * position, so the arguments must come in the same order as the fields.
   */
  protected FragmentProxyAppBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recycleProxy, TextView refreshAppList, SearchView searchApp, Toolbar toolbarProxy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleProxy = recycleProxy;
    this.refreshAppList = refreshAppList;
    this.searchApp = searchApp;
    this.toolbarProxy = toolbarProxy;
  }

  @NonNull
  public static FragmentProxyAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProxyAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root at once; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentProxyAppBinding>inflateInternal(inflater, R.layout.fragment_proxy_app, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProxyAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProxyAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProxyAppBinding>inflateInternal(inflater, R.layout.fragment_proxy_app, null, false, component);
  }

  public static FragmentProxyAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProxyAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProxyAppBinding)bind(component, view, R.layout.fragment_proxy_app);
  }
}
