/*
 * Binds the dialog_normal_gift layout: a ConstraintLayout root holding bgGift, btConfirm and
 * ivClose images, a plain View delectLine, and two TextViews, newPrice and oldPrice. Both inflate
 * overloads end in bind. bind checks the six children one by one and calls the private constructor
 * only after all are found, so every public field is non-null in any instance.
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

public final class DialogNormalGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgGift;

  @NonNull
  public final ImageView btConfirm;

  /**
   * Typed as a plain View, so bind accepts a view of any class under the delect_line id.
   */
  @NonNull
  public final View delectLine;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView newPrice;

  @NonNull
  public final TextView oldPrice;

  private DialogNormalGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgGift,
      @NonNull ImageView btConfirm, @NonNull View delectLine, @NonNull ImageView ivClose,
      @NonNull TextView newPrice, @NonNull TextView oldPrice) {
    this.rootView = rootView;
    this.bgGift = bgGift;
    this.btConfirm = btConfirm;
    this.delectLine = delectLine;
    this.ivClose = ivClose;
    this.newPrice = newPrice;
    this.oldPrice = oldPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNormalGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNormalGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view afterwards keeps the returned object the layout
    // root; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_normal_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNormalGiftBinding bind(@NonNull View rootView) {
    // id holds the last looked-up child, which is the missing one if we fall through
    int id;
    missingId: {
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

      id = R.id.delect_line;
      View delectLine = ViewBindings.findChildViewById(rootView, id);
      if (delectLine == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.new_price;
      // findChildViewById is generic, so a view under new_price that is not a TextView fails with
      // ClassCastException at this assignment rather than breaking out.
      TextView newPrice = ViewBindings.findChildViewById(rootView, id);
      if (newPrice == null) {
        break missingId;
      }

      id = R.id.old_price;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which is also the lookup order above.
      return new DialogNormalGiftBinding((ConstraintLayout) rootView, bgGift, btConfirm, delectLine,
          ivClose, newPrice, oldPrice);
    }
    // For example, a tree with every child except old_price reaches here with id set to
    // R.id.old_price.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
