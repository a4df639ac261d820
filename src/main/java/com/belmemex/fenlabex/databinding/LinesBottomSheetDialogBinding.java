/*
 * Abstract data-binding type for the lines_bottom_sheet_dialog layout, with no view fields of its
 * own. Every inflate and bind overload ends in a static ViewDataBinding call that takes the layout
 * id. The short forms fill in DataBindingUtil's default component, and the deprecated forms pass a
 * component straight through. The concrete object returned is the class the data-binding mapper
 * gives that layout, such as LinesBottomSheetDialogBindingImpl.
 */
package com.belmemex.fenlabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belmemex.fenlabex.R;

/**
 * Data-binding base for lines_bottom_sheet_dialog, a layout with no views that code looks up.
 */
public abstract class LinesBottomSheetDialogBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the Impl passes 0.
   */
  protected LinesBottomSheetDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default component. The layout must map to a binding class of this type, or the cast
   * inside inflateInternal fails.
   */
  @NonNull
  public static LinesBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LinesBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<LinesBottomSheetDialogBinding>inflateInternal(inflater, R.layout.lines_bottom_sheet_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LinesBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument form with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LinesBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from a container and is left
    // detached.
    return ViewDataBinding.<LinesBottomSheetDialogBinding>inflateInternal(inflater, R.layout.lines_bottom_sheet_dialog, null, false, component);
  }

  /**
   * The view must be the root of a lines_bottom_sheet_dialog layout.
   */
  public static LinesBottomSheetDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LinesBottomSheetDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind returns a general ViewDataBinding, so the result is cast to
    // this type.
    return (LinesBottomSheetDialogBinding)bind(component, view, R.layout.lines_bottom_sheet_dialog);
  }
}
