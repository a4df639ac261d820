/*
 * Declares the typed view fields and the inflate and bind entry points for
 * dialog_change_barrage_number under the data-binding library. The fields are set once, by a
 * constructor only a subclass can call. Every inflate or bind overload ends in the library's
 * inflateInternal or bind with this layout id. The non-deprecated overloads fill in
 * DataBindingUtil's default component.
 */
package com.belmemex.fenlabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.aigestudio.wheelpicker.WheelPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belmemex.fenlabex.R;

/**
 * Data-binding base for dialog_change_barrage_number (the barrage row count picker). DialogChangeBarrageNumberBindingImpl supplies the views from the bindings
 * array it maps.
 */
public abstract class DialogChangeBarrageNumberBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnTomorrow;

  @NonNull
  public final ImageView close;

  @NonNull
  public final WheelPicker wheelPicker;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the Impl passes 0.
   */
  protected DialogChangeBarrageNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnTomorrow, ImageView close, WheelPicker wheelPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTomorrow = btnTomorrow;
    this.close = close;
    this.wheelPicker = wheelPicker;
  }

  @NonNull
  public static DialogChangeBarrageNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component, the path the other overloads
    // share.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangeBarrageNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding the library builds for it, cast
    // to this type.
    return ViewDataBinding.<DialogChangeBarrageNumberBinding>inflateInternal(inflater, R.layout.dialog_change_barrage_number, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChangeBarrageNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangeBarrageNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with no parent and nothing attached.
    return ViewDataBinding.<DialogChangeBarrageNumberBinding>inflateInternal(inflater, R.layout.dialog_change_barrage_number, null, false, component);
  }

  /**
   * The view must be the root of a dialog_change_barrage_number layout.
   */
  public static DialogChangeBarrageNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChangeBarrageNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // Nothing is inflated here. The library wraps the existing tree, and the result is cast to
    // this base type.
    return (DialogChangeBarrageNumberBinding)bind(component, view, R.layout.dialog_change_barrage_number);
  }
}
