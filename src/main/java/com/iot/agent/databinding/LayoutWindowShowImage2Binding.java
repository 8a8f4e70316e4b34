/*
 * Binds the layout_window_show_image2 layout, whose LinearLayout root is itself layoutMain and
 * whose only looked-up child is the PhotoView ivMain. The inflate overloads inflate and optionally
 * attach the root, then call bind. bind needs just one lookup, so iv_main is the only id its
 * exception can ever name.
 */
package com.iot.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.iot.agent.R;

public final class LayoutWindowShowImage2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView ivMain;

  @NonNull
  public final LinearLayout layoutMain;

  private LayoutWindowShowImage2Binding(@NonNull LinearLayout rootView, @NonNull PhotoView ivMain,
      @NonNull LinearLayout layoutMain) {
    this.rootView = rootView;
    this.ivMain = ivMain;
    this.layoutMain = layoutMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWindowShowImage2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller is responsible for attaching getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWindowShowImage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation via addView, so a true flag with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.layout_window_show_image2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWindowShowImage2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches beneath the root, not the root itself, which is why only the
      // child needs a lookup.
      id = R.id.iv_main;
      PhotoView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      // layoutMain is the root cast, not a search result, so it and getRoot() return the same
      // object. A non-LinearLayout root throws ClassCastException.
      LinearLayout layoutMain = (LinearLayout) rootView;

      return new LayoutWindowShowImage2Binding((LinearLayout) rootView, ivMain, layoutMain);
    }
    // Only reachable when iv_main was not found, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
