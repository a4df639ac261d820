/*
 * Declares the four views of dialog_update_router as public final fields, which a subclass
 * constructor fills once, and offers static factories that create a binding. Every inflate
 * overload ends in inflateInternal with the dialog_update_router layout, and every bind overload
 * ends in ViewDataBinding's bind with the same layout. Both use DataBindingUtil's default
 * component unless the caller passes one. The object returned is the concrete subclass that the
 * data binding runtime picks for this layout, and the casts and generic calls rely on it extending
 * this class.
 */
package com.belmemex.fenlabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belmemex.fenlabex.R;

/**
 * Data-binding base for dialog_update_router (the firmware upgrade dialog). DialogUpdateRouterBindingImpl supplies the views from the bindings
 * array it maps.
 */
public abstract class DialogUpdateRouterBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnTomorrow;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView tipsContent;

  @NonNull
  public final TextView tvCancel;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; DialogUpdateRouterBindingImpl passes 0.
   */
  protected DialogUpdateRouterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnTomorrow, ImageView close, TextView tipsContent, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTomorrow = btnTomorrow;
    this.close = close;
    this.tipsContent = tipsContent;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static DialogUpdateRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null if none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUpdateRouterBinding>inflateInternal(inflater, R.layout.dialog_update_router, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUpdateRouterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root comes back detached and without
    // parent layout params.
    return ViewDataBinding.<DialogUpdateRouterBinding>inflateInternal(inflater, R.layout.dialog_update_router, null, false, component);
  }

  /**
   * The view must be the root of a dialog_update_router layout.
   */
  public static DialogUpdateRouterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpdateRouterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime mapping dialog_update_router to a subclass of this type.
    return (DialogUpdateRouterBinding)bind(component, view, R.layout.dialog_update_router);
  }
}
