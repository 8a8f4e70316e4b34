/*
 * Binds the layout_window_show_privacy layout: a LinearLayout root that is also layoutMain, with
 * tvCancel, tvCheck0, tvCheck1 and tvSure beneath it. The inflate overloads inflate the layout,
 * optionally add it to a parent and then call bind. bind casts the root first and then looks up
 * the four TextViews in order, stopping at the first missing one. The fields are final, so a
 * binding always reflects the tree it was built from.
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

public final class LayoutWindowShowPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCheck0;

  @NonNull
  public final TextView tvCheck1;

  @NonNull
  public final TextView tvSure;

  private LayoutWindowShowPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutMain, @NonNull TextView tvCancel, @NonNull TextView tvCheck0,
      @NonNull TextView tvCheck1, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.layoutMain = layoutMain;
    this.tvCancel = tvCancel;
    this.tvCheck0 = tvCheck0;
    this.tvCheck1 = tvCheck1;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWindowShowPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller must place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWindowShowPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so passing true with a null parent throws at
    // addView below.
    View root = inflater.inflate(R.layout.layout_window_show_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWindowShowPrivacyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root's own id is not searched for, because the child lookup looks only below the root.
      // Casting first means a wrong root type throws ClassCastException before any child lookup.
      LinearLayout layoutMain = (LinearLayout) rootView;

      // From here id tracks each lookup. If tv_cancel and tv_check_0 exist but tv_check_1 does
      // not, the break leaves id equal to R.id.tv_check_1.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_check_0;
      TextView tvCheck0 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck0 == null) {
        break missingId;
      }

      id = R.id.tv_check_1;
      TextView tvCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck1 == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only with all four TextViews found; the same root object fills both rootView and
      // layoutMain.
      return new LayoutWindowShowPrivacyBinding((LinearLayout) rootView, layoutMain, tvCancel,
          tvCheck0, tvCheck1, tvSure);
    }
    // Runs only after a break and turns the last attempted id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
