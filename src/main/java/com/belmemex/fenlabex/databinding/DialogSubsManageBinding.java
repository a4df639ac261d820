/*
 * Exposes the close ImageView and the two LinearLayouts of the dialog_subs_manage layout. Static
 * factories inflate the layout or wrap an existing view as this binding. Every inflate ends in
 * inflateInternal with R.layout.dialog_subs_manage, and every bind in ViewDataBinding.bind with
 * that id. The overloads without a component add DataBindingUtil.getDefaultComponent(). The
 * library picks the concrete subclass from the layout id.
 */
package com.belmemex.fenlabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.belmemex.fenlabex.R;

/**
 * Data-binding base for dialog_subs_manage. DialogSubsManageBindingImpl supplies the views from the bindings array it maps.
 */
public abstract class DialogSubsManageBinding extends ViewDataBinding {
  /**
   * The three fields are assigned once in the constructor from the subclass's slots 1 to 3.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llCustomService;

  @NonNull
  public final LinearLayout llGoogleSubs;

  /**
   * Protected: only the subclass constructs this, passing 0 as _localFieldCount.
   */
  protected DialogSubsManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      LinearLayout llCustomService,
      LinearLayout llGoogleSubs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llCustomService = llCustomService;
    this.llGoogleSubs = llGoogleSubs;
  }

  /**
   * attachToRoot true adds the view to root; false takes only its layout parameters.
   */
  @NonNull
  public static DialogSubsManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSubsManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSubsManageBinding>inflateInternal(inflater, R.layout.dialog_subs_manage, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching.
   */
  @NonNull
  public static DialogSubsManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSubsManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSubsManageBinding>inflateInternal(inflater, R.layout.dialog_subs_manage, null, false, component);
  }

  /**
   * Wraps an already inflated dialog_subs_manage view with the default component.
   */
  public static DialogSubsManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSubsManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the library to return this type for the layout id.
    return (DialogSubsManageBinding)bind(component, view, R.layout.dialog_subs_manage);
  }
}
