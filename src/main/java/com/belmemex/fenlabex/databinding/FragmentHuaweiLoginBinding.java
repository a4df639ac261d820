/*
 * Gives typed access to the views of a phone login form and carries one bindable view model. The
 * form's views include phone number, SMS code and password inputs, a checkbox, and the containers
 * around them. Callers create the binding with inflate for its login layout, or attach it to an
 * existing tree with bind, and then pass in the model through setViewModel. The subclass's
 * setViewModel stores the model and triggers a rebind that writes the checkbox state. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.belmemex.fenlabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.belmemex.fenlabex.ui.login.huawei.HuaweiLoginViewModel;
import com.google.android.material.textfield.TextInputEditText;

@SuppressWarnings("unchecked")
public abstract class FragmentHuaweiLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView btLogin;

  /**
   * The only view the binding writes to: the subclass sets its checked state from the view model
   * and sends its clicks back to the model.
   */
  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final ConstraintLayout clInputPassword;

  @NonNull
  public final ConstraintLayout clPassword;

  @NonNull
  public final ConstraintLayout clRegister;

  @NonNull
  public final ConstraintLayout clRegisterPhone;

  @NonNull
  public final TextView contactService;

  @NonNull
  public final LinearLayout llAgreenment;

  /**
   * The phone, SMS code and password inputs are Material TextInputEditText fields, and no binding
   * expression touches their text.
   */
  @NonNull
  public final TextInputEditText smsCode;

  @NonNull
  public final Toolbar toolbarLogin;

  @NonNull
  public final TextInputEditText tvPassword;

  @NonNull
  public final TextInputEditText tvPhone;

  @NonNull
  public final TextView tvRegionPhone;

  @NonNull
  public final TextView tvSendPhoneCode;

  @NonNull
  public final TextView tvServiceAgreement;

  @Bindable
  protected HuaweiLoginViewModel mViewModel;

  /**
   * Parameters follow the alphabetical order of the fields, and the subclass passes its
   * bindings-array entries in this same order.
   */
  protected FragmentHuaweiLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btLogin, AppCompatCheckBox checkbox, ConstraintLayout clInputPassword,
      ConstraintLayout clPassword, ConstraintLayout clRegister, ConstraintLayout clRegisterPhone,
      TextView contactService, LinearLayout llAgreenment, TextInputEditText smsCode,
      Toolbar toolbarLogin, TextInputEditText tvPassword, TextInputEditText tvPhone,
      TextView tvRegionPhone, TextView tvSendPhoneCode, TextView tvServiceAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLogin = btLogin;
    this.checkbox = checkbox;
    this.clInputPassword = clInputPassword;
    this.clPassword = clPassword;
    this.clRegister = clRegister;
    this.clRegisterPhone = clRegisterPhone;
    this.contactService = contactService;
    this.llAgreenment = llAgreenment;
    this.smsCode = smsCode;
    this.toolbarLogin = toolbarLogin;
    this.tvPassword = tvPassword;
    this.tvPhone = tvPhone;
    this.tvRegionPhone = tvRegionPhone;
    this.tvSendPhoneCode = tvSendPhoneCode;
    this.tvServiceAgreement = tvServiceAgreement;
  }

  /**
   * Implemented by the subclass, which stores the model, sets a dirty bit and requests a rebind.
   */
  public abstract void setViewModel(@Nullable HuaweiLoginViewModel viewModel);

  @Nullable
  public HuaweiLoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHuaweiLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, the caller must add the root
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHuaweiLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHuaweiLoginBinding>inflateInternal(inflater, R.layout.fragment_huawei_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHuaweiLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHuaweiLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is left unattached.
    return ViewDataBinding.<FragmentHuaweiLoginBinding>inflateInternal(inflater, R.layout.fragment_huawei_login, null, false, component);
  }

  @NonNull
  public static FragmentHuaweiLoginBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from this same layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHuaweiLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHuaweiLoginBinding)bind(component, view, R.layout.fragment_huawei_login);
  }
}
