/*
 * Holds typed references to the three text views of the dialog_email_vertify layout, plus static
 * entry points that either inflate that layout or attach to a view that is already inflated. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the same layout id. Both bind
 * overloads end in the library's bind lookup, so a concrete subclass such as
 * DialogEmailVertifyBindingImpl fills the fields. The view fields are set once, in the
 * constructor, and never reassigned.
 */
package com.belmemex.fenlabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belmemex.fenlabex.R;

public abstract class DialogEmailVertifyBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvResend;

  /**
   * Receives views the subclass has already located; _localFieldCount is passed to ViewDataBinding
   * unchanged.
   */
  protected DialogEmailVertifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirm, TextView tvEmail, TextView tvResend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.tvEmail = tvEmail;
    this.tvResend = tvResend;
  }

  @NonNull
  public static DialogEmailVertifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEmailVertifyBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEmailVertifyBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // All inflate paths end here. root supplies layout params and, when attachToRoot is true, the
    // parent the new view is added to.
    return ViewDataBinding.<DialogEmailVertifyBinding>inflateInternal(inflater, R.layout.dialog_email_vertify, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogEmailVertifyBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Same as the overload above with a null root and attachToRoot false.
    return ViewDataBinding.<DialogEmailVertifyBinding>inflateInternal(inflater, R.layout.dialog_email_vertify, null, false, component);
  }

  public static DialogEmailVertifyBinding bind(@NonNull View view) {
    // The view should come from dialog_email_vertify, because the overload below casts the
    // library's result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEmailVertifyBinding bind(@NonNull View view, Object component) {
    // Delegates to ViewDataBinding.bind with this layout id and casts the returned binding.
    return (DialogEmailVertifyBinding)bind(component, view, R.layout.dialog_email_vertify);
  }
}
