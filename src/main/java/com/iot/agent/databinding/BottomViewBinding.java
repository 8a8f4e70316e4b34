/*
 * Binds the bottom_view layout: inflate loads it and hands the root to bind, which fetches the log
 * TextView and the CheckedTextView start button by id before building the binding. Every instance
 * therefore holds non-null references to both views and to the LinearLayout root.
 */
package com.iot.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.agent.R;

public final class BottomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView logText;

  /**
   * Typed as CheckedTextView, so it carries a checked state alongside its text.
   */
  @NonNull
  public final CheckedTextView startButton;

  private BottomViewBinding(@NonNull LinearLayout rootView, @NonNull TextView logText,
      @NonNull CheckedTextView startButton) {
    this.rootView = rootView;
    this.logText = logText;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_view, parent, false);
    // Attaching here rather than inside inflate keeps the returned view the layout root that bind
    // needs; a true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.log_text;
      TextView logText = ViewBindings.findChildViewById(rootView, id);
      if (logText == null) {
        break missingId;
      }

      id = R.id.start_button;
      CheckedTextView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      return new BottomViewBinding((LinearLayout) rootView, logText, startButton);
    }
    // Reached only through a break; with log_text present and start_button absent, the message
    // names start_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
