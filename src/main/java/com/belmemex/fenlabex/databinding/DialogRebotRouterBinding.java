/*
 * Declares the reboot dialog's views, btnTomorrow, tvCancel and tipsContent as TextViews and close
 * as an ImageView, along with factories that produce its binding. All inflate overloads reach
 * inflateInternal with R.layout.dialog_rebot_router, and the non-deprecated ones pass
 * DataBindingUtil's default component. bind attaches a binding to a view already inflated from
 * that layout. A concrete subclass fills the four final fields once through the protected
 * constructor.
 */
package com.belmemex.fenlabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belmemex.fenlabex.R;

/**
 * Data-binding base for dialog_rebot_router (the reboot dialog). DialogRebotRouterBindingImpl supplies the views from the bindings
 * array it maps.
 */
public abstract class DialogRebotRouterBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnTomorrow;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView tipsContent;

  @NonNull
  public final TextView tvCancel;

  protected DialogRebotRouterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnTomorrow, ImageView close, TextView tipsContent, TextView tvCancel) {
    // The fields are set after the base constructor, in the order btnTomorrow, close, tipsContent,
    // tvCancel, which is the order a subclass must pass them in.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTomorrow = btnTomorrow;
    this.close = close;
    this.tipsContent = tipsContent;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static DialogRebotRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This forwards to the deprecated four-argument overload with the default component, keeping
    // one path into inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRebotRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false provides only layout parameters and does not become
    // the view's parent.
    return ViewDataBinding.<DialogRebotRouterBinding>inflateInternal(inflater, R.layout.dialog_rebot_router, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRebotRouterBinding inflate(@NonNull LayoutInflater inflater) {
    // This calls the two-argument overload, which inflates without a parent or attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRebotRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent, so the caller must add the view to a container or dialog window.
    return ViewDataBinding.<DialogRebotRouterBinding>inflateInternal(inflater, R.layout.dialog_rebot_router, null, false, component);
  }

  /**
   * The view must be the root of a dialog_rebot_router layout.
   */
  public static DialogRebotRouterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRebotRouterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this binding type. A view from a different layout
    // does not yield one.
    return (DialogRebotRouterBinding)bind(component, view, R.layout.dialog_rebot_router);
  }
}
