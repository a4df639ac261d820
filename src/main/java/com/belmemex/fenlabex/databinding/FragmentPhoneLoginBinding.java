/*
 * Declares the views of the phone-and-password login layout, one bindable view model named
 * mViemodel, and the static entry points for fragment_phone_login. A subclass constructor fills
 * the eighteen final view fields once. Callers then create the binding through an inflate or bind
 * overload and pass the view model to setViemodel, whose refresh behaviour the subclass defines.
 * Each overload without a component forwards the library default to its deprecated twin. That twin
 * passes R.layout.fragment_phone_login to inflateInternal or the base bind.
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
import com.belmemex.fenlabex.ui.login.phone.PhoneLoginViewModel;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentPhoneLoginBinding extends ViewDataBinding {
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
  public final TextView emailLogin;

  @NonNull
  public final TextView huaweiLogin;

  @NonNull
  public final ImageView icLoginLogo;

  @NonNull
  public final LinearLayout llAgreenment;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextView phoneCodeLogin;

  @NonNull
  public final Toolbar toolbarLogin;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvGoToRegister;

  @NonNull
  public final TextView tvOtherLogin;

  @NonNull
  public final TextInputEditText tvPhone;

  @NonNull
  public final TextView tvRegionPhone;

  @NonNull
  public final TextView tvServiceAgreement;

  @Bindable
  protected PhoneLoginViewModel mViemodel;

  /**
   * The eighteen views are stored in parameter order, so a subclass must pass them in this order.
   * _localFieldCount is the number of observed fields the base class tracks.
   */
  protected FragmentPhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btLogin, AppCompatCheckBox checkbox, ConstraintLayout clPassword,
      ConstraintLayout clRegister, ConstraintLayout clRegisterPhone, TextView emailLogin,
      TextView huaweiLogin, ImageView icLoginLogo, LinearLayout llAgreenment,
      TextInputEditText password, TextView phoneCodeLogin, Toolbar toolbarLogin,
      TextView tvForgetPassword, TextView tvGoToRegister, TextView tvOtherLogin,
      TextInputEditText tvPhone, TextView tvRegionPhone, TextView tvServiceAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLogin = btLogin;
    this.checkbox = checkbox;
    this.clPassword = clPassword;
    this.clRegister = clRegister;
    this.clRegisterPhone = clRegisterPhone;
    this.emailLogin = emailLogin;
    this.huaweiLogin = huaweiLogin;
    this.icLoginLogo = icLoginLogo;
    this.llAgreenment = llAgreenment;
    this.password = password;
    this.phoneCodeLogin = phoneCodeLogin;
    this.toolbarLogin = toolbarLogin;
    this.tvForgetPassword = tvForgetPassword;
    this.tvGoToRegister = tvGoToRegister;
    this.tvOtherLogin = tvOtherLogin;
    this.tvPhone = tvPhone;
    this.tvRegionPhone = tvRegionPhone;
    this.tvServiceAgreement = tvServiceAgreement;
  }

  /**
   * Abstract, so the concrete binding decides whether a new view model marks views dirty and
   * requests a rebind.
   */
  public abstract void setViemodel(@Nullable PhoneLoginViewModel Viemodel);

  @Nullable
  public PhoneLoginViewModel getViemodel() {
    return mViemodel;
  }

  @NonNull
  public static FragmentPhoneLoginBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Forwards the library default component; attachToRoot decides whether the new view is added
    // to root or only uses its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPhoneLoginBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_phone_login and returns the binding registered
    // for it, cast to this type.
    return ViewDataBinding.<FragmentPhoneLoginBinding>inflateInternal(inflater, R.layout.fragment_phone_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhoneLoginBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the inflated view stays unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPhoneLoginBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // null parent with attachToRoot false is the only valid pairing without a parent view.
    return ViewDataBinding.<FragmentPhoneLoginBinding>inflateInternal(inflater, R.layout.fragment_phone_login, null, false, component);
  }

  public static FragmentPhoneLoginBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_phone_login; nothing is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentPhoneLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds the binding by layout id, and the cast requires it to be a
    // FragmentPhoneLoginBinding.
    return (FragmentPhoneLoginBinding)bind(component, view, R.layout.fragment_phone_login);
  }
}
