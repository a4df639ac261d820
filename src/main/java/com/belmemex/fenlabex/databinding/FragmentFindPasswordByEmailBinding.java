/*
 * Exposes the three id-bearing views of fragment_find_password_by_email as final fields. Static
 * entry points either inflate that layout or attach to an existing view tree. Every inflate and
 * bind overload ends in ViewDataBinding with R.layout.fragment_find_password_by_email, using the
 * default component when none is given. The concrete subclass supplies the views through the
 * protected constructor.
 */
package com.belmemex.fenlabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belmemex.fenlabex.R;

/**
 * Binding for fragment_find_password_by_email; it declares no variables.
 */
public abstract class FragmentFindPasswordByEmailBinding extends ViewDataBinding {
  @NonNull
  public final EditText etMail;

  @NonNull
  public final TextView sendEmail;

  @NonNull
  public final Toolbar toolbarFindPasswordByEmail;

  /**
   * The fields are assigned once, from views the subclass pulled out of its slot array. The
   * subclass passes 0 for _localFieldCount, meaning nothing is observed.
   */
  protected FragmentFindPasswordByEmailBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etMail, TextView sendEmail, Toolbar toolbarFindPasswordByEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMail = etMail;
    this.sendEmail = sendEmail;
    this.toolbarFindPasswordByEmail = toolbarFindPasswordByEmail;
  }

  @NonNull
  public static FragmentFindPasswordByEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters, as in standard LayoutInflater behaviour.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFindPasswordByEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFindPasswordByEmailBinding>inflateInternal(inflater, R.layout.fragment_find_password_by_email, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFindPasswordByEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFindPasswordByEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentFindPasswordByEmailBinding>inflateInternal(inflater, R.layout.fragment_find_password_by_email, null, false, component);
  }

  public static FragmentFindPasswordByEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFindPasswordByEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_find_password_by_email tree.
    return (FragmentFindPasswordByEmailBinding)bind(component, view, R.layout.fragment_find_password_by_email);
  }
}
