/*
 * Holds typed references to the root LinearLayout of the layout_window_input_click3 layout and to
 * seven views beneath it: an EditText, an ImageView and five TextViews. layoutMain is the root
 * itself rather than a looked-up child, so it is the same object getRoot() returns. inflate builds
 * the tree and passes its root to bind. bind checks each id in a fixed order and throws at the
 * first one missing.
 */
package com.iot.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.agent.R;

public final class LayoutWindowInputClick3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVerify;

  /**
   * The constructor is private, and bind passes the same object as both rootView and layoutMain.
   */
  private LayoutWindowInputClick3Binding(@NonNull LinearLayout rootView,
      @NonNull EditText etPassword, @NonNull ImageView ivClose, @NonNull LinearLayout layoutMain,
      @NonNull TextView tvPhone, @NonNull TextView tvSure, @NonNull TextView tvTip,
      @NonNull TextView tvTitle, @NonNull TextView tvVerify) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.ivClose = ivClose;
    this.layoutMain = layoutMain;
    this.tvPhone = tvPhone;
    this.tvSure = tvSure;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWindowInputClick3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWindowInputClick3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's own root. When attachToParent is
    // true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.layout_window_input_click3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWindowInputClick3Binding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds R.id.iv_close. A root that is not a LinearLayout
      // fails at this cast before tv_phone and the later views are checked.
      LinearLayout layoutMain = (LinearLayout) rootView;

      // For example, with tv_phone and tv_sure present but tv_tip absent, the break happens at
      // tv_tip. The message names tv_tip, and tv_title and tv_verify are never looked up.
      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      return new LayoutWindowInputClick3Binding((LinearLayout) rootView, etPassword, ivClose,
          layoutMain, tvPhone, tvSure, tvTip, tvTitle, tvVerify);
    }
    // The failed id is resolved to its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
