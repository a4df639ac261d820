/*
 * Holds the seven id-bearing views of fragment_forget_password and its single layout variable,
 * mViemodel, a ForgetPasswordViewModel. The subclass assigns the views once through the protected
 * constructor and implements setViemodel. getViemodel only reads the stored reference. Every
 * static inflate and bind overload resolves to R.layout.fragment_forget_password, falling back to
 * the default component when none is passed.
 */
package com.belmemex.fenlabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belmemex.fenlabex.R;
import com.belmemex.fenlabex.ui.login.phone.ForgetPasswordViewModel;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for fragment_forget_password; mViemodel is its only layout variable.
 */
public abstract class FragmentForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView btNextStep;

  @NonNull
  public final TextView contactService;

  @NonNull
  public final TextInputEditText smsCode;

  @NonNull
  public final Toolbar toolbarForgetPassword;

  @NonNull
  public final TextInputEditText tvPhone;

  @NonNull
  public final TextView tvRegionPhone;

  @NonNull
  public final TextView tvSendPhoneCode;

  @Bindable
  protected ForgetPasswordViewModel mViemodel;

  /**
   * The subclass passes slot 1 as btNextStep through slot 7 as tvSendPhoneCode, in the order the
   * parameters are declared. Each field is assigned once here.
   */
  protected FragmentForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btNextStep, TextView contactService, TextInputEditText smsCode, Toolbar toolbarForgetPassword, TextInputEditText tvPhone, TextView tvRegionPhone, TextView tvSendPhoneCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btNextStep = btNextStep;
    this.contactService = contactService;
    this.smsCode = smsCode;
    this.toolbarForgetPassword = toolbarForgetPassword;
    this.tvPhone = tvPhone;
    this.tvRegionPhone = tvRegionPhone;
    this.tvSendPhoneCode = tvSendPhoneCode;
  }

  /**
   * The implementation stores the reference, marks bit 0 dirty, notifies BR.viemodel and requests
   * a rebind. Passing null is accepted and leaves the field null.
   */
  public abstract void setViemodel(@Nullable ForgetPasswordViewModel viemodel);

  @Nullable
  public ForgetPasswordViewModel getViemodel() {
    // Returns null before setViemodel is first called, or after it is called with null.
    return mViemodel;
  }

  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentForgetPasswordBinding>inflateInternal(inflater, R.layout.fragment_forget_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the parent is null and attachToRoot is false.
    return ViewDataBinding.<FragmentForgetPasswordBinding>inflateInternal(inflater, R.layout.fragment_forget_password, null, false, component);
  }

  public static FragmentForgetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForgetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_forget_password tree.
    return (FragmentForgetPasswordBinding)bind(component, view, R.layout.fragment_forget_password);
  }
}
