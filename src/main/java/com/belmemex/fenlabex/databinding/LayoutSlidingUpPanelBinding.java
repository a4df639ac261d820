/*
 * Declares the data-binding class for layout_sliding_up_panel, which exposes its tab,
 * line-selection, divider and list views as public final fields. Unlike the ViewBinding classes
 * beside it, it extends ViewDataBinding and is abstract, so instances come from the
 * ViewDataBinding machinery. inflate calls inflateInternal with the layout id, and bind calls the
 * base bind; both pass a binding component. The non-deprecated overloads fill in
 * DataBindingUtil.getDefaultComponent(), while the deprecated ones take the component explicitly.
 * Field values arrive only through the protected constructor.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belmemex.fenlabex.R;

/**
 * Abstract, so only a subclass can be instantiated; callers obtain instances through the static
 * inflate and bind methods.
 */
public abstract class LayoutSlidingUpPanelBinding extends ViewDataBinding {
  /**
   * Held as a plain View, unlike the ConstraintLayout click fields beside it, so only View methods
   * are available on it without a cast.
   */
  @NonNull
  public final View clDelaySort;

  @NonNull
  public final ConstraintLayout clDelaySortClick;

  @NonNull
  public final ConstraintLayout clFreeLine;

  @NonNull
  public final View clGoodRecommend;

  @NonNull
  public final ConstraintLayout clGoodRecommendClick;

  @NonNull
  public final View clGroup;

  @NonNull
  public final ConstraintLayout clGroupClick;

  @NonNull
  public final ConstraintLayout clLineTabDirect;

  @NonNull
  public final ConstraintLayout clLineTabRelay;

  @NonNull
  public final View clRecently;

  @NonNull
  public final ConstraintLayout clRecentlyClick;

  @NonNull
  public final ConstraintLayout clSelectTab;

  @NonNull
  public final ConstraintLayout clTab;

  @NonNull
  public final ConstraintLayout clVipLine;

  @NonNull
  public final View dragView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDividingLine1;

  @NonNull
  public final ImageView ivDividingLine2;

  @NonNull
  public final ImageView ivDividingLine3;

  @NonNull
  public final ImageView ivSelectFree;

  @NonNull
  public final ImageView ivSelectVip;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvFreeLineTitle;

  @NonNull
  public final TextView tvLineDelaySort;

  @NonNull
  public final TextView tvLineGoodRecommend;

  @NonNull
  public final TextView tvLineLocationGroup;

  @NonNull
  public final TextView tvLineRecentUse;

  @NonNull
  public final TextView tvLineTabDirect;

  @NonNull
  public final TextView tvLineTabRelay;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters map one to one onto the fields in declaration order. _bindingComponent, _root and
   * _localFieldCount go to ViewDataBinding, and the rest are stored as given, with no null checks
   * here.
   */
  protected LayoutSlidingUpPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View clDelaySort, ConstraintLayout clDelaySortClick, ConstraintLayout clFreeLine,
      View clGoodRecommend, ConstraintLayout clGoodRecommendClick, View clGroup,
      ConstraintLayout clGroupClick, ConstraintLayout clLineTabDirect,
      ConstraintLayout clLineTabRelay, View clRecently, ConstraintLayout clRecentlyClick,
      ConstraintLayout clSelectTab, ConstraintLayout clTab, ConstraintLayout clVipLine,
      View dragView, Guideline guideline, Guideline guideline1, Guideline guideline3,
      Guideline guideline4, ImageView ivClose, ImageView ivDividingLine1, ImageView ivDividingLine2,
      ImageView ivDividingLine3, ImageView ivSelectFree, ImageView ivSelectVip, RecyclerView rv,
      TextView tvFreeLineTitle, TextView tvLineDelaySort, TextView tvLineGoodRecommend,
      TextView tvLineLocationGroup, TextView tvLineRecentUse, TextView tvLineTabDirect,
      TextView tvLineTabRelay, TextView tvTitle) {
    // The super call must come first; it records the component, the root view and the count of
    // local fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.clDelaySort = clDelaySort;
    this.clDelaySortClick = clDelaySortClick;
    this.clFreeLine = clFreeLine;
    this.clGoodRecommend = clGoodRecommend;
    this.clGoodRecommendClick = clGoodRecommendClick;
    this.clGroup = clGroup;
    this.clGroupClick = clGroupClick;
    this.clLineTabDirect = clLineTabDirect;
    this.clLineTabRelay = clLineTabRelay;
    this.clRecently = clRecently;
    this.clRecentlyClick = clRecentlyClick;
    this.clSelectTab = clSelectTab;
    this.clTab = clTab;
    this.clVipLine = clVipLine;
    this.dragView = dragView;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.ivClose = ivClose;
    this.ivDividingLine1 = ivDividingLine1;
    this.ivDividingLine2 = ivDividingLine2;
    this.ivDividingLine3 = ivDividingLine3;
    this.ivSelectFree = ivSelectFree;
    this.ivSelectVip = ivSelectVip;
    this.rv = rv;
    this.tvFreeLineTitle = tvFreeLineTitle;
    this.tvLineDelaySort = tvLineDelaySort;
    this.tvLineGoodRecommend = tvLineGoodRecommend;
    this.tvLineLocationGroup = tvLineLocationGroup;
    this.tvLineRecentUse = tvLineRecentUse;
    this.tvLineTabDirect = tvLineTabDirect;
    this.tvLineTabRelay = tvLineTabRelay;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutSlidingUpPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so callers need not
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSlidingUpPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource, attaches it to root only when attachToRoot is
    // true, and returns the binding typed to this class.
    return ViewDataBinding.<LayoutSlidingUpPanelBinding>inflateInternal(inflater, R.layout.layout_sliding_up_panel, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSlidingUpPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // The same default-component delegation, for the case with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSlidingUpPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach produce a detached panel view.
    return ViewDataBinding.<LayoutSlidingUpPanelBinding>inflateInternal(inflater, R.layout.layout_sliding_up_panel, null, false, component);
  }

  @NonNull
  public static LayoutSlidingUpPanelBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSlidingUpPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the given layout id; the cast assumes the view
    // came from layout_sliding_up_panel.
    return (LayoutSlidingUpPanelBinding)bind(component, view, R.layout.layout_sliding_up_panel);
  }
}
