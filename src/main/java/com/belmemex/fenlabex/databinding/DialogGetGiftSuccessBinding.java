/*
 * Binds the dialog_get_gift_success layout to typed fields for its image and two text views,
 * without the observable machinery of the other bindings. Every inflate overload finishes in bind,
 * which looks up each required child by id and throws as soon as one is missing. The result wraps
 * the root ConstraintLayout, which getRoot returns.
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

public final class DialogGetGiftSuccessBinding implements ViewBinding {
  /**
   * The inflated layout's root, kept for getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgGift;

  @NonNull
  public final TextView hour;

  @NonNull
  public final TextView numberHour;

  private DialogGetGiftSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgGift, @NonNull TextView hour, @NonNull TextView numberHour) {
    this.rootView = rootView;
    this.bgGift = bgGift;
    this.hour = hour;
    this.numberHour = numberHour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetGiftSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetGiftSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below keeps the parent's layout params while controlling
    // when the view is added.
    View root = inflater.inflate(R.layout.dialog_get_gift_success, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing view fails only after the view has been
    // added.
    return bind(root);
  }

  @NonNull
  public static DialogGetGiftSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the missing view, so the error
    // below names the first one missing. For example, if hour is absent, bg_gift passes and id
    // stays R.id.hour.
    missingId: {
      id = R.id.bg_gift;
      ImageView bgGift = ViewBindings.findChildViewById(rootView, id);
      if (bgGift == null) {
        break missingId;
      }

      id = R.id.hour;
      TextView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.number_hour;
      TextView numberHour = ViewBindings.findChildViewById(rootView, id);
      if (numberHour == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogGetGiftSuccessBinding((ConstraintLayout) rootView, bgGift, hour, numberHour);
    }
    // Turns the numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only from a break above, so the message always names the id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
