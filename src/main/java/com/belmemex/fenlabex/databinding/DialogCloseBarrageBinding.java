/*
 * Declares the typed view fields and the entry points for dialog_close_barrage under the
 * data-binding library. The three view fields are set once, by the protected constructor a
 * subclass calls. Each inflate and bind overload ends in the library's inflateInternal or bind
 * with this layout id. The overloads without a component argument use DataBindingUtil's default
 * component.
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
 * Data-binding base for dialog_close_barrage (the close-barrage dialog). DialogCloseBarrageBindingImpl supplies the views from the bindings
 * array it maps.
 */
public abstract class DialogCloseBarrageBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnTomorrow;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView tvToInterested;

  /**
   * _localFieldCount is how many observable fields the base class tracks; the Impl passes 0.
   */
  protected DialogCloseBarrageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnTomorrow, ImageView close, TextView tvToInterested) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTomorrow = btnTomorrow;
    this.close = close;
    this.tvToInterested = tvToInterested;
  }

  @NonNull
  public static DialogCloseBarrageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the deprecated overload, the path the other
    // overloads share.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCloseBarrageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding the library creates for it,
    // cast to this type.
    return ViewDataBinding.<DialogCloseBarrageBinding>inflateInternal(inflater, R.layout.dialog_close_barrage, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCloseBarrageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCloseBarrageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Neither parent nor attaching, so the returned root is detached.
    return ViewDataBinding.<DialogCloseBarrageBinding>inflateInternal(inflater, R.layout.dialog_close_barrage, null, false, component);
  }

  /**
   * The view must be the root of a dialog_close_barrage layout.
   */
  public static DialogCloseBarrageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCloseBarrageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated tree instead of inflating a new one, and casts the library's
    // result to this base type.
    return (DialogCloseBarrageBinding)bind(component, view, R.layout.dialog_close_barrage);
  }
}
