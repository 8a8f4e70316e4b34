/*
 * Binds the layout_window_show_image layout, a LinearLayout root that doubles as layoutMain with
 * one PhotoView child, ivMain. Both inflate overloads funnel into bind, which also accepts a root
 * inflated elsewhere. bind performs a single lookup, so its failure message can only name iv_main.
 * As in every binding here, the fields are final and fixed to the view tree passed in.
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

public final class LayoutWindowShowImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView ivMain;

  @NonNull
  public final LinearLayout layoutMain;

  private LayoutWindowShowImageBinding(@NonNull LinearLayout rootView, @NonNull PhotoView ivMain,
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
  public static LayoutWindowShowImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWindowShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the addView below attaches it, and
    // requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.layout_window_show_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWindowShowImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_main;
      // The PhotoView type on the left sets the cast, so a view of another class at iv_main throws
      // ClassCastException rather than breaking out.
      PhotoView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      // The root is used as layoutMain directly instead of searched for. The lookup helper looks
      // only below the root, so layoutMain and getRoot() are the same view.
      LinearLayout layoutMain = (LinearLayout) rootView;

      return new LayoutWindowShowImageBinding((LinearLayout) rootView, ivMain, layoutMain);
    }
    // Runs only after the iv_main lookup breaks out; getResourceName gives the readable id name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
