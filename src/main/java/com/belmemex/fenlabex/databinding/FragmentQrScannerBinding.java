/*
 * Gives typed access to the three views of fragment_qr_scanner: a Toolbar, a TextView and a
 * ZXingScannerView. The inflate overloads create the tree from R.layout.fragment_qr_scanner and
 * the bind overloads wrap an existing one, all through ViewDataBinding. The overloads without a
 * component supply DataBindingUtil.getDefaultComponent(). The fields are final and assigned once
 * by the protected constructor.
 */
package com.belmemex.fenlabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belmemex.fenlabex.R;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Binding for fragment_qr_scanner; it declares no variables.
 */
public abstract class FragmentQrScannerBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbarScanner;

  @NonNull
  public final TextView tvToast;

  @NonNull
  public final ZXingScannerView zxing;

  /**
   * Parameters map to fields by position, so a subclass must pass the toolbar, the text view and
   * the scanner view in this order.
   */
  protected FragmentQrScannerBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbarScanner, TextView tvToast, ZXingScannerView zxing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarScanner = toolbarScanner;
    this.tvToast = tvToast;
    this.zxing = zxing;
  }

  @NonNull
  public static FragmentQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root at once; with false, root is only used
    // for layout parameters and the caller must add the view.
    return ViewDataBinding.<FragmentQrScannerBinding>inflateInternal(inflater, R.layout.fragment_qr_scanner, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQrScannerBinding>inflateInternal(inflater, R.layout.fragment_qr_scanner, null, false, component);
  }

  public static FragmentQrScannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQrScannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentQrScannerBinding)bind(component, view, R.layout.fragment_qr_scanner);
  }
}
