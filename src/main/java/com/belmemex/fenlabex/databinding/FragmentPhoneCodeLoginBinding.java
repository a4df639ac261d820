/*
 * Declares the views of the phone-and-code login layout and two bindable variables: the screen's
 * fragment and its view model. It also holds the static entry points that build a binding for
 * fragment_phone_code_login. Callers inflate or bind through the overloads, which pass the default
 * component down to inflateInternal or the base bind. They then hand the fragment and view model
 * to setContext and setViewModel. Those setters are abstract, so a subclass decides whether a new
 * value triggers a rebind; the getters only return the stored fields.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belmemex.fenlabex.R;
import com.belmemex.fenlabex.ui.login.phone_code.PhoneCodeLoginFragment;
import com.belmemex.fenlabex.ui.login.phone_code.PhoneCodeLoginViewModel;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentPhoneCodeLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView btLogin;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final ConstraintLayout clPassword;

  @NonNull
  public final ConstraintLayout clRegister;

  @NonNull
  public final ConstraintLayout clRegisterPhone;

  @NonNull
  public final TextView contactService;

  @NonNull
  public final TextView emailLogin;

  @NonNull
  public final TextView huaweiLogin;

  @NonNull
  public final ImageView icLoginLogo;

  @NonNull
  public final ImageView ivOtherLogin;

  @NonNull
  public final ImageView ivOtherLoginEnd;

  @NonNull
  public final LinearLayout llAgreenment;

  @NonNull
  public final TextView phoneLogin;

  @NonNull
  public final TextInputEditText smsCode;

  @NonNull
  public final Toolbar toolbarLogin;

  @NonNull
  public final TextView tvGoToRegister;

  @NonNull
  public final TextView tvOtherLogin;

  @NonNull
  public final TextInputEditText tvPhone;

  @NonNull
  public final TextView tvRegionPhone;

  @NonNull
  public final TextView tvSendPhoneCode;

  @NonNull
  public final TextView tvServiceAgreement;

  @Bindable
  protected PhoneCodeLoginFragment mContext;

  /**
   * The view model the layout reads. A subclass setter stores it and marks the views that depend
   * on it for refresh.
   */
  @Bindable
  protected PhoneCodeLoginViewModel mViewModel;

  /**
   * The twenty-one views are stored in the order given, so a subclass must pass them in this
   * parameter order. _localFieldCount tells the base class how many observed fields it tracks.
   */
  protected FragmentPhoneCodeLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btLogin, AppCompatCheckBox checkbox, ConstraintLayout clPassword,
      ConstraintLayout clRegister, ConstraintLayout clRegisterPhone, TextView contactService,
      TextView emailLogin, TextView huaweiLogin, ImageView icLoginLogo, ImageView ivOtherLogin,
      ImageView ivOtherLoginEnd, LinearLayout llAgreenment, TextView phoneLogin,
      TextInputEditText smsCode, Toolbar toolbarLogin, TextView tvGoToRegister,
      TextView tvOtherLogin, TextInputEditText tvPhone, TextView tvRegionPhone,
      TextView tvSendPhoneCode, TextView tvServiceAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLogin = btLogin;
    this.checkbox = checkbox;
    this.clPassword = clPassword;
    this.clRegister = clRegister;
    this.clRegisterPhone = clRegisterPhone;
    this.contactService = contactService;
    this.emailLogin = emailLogin;
    this.huaweiLogin = huaweiLogin;
    this.icLoginLogo = icLoginLogo;
    this.ivOtherLogin = ivOtherLogin;
    this.ivOtherLoginEnd = ivOtherLoginEnd;
    this.llAgreenment = llAgreenment;
    this.phoneLogin = phoneLogin;
    this.smsCode = smsCode;
    this.toolbarLogin = toolbarLogin;
    this.tvGoToRegister = tvGoToRegister;
    this.tvOtherLogin = tvOtherLogin;
    this.tvPhone = tvPhone;
    this.tvRegionPhone = tvRegionPhone;
    this.tvSendPhoneCode = tvSendPhoneCode;
    this.tvServiceAgreement = tvServiceAgreement;
  }

  /**
   * Abstract, so each concrete binding chooses whether storing the fragment marks any view dirty.
   */
  public abstract void setContext(@Nullable PhoneCodeLoginFragment Context);

  @Nullable
  public PhoneCodeLoginFragment getContext() {
    return mContext;
  }

  /**
   * Abstract, so the concrete binding decides which dirty bits a new view model sets and whether
   * it requests a rebind.
   */
  public abstract void setViewModel(@Nullable PhoneCodeLoginViewModel ViewModel);

  @Nullable
  public PhoneCodeLoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPhoneCodeLoginBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Passes the library default component on, with attachToRoot deciding whether the view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPhoneCodeLoginBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_phone_code_login and returns the binding
    // registered for it, cast to this type.
    return ViewDataBinding.<FragmentPhoneCodeLoginBinding>inflateInternal(inflater, R.layout.fragment_phone_code_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhoneCodeLoginBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the result stays unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPhoneCodeLoginBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // null parent with attachToRoot false is the only valid pairing when no parent exists.
    return ViewDataBinding.<FragmentPhoneCodeLoginBinding>inflateInternal(inflater, R.layout.fragment_phone_code_login, null, false, component);
  }

  public static FragmentPhoneCodeLoginBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout without inflating anything.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentPhoneCodeLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the binding up by layout id, and the cast requires it to be this type.
    return (FragmentPhoneCodeLoginBinding)bind(component, view, R.layout.fragment_phone_code_login);
  }
}
