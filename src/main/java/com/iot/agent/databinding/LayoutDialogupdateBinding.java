/*
 * Connects the layout_dialogupdate layout to typed fields for a close ImageView, a ProgressBar and
 * three TextViews. inflate builds the views and passes the root to bind, which finds each child by
 * ID and gives them, with the root LinearLayout, to the private constructor. A missing child ends
 * the search with NullPointerException carrying its resource name, so a returned binding has every
 * field set.
 */
package com.iot.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.agent.R;

/**
 * Binding for layout_dialogupdate: update notes, download progress bar and buttons.
 */
public final class LayoutDialogupdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLogs;

  @NonNull
  public final TextView tvSure;

  private LayoutDialogupdateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ProgressBar pbDownload, @NonNull TextView tvCancel, @NonNull TextView tvLogs,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.pbDownload = pbDownload;
    this.tvCancel = tvCancel;
    this.tvLogs = tvLogs;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogupdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogupdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only. Attaching is left to addView so the view is
    // attached only when asked, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialogupdate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogupdateBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order iv_close, pb_download, tv_cancel, tv_logs, tv_sure. id keeps the
    // last ID tried, so on a break it names the first child that was not found.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pb_download;
      // The result is assigned as a ProgressBar, so a view with this ID of another type fails with
      // ClassCastException rather than the missing-view error.
      ProgressBar pbDownload = ViewBindings.findChildViewById(rootView, id);
      if (pbDownload == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_logs;
      TextView tvLogs = ViewBindings.findChildViewById(rootView, id);
      if (tvLogs == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new LayoutDialogupdateBinding((LinearLayout) rootView, ivClose, pbDownload, tvCancel,
          tvLogs, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
