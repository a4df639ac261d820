/*
 * Gives typed access to the six views of dialog_cancel_account under a ConstraintLayout root.
 * inflate always defers attaching and then calls bind. bind looks up btn_confirm, ed_confirm,
 * iv_close, user_email, user_id and user_phone in that order and stops at the first that is
 * absent. A binding exists only when all six were found, so every public field is non-null for its
 * whole life.
 */
package com.belmemex.fenlabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belmemex.fenlabex.R;

/**
 * Plain view binding for dialog_cancel_account: bind looks each view up directly and fails fast if one is absent.
 */
public final class DialogCancelAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText edConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userPhone;

  /**
   * Reached only from bind, after all six lookups succeeded.
   */
  private DialogCancelAccountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnConfirm, @NonNull EditText edConfirm, @NonNull ImageView ivClose, @NonNull TextView userEmail, @NonNull TextView userId, @NonNull TextView userPhone) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edConfirm = edConfirm;
    this.ivClose = ivClose;
    this.userEmail = userEmail;
    this.userId = userId;
    this.userPhone = userPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView gives the root the parent's layout params
    // either way. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_cancel_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelAccountBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being looked up, so breaking out of this block carries the
    // missing view's id to the code below. If ed_confirm is absent, the lookup for btn_confirm has
    // already succeeded, id equals R.id.ed_confirm, and the lookups for iv_close and the user
    // views never run.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }
      id = R.id.ed_confirm;
      EditText edConfirm = ViewBindings.findChildViewById(rootView, id);
      if (edConfirm == null) {
        break missingId;
      }
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.user_email;
      TextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }
      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }
      id = R.id.user_phone;
      TextView userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }
      // The cast holds only when the root of this layout is a ConstraintLayout.
      return new DialogCancelAccountBinding((ConstraintLayout) rootView, btnConfirm, edConfirm, ivClose, userEmail, userId, userPhone);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
