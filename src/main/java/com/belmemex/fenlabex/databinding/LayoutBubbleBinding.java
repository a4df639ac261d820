/*
 * Binds the layout_bubble layout, whose views are inflated directly into a caller-supplied parent
 * rather than under a root of their own. Its single inflate method requires a parent, attaches the
 * layout's views to it and then binds the parent, so getRoot returns that parent. bind resolves
 * the container, two guidelines, the image and two text views by id, in order. It throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.belmemex.fenlabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmemex.fenlabex.R;

public final class LayoutBubbleBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever view was passed in and is never cast to a
   * layout class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clBubble;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView ivBubbleStart;

  @NonNull
  public final TextView tvBubbleDes;

  @NonNull
  public final TextView tvBubbleDes1;

  private LayoutBubbleBinding(@NonNull View rootView, @NonNull ConstraintLayout clBubble,
      @NonNull Guideline guideline, @NonNull Guideline guideline1,
      @NonNull ImageView ivBubbleStart, @NonNull TextView tvBubbleDes,
      @NonNull TextView tvBubbleDes1) {
    this.rootView = rootView;
    this.clBubble = clBubble;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.ivBubbleStart = ivBubbleStart;
    this.tvBubbleDes = tvBubbleDes;
    this.tvBubbleDes1 = tvBubbleDes1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory: the layout is inflated into it, and it then becomes the binding's
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches to parent; its return value is ignored because all
    // lookups run on parent itself.
    inflater.inflate(R.layout.layout_bubble, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutBubbleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress; e.g. if guideline_1 is missing, cl_bubble and guideline
    // pass and the message names guideline_1.
    missingId: {
      id = R.id.cl_bubble;
      ConstraintLayout clBubble = ViewBindings.findChildViewById(rootView, id);
      if (clBubble == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline_1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.iv_bubble_start;
      ImageView ivBubbleStart = ViewBindings.findChildViewById(rootView, id);
      if (ivBubbleStart == null) {
        break missingId;
      }

      id = R.id.tv_bubble_des;
      TextView tvBubbleDes = ViewBindings.findChildViewById(rootView, id);
      if (tvBubbleDes == null) {
        break missingId;
      }

      id = R.id.tv_bubble_des_1;
      TextView tvBubbleDes1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBubbleDes1 == null) {
        break missingId;
      }

      // There is no cast on rootView, so any View type is accepted as the root.
      return new LayoutBubbleBinding(rootView, clBubble, guideline, guideline1, ivBubbleStart,
          tvBubbleDes, tvBubbleDes1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
