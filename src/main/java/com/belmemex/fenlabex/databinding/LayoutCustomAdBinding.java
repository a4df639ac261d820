/*
 * Binds the layout_custom_ad layout: a ConstraintLayout root with an ImageView and a TextView. The
 * inflate overloads build the view, optionally add it to a parent, and pass it to bind. bind looks
 * up custom_ad_img and then custom_skip_view, throwing a NullPointerException with the resource
 * name of the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmemex.fenlabex.R;

public final class LayoutCustomAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView customAdImg;

  @NonNull
  public final TextView customSkipView;

  private LayoutCustomAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView customAdImg, @NonNull TextView customSkipView) {
    this.rootView = rootView;
    this.customAdImg = customAdImg;
    this.customSkipView = customSkipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view comes back detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_ad, parent, false);
    // addView runs after inflating with attachToRoot false, so attachToParent true with a null
    // parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.custom_ad_img;
      ImageView customAdImg = ViewBindings.findChildViewById(rootView, id);
      if (customAdImg == null) {
        break missingId;
      }

      // Reached only after custom_ad_img was found, so a failure from here on names
      // custom_skip_view.
      id = R.id.custom_skip_view;
      TextView customSkipView = ViewBindings.findChildViewById(rootView, id);
      if (customSkipView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws.
      return new LayoutCustomAdBinding((ConstraintLayout) rootView, customAdImg, customSkipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
