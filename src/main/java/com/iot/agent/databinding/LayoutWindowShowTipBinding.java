/*
 * Binds the layout_window_show_tip layout: a LinearLayout root that is also layoutMain, plus tv0,
 * the CardView tv0bg and tvTitle. The inflate overloads inflate the layout, optionally attach it
 * and then hand the root to bind. bind casts the root, then looks up the three children in field
 * order and throws on the first one absent. tv0 and tv0bg are separate views with separate ids, so
 * each can be styled independently.
 */
package com.iot.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.agent.R;

public final class LayoutWindowShowTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView tv0;

  @NonNull
  public final CardView tv0bg;

  @NonNull
  public final TextView tvTitle;

  private LayoutWindowShowTipBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutMain, @NonNull TextView tv0, @NonNull CardView tv0bg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutMain = layoutMain;
    this.tv0 = tv0;
    this.tv0bg = tv0bg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWindowShowTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWindowShowTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, not by the inflater, so true with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.layout_window_show_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWindowShowTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root comes first and needs no lookup, because the child search skips the root
      // itself.
      LinearLayout layoutMain = (LinearLayout) rootView;

      // id records each lookup before it is tried. If tv_0 exists but tv_0bg does not, the break
      // leaves id equal to R.id.tv_0bg.
      id = R.id.tv_0;
      TextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv_0bg;
      // The CardView type on the left sets the cast, so a view of another class at tv_0bg throws
      // ClassCastException instead of breaking out.
      CardView tv0bg = ViewBindings.findChildViewById(rootView, id);
      if (tv0bg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three children exist; the root fills both rootView and layoutMain.
      return new LayoutWindowShowTipBinding((LinearLayout) rootView, layoutMain, tv0, tv0bg,
          tvTitle);
    }
    // Runs after a break and names the missing view by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
