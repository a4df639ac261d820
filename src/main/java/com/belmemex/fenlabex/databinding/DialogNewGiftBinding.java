/*
 * Binds the dialog_new_gift layout, whose ConstraintLayout root holds three required images:
 * bgGift, btConfirm and ivClose. Callers either inflate the layout, which goes through bind, or
 * call bind on a root they already have. Either way the object exists only after all three
 * children are found.
 */
package com.belmemex.fenlabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmemex.fenlabex.R;

public final class DialogNewGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgGift;

  @NonNull
  public final ImageView btConfirm;

  @NonNull
  public final ImageView ivClose;

  private DialogNewGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgGift,
      @NonNull ImageView btConfirm, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.bgGift = bgGift;
    this.btConfirm = btConfirm;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root; parent only lends layout
    // parameters until the optional addView below.
    View root = inflater.inflate(R.layout.dialog_new_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewGiftBinding bind(@NonNull View rootView) {
    // id holds the last looked-up child, which is the missing one if we fall through
    int id;
    missingId: {
      // Lookups run bg_gift, bt_confirm, iv_close, so if bg_gift is absent the later two are never
      // searched.
      id = R.id.bg_gift;
      ImageView bgGift = ViewBindings.findChildViewById(rootView, id);
      if (bgGift == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      ImageView btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for a root that is not a ConstraintLayout, even
      // when all three children exist.
      return new DialogNewGiftBinding((ConstraintLayout) rootView, bgGift, btConfirm, ivClose);
    }
    // Turns the numeric id into its resource name for the message; a root whose layout lacks
    // iv_close yields a NullPointerException naming that id.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
