/*
 * Binds the layout_window_sure_click layout: a LinearLayout root that is also layoutMain, with
 * tvSure and tvTitle below it. The inflate overloads inflate the layout, optionally attach the
 * root and then call bind. bind casts the root first, then looks up tv_sure and tv_title in that
 * order. The first one missing decides the id named in the exception.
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

public final class LayoutWindowSureClickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private LayoutWindowSureClickBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutMain, @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutMain = layoutMain;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWindowSureClickBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWindowSureClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done via addView below, so passing true with a null parent throws there.
    View root = inflater.inflate(R.layout.layout_window_sure_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWindowSureClickBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast needs no lookup, since the child search covers only views below the root; a wrong
      // root type throws ClassCastException before any lookup.
      LinearLayout layoutMain = (LinearLayout) rootView;

      // id tracks the current lookup. If tv_sure is found but tv_title is not, the break leaves id
      // equal to R.id.tv_title.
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

      // Reached only when both TextViews exist; rootView and layoutMain receive the same object.
      return new LayoutWindowSureClickBinding((LinearLayout) rootView, layoutMain, tvSure, tvTitle);
    }
    // Runs only after a break and converts the last attempted id to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
