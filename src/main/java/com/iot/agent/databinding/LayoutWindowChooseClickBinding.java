/*
 * Binds layout_window_choose_click, a LinearLayout root that also serves as layoutMain, to public
 * final fields for a title and three text views, each paired with a CardView. The inflate
 * overloads pass the inflated root to bind. bind finds the seven children by id in the order tv_0,
 * tv_0bg, tv_1, tv_1bg, tv_2, tv_2bg, tv_title. If any is missing, bind throws
 * NullPointerException naming the first one absent; otherwise it builds the binding.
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

public final class LayoutWindowChooseClickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView tv0;

  @NonNull
  public final CardView tv0bg;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final CardView tv1bg;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final CardView tv2bg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are positional, and several neighbours share a type, so two swapped TextView or
   * CardView arguments would still compile; the order must match the call in bind.
   */
  private LayoutWindowChooseClickBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutMain, @NonNull TextView tv0, @NonNull CardView tv0bg,
      @NonNull TextView tv1, @NonNull CardView tv1bg, @NonNull TextView tv2,
      @NonNull CardView tv2bg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutMain = layoutMain;
    this.tv0 = tv0;
    this.tv0bg = tv0bg;
    this.tv1 = tv1;
    this.tv1bg = tv1bg;
    this.tv2 = tv2;
    this.tv2bg = tv2bg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWindowChooseClickBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so nothing is attached and the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWindowChooseClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because addView is called on it next.
    View root = inflater.inflate(R.layout.layout_window_choose_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWindowChooseClickBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-LinearLayout root throws ClassCastException
      // before any child is searched.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.tv_0;
      TextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv_0bg;
      // The result is assigned to a CardView, so if tv_0bg belongs to a view of another type, this
      // assignment throws ClassCastException rather than reporting a missing view.
      CardView tv0bg = ViewBindings.findChildViewById(rootView, id);
      if (tv0bg == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_1bg;
      CardView tv1bg = ViewBindings.findChildViewById(rootView, id);
      if (tv1bg == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // Because text and card lookups alternate, a layout lacking both tv_1bg and tv_2bg reports
      // tv_1bg, the earlier of the two.
      id = R.id.tv_2bg;
      CardView tv2bg = ViewBindings.findChildViewById(rootView, id);
      if (tv2bg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutWindowChooseClickBinding((LinearLayout) rootView, layoutMain, tv0, tv0bg, tv1,
          tv1bg, tv2, tv2bg, tvTitle);
    }
    // The message gives the full resource name, e.g. one ending in :id/tv_0bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
