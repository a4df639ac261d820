/*
 * Binds the item_device layout: a ConstraintLayout root with a TableLayout and four text labels
 * for client, device, last time and operate. Both inflate overloads route through bind, which
 * resolves the five children in a fixed order and builds the holder only when every one is found.
 * A missing child makes bind throw a NullPointerException naming that child's resource. As a
 * result, a layout edit that drops or renames one of these IDs fails at bind time rather than
 * later in use.
 */
package com.belmemex.fenlabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmemex.fenlabex.R;

public final class ItemDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TableLayout deviceManageTitle;

  @NonNull
  public final TextView tvClient;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvOperate;

  private ItemDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TableLayout deviceManageTitle, @NonNull TextView tvClient,
      @NonNull TextView tvDevice, @NonNull TextView tvLastTime, @NonNull TextView tvOperate) {
    this.rootView = rootView;
    this.deviceManageTitle = deviceManageTitle;
    this.tvClient = tvClient;
    this.tvDevice = tvDevice;
    this.tvLastTime = tvLastTime;
    this.tvOperate = tvOperate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns this layout's root even when a parent is given,
    // which is what bind needs. The optional add to the parent follows.
    View root = inflater.inflate(R.layout.item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its ID kept for the error message.
    int id;
    // Lookups run in field order, so when several children are missing only the first, starting
    // from the table, is reported. For example, with tv_device and tv_operate both absent, the
    // message names tv_device.
    missingId: {
      id = R.id.device_manage_title;
      TableLayout deviceManageTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceManageTitle == null) {
        break missingId;
      }

      id = R.id.tv_client;
      TextView tvClient = ViewBindings.findChildViewById(rootView, id);
      if (tvClient == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_last_time;
      TextView tvLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTime == null) {
        break missingId;
      }

      id = R.id.tv_operate;
      TextView tvOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvOperate == null) {
        break missingId;
      }

      return new ItemDeviceBinding((ConstraintLayout) rootView, deviceManageTitle, tvClient,
          tvDevice, tvLastTime, tvOperate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
