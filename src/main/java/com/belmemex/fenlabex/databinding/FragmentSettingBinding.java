/*
 * Holds typed references to the views of the fragment_setting layout and offers static ways to get
 * a binding, either by inflating the layout or by attaching to a root that is already inflated.
 * Every inflate or bind overload without a component calls the overload that takes one, passing
 * DataBindingUtil.getDefaultComponent(). As a result, the layout id appears only in the three
 * methods that call into ViewDataBinding. The concrete subclass fills the final fields once
 * through the protected constructor, and nothing here reassigns them, so they stay the same for
 * the life of the binding.
 */
package com.belmemex.fenlabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.belmemex.fenlabex.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Binding for fragment_setting; it declares no variables.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHasRealName;

  @NonNull
  public final ConstraintLayout clLogGout;

  @NonNull
  public final ConstraintLayout clRealName;

  @NonNull
  public final ConstraintLayout clRouter;

  @NonNull
  public final ConstraintLayout clSession;

  @NonNull
  public final ConstraintLayout clSettingLanguage;

  @NonNull
  public final ConstraintLayout clSettingProxy;

  /**
   * This is the only field typed as the third-party SwitchButton; all other fields are framework,
   * AppCompat or ConstraintLayout views.
   */
  @NonNull
  public final SwitchButton sbRouter;

  @NonNull
  public final Toolbar toolbarSetting;

  @NonNull
  public final TextView tvHasRealName;

  @NonNull
  public final TextView tvHasRealName1;

  @NonNull
  public final TextView tvLanguageTitle;

  @NonNull
  public final TextView tvLogOut;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvRouter;

  @NonNull
  public final TextView tvSession;

  @NonNull
  public final TextView tvSettingCh;

  @NonNull
  public final TextView tvSettingEn;

  @NonNull
  public final TextView tvSettingProxy;

  @NonNull
  public final TextView tvSettingRule;

  @NonNull
  public final TextView tvSettingZhTw;

  /**
   * Parameters arrive in field-declaration order, not in view-id or slot order, and
   * _localFieldCount goes to the super constructor unchanged. The subclass must pass each view
   * already cast to its declared type, because the assignments below only copy references.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clHasRealName, ConstraintLayout clLogGout, ConstraintLayout clRealName, ConstraintLayout clRouter, ConstraintLayout clSession, ConstraintLayout clSettingLanguage, ConstraintLayout clSettingProxy, SwitchButton sbRouter, Toolbar toolbarSetting, TextView tvHasRealName, TextView tvHasRealName1, TextView tvLanguageTitle, TextView tvLogOut, TextView tvRealName, TextView tvRouter, TextView tvSession, TextView tvSettingCh, TextView tvSettingEn, TextView tvSettingProxy, TextView tvSettingRule, TextView tvSettingZhTw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHasRealName = clHasRealName;
    this.clLogGout = clLogGout;
    this.clRealName = clRealName;
    this.clRouter = clRouter;
    this.clSession = clSession;
    this.clSettingLanguage = clSettingLanguage;
    this.clSettingProxy = clSettingProxy;
    this.sbRouter = sbRouter;
    this.toolbarSetting = toolbarSetting;
    this.tvHasRealName = tvHasRealName;
    this.tvHasRealName1 = tvHasRealName1;
    this.tvLanguageTitle = tvLanguageTitle;
    this.tvLogOut = tvLogOut;
    this.tvRealName = tvRealName;
    this.tvRouter = tvRouter;
    this.tvSession = tvSession;
    this.tvSettingCh = tvSettingCh;
    this.tvSettingEn = tvSettingEn;
    this.tvSettingProxy = tvSettingProxy;
    this.tvSettingRule = tvSettingRule;
    this.tvSettingZhTw = tvSettingZhTw;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the inflated tree is not added
   * to it; with true, the tree is added to root.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument returns the result as this base type; the layout id fragment_setting
    // decides which XML is inflated and which concrete binding comes back.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  /**
   * Parentless form: the same as passing a null root with attachToRoot false, so the root view
   * gets no layout params from a parent.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false are fixed here, so this overload never attaches the inflated tree
    // anywhere.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_setting instead of inflating a new one.
   */
  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view belonging to fragment_setting, since the layout id selects the
    // concrete binding class that is returned.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
