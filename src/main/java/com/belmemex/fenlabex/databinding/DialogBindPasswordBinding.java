/*
 * Holds the finish button, the two password fields and the close icon of dialog_bind_password,
 * each set once by the constructor. Static factory methods get an instance either by inflating
 * R.layout.dialog_bind_password or by binding an already inflated root view. Overloads that omit a
 * component supply DataBindingUtil.getDefaultComponent() before forwarding. The two EditTexts are
 * exposed separately, so any comparison of etPwd with etPwdAgain is left to the caller.
 */
package com.belmemex.fenlabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belmemex.fenlabex.R;

/**
 * Binding for dialog_bind_password; it declares no variables.
 */
public abstract class DialogBindPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnFinish;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdAgain;

  @NonNull
  public final ImageView ivClose;

  /**
   * Views are passed in alphabetical field order, and a subclass must follow that order when it
   * casts its bindings.
   */
  protected DialogBindPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnFinish, EditText etPwd, EditText etPwdAgain, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFinish = btnFinish;
    this.etPwd = etPwd;
    this.etPwdAgain = etPwdAgain;
    this.ivClose = ivClose;
  }

  @NonNull
  public static DialogBindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBindPasswordBinding>inflateInternal(inflater, R.layout.dialog_bind_password, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent and is not attached, so the caller places the root
    // view itself.
    return ViewDataBinding.<DialogBindPasswordBinding>inflateInternal(inflater, R.layout.dialog_bind_password, null, false, component);
  }

  public static DialogBindPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBindPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding lookup for this layout id returning a
    // DialogBindPasswordBinding.
    return (DialogBindPasswordBinding)bind(component, view, R.layout.dialog_bind_password);
  }
}
