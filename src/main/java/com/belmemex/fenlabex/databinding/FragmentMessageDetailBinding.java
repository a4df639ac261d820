/*
 * Exposes the views of fragment_message_detail: an HttpTextView named log, the toolbar, and the
 * date and heading TextViews. The static inflate and bind methods give
 * R.layout.fragment_message_detail to the data binding library. The library creates the concrete
 * subclass and hands the mapped views to this constructor, which stores them in final fields.
 * There is no variable, so nothing is bound from data; text has to be set on these fields
 * directly.
 */
package com.belmemex.fenlabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belmemex.fenlabex.R;
import com.belmemex.fenlabex.common.widget.HttpTextView;

/**
 * Binding for fragment_message_detail; it declares no variables.
 */
public abstract class FragmentMessageDetailBinding extends ViewDataBinding {
  /**
   * Typed as HttpTextView rather than TextView, so callers can use that widget's own members
   * without a cast.
   */
  @NonNull
  public final HttpTextView log;

  @NonNull
  public final Toolbar toolbarMessageDetail;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHeadTitle;

  protected FragmentMessageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, HttpTextView log, Toolbar toolbarMessageDetail, TextView tvDate, TextView tvHeadTitle) {
    // The field count comes from the subclass; the fields are assigned once and never change.
    super(_bindingComponent, _root, _localFieldCount);
    this.log = log;
    this.toolbarMessageDetail = toolbarMessageDetail;
    this.tvDate = tvDate;
    this.tvHeadTitle = tvHeadTitle;
  }

  @NonNull
  public static FragmentMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated root is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentMessageDetailBinding>inflateInternal(inflater, R.layout.fragment_message_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent.
    return ViewDataBinding.<FragmentMessageDetailBinding>inflateInternal(inflater, R.layout.fragment_message_detail, null, false, component);
  }

  public static FragmentMessageDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_message_detail for this cast to hold.
    return (FragmentMessageDetailBinding)bind(component, view, R.layout.fragment_message_detail);
  }
}
