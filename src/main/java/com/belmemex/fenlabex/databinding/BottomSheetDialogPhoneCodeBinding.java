/*
 * Exposes the close icon, the phone-code RecyclerView and the search EditText of
 * bottom_sheet_dialog_phone_code as public final fields, set once in the constructor a subclass
 * calls. The static inflate overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). They then hand off to ViewDataBinding.inflateInternal
 * with this layout's id. bind wraps an existing view tree instead of inflating a new one, and
 * every path casts the result back to this type.
 */
package com.belmemex.fenlabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belmemex.fenlabex.R;

/**
 * Binding for bottom_sheet_dialog_phone_code; it declares no variables.
 */
public abstract class BottomSheetDialogPhoneCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclePhoneCode;

  @NonNull
  public final EditText search;

  protected BottomSheetDialogPhoneCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, RecyclerView recyclePhoneCode, EditText search) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.recyclePhoneCode = recyclePhoneCode;
    this.search = search;
  }

  @NonNull
  public static BottomSheetDialogPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // supplies the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDialogPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetDialogPhoneCodeBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_phone_code, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetDialogPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDialogPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no parent layout parameters until the caller
    // adds it to a hierarchy.
    return ViewDataBinding.<BottomSheetDialogPhoneCodeBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_phone_code, null, false, component);
  }

  public static BottomSheetDialogPhoneCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetDialogPhoneCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which class to build for the view, and the result is
    // then cast to this type.
    return (BottomSheetDialogPhoneCodeBinding)bind(component, view, R.layout.bottom_sheet_dialog_phone_code);
  }
}
