/*
 * Gives typed access to the views of the fragment_register layout and to three bindable variables:
 * a RegisterViewModel, an AppCache and the RegisterFragment. The constructor fills the view fields
 * once and they never change afterwards. The variables are written by setters that a concrete
 * subclass implements, and the plain getters here read them back. Callers get an instance only
 * through the static inflate and bind methods, which pass the layout id fragment_register to
 * ViewDataBinding, so any change to that layout's views must be mirrored in the constructor's
 * parameters.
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
import com.belmemex.fenlabex.ui.register.RegisterFragment;
import com.belmemex.fenlabex.ui.register.RegisterViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.fenlabex.common.cache.AppCache;

public abstract class FragmentRegisterBinding extends ViewDataBinding {
  @NonNull
  public final TextView btFinishRegister;

  @NonNull
  public final TextView btRegister;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final ConstraintLayout clPassword;

  @NonNull
  public final ConstraintLayout clRegister;

  @NonNull
  public final ConstraintLayout clRegisterPhone;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final LinearLayout llAgreenment;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputEditText sms;

  @NonNull
  public final Toolbar toolbarRegister;

  @NonNull
  public final TextView tvGoToLogin;

  @NonNull
  public final TextInputEditText tvPhone;

  @NonNull
  public final TextView tvRegionPhone;

  @NonNull
  public final TextView tvSendPhoneCode;

  @NonNull
  public final TextView tvServiceAgreement;

  /**
   * Backing field for getViemodel; this class never writes it, so it stays null until the subclass
   * setter stores a model.
   */
  @Bindable
  protected RegisterViewModel mViemodel;

  /**
   * Returned as is by getData; null until setData is called.
   */
  @Bindable
  protected AppCache mData;

  @Bindable
  protected RegisterFragment mContext;

  /**
   * Each view argument is stored in the final field of the same name; the component, root and
   * _localFieldCount go straight to ViewDataBinding.
   */
  protected FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btFinishRegister, TextView btRegister, AppCompatCheckBox checkbox,
      ConstraintLayout clPassword, ConstraintLayout clRegister, ConstraintLayout clRegisterPhone,
      ImageView ivEye, LinearLayout llAgreenment, TextInputEditText password,
      TextInputEditText sms, Toolbar toolbarRegister, TextView tvGoToLogin,
      TextInputEditText tvPhone, TextView tvRegionPhone, TextView tvSendPhoneCode,
      TextView tvServiceAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btFinishRegister = btFinishRegister;
    this.btRegister = btRegister;
    this.checkbox = checkbox;
    this.clPassword = clPassword;
    this.clRegister = clRegister;
    this.clRegisterPhone = clRegisterPhone;
    this.ivEye = ivEye;
    this.llAgreenment = llAgreenment;
    this.password = password;
    this.sms = sms;
    this.toolbarRegister = toolbarRegister;
    this.tvGoToLogin = tvGoToLogin;
    this.tvPhone = tvPhone;
    this.tvRegionPhone = tvRegionPhone;
    this.tvSendPhoneCode = tvSendPhoneCode;
    this.tvServiceAgreement = tvServiceAgreement;
  }

  /**
   * Abstract so the concrete binding decides whether a new model schedules a rebind; null is
   * accepted.
   */
  public abstract void setViemodel(@Nullable RegisterViewModel viemodel);

  @Nullable
  public RegisterViewModel getViemodel() {
    return mViemodel;
  }

  public abstract void setData(@Nullable AppCache data);

  @Nullable
  public AppCache getData() {
    return mData;
  }

  public abstract void setContext(@Nullable RegisterFragment context);

  @Nullable
  public RegisterFragment getContext() {
    return mContext;
  }

  /**
   * Inflates fragment_register with the default component; when attachToRoot is true the new view
   * is also added to root, as with LayoutInflater.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, null, false, component);
  }

  /**
   * Wraps a view that already holds the fragment_register layout instead of inflating a new copy.
   */
  public static FragmentRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRegisterBinding)bind(component, view, R.layout.fragment_register);
  }
}
