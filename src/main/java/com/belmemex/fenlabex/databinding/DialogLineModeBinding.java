/*
 * Holds typed references to the views of the dialog_line_mode layout and creates instances of it
 * through the data binding library. The static inflate overloads inflate R.layout.dialog_line_mode
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already
 * inflated. Both hand back the concrete subclass the library maps to that layout. Because the
 * constructor is protected, only such a subclass passes in the views, which are stored once in
 * final fields for callers to read.
 */
package com.belmemex.fenlabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belmemex.fenlabex.R;

public abstract class DialogLineModeBinding extends ViewDataBinding {
  /**
   * Four groups, Fix, Global, Smart and Social, each have a ck image, a cl container, an icon
   * image and a pair of tv texts. ivSocialMode is a fifth ImageView beside ivSocialModeIcon, and
   * modeTitle and tvEditor stand outside the groups.
   */
  @NonNull
  public final ImageView ckFixMode;

  @NonNull
  public final ImageView ckGlobalMode;

  @NonNull
  public final ImageView ckSmartMode;

  @NonNull
  public final ImageView ckSocialMode;

  @NonNull
  public final ConstraintLayout clFixMode;

  @NonNull
  public final ConstraintLayout clGlobalMode;

  @NonNull
  public final ConstraintLayout clSmartMode;

  @NonNull
  public final ConstraintLayout clSocialMode;

  @NonNull
  public final ImageView ivFixModeIcon;

  @NonNull
  public final ImageView ivGlobalModeIcon;

  @NonNull
  public final ImageView ivSmartModeIcon;

  @NonNull
  public final ImageView ivSocialMode;

  @NonNull
  public final ImageView ivSocialModeIcon;

  @NonNull
  public final TextView modeTitle;

  @NonNull
  public final TextView tvEditor;

  @NonNull
  public final TextView tvFixMode;

  @NonNull
  public final TextView tvFixModeDec;

  @NonNull
  public final TextView tvGlobalMode;

  @NonNull
  public final TextView tvGlobalModeDec;

  @NonNull
  public final TextView tvSmartMode;

  @NonNull
  public final TextView tvSmartModeDec;

  @NonNull
  public final TextView tvSocialMode;

  @NonNull
  public final TextView tvSocialModeDec;

  protected DialogLineModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ckFixMode, ImageView ckGlobalMode, ImageView ckSmartMode, ImageView ckSocialMode,
      ConstraintLayout clFixMode, ConstraintLayout clGlobalMode, ConstraintLayout clSmartMode,
      ConstraintLayout clSocialMode, ImageView ivFixModeIcon, ImageView ivGlobalModeIcon,
      ImageView ivSmartModeIcon, ImageView ivSocialMode, ImageView ivSocialModeIcon,
      TextView modeTitle, TextView tvEditor, TextView tvFixMode, TextView tvFixModeDec,
      TextView tvGlobalMode, TextView tvGlobalModeDec, TextView tvSmartMode,
      TextView tvSmartModeDec, TextView tvSocialMode, TextView tvSocialModeDec) {
    // _localFieldCount goes to the base class, which sizes its table of observed fields by it; the
    // subclass chooses the value.
    super(_bindingComponent, _root, _localFieldCount);
    this.ckFixMode = ckFixMode;
    this.ckGlobalMode = ckGlobalMode;
    this.ckSmartMode = ckSmartMode;
    this.ckSocialMode = ckSocialMode;
    this.clFixMode = clFixMode;
    this.clGlobalMode = clGlobalMode;
    this.clSmartMode = clSmartMode;
    this.clSocialMode = clSocialMode;
    this.ivFixModeIcon = ivFixModeIcon;
    this.ivGlobalModeIcon = ivGlobalModeIcon;
    this.ivSmartModeIcon = ivSmartModeIcon;
    this.ivSocialMode = ivSocialMode;
    this.ivSocialModeIcon = ivSocialModeIcon;
    this.modeTitle = modeTitle;
    this.tvEditor = tvEditor;
    this.tvFixMode = tvFixMode;
    this.tvFixModeDec = tvFixModeDec;
    this.tvGlobalMode = tvGlobalMode;
    this.tvGlobalModeDec = tvGlobalModeDec;
    this.tvSmartMode = tvSmartMode;
    this.tvSmartModeDec = tvSmartModeDec;
    this.tvSocialMode = tvSocialMode;
    this.tvSocialModeDec = tvSocialModeDec;
  }

  @NonNull
  public static DialogLineModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called, and otherwise behaves like the four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLineModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. If root is given but not
    // attached to, it still supplies the layout parameters.
    return ViewDataBinding.<DialogLineModeBinding>inflateInternal(inflater, R.layout.dialog_line_mode, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLineModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the result is not attached and gets no layout parameters from a container, so
    // the caller must add getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLineModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLineModeBinding>inflateInternal(inflater, R.layout.dialog_line_mode, null, false, component);
  }

  public static DialogLineModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLineModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_line_mode tree for the library to map it to this
    // binding type before the cast.
    return (DialogLineModeBinding)bind(component, view, R.layout.dialog_line_mode);
  }
}
