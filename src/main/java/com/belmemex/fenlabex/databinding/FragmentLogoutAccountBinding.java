/*
 * Holds typed references to the cancel text, the checkbox, the llAgreenment row and the toolbar of
 * fragment_logout_account, plus the view model variable. Callers get an instance through inflate
 * or bind. Both hand the layout id to the data binding library, which builds the concrete
 * subclass; this constructor only stores the views that subclass has already looked up. Reading
 * the view model goes through getViemodel here. Writing it is left to the subclass, so that it can
 * mark its bindings dirty when the model is set.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.belmemex.fenlabex.R;
import com.belmemex.fenlabex.ui.home.account.LogoutAccountViewModel;

/**
 * Data-binding base for fragment_logout_account. FragmentLogoutAccountBindingImpl supplies the views and binds the checkbox to the view model.
 */
public abstract class FragmentLogoutAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final LinearLayout llAgreenment;

  @NonNull
  public final Toolbar toolbarLogout;

  /**
   * Written only by the subclass's setViemodel; getViemodel returns it as it is, which is null
   * until a model is set.
   */
  protected LogoutAccountViewModel mViemodel;

  protected FragmentLogoutAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel,
      AppCompatCheckBox checkbox,
      LinearLayout llAgreenment,
      Toolbar toolbarLogout) {
    // The local field count sizes the library's table of observed fields; the subclass passes 0
    // because it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.checkbox = checkbox;
    this.llAgreenment = llAgreenment;
    this.toolbarLogout = toolbarLogout;
  }

  public abstract void setViemodel(@Nullable LogoutAccountViewModel viemodel);

  @Nullable
  public LogoutAccountViewModel getViemodel() {
    return mViemodel;
  }

  @NonNull
  public static FragmentLogoutAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overloads fill in DataBindingUtil.getDefaultComponent(), so they behave like the
    // deprecated overloads given that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogoutAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLogoutAccountBinding>inflateInternal(inflater, R.layout.fragment_logout_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLogoutAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogoutAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached and its root gets no layout params
    // from a container.
    return ViewDataBinding.<FragmentLogoutAccountBinding>inflateInternal(inflater, R.layout.fragment_logout_account, null, false, component);
  }

  public static FragmentLogoutAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLogoutAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of fragment_logout_account.
    return (FragmentLogoutAccountBinding)bind(component, view, R.layout.fragment_logout_account);
  }
}
