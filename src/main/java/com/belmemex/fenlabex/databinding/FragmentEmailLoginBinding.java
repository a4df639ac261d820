/*
 * Holds typed references to the email-login screen's views and two bindable variables, a view
 * model and the owning EmailLoginFragment, with static factories that inflate layout
 * fragment_email_login or bind an existing view of it. The library builds the concrete subclass,
 * which passes every located view to the protected constructor, so the final fields are fixed
 * after construction. The variable setters are abstract; the getters return whatever the subclass
 * last stored, which is null until a setter runs.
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
import com.belmemex.fenlabex.ui.login.email.EmailLoginFragment;
import com.belmemex.fenlabex.ui.login.email.EmailLoginViewModel;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentEmailLoginBinding extends ViewDataBinding {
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
  public final TextView forgetPassword;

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
  public final TextView phoneLogin;

  @NonNull
  public final Toolbar toolbarLogin;

  @NonNull
  public final TextInputEditText tvEmail;

  @NonNull
  public final TextView tvGoToRegister;

  @NonNull
  public final TextView tvOtherLogin;

  @NonNull
  public final TextView tvServiceAgreement;

  /**
   * Written only by the subclass through setViewModel; getViewModel reads it and may return null.
   */
  @Bindable
  protected EmailLoginViewModel mViewModel;

  /**
   * Holds the fragment itself, not an android.content.Context, despite the name; it is null until
   * setContext is called.
   */
  @Bindable
  protected EmailLoginFragment mContext;

  /**
   * Every view is located in the inflated tree before this runs; _localFieldCount passes straight
   * to the base class for its observable-field tracking.
   */
  protected FragmentEmailLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btLogin, AppCompatCheckBox checkbox, ConstraintLayout clPassword,
      ConstraintLayout clRegister, ConstraintLayout clRegisterPhone, TextView forgetPassword,
      TextView huaweiLogin, ImageView icLoginLogo, LinearLayout llAgreenment,
      TextInputEditText password, TextView phoneCodeLogin, TextView phoneLogin,
      Toolbar toolbarLogin, TextInputEditText tvEmail, TextView tvGoToRegister,
      TextView tvOtherLogin, TextView tvServiceAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLogin = btLogin;
    this.checkbox = checkbox;
    this.clPassword = clPassword;
    this.clRegister = clRegister;
    this.clRegisterPhone = clRegisterPhone;
    this.forgetPassword = forgetPassword;
    this.huaweiLogin = huaweiLogin;
    this.icLoginLogo = icLoginLogo;
    this.llAgreenment = llAgreenment;
    this.password = password;
    this.phoneCodeLogin = phoneCodeLogin;
    this.phoneLogin = phoneLogin;
    this.toolbarLogin = toolbarLogin;
    this.tvEmail = tvEmail;
    this.tvGoToRegister = tvGoToRegister;
    this.tvOtherLogin = tvOtherLogin;
    this.tvServiceAgreement = tvServiceAgreement;
  }

  /**
   * Abstract, so what storing a new view model triggers, such as a rebind, depends on the concrete
   * class.
   */
  public abstract void setViewModel(@Nullable EmailLoginViewModel viewModel);

  @Nullable
  public EmailLoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract like setViewModel; the concrete class decides whether storing the fragment schedules
   * a rebind.
   */
  public abstract void setContext(@Nullable EmailLoginFragment context);

  /**
   * Returns an EmailLoginFragment rather than a platform Context, so callers needing a Context
   * must get it from the fragment.
   */
  @Nullable
  public EmailLoginFragment getContext() {
    return mContext;
  }

  /**
   * Uses DataBindingUtil's default component. root provides layout params and becomes the parent
   * only when attachToRoot is true.
   */
  @NonNull
  public static FragmentEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit component; the overloads without a component forward to
   * it or to its sibling.
   */
  @NonNull
  @Deprecated
  public static FragmentEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEmailLoginBinding>inflateInternal(inflater, R.layout.fragment_email_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and has no container layout params.
   */
  @NonNull
  public static FragmentEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEmailLoginBinding>inflateInternal(inflater, R.layout.fragment_email_login, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_email_login. The cast in the two-argument overload
   * fails if the view came from another layout.
   */
  public static FragmentEmailLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmailLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEmailLoginBinding)bind(component, view, R.layout.fragment_email_login);
  }
}
