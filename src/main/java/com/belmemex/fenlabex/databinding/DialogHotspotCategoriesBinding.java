/*
 * Typed access to the five views of dialog_hotspot_categories: two text views, a close image, a
 * ConstraintLayout container and a PerkFlow. It also provides static inflate and bind entry
 * points. All inflate overloads end in ViewDataBinding.inflateInternal with this layout id. Both
 * bind overloads use the library's lookup, so a concrete subclass such as
 * DialogHotspotCategoriesBindingImpl creates the instance and supplies the views. The fields are
 * final and set only by the constructor.
 */
package com.belmemex.fenlabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belmemex.fenlabex.R;
import com.belmemex.fenlabex.common.widget.PerkFlow;

public abstract class DialogHotspotCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnTomorrow;

  @NonNull
  public final ConstraintLayout clFlow;

  @NonNull
  public final ImageView close;

  @NonNull
  public final PerkFlow flow;

  @NonNull
  public final TextView tvToInterested;

  /**
   * The subclass passes its views already cast to these exact types; a slot of a different type
   * fails before this runs. The field count is handed to ViewDataBinding as given.
   */
  protected DialogHotspotCategoriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnTomorrow, ConstraintLayout clFlow, ImageView close,
      PerkFlow flow, TextView tvToInterested) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTomorrow = btnTomorrow;
    this.clFlow = clFlow;
    this.close = close;
    this.flow = flow;
    this.tvToInterested = tvToInterested;
  }

  @NonNull
  public static DialogHotspotCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated detached with no container, so no parent layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogHotspotCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHotspotCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The shared inflation point: root supplies layout params and, when attachToRoot is true,
    // becomes the parent.
    return ViewDataBinding.<DialogHotspotCategoriesBinding>inflateInternal(inflater, R.layout.dialog_hotspot_categories, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogHotspotCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Same as the previous call with a null root and attachToRoot false.
    return ViewDataBinding.<DialogHotspotCategoriesBinding>inflateInternal(inflater, R.layout.dialog_hotspot_categories, null, false, component);
  }

  public static DialogHotspotCategoriesBinding bind(@NonNull View view) {
    // Expects the root of a dialog_hotspot_categories inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHotspotCategoriesBinding bind(@NonNull View view, Object component) {
    // Casts the library's binding, which assumes it belongs to this layout.
    return (DialogHotspotCategoriesBinding)bind(component, view, R.layout.dialog_hotspot_categories);
  }
}
