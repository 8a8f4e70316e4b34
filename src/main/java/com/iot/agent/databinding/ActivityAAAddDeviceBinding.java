/*
 * Inflates the first add-device layout and holds three required child views: the back icon, the
 * loading container and the title. inflate creates the tree unattached and optionally adds it to a
 * parent, then calls bind. bind checks each id in order, returns the binding when all are found
 * and otherwise throws a NullPointerException naming the missing id.
 */
package com.iot.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.agent.R;

/**
 * DataBinding for {@link com.iot.agent.R.layout#activity_a_a_add_device}.
 */
public final class ActivityAAAddDeviceBinding implements ViewBinding {
  /**
   * bind casts the supplied root to LinearLayout, so the layout's top element must be of that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final TextView tvTitle;

  private ActivityAAAddDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutLoading, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutLoading = layoutLoading;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAAAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAAAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the returned view is always this layout's root whether
    // or not it is then added to parent.
    View root = inflater.inflate(R.layout.activity_a_a_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAAAddDeviceBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null leaves the block with id set to that view's id, which the code
    // after the block uses to build the error message.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached once all three lookups have succeeded.
      return new ActivityAAAddDeviceBinding((LinearLayout) rootView, ivBack, layoutLoading, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
