/*
 * Binds layout_window_a_a_tip, whose root is a LinearLayout, to public final fields for a close
 * icon, a confirm text and a title text. Either inflate overload inflates the layout and calls
 * bind. bind looks up iv_close, tv_sure and tv_title in that order, and it takes layoutMain from
 * the root itself. If any of the three children is absent, bind throws NullPointerException naming
 * the first one missing.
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

public final class LayoutWindowAATipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private LayoutWindowAATipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout layoutMain, @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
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
  public static LayoutWindowAATipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and takes no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWindowAATipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because addView is called on it below.
    View root = inflater.inflate(R.layout.layout_window_a_a_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWindowAATipBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root is reused as layoutMain, so it and getRoot() are the same object. The cast runs
      // after iv_close is found: a root that is not a LinearLayout fails here with
      // ClassCastException, but a missing iv_close is reported first.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // If tv_sure and tv_title are both missing, only tv_sure is named, because its lookup comes
      // first.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutWindowAATipBinding((LinearLayout) rootView, ivClose, layoutMain, tvSure,
          tvTitle);
    }
    // Converts the id left by the break into its full name, e.g. a message ending in :id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
