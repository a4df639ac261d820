/*
 * Wraps the item_table_title2 layout, whose only referenced view is its ConstraintLayout root, so
 * bind performs no child lookups. Both inflate overloads hand the new view to bind.
 */
package com.belmemex.fenlabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belmemex.fenlabex.R;

public final class ItemTableTitle2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemTableTitle2Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableTitle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableTitle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_table_title2, parent, false);
    // attachToParent true requires a non-null parent, since the view is added with addView rather
    // than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableTitle2Binding bind(@NonNull View rootView) {
    // This explicit check is the only null guard, because bind has no lookup that would otherwise
    // fail on a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ConstraintLayout.
    return new ItemTableTitle2Binding((ConstraintLayout) rootView);
  }
}
