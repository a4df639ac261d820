/*
 * Binds the item_huawei_good layout: a ConstraintLayout root holding a discount image plus name,
 * next price, price and price unit labels. Both inflate overloads build the tree and call bind,
 * which looks up each of the five children in order and creates the holder only once all are
 * found. clRootHuawei is the root itself, so it and getRoot give the same view. Compared with the
 * item_good layout, a discount image takes the place of the discount label, and a next price label
 * is added.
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

public final class ItemHuaweiGoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRootHuawei;

  @NonNull
  public final ImageView ivDiscount;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvNextPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  private ItemHuaweiGoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootHuawei, @NonNull ImageView ivDiscount,
      @NonNull TextView tvGoodName, @NonNull TextView tvNextPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceUnit) {
    this.rootView = rootView;
    this.clRootHuawei = clRootHuawei;
    this.ivDiscount = ivDiscount;
    this.tvGoodName = tvGoodName;
    this.tvNextPrice = tvNextPrice;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHuaweiGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHuaweiGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_huawei_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHuaweiGoodBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its ID kept for the error message.
    int id;
    missingId: {
      // Taken from the root by cast rather than by lookup, so it needs no null check. A root that
      // is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout clRootHuawei = (ConstraintLayout) rootView;

      // The discount image is the first lookup. If both it and a later label are missing, only its
      // ID appears in the exception.
      id = R.id.iv_discount;
      ImageView ivDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscount == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_next_price;
      TextView tvNextPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      return new ItemHuaweiGoodBinding((ConstraintLayout) rootView, clRootHuawei, ivDiscount,
          tvGoodName, tvNextPrice, tvPrice, tvPriceUnit);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
