/*
 * Holds typed references to the views of the fragment_real_name layout and offers static factories
 * that either inflate that layout or attach to a view tree that already exists. The views include
 * a toolbar, two text inputs, a confirm button, a checkbox and agreement texts. Every factory goes
 * through ViewDataBinding, which builds the concrete subclass for this layout id. Callers read the
 * public final fields after creation instead of looking views up by id.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belmemex.fenlabex.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Abstract because the layout-specific wiring lives in a subclass; every field is set once in the
 * constructor and is non-null by contract.
 */
public abstract class FragmentRealNameBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final ConstraintLayout clRealName;

  @NonNull
  public final TextInputEditText edCarId;

  @NonNull
  public final TextInputEditText edRealName;

  @NonNull
  public final LinearLayout llAgreenment;

  @NonNull
  public final TextView realNameService;

  @NonNull
  public final Toolbar toolbarRealName;

  @NonNull
  public final TextView tvCarIdTitle;

  @NonNull
  public final TextView tvRealNameTitle;

  @NonNull
  public final TextView tvServiceAgreement;

  @NonNull
  public final TextView tvServiceAgreement2;

  @NonNull
  public final TextView tvServiceRealName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each view argument is stored once and never reassigned, and _localFieldCount is passed to
   * ViewDataBinding unchanged; the subclass passes 0 because this layout observes no fields.
   */
  protected FragmentRealNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirm, AppCompatCheckBox checkbox, ConstraintLayout clRealName,
      TextInputEditText edCarId, TextInputEditText edRealName, LinearLayout llAgreenment,
      TextView realNameService, Toolbar toolbarRealName, TextView tvCarIdTitle,
      TextView tvRealNameTitle, TextView tvServiceAgreement, TextView tvServiceAgreement2,
      TextView tvServiceRealName, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.checkbox = checkbox;
    this.clRealName = clRealName;
    this.edCarId = edCarId;
    this.edRealName = edRealName;
    this.llAgreenment = llAgreenment;
    this.realNameService = realNameService;
    this.toolbarRealName = toolbarRealName;
    this.tvCarIdTitle = tvCarIdTitle;
    this.tvRealNameTitle = tvRealNameTitle;
    this.tvServiceAgreement = tvServiceAgreement;
    this.tvServiceAgreement2 = tvServiceAgreement2;
    this.tvServiceRealName = tvServiceRealName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one; with attachToRoot false
    // the parent only provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_real_name and returns its binding; the type argument only fixes the cast,
    // so the layout must resolve to a FragmentRealNameBinding subclass.
    return ViewDataBinding.<FragmentRealNameBinding>inflateInternal(inflater, R.layout.fragment_real_name, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root has no container layout
    // params until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRealNameBinding>inflateInternal(inflater, R.layout.fragment_real_name, null, false, component);
  }

  public static FragmentRealNameBinding bind(@NonNull View view) {
    // For a view tree that is already inflated, such as a fragment's existing root; the view
    // passed must be the root of fragment_real_name.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRealNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by R.layout.fragment_real_name, which produces
    // this binding type.
    return (FragmentRealNameBinding)bind(component, view, R.layout.fragment_real_name);
  }
}
