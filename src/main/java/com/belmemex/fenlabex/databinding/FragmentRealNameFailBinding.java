/*
 * Gives typed access to the four views of the fragment_real_name_fail layout: a result image, a
 * result text, an action button and a toolbar. It also provides factories that inflate that layout
 * or attach to an existing root. All factories resolve through ViewDataBinding using the fail
 * layout id, so each result is backed by that layout's subclass.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belmemex.fenlabex.R;

public abstract class FragmentRealNameFailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnResult;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final Toolbar toolbarRealName;

  @NonNull
  public final TextView tvResult;

  /**
   * Stores each view once; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FragmentRealNameFailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnResult, ImageView ivResult, Toolbar toolbarRealName, TextView tvResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResult = btnResult;
    this.ivResult = ivResult;
    this.toolbarRealName = toolbarRealName;
    this.tvResult = tvResult;
  }

  @NonNull
  public static FragmentRealNameFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false the parent only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRealNameFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_real_name_fail, and the result must be a FragmentRealNameFailBinding
    // subclass for the cast to hold.
    return ViewDataBinding.<FragmentRealNameFailBinding>inflateInternal(inflater, R.layout.fragment_real_name_fail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRealNameFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRealNameFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root has no container layout params until it is added.
    return ViewDataBinding.<FragmentRealNameFailBinding>inflateInternal(inflater, R.layout.fragment_real_name_fail, null, false, component);
  }

  public static FragmentRealNameFailBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_real_name_fail; the view must be its root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRealNameFailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRealNameFailBinding)bind(component, view, R.layout.fragment_real_name_fail);
  }
}
