/*
 * Binds a loading layout that holds a loading indicator as well as the tip text. The inflate
 * overloads feed bind. Bind checks for the indicator first, then the tip text, and throws a
 * NullPointerException naming the first ID it cannot find. As in the simpler binding, the root
 * LinearLayout doubles as the dialogLoadingViewVisiable field.
 */
package com.fenlabex.base_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.base_mobile.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class DialogLoadingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avi;

  /**
   * This refers to the root view itself, not to a separate child view.
   */
  @NonNull
  public final LinearLayout dialogLoadingViewVisiable;

  @NonNull
  public final TextView tipTextView;

  private DialogLoadingViewBinding(@NonNull LinearLayout rootView,
      @NonNull AVLoadingIndicatorView avi, @NonNull LinearLayout dialogLoadingViewVisiable,
      @NonNull TextView tipTextView) {
    this.rootView = rootView;
    this.avi = avi;
    this.dialogLoadingViewVisiable = dialogLoadingViewVisiable;
    this.tipTextView = tipTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the caller's flag alone decides attachment. A true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingViewBinding bind(@NonNull View rootView) {
    // id is reused for the second lookup, so the error always reports the ID that just failed. For
    // example, a layout that lacks only tipTextView reports that name.
    int id = R.id.avi;
    AVLoadingIndicatorView avi = ViewBindings.findChildViewById(rootView, id);
    if (avi == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This casts the root. A root that is not a LinearLayout throws ClassCastException here, after
    // the indicator has already been found.
    LinearLayout dialogLoadingViewVisiable = (LinearLayout) rootView;

    id = R.id.tipTextView;
    TextView tipTextView = ViewBindings.findChildViewById(rootView, id);
    if (tipTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DialogLoadingViewBinding((LinearLayout) rootView, avi, dialogLoadingViewVisiable,
        tipTextView);
  }
}
