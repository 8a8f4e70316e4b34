/*
 * Inflates the second add-device layout and exposes four required child views (back icon, loading
 * container, check text and title) as final fields. The inflate overloads create the tree and
 * delegate to bind. bind resolves the ids in a fixed order and stops at the first one that is
 * absent, throwing a NullPointerException with that id's resource name. Otherwise it returns a
 * binding whose root is the inflated LinearLayout.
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
 * DataBinding for {@link com.iot.agent.R.layout#activity_a_a_add_device2}.
 */
public final class ActivityAAAddDevice2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so instances come only from bind, which has already checked every view is present.
   */
  private ActivityAAAddDevice2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutLoading, @NonNull TextView tvCheck, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutLoading = layoutLoading;
    this.tvCheck = tvCheck;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAAAddDevice2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAAAddDevice2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's own top view; attaching here would return
    // the parent instead, which bind could not cast or search correctly.
    View root = inflater.inflate(R.layout.activity_a_a_add_device2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAAAddDevice2Binding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported when several are missing, since the block
    // exits at the first null.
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

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityAAAddDevice2Binding((LinearLayout) rootView, ivBack, layoutLoading, tvCheck,
          tvTitle);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
