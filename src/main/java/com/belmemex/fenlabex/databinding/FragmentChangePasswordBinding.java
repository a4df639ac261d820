/*
 * Gives typed access to the views of the change-password screen, including its password inputs,
 * their eye icons and the confirm button. It also offers static factories that inflate layout
 * fragment_change_password or bind an existing view of it. It declares no bindable variables, so
 * it carries no data, only view references. The data binding library creates the concrete
 * subclass, which passes each located view to the protected constructor once.
 */
package com.belmemex.fenlabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belmemex.fenlabex.R;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView btConfirmChange;

  @NonNull
  public final TextInputEditText confirmPassword;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivEyeConfirm;

  @NonNull
  public final ImageView ivEyeNew;

  @NonNull
  public final LinearLayout llPasswordCard;

  @NonNull
  public final TextInputEditText newPassword;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final Toolbar toolbarChangePassword;

  @NonNull
  public final TextView tvSecurityTip;

  @NonNull
  public final TextView tvSetNewPassword;

  /**
   * Stores each view passed in by the concrete subclass. _localFieldCount goes straight to the
   * base class, which uses it to size its tracking of observable fields.
   */
  protected FragmentChangePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btConfirmChange, TextInputEditText confirmPassword,
      ImageView ivEye, ImageView ivEyeConfirm, ImageView ivEyeNew, LinearLayout llPasswordCard,
      TextInputEditText newPassword, TextInputEditText password, Toolbar toolbarChangePassword,
      TextView tvSecurityTip, TextView tvSetNewPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirmChange = btConfirmChange;
    this.confirmPassword = confirmPassword;
    this.ivEye = ivEye;
    this.ivEyeConfirm = ivEyeConfirm;
    this.ivEyeNew = ivEyeNew;
    this.llPasswordCard = llPasswordCard;
    this.newPassword = newPassword;
    this.password = password;
    this.toolbarChangePassword = toolbarChangePassword;
    this.tvSecurityTip = tvSecurityTip;
    this.tvSetNewPassword = tvSetNewPassword;
  }

  /**
   * Uses DataBindingUtil's default component. root supplies layout params and, when attachToRoot
   * is true, becomes the parent of the inflated tree.
   */
  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component; the public overloads without a component
   * forward here or to its sibling.
   */
  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is neither attached nor given a container's layout
   * params.
   */
  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_change_password, using the default component.
   */
  public static FragmentChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from fragment_change_password; a binding for another layout
   * would fail here.
   */
  @Deprecated
  public static FragmentChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChangePasswordBinding)bind(component, view, R.layout.fragment_change_password);
  }
}
