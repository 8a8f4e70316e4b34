/*
 * Binds the activity_main layout's views to typed final fields: an alarm icon and label, several
 * LinearLayout sections, a bottom bar with a shadow view, and a FixedPager for content. The
 * inflate overloads create the layout detached, add it to the parent only when asked, and pass the
 * root to bind. bind checks nine required children in a fixed order and builds the instance only
 * when all exist; otherwise it throws a NullPointerException naming the first id that failed. The
 * fields are set once in the constructor and never reassigned.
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
import com.eltaza.widget.FixedPager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final LinearLayout layoutAlarm;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * Declared as plain View, so whatever view type the layout uses for layout_bottom_shadow is
   * accepted without a cast failure.
   */
  @NonNull
  public final View layoutBottomShadow;

  @NonNull
  public final LinearLayout layoutForewarning;

  @NonNull
  public final LinearLayout layoutHome;

  @NonNull
  public final LinearLayout layoutMine;

  @NonNull
  public final TextView tvAlarm;

  @NonNull
  public final FixedPager vpContent;

  /**
   * Private, so instances come only from bind, which passes an argument only after it has checked
   * that the argument is non-null.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAlarm,
      @NonNull LinearLayout layoutAlarm, @NonNull LinearLayout layoutBottom,
      @NonNull View layoutBottomShadow, @NonNull LinearLayout layoutForewarning,
      @NonNull LinearLayout layoutHome, @NonNull LinearLayout layoutMine,
      @NonNull TextView tvAlarm, @NonNull FixedPager vpContent) {
    this.rootView = rootView;
    this.ivAlarm = ivAlarm;
    this.layoutAlarm = layoutAlarm;
    this.layoutBottom = layoutBottom;
    this.layoutBottomShadow = layoutBottomShadow;
    this.layoutForewarning = layoutForewarning;
    this.layoutHome = layoutHome;
    this.layoutMine = layoutMine;
    this.tvAlarm = tvAlarm;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout parameters for the root from
    // the parent without adding it. The add happens below only when attachToParent is true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The first required view that is not found breaks out with its id.
    int id;
    // Each lookup stores its id in id before searching, so whichever check breaks out leaves the
    // id of the missing view. For example, a missing layout_home leaves R.id.layout_home and skips
    // layout_mine, tv_alarm and vp_content.
    missingId: {
      id = R.id.iv_alarm;
      ImageView ivAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarm == null) {
        break missingId;
      }

      id = R.id.layout_alarm;
      LinearLayout layoutAlarm = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlarm == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_bottom_shadow;
      View layoutBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomShadow == null) {
        break missingId;
      }

      id = R.id.layout_forewarning;
      LinearLayout layoutForewarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutForewarning == null) {
        break missingId;
      }

      id = R.id.layout_home;
      LinearLayout layoutHome = ViewBindings.findChildViewById(rootView, id);
      if (layoutHome == null) {
        break missingId;
      }

      id = R.id.layout_mine;
      LinearLayout layoutMine = ViewBindings.findChildViewById(rootView, id);
      if (layoutMine == null) {
        break missingId;
      }

      id = R.id.tv_alarm;
      TextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm == null) {
        break missingId;
      }

      id = R.id.vp_content;
      FixedPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, ivAlarm, layoutAlarm, layoutBottom,
          layoutBottomShadow, layoutForewarning, layoutHome, layoutMine, tvAlarm, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
