/*
 * Gives typed access to the close icon and the rv5gChannel RecyclerView of
 * bottom_sheet_dialog_router_channel. Both are fixed by the constructor that
 * BottomSheetDialogRouterChannelBindingImpl calls. A binding comes either from inflating the
 * layout or from binding an already inflated root view. Overloads without a component default it
 * to DataBindingUtil.getDefaultComponent() before forwarding. Every path ends in ViewDataBinding
 * with R.layout.bottom_sheet_dialog_router_channel, so that id decides which layout is inflated or
 * expected.
 */
package com.belmemex.fenlabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belmemex.fenlabex.R;

/**
 * Data-binding base for bottom_sheet_dialog_router_channel (the Wi-Fi channel bottom sheet). BottomSheetDialogRouterChannelBindingImpl supplies the views from the bindings
 * array it maps.
 */
public abstract class BottomSheetDialogRouterChannelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rv5gChannel;

  protected BottomSheetDialogRouterChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RecyclerView rv5gChannel) {
    // _localFieldCount is the number of observable fields the binding watches, and
    // BottomSheetDialogRouterChannelBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rv5gChannel = rv5gChannel;
  }

  @NonNull
  public static BottomSheetDialogRouterChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This forwards with the default component, so callers need not pass one. attachToRoot true
    // adds the view to root, while false only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDialogRouterChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetDialogRouterChannelBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_router_channel, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetDialogRouterChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDialogRouterChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and no attachment, so the caller must add the returned root to
    // a view hierarchy itself.
    return ViewDataBinding.<BottomSheetDialogRouterChannelBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_router_channel, null, false, component);
  }

  /**
   * The view must be the root of a bottom_sheet_dialog_router_channel layout.
   */
  public static BottomSheetDialogRouterChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetDialogRouterChannelBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetDialogRouterChannelBinding)bind(component, view, R.layout.bottom_sheet_dialog_router_channel);
  }
}
