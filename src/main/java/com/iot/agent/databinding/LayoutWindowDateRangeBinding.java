/*
 * Holds typed references to the root LinearLayout of the layout_window_date_range layout and to
 * fifteen views beneath it: ten TextViews and five WheelViews. An instance comes from one of two
 * paths. inflate builds the view tree from the layout resource and passes its root to bind, or a
 * caller passes an existing tree to bind directly. bind looks up each child by id in a fixed order
 * and throws at the first one that is absent, so an instance exists only when every field holds a
 * view. The object has no state beyond these final references, which the private constructor sets
 * once.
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
import com.eltaza.widget.WheelView;

/**
 * Implements ViewBinding so that code working with any binding can reach the root through getRoot.
 * Every public field is non-null on any instance that bind returns.
 */
public final class LayoutWindowDateRangeBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout, and it is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYear;

  /**
   * bind looks up the five WheelViews after all ten TextViews. A layout that lacks both a TextView
   * and a wheel therefore reports the TextView.
   */
  @NonNull
  public final WheelView wvDay;

  @NonNull
  public final WheelView wvHour;

  @NonNull
  public final WheelView wvMinute;

  @NonNull
  public final WheelView wvMonth;

  @NonNull
  public final WheelView wvYear;

  /**
   * The constructor is private, so bind is the only caller. It receives views that have already
   * been checked for null.
   */
  private LayoutWindowDateRangeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvDay, @NonNull TextView tvEnd, @NonNull TextView tvHour,
      @NonNull TextView tvMinute, @NonNull TextView tvMonth, @NonNull TextView tvStart,
      @NonNull TextView tvSure, @NonNull TextView tvTitle, @NonNull TextView tvYear,
      @NonNull WheelView wvDay, @NonNull WheelView wvHour, @NonNull WheelView wvMinute,
      @NonNull WheelView wvMonth, @NonNull WheelView wvYear) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDay = tvDay;
    this.tvEnd = tvEnd;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvMonth = tvMonth;
    this.tvStart = tvStart;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.tvYear = tvYear;
    this.wvDay = wvDay;
    this.wvHour = wvHour;
    this.wvMinute = wvMinute;
    this.wvMonth = wvMonth;
    this.wvYear = wvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWindowDateRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached, and the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWindowDateRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. With true, the inflater would return parent
    // instead of the layout's own root, and bind needs that root. Attaching is done by hand on the
    // next lines.
    View root = inflater.inflate(R.layout.layout_window_date_range, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWindowDateRangeBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it, with id
    // still holding the id that failed. Only a run in which every lookup succeeds reaches the
    // return inside the block.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      // For example, if tv_cancel, tv_day and tv_end are found but tv_hour is not, id is
      // R.id.tv_hour at the break. The message then names tv_hour, and the later lookups, down to
      // wv_year, never run.
      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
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

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.wv_day;
      WheelView wvDay = ViewBindings.findChildViewById(rootView, id);
      if (wvDay == null) {
        break missingId;
      }

      id = R.id.wv_hour;
      WheelView wvHour = ViewBindings.findChildViewById(rootView, id);
      if (wvHour == null) {
        break missingId;
      }

      id = R.id.wv_minute;
      WheelView wvMinute = ViewBindings.findChildViewById(rootView, id);
      if (wvMinute == null) {
        break missingId;
      }

      id = R.id.wv_month;
      WheelView wvMonth = ViewBindings.findChildViewById(rootView, id);
      if (wvMonth == null) {
        break missingId;
      }

      id = R.id.wv_year;
      WheelView wvYear = ViewBindings.findChildViewById(rootView, id);
      if (wvYear == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A root that is not a LinearLayout
      // throws a ClassCastException here instead of the missing-view error.
      return new LayoutWindowDateRangeBinding((LinearLayout) rootView, tvCancel, tvDay, tvEnd,
          tvHour, tvMinute, tvMonth, tvStart, tvSure, tvTitle, tvYear, wvDay, wvHour, wvMinute,
          wvMonth, wvYear);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // rather than an integer. This local String shares its name with the label, which Java allows
    // because labels and variables use separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
