/*
 * Declares the two id-bound views of fragment_social_descrip and one layout variable, a
 * SocialDescripFragment. That variable is kept in mContext and read back through getContext.
 * Writing it is left to the abstract setContext, so the concrete class can also mark its dirty
 * flag when storing. The static inflate and bind overloads resolve to fragment_social_descrip
 * through ViewDataBinding, falling back to DataBindingUtil's default component when none is
 * passed.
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
import com.belmemex.fenlabex.R;
import com.belmemex.fenlabex.ui.main.SocialDescripFragment;

/**
 * Data-binding base for fragment_social_descrip. FragmentSocialDescripBindingImpl supplies the views from the bindings array it maps.
 */
public abstract class FragmentSocialDescripBinding extends ViewDataBinding {
  @NonNull
  public final TextView btHelp;

  @NonNull
  public final Toolbar toolbarSocialDes;

  /**
   * Written by setContext in the subclass; it is null until that runs, and getContext returns it
   * as stored.
   */
  protected SocialDescripFragment mContext;

  protected FragmentSocialDescripBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btHelp,
      Toolbar toolbarSocialDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btHelp = btHelp;
    this.toolbarSocialDes = toolbarSocialDes;
  }

  /**
   * The concrete version stores the value and sets its dirty bit; passing null replaces any
   * earlier value.
   */
  public abstract void setContext(@Nullable SocialDescripFragment context);

  @Nullable
  public SocialDescripFragment getContext() {
    return mContext;
  }

  @NonNull
  public static FragmentSocialDescripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves to the four-argument overload with the default component, so all inflate paths
    // share one layout lookup.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSocialDescripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSocialDescripBinding>inflateInternal(inflater, R.layout.fragment_social_descrip, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSocialDescripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSocialDescripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the inflated root starts without parent-derived layout
    // params.
    return ViewDataBinding.<FragmentSocialDescripBinding>inflateInternal(inflater, R.layout.fragment_social_descrip, null, false, component);
  }

  /**
   * For a tree already inflated from fragment_social_descrip; mContext is still null until
   * setContext is called.
   */
  public static FragmentSocialDescripBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSocialDescripBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSocialDescripBinding)bind(component, view, R.layout.fragment_social_descrip);
  }
}
