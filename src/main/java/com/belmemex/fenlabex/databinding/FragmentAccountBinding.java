/*
 * Holds typed references to the views of the account screen and two bindable variables, a view
 * model and a user-info response, and offers static factories that inflate or bind layout
 * fragment_account. Each inflate and bind path reaches the data binding library with that layout
 * id; the library builds the concrete subclass, which hands every located view to the protected
 * constructor, so the final fields are set once and never change. Setting the variables is left
 * abstract, while the getters read the protected fields that the subclass writes. Use inflate to
 * create the view tree and bind to wrap one that already exists.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belmemex.fenlabex.R;
import com.belmemex.fenlabex.ui.home.account.AccountViewModel;
import com.fenlabex.common.repo.model.GetMiscInfoResponse;
import com.youth.banner.Banner;

public abstract class FragmentAccountBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerAccount;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final ConstraintLayout clAccount;

  @NonNull
  public final Group groupContent;

  @NonNull
  public final ImageView icAccountAvatar;

  @NonNull
  public final ImageView ivAccountLine;

  @NonNull
  public final LinearLayout llAgreenment;

  @NonNull
  public final TextView redeemCode;

  @NonNull
  public final TextView restore;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView subButton;

  @NonNull
  public final Toolbar toolbarAccount;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvServiceAgreement;

  @NonNull
  public final TextView tvSubHuaweiText;

  @NonNull
  public final TextView tvSubText;

  @NonNull
  public final TextView tvVipAccount;

  @NonNull
  public final TextView tvVipClean;

  @NonNull
  public final TextView tvVipDevice;

  @NonNull
  public final TextView tvVipNormal;

  @NonNull
  public final TextView tvVipPlan;

  @NonNull
  public final TextView tvVipRoute;

  @NonNull
  public final TextView tvVipService;

  @NonNull
  public final TextView tvVipTitle;

  /**
   * Stays null until setViewModel or a matching setVariable call stores a value; getViewModel
   * returns it as is, so callers must handle null.
   */
  @Bindable
  protected AccountViewModel mViewModel;

  /**
   * Same lifecycle as mViewModel: written only through setUser or setVariable, and read back by
   * getUser, possibly as null.
   */
  @Bindable
  protected GetMiscInfoResponse mUser;

  /**
   * The views arrive already located in the inflated tree, so the fields here only store them.
   * _localFieldCount tells the base class how many observable local fields to track, and the
   * account implementation passes 0.
   */
  protected FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerAccount, AppCompatCheckBox checkbox, ConstraintLayout clAccount,
      Group groupContent, ImageView icAccountAvatar, ImageView ivAccountLine,
      LinearLayout llAgreenment, TextView redeemCode, TextView restore, RecyclerView rvGoods,
      TextView subButton, Toolbar toolbarAccount, TextView tvAccount, TextView tvDesc,
      TextView tvNoData, TextView tvServiceAgreement, TextView tvSubHuaweiText, TextView tvSubText,
      TextView tvVipAccount, TextView tvVipClean, TextView tvVipDevice, TextView tvVipNormal,
      TextView tvVipPlan, TextView tvVipRoute, TextView tvVipService, TextView tvVipTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAccount = bannerAccount;
    this.checkbox = checkbox;
    this.clAccount = clAccount;
    this.groupContent = groupContent;
    this.icAccountAvatar = icAccountAvatar;
    this.ivAccountLine = ivAccountLine;
    this.llAgreenment = llAgreenment;
    this.redeemCode = redeemCode;
    this.restore = restore;
    this.rvGoods = rvGoods;
    this.subButton = subButton;
    this.toolbarAccount = toolbarAccount;
    this.tvAccount = tvAccount;
    this.tvDesc = tvDesc;
    this.tvNoData = tvNoData;
    this.tvServiceAgreement = tvServiceAgreement;
    this.tvSubHuaweiText = tvSubHuaweiText;
    this.tvSubText = tvSubText;
    this.tvVipAccount = tvVipAccount;
    this.tvVipClean = tvVipClean;
    this.tvVipDevice = tvVipDevice;
    this.tvVipNormal = tvVipNormal;
    this.tvVipPlan = tvVipPlan;
    this.tvVipRoute = tvVipRoute;
    this.tvVipService = tvVipService;
    this.tvVipTitle = tvVipTitle;
  }

  /**
   * Abstract so that the concrete class decides what setting the variable triggers; in the account
   * implementation it only stores the value and requests no rebind.
   */
  public abstract void setViewModel(@Nullable AccountViewModel viewModel);

  @Nullable
  public AccountViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setUser(@Nullable GetMiscInfoResponse user);

  @Nullable
  public GetMiscInfoResponse getUser() {
    return mUser;
  }

  /**
   * Forwards to the four-argument overload with DataBindingUtil's default component. When
   * attachToRoot is false, root still supplies layout params for the inflated root view.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit binding component; every non-deprecated inflate
   * overload lands here or in its sibling with the default component.
   */
  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, null, false, component);
  }

  /**
   * Wraps a view that already holds the fragment_account tree. The cast in the two-argument
   * overload assumes the view was inflated from that layout.
   */
  public static FragmentAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAccountBinding)bind(component, view, R.layout.fragment_account);
  }
}
