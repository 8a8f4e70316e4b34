/*
 * Binds the layout_window_show_text layout, whose LinearLayout root is both layoutMain and the
 * holder of a single TextView, tvText. The inflate overloads inflate and optionally attach the
 * root, then call bind. bind casts the root and performs one lookup, so only tv_text can appear in
 * its exception. The binding holds final references tied to the tree it was given.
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

public final class LayoutWindowShowTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView tvText;

  private LayoutWindowShowTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutMain, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.layoutMain = layoutMain;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWindowShowTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWindowShowTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here. A true attachToParent requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_window_show_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWindowShowTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layoutMain comes from casting the root, not from a search, since the lookup helper looks
      // only beneath the root. A root of another type throws ClassCastException.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // layoutMain and rootView receive the same object, so either may be used as the window's
      // content.
      return new LayoutWindowShowTextBinding((LinearLayout) rootView, layoutMain, tvText);
    }
    // Only reachable when tv_text is missing, the sole id this method ever looks up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
