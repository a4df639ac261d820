/*
 * Holds typed handles for the user-info layout's views, along with static methods that either
 * inflate that layout or wrap an existing view tree. It declares no binding variables, so the
 * object only gives direct access to the toolbar, mail field, tips row and text views, and callers
 * drive them in code.
 */
package com.belmemex.fenlabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belmemex.fenlabex.R;

public abstract class FragmentUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnExit;

  @NonNull
  public final EditText etMail;

  @NonNull
  public final LinearLayout llMailTips;

  @NonNull
  public final Toolbar toolbarUserInfo;

  @NonNull
  public final TextView tvAccountInfo;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvTranscoksId;

  /**
   * _localFieldCount passes straight to the base class; the eight views arrive already located and
   * are stored once.
   */
  protected FragmentUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnExit, EditText etMail, LinearLayout llMailTips, Toolbar toolbarUserInfo,
      TextView tvAccountInfo, TextView tvBind, TextView tvChange, TextView tvTranscoksId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExit = btnExit;
    this.etMail = etMail;
    this.llMailTips = llMailTips;
    this.toolbarUserInfo = toolbarUserInfo;
    this.tvAccountInfo = tvAccountInfo;
    this.tvBind = tvBind;
    this.tvChange = tvChange;
    this.tvTranscoksId = tvTranscoksId;
  }

  /**
   * Uses the default binding component. With attachToRoot true the new root is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserInfoBinding>inflateInternal(inflater, R.layout.fragment_user_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attaches nothing, leaving the caller to place the returned root
   * view.
   */
  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserInfoBinding>inflateInternal(inflater, R.layout.fragment_user_info, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_user_info instead of inflating a new one.
   */
  @NonNull
  public static FragmentUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant taking an explicit component; the base bind result is cast to this type.
   */
  @NonNull
  @Deprecated
  public static FragmentUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUserInfoBinding)bind(component, view, R.layout.fragment_user_info);
  }
}
