/*
 * Wraps an inflated dialog_update_app view tree and keeps direct references to its confirm text
 * and close image, so callers need no lookups of their own. inflate turns the layout resource into
 * views, adds the root to a parent if asked, and hands the root to bind. bind finds both children
 * and builds the holder. All fields are set once in the private constructor, so a binding always
 * refers to the same three views.
 */
package com.belmemex.fenlabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmemex.fenlabex.R;

/**
 * View binding for dialog_update_app. The root must be a RelativeLayout, because bind
 * casts it to one.
 */
public final class DialogUpdateAppBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivClose;

  private DialogUpdateAppBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnConfirm, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes take effect only once something adds it to a container.
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated unattached and only added afterwards when attachToParent is true.
   * If attachToParent is true, parent must be non-null, or addView throws.
   */
  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent even when not attaching lets the inflater create layout params that match the
    // parent's type.
    View root = inflater.inflate(R.layout.dialog_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required child is looked up in order, and the first one missing stops the lookup. The
   * thrown exception names that child's resource, for example "Missing required view with ID:
   * ...:id/iv_close".
   */
  @NonNull
  public static DialogUpdateAppBinding bind(@NonNull View rootView) {
    // id holds the last looked-up child, which is the missing one if we fall through
    int id;
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Reached only when both lookups found a view. A root that is not a RelativeLayout fails
      // here with ClassCastException, not with the NullPointerException below.
      return new DialogUpdateAppBinding((RelativeLayout) rootView, btnConfirm, ivClose);
    }
    // Reached only through a break, so id is the child whose lookup returned null.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
