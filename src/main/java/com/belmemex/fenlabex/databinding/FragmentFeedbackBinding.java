/*
 * Declares the six views of fragment_feedback as public final fields that a subclass sets once in
 * its constructor: three action texts, two edit fields and the toolbar. The static inflate and
 * bind overloads all end in ViewDataBinding with the fragment_feedback layout. They use
 * DataBindingUtil's default component unless one is passed.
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
 * Binding for fragment_feedback; it declares no variables.
 */
public abstract class FragmentFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCustomerService;

  @NonNull
  public final TextView btnFeedback;

  @NonNull
  public final TextView btnUploadLog;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final EditText etMail;

  @NonNull
  public final Toolbar toolbarFeedback;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the view parameters follow alphabetical
   * field order.
   */
  protected FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCustomerService, TextView btnFeedback, TextView btnUploadLog, EditText etFeedback, EditText etMail, Toolbar toolbarFeedback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCustomerService = btnCustomerService;
    this.btnFeedback = btnFeedback;
    this.btnUploadLog = btnUploadLog;
    this.etFeedback = etFeedback;
    this.etMail = etMail;
    this.toolbarFeedback = toolbarFeedback;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is non-null and attachToRoot is false, the inflated root still gets layout params
    // built for root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout params.
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, null, false, component);
  }

  public static FragmentFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the subclass registered for fragment_feedback, and the cast
    // relies on it extending this class.
    return (FragmentFeedbackBinding)bind(component, view, R.layout.fragment_feedback);
  }
}
