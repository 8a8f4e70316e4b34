/*
 * Holds typed references to the root LinearLayout of the layout_window_get_two_text layout and to
 * eight children beneath it: two EditTexts, two nested LinearLayouts and four TextViews. inflate
 * builds the tree from the layout and hands its root to bind, and bind can also be called on a
 * tree the caller already has. bind resolves each id in a fixed order and throws at the first one
 * missing, so every public field is set on any instance it returns.
 */
package com.iot.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.agent.R;

/**
 * Apart from the two EditText fields, the fields match LayoutWindowInputBinding by name and type.
 */
public final class LayoutWindowGetTwoTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etS0;

  @NonNull
  public final EditText etS1;

  @NonNull
  public final LinearLayout layoutClose;

  @NonNull
  public final LinearLayout layoutOpen;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, and bind calls it only after all eight lookups have returned
   * views.
   */
  private LayoutWindowGetTwoTextBinding(@NonNull LinearLayout rootView, @NonNull EditText etS0,
      @NonNull EditText etS1, @NonNull LinearLayout layoutClose, @NonNull LinearLayout layoutOpen,
      @NonNull TextView tvCancel, @NonNull TextView tvRemind, @NonNull TextView tvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etS0 = etS0;
    this.etS1 = etS1;
    this.layoutClose = layoutClose;
    this.layoutOpen = layoutOpen;
    this.tvCancel = tvCancel;
    this.tvRemind = tvRemind;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWindowGetTwoTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWindowGetTwoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root for bind. Attaching,
    // if asked, is done by addView below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_window_get_two_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWindowGetTwoTextBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    // Lookups run from et_s0 through tv_title. A layout that lacks both et_s1 and tv_title reports
    // only et_s1, because the break happens at the first failure.
    missingId: {
      id = R.id.et_s0;
      EditText etS0 = ViewBindings.findChildViewById(rootView, id);
      if (etS0 == null) {
        break missingId;
      }

      id = R.id.et_s1;
      EditText etS1 = ViewBindings.findChildViewById(rootView, id);
      if (etS1 == null) {
        break missingId;
      }

      id = R.id.layout_close;
      LinearLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layout_open;
      LinearLayout layoutOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpen == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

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

      // The root is cast only after all eight children have been found. A root that is not a
      // LinearLayout throws a ClassCastException here rather than the missing-view error.
      return new LayoutWindowGetTwoTextBinding((LinearLayout) rootView, etS0, etS1, layoutClose,
          layoutOpen, tvCancel, tvRemind, tvSure, tvTitle);
    }
    // id still holds the value from the step that failed. getResourceName turns it into a readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
