/*
 * Declares three TextViews of the connect-success dialog, tvSuccessContent, tvSuccessFinish and
 * tvUpgrade, and the factories that build a binding for that layout. The inflate overloads funnel
 * into inflateInternal with R.layout.dialog_connect_success, and the non-deprecated overloads add
 * DataBindingUtil's default component. bind wraps a view already inflated from the layout. The
 * concrete subclass assigns the fields once through the protected constructor.
 */
package com.belmemex.fenlabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.belmemex.fenlabex.R;

/**
 * Data-binding base for dialog_connect_success. DialogConnectSuccessBindingImpl supplies the views from the bindings array it maps.
 */
public abstract class DialogConnectSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSuccessContent;

  @NonNull
  public final TextView tvSuccessFinish;

  @NonNull
  public final TextView tvUpgrade;

  protected DialogConnectSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSuccessContent,
      TextView tvSuccessFinish,
      TextView tvUpgrade) {
    // The views are stored after the base constructor, in the order content, finish, upgrade,
    // which is how the subclass passes them.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSuccessContent = tvSuccessContent;
    this.tvSuccessFinish = tvSuccessFinish;
    this.tvUpgrade = tvUpgrade;
  }

  @NonNull
  public static DialogConnectSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This forwards to the deprecated overload with the default component, so the two overloads
    // cannot diverge.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConnectSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false lends only layout parameters; the view is not added
    // to it.
    return ViewDataBinding.<DialogConnectSuccessBinding>inflateInternal(inflater, R.layout.dialog_connect_success, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConnectSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConnectSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent, so the caller decides where it is placed.
    return ViewDataBinding.<DialogConnectSuccessBinding>inflateInternal(inflater, R.layout.dialog_connect_success, null, false, component);
  }

  /**
   * The view must be the root of a dialog_connect_success layout. The library uses the layout id
   * to pick the binding class that the result is cast to.
   */
  public static DialogConnectSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConnectSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogConnectSuccessBinding)bind(component, view, R.layout.dialog_connect_success);
  }
}
