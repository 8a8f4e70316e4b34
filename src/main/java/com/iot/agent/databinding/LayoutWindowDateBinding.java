/*
 * Binds layout_window_date, a LinearLayout root, to public final fields: eight TextViews (cancel,
 * confirm, title and a label for each of year, month, day, hour and minute) and five WheelView
 * pickers, one for each of those units. Both inflate overloads hand the inflated root to bind.
 * bind looks up all thirteen children by id in alphabetical order of their ids, tv_cancel through
 * wv_year, and builds the binding only when every one is found. Otherwise it throws
 * NullPointerException naming the first missing id. The root is held only as rootView; no field
 * aliases it.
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

public final class LayoutWindowDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYear;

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
   * The constructor takes fourteen positional arguments, eight of them adjacent TextViews and five
   * WheelViews, so a swapped pair still compiles; its order must match the call at the end of
   * bind.
   */
  private LayoutWindowDateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvDay, @NonNull TextView tvHour, @NonNull TextView tvMinute,
      @NonNull TextView tvMonth, @NonNull TextView tvSure, @NonNull TextView tvTitle,
      @NonNull TextView tvYear, @NonNull WheelView wvDay, @NonNull WheelView wvHour,
      @NonNull WheelView wvMinute, @NonNull WheelView wvMonth, @NonNull WheelView wvYear) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDay = tvDay;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvMonth = tvMonth;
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
  public static LayoutWindowDateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and its layout parameters unresolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWindowDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams here; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_window_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWindowDateBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out with its id, which is reported below.
    int id;
    // Lookups stop at the first failure: if tv_hour and wv_year are both absent, the search breaks
    // at tv_hour, the third lookup, and wv_year is never tried.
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

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // tv_title and tv_sure are found by id like the unit labels. Their lookups fail in the same
      // way, so a layout without a title still cannot be bound.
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
      // The result is assigned to a WheelView, so an id placed on a view of another type throws
      // ClassCastException here instead of the missing-view message.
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

      // All thirteen children are found before the root is cast, so a root that is not a
      // LinearLayout throws ClassCastException only at this point.
      return new LayoutWindowDateBinding((LinearLayout) rootView, tvCancel, tvDay, tvHour, tvMinute,
          tvMonth, tvSure, tvTitle, tvYear, wvDay, wvHour, wvMinute, wvMonth, wvYear);
    }
    // Gives the message the full name of the child that broke out, e.g. one ending in
    // :id/wv_minute.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
