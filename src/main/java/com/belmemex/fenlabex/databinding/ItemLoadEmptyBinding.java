/*
 * Binds the item_load_empty layout, which has only a FrameLayout root and no child views to look
 * up by ID. inflate creates the root and bind wraps it, so the holder offers nothing beyond
 * getRoot.
 */
package com.belmemex.fenlabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belmemex.fenlabex.R;

public final class ItemLoadEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemLoadEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_load_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadEmptyBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check left is on the root itself. A null root fails
    // with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemLoadEmptyBinding((FrameLayout) rootView);
  }
}
