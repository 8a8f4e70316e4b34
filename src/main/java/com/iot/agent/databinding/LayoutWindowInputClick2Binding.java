/*
 * Holds typed references to the root LinearLayout of the layout_window_input_click2 layout and to
 * four views beneath it: an EditText, an ImageView and two TextViews. layoutMain is never looked
 * up. It is the root itself, so layoutMain and getRoot() return the same object. inflate builds
 * the tree and passes its root to bind, which throws at the first missing child.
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

public final class LayoutWindowInputClick2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind passes the same object as both rootView and layoutMain.
   */
  private LayoutWindowInputClick2Binding(@NonNull LinearLayout rootView,
      @NonNull EditText etPassword, @NonNull ImageView ivClose, @NonNull LinearLayout layoutMain,
      @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etPassword = etPassword;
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
  public static LayoutWindowInputClick2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWindowInputClick2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout's root, not parent. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_window_input_click2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWindowInputClick2Binding bind(@NonNull View rootView) {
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

      // The root is used as layoutMain without a lookup, so this step cannot trigger the
      // missing-view error, and id keeps R.id.iv_close. If the root is not a LinearLayout, this
      // cast throws a ClassCastException before tv_sure and tv_title are checked.
      LinearLayout layoutMain = (LinearLayout) rootView;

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

      // This second cast fills rootView. By this point the root is known to be a LinearLayout.
      return new LayoutWindowInputClick2Binding((LinearLayout) rootView, etPassword, ivClose,
          layoutMain, tvSure, tvTitle);
    }
    // id holds the lookup that failed, resolved here to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
