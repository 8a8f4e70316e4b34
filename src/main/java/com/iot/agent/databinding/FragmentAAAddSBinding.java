/*
 * Binds the fragment_a_a_add_s layout: inflate loads it, bind fetches three LinearLayout
 * containers, two TextViews and the tv_history LinearLayout by id, and the private constructor
 * stores them with the root. Since construction follows the last successful lookup, no field of an
 * instance is null.
 */
package com.iot.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.agent.R;

public final class FragmentAAAddSBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAddDevice;

  @NonNull
  public final LinearLayout layoutCheck;

  @NonNull
  public final LinearLayout layoutDeviceList;

  @NonNull
  public final TextView tvAddDevice;

  @NonNull
  public final TextView tvCheck;

  /**
   * Typed LinearLayout, unlike tvAddDevice and tvCheck, so text cannot be set on it directly.
   */
  @NonNull
  public final LinearLayout tvHistory;

  private FragmentAAAddSBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAddDevice, @NonNull LinearLayout layoutCheck,
      @NonNull LinearLayout layoutDeviceList, @NonNull TextView tvAddDevice,
      @NonNull TextView tvCheck, @NonNull LinearLayout tvHistory) {
    this.rootView = rootView;
    this.layoutAddDevice = layoutAddDevice;
    this.layoutCheck = layoutCheck;
    this.layoutDeviceList = layoutDeviceList;
    this.tvAddDevice = tvAddDevice;
    this.tvCheck = tvCheck;
    this.tvHistory = tvHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAAAddSBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAAAddSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters; attaching happens below so bind receives the layout
    // root and not the parent.
    View root = inflater.inflate(R.layout.fragment_a_a_add_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAAAddSBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids such as layout_add_device, tv_add_device and tv_history are searched only below this
      // root, so their use in other layouts does not affect these lookups.
      id = R.id.layout_add_device;
      LinearLayout layoutAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddDevice == null) {
        break missingId;
      }

      id = R.id.layout_check;
      LinearLayout layoutCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheck == null) {
        break missingId;
      }

      id = R.id.layout_device_list;
      LinearLayout layoutDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceList == null) {
        break missingId;
      }

      id = R.id.tv_add_device;
      TextView tvAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDevice == null) {
        break missingId;
      }

      id = R.id.tv_check;
      // tv_check must sit on a TextView in this layout; another view type with that id throws
      // ClassCastException on this assignment.
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_history;
      LinearLayout tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      return new FragmentAAAddSBinding((LinearLayout) rootView, layoutAddDevice, layoutCheck,
          layoutDeviceList, tvAddDevice, tvCheck, tvHistory);
    }
    // For example, if the first four lookups succeed and tv_check is absent, id is R.id.tv_check
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
