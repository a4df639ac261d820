/*
 * Binds the layout_tooltip_question layout, which consists of a single TextView root. The two
 * inflate methods create that view and send it to bind. bind casts the view and uses it both as
 * the root and as tvTooltip, so both references point to one object.
 */
package com.belmemex.fenlabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belmemex.fenlabex.R;

public final class LayoutTooltipQuestionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * An alias of rootView rather than a separate child view.
   */
  @NonNull
  public final TextView tvTooltip;

  private LayoutTooltipQuestionBinding(@NonNull TextView rootView, @NonNull TextView tvTooltip) {
    this.rootView = rootView;
    this.tvTooltip = tvTooltip;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTooltipQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTooltipQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tooltip_question, parent, false);
    // Added manually because inflation used attachToRoot false; a null parent here throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTooltipQuestionBinding bind(@NonNull View rootView) {
    // Rejects null up front, since nothing later in bind would.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    TextView tvTooltip = (TextView) rootView;
    return new LayoutTooltipQuestionBinding((TextView) rootView, tvTooltip);
  }
}
