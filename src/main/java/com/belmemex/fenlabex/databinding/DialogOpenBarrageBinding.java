/*
 * Declares the data-binding type for dialog_open_barrage, with three final view fields,
 * btnTomorrow, close and tvToInterested. Its static factories inflate or bind that layout through
 * ViewDataBinding. The concrete object comes from the library's mapping for the layout;
 * DialogOpenBarrageBindingImpl is such a subclass and passes the views to the protected
 * constructor.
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

public abstract class DialogOpenBarrageBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnTomorrow;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView tvToInterested;

  protected DialogOpenBarrageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnTomorrow, ImageView close, TextView tvToInterested) {
    // The base constructor records the binding component and root and sizes its field-observer
    // table by _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTomorrow = btnTomorrow;
    this.close = close;
    this.tvToInterested = tvToInterested;
  }

  @NonNull
  public static DialogOpenBarrageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument and one-argument forms pass DataBindingUtil.getDefaultComponent() to the
    // forms that take a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOpenBarrageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOpenBarrageBinding>inflateInternal(inflater, R.layout.dialog_open_barrage, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOpenBarrageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOpenBarrageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller must add getRoot() to a container or dialog
    // itself.
    return ViewDataBinding.<DialogOpenBarrageBinding>inflateInternal(inflater, R.layout.dialog_open_barrage, null, false, component);
  }

  public static DialogOpenBarrageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOpenBarrageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the subclass registered for dialog_open_barrage.
    return (DialogOpenBarrageBinding)bind(component, view, R.layout.dialog_open_barrage);
  }
}
