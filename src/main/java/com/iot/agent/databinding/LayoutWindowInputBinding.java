/*
 * Holds typed references to the root LinearLayout of the layout_window_input layout and to seven
 * children beneath it: one EditText, two nested LinearLayouts and four TextViews. inflate builds
 * the tree and passes its root to bind, or a caller passes an existing tree to bind. bind resolves
 * each id in a fixed order and throws at the first missing one, so a returned instance has every
 * field set. Its fields match LayoutWindowGetTwoTextBinding except for the single etPassword.
 */
package com.iot.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.agent.R;

public final class LayoutWindowInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final LinearLayout layoutClose;

  @NonNull
  public final LinearLayout layoutOpen;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, and bind calls it only after all seven lookups have returned
   * non-null views.
   */
  private LayoutWindowInputBinding(@NonNull LinearLayout rootView, @NonNull EditText etPassword,
      @NonNull LinearLayout layoutClose, @NonNull LinearLayout layoutOpen,
      @NonNull TextView tvCancel, @NonNull TextView tvRemind, @NonNull TextView tvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.layoutClose = layoutClose;
    this.layoutOpen = layoutOpen;
    this.tvCancel = tvCancel;
    this.tvRemind = tvRemind;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWindowInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWindowInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's own root rather than parent. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_window_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWindowInputBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    missingId: {
      // et_password is checked first. If it is absent, the error names it even when later views
      // are also missing.
      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.layout_close;
      LinearLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layout_open;
      LinearLayout layoutOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpen == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A root that is not a LinearLayout
      // throws a ClassCastException here instead of the missing-view error.
      return new LayoutWindowInputBinding((LinearLayout) rootView, etPassword, layoutClose,
          layoutOpen, tvCancel, tvRemind, tvSure, tvTitle);
    }
    // getResourceName turns the id of the failed step into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
