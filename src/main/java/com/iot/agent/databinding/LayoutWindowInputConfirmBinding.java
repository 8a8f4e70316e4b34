/*
 * Holds typed references to the views of the layout_window_input_confirm layout: a LinearLayout
 * root with the etPassword field, the layoutCancel and layoutSure rows and four TextViews. Both
 * inflate overloads end in bind, which also accepts a root the caller inflated elsewhere. bind
 * looks up each child once by id, in field order, and passes them all to the private constructor.
 * The fields are final, so a binding stays tied to the one view tree it was built from.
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

public final class LayoutWindowInputConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final LinearLayout layoutCancel;

  @NonNull
  public final LinearLayout layoutSure;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private LayoutWindowInputConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPassword, @NonNull LinearLayout layoutCancel,
      @NonNull LinearLayout layoutSure, @NonNull TextView tvCancel, @NonNull TextView tvRemind,
      @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.layoutCancel = layoutCancel;
    this.layoutSure = layoutSure;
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
  public static LayoutWindowInputConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no layout params from a container and leaves it
    // detached, so the caller must place getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWindowInputConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always done separately below, so attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.layout_window_input_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWindowInputConfirmBinding bind(@NonNull View rootView) {
    // id is set before every lookup. When a lookup returns null and the break leaves the block, id
    // still holds the id that was missing, and the first missing view ends the search.
    int id;
    missingId: {
      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // For example, if et_password is found but layout_cancel is not, the break here leaves id
      // equal to R.id.layout_cancel, and the exception names that resource.
      id = R.id.layout_cancel;
      LinearLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      id = R.id.layout_sure;
      LinearLayout layoutSure = ViewBindings.findChildViewById(rootView, id);
      if (layoutSure == null) {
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

      // Reached only when all seven children were found. The cast assumes the root is a
      // LinearLayout and throws ClassCastException if it is not.
      return new LayoutWindowInputConfirmBinding((LinearLayout) rootView, etPassword, layoutCancel,
          layoutSure, tvCancel, tvRemind, tvSure, tvTitle);
    }
    // This line runs only after a break. getResourceName turns the numeric id into its
    // package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
