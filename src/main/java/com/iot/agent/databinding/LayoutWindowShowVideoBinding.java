/*
 * Binds the layout_window_show_video layout: a LinearLayout root that is also layoutMain, with a
 * layoutBack row, a VideoView from the doikki player library, and tvName. The inflate overloads
 * inflate the layout, optionally attach it and then call bind. bind looks up layout_back, casts
 * the root, then looks up player and tv_name. The binding only exposes the VideoView; setting its
 * source and starting or releasing playback remain with the code that holds it.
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

import xyz.doikki.videoplayer.player.VideoView;

public final class LayoutWindowShowVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final VideoView player;

  @NonNull
  public final TextView tvName;

  private LayoutWindowShowVideoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBack, @NonNull LinearLayout layoutMain,
      @NonNull VideoView player, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.layoutBack = layoutBack;
    this.layoutMain = layoutMain;
    this.player = player;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWindowShowVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWindowShowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_window_show_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWindowShowVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layout_back is checked before the root is cast. If layout_back is missing, the exception
      // fires without the root's type ever being checked.
      id = R.id.layout_back;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      // The root is used as layoutMain directly, since the child lookup searches only below the
      // root. A non-LinearLayout root throws ClassCastException at this point.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.player;
      // The VideoView type on the left determines the cast. A different view class at player
      // throws ClassCastException rather than reporting a missing id.
      VideoView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only with all three children found; the root object fills both rootView and
      // layoutMain.
      return new LayoutWindowShowVideoBinding((LinearLayout) rootView, layoutBack, layoutMain,
          player, tvName);
    }
    // Only reached through a break. If layout_back and player exist but tv_name does not, this
    // reports tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
