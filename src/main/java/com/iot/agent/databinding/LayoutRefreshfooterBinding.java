/*
 * Binds layout_refreshfooter, a LinearLayout root holding an image, a text view and an inner
 * LinearLayout, to public final fields. Either inflate overload inflates the layout and hands the
 * root to bind. bind looks up ivRemind, layoutRemind and tvRemind by id in that order and throws
 * NullPointerException naming the first one that is absent. Beyond the views it found, the
 * instance holds no state.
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

public final class LayoutRefreshfooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRemind;

  @NonNull
  public final LinearLayout layoutRemind;

  @NonNull
  public final TextView tvRemind;

  private LayoutRefreshfooterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRemind,
      @NonNull LinearLayout layoutRemind, @NonNull TextView tvRemind) {
    this.rootView = rootView;
    this.ivRemind = ivRemind;
    this.layoutRemind = layoutRemind;
    this.tvRemind = tvRemind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefreshfooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is never attached and takes no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefreshfooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_refreshfooter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefreshfooterBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_remind;
      ImageView ivRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivRemind == null) {
        break missingId;
      }

      id = R.id.layout_remind;
      LinearLayout layoutRemind = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemind == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children were found, so a root of
      // another type fails with ClassCastException rather than the missing-view message.
      return new LayoutRefreshfooterBinding((LinearLayout) rootView, ivRemind, layoutRemind,
          tvRemind);
    }
    // Turns the numeric id left by the break into a readable name, e.g. a message ending in
    // :id/layout_remind when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
