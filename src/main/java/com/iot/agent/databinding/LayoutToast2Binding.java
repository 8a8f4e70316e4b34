/*
 * Binds layout_toast2, a LinearLayout root holding a type icon, an inner content LinearLayout and
 * a message text, to public final fields. The inflate overloads produce the root and pass it to
 * bind. bind finds iv_type, layout_content and tv_message in that order and builds the instance
 * only if all three exist. A missing child ends in NullPointerException naming it.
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

public final class LayoutToast2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvMessage;

  private LayoutToast2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivType,
      @NonNull LinearLayout layoutContent, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.layoutContent = layoutContent;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToast2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so nothing is attached and the root's layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToast2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs LayoutParams here; if attachToParent is true the parent must be
    // non-null, since addView is called on it next.
    View root = inflater.inflate(R.layout.layout_toast2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToast2Binding bind(@NonNull View rootView) {
    // The first child that is not found breaks out with its id, which is reported below.
    int id;
    // ViewBindings.findChildViewById searches below rootView, so these ids resolve independently
    // of the same names used in other layouts.
    missingId: {
      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.layout_content;
      // Unlike layoutMain in other bindings, layoutContent is an inner child found by id, not the
      // root, so it can be missing.
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new LayoutToast2Binding((LinearLayout) rootView, ivType, layoutContent, tvMessage);
    }
    // Gives the message the full resource name, e.g. one ending in :id/layout_content when that
    // child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
