/*
 * Wraps a ConstraintLayout-rooted dialog with a gift image, a checkbox, a close image and a
 * loading TextView. inflate creates the view tree and, on request, adds it to a parent. bind then
 * looks each view up by id in a fixed order and builds the binding only if all four are found. The
 * root and the four views are fixed at construction, and getRoot returns that root.
 */
package com.belmemex.fenlabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belmemex.fenlabex.R;

/**
 * Plain view binding for dialog_custom (the daily pop-up): bind looks each view up directly and fails fast if one is absent.
 */
public final class DialogCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgGift;

  @NonNull
  public final CompoundButton checkbox;

  @NonNull
  public final ImageView ivCustomClose;

  @NonNull
  public final TextView loading;

  private DialogCustomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgGift, @NonNull CompoundButton checkbox, @NonNull ImageView ivCustomClose, @NonNull TextView loading) {
    this.rootView = rootView;
    this.bgGift = bgGift;
    this.checkbox = checkbox;
    this.ivCustomClose = ivCustomClose;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, and attaching is done by hand below. If
    // attachToParent is true and parent is null, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. At that point id
    // still holds the id whose lookup failed.
    missingId: {
      id = R.id.bg_gift;
      ImageView bgGift = ViewBindings.findChildViewById(rootView, id);
      if (bgGift == null) {
        break missingId;
      }
      id = R.id.checkbox;
      CompoundButton checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }
      id = R.id.iv_custom_close;
      ImageView ivCustomClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomClose == null) {
        break missingId;
      }
      id = R.id.loading;
      TextView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // four children are present.
      return new DialogCustomBinding((ConstraintLayout) rootView, bgGift, checkbox, ivCustomClose, loading);
    }
    // For example, if bg_gift is found but checkbox is not, id is R.id.checkbox and its resource
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
