/*
 * Binds the fragment_a_a_check layout, whose LinearLayout root must contain tv_check and
 * tv_goto_ble TextViews; inflate loads the layout and bind looks up both before building the
 * binding, so neither field is ever null in an instance.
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

public final class FragmentAACheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvGotoBle;

  /**
   * Only bind calls this, after both lookups have succeeded, so instances come from inflate or
   * bind.
   */
  private FragmentAACheckBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCheck,
      @NonNull TextView tvGotoBle) {
    this.rootView = rootView;
    this.tvCheck = tvCheck;
    this.tvGotoBle = tvGotoBle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAACheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAACheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled after inflation so the inflater returns the layout root for bind; a
    // true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_a_a_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAACheckBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_goto_ble;
      TextView tvGotoBle = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoBle == null) {
        break missingId;
      }

      return new FragmentAACheckBinding((LinearLayout) rootView, tvCheck, tvGotoBle);
    }
    // With tv_check found and tv_goto_ble missing, id still holds R.id.tv_goto_ble from the last
    // assignment, which the message then names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
