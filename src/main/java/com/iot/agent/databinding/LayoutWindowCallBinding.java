/*
 * Binds layout_window_call, whose LinearLayout root doubles as layoutMain, to public final fields,
 * adding only one looked-up child, tv_sure. The inflate overloads inflate the layout and pass the
 * root to bind. bind returns a binding when tv_sure exists and otherwise throws
 * NullPointerException naming it.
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

public final class LayoutWindowCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView tvSure;

  private LayoutWindowCallBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutMain,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.layoutMain = layoutMain;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWindowCallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays unattached and its layout parameters are not resolved against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWindowCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the addView call below runs on it.
    View root = inflater.inflate(R.layout.layout_window_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWindowCallBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out with its id, which is reported below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before tv_sure is searched. layoutMain and getRoot() then return the
      // same object.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new LayoutWindowCallBinding((LinearLayout) rootView, layoutMain, tvSure);
    }
    // tv_sure is the only lookup, so this message can name only that id, as package:id/tv_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
