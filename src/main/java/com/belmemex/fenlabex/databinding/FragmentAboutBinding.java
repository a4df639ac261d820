/*
 * Declares the eleven views of fragment_about and the single bindable AboutFragment variable that
 * the layout's expressions read. A subclass constructor supplies all views once. setContext is
 * left abstract so the subclass can mark itself dirty and schedule a rebind when the variable
 * changes, while getContext just returns the stored field. Static inflate and bind overloads
 * create the concrete binding for fragment_about through ViewDataBinding, using DataBindingUtil's
 * default component unless a caller passes one.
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
import com.belmemex.fenlabex.ui.about.AboutFragment;

/**
 * Binding for fragment_about; mContext (the screen) is its only layout variable.
 */
public abstract class FragmentAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutLogo;

  @NonNull
  public final TextView copyRight;

  @NonNull
  public final Toolbar toolbarAbout;

  @NonNull
  public final TextView tvPersonalInfoList;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvThirdPartList;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView url;

  @NonNull
  public final TextView urlText;

  /**
   * Protected so the subclass can write it in setContext; it stays null until set.
   */
  @Bindable
  protected AboutFragment mContext;

  /**
   * The view parameters come in alphabetical field order, and a subclass must pass its bindings
   * slots in that same order.
   */
  protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView aboutLogo, TextView copyRight, Toolbar toolbarAbout, TextView tvPersonalInfoList, TextView tvPrivacy, TextView tvService, TextView tvThirdPartList, TextView tvUpdate, TextView tvVersion, TextView url, TextView urlText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutLogo = aboutLogo;
    this.copyRight = copyRight;
    this.toolbarAbout = toolbarAbout;
    this.tvPersonalInfoList = tvPersonalInfoList;
    this.tvPrivacy = tvPrivacy;
    this.tvService = tvService;
    this.tvThirdPartList = tvThirdPartList;
    this.tvUpdate = tvUpdate;
    this.tvVersion = tvVersion;
    this.url = url;
    this.urlText = urlText;
  }

  /**
   * Implementations must store the value in mContext, because getContext reads only that field.
   */
  public abstract void setContext(@Nullable AboutFragment context);

  @Nullable
  public AboutFragment getContext() {
    return mContext;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is non-null and attachToRoot is false, the inflated root still gets layout params
    // built for root.
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root comes back detached and without
    // parent layout params.
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, null, false, component);
  }

  public static FragmentAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime mapping fragment_about to a subclass of this type.
    return (FragmentAboutBinding)bind(component, view, R.layout.fragment_about);
  }
}
