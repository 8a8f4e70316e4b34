/*
 * Gives typed access to every view with an id in the activity_a_a_nursing layout, whose root is a
 * LinearLayout. The inflate overloads build the view tree from that layout and pass its root to
 * bind. bind looks up each required child by id in a fixed order and calls the private constructor
 * only when every lookup has succeeded. If any view is absent, bind throws a NullPointerException
 * that names the first missing id. All fields are final and set once, so a binding stays tied to
 * the one view tree it was built from.
 */
package com.iot.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.agent.R;

/**
 * Implements ViewBinding, so generic code can reach the layout root through getRoot without
 * knowing the concrete view fields.
 */
public final class ActivityAANursingBinding implements ViewBinding {
  /**
   * The same view that bind received, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivCapacityShow;

  @NonNull
  public final ImageView ivHead;

  /**
   * Ten image views bound in index order 0 to 9, each to its own iv_plau_N id.
   */
  @NonNull
  public final ImageView ivPlau0;

  @NonNull
  public final ImageView ivPlau1;

  @NonNull
  public final ImageView ivPlau2;

  @NonNull
  public final ImageView ivPlau3;

  @NonNull
  public final ImageView ivPlau4;

  @NonNull
  public final ImageView ivPlau5;

  @NonNull
  public final ImageView ivPlau6;

  @NonNull
  public final ImageView ivPlau7;

  @NonNull
  public final ImageView ivPlau8;

  @NonNull
  public final ImageView ivPlau9;

  @NonNull
  public final LinearLayout layoutBg;

  @NonNull
  public final LinearLayout layoutCapacity;

  /**
   * Four text views, each bound to its own layout_capacity_*ML id.
   */
  @NonNull
  public final TextView layoutCapacity0ML;

  @NonNull
  public final TextView layoutCapacity1ML;

  @NonNull
  public final TextView layoutCapacity2ML;

  @NonNull
  public final TextView layoutCapacity5ML;

  @NonNull
  public final ImageView layoutCapacityIv;

  @NonNull
  public final LinearLayout layoutEMS;

  @NonNull
  public final ImageView layoutEMSAdd;

  /**
   * The ProgressBar inside the layoutEMS group; layoutMoveBar is its counterpart in the
   * layout_move group.
   */
  @NonNull
  public final ProgressBar layoutEMSBar;

  @NonNull
  public final ImageView layoutEMSIv;

  @NonNull
  public final ImageView layoutEMSMinus;

  @NonNull
  public final TextView layoutEMSTv;

  @NonNull
  public final ImageView layoutLightIv;

  @NonNull
  public final TextView layoutLightTvBlue;

  @NonNull
  public final TextView layoutLightTvFix;

  @NonNull
  public final TextView layoutLightTvNone;

  @NonNull
  public final TextView layoutLightTvRed;

  @NonNull
  public final LinearLayout layoutMove;

  @NonNull
  public final ImageView layoutMoveAdd;

  @NonNull
  public final ProgressBar layoutMoveBar;

  @NonNull
  public final ImageView layoutMoveIv;

  @NonNull
  public final ImageView layoutMoveMinus;

  @NonNull
  public final TextView layoutMoveTv;

  @NonNull
  public final ImageView layoutPlayStart0;

  @NonNull
  public final ImageView layoutPlayStart1;

  @NonNull
  public final ImageView layoutPlayStop0;

  @NonNull
  public final ImageView layoutPlayStop1;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances only come from bind, which has already null-checked every argument
   * before calling this.
   */
  private ActivityAANursingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBattery, @NonNull ImageView ivCapacityShow, @NonNull ImageView ivHead,
      @NonNull ImageView ivPlau0, @NonNull ImageView ivPlau1, @NonNull ImageView ivPlau2,
      @NonNull ImageView ivPlau3, @NonNull ImageView ivPlau4, @NonNull ImageView ivPlau5,
      @NonNull ImageView ivPlau6, @NonNull ImageView ivPlau7, @NonNull ImageView ivPlau8,
      @NonNull ImageView ivPlau9, @NonNull LinearLayout layoutBg,
      @NonNull LinearLayout layoutCapacity, @NonNull TextView layoutCapacity0ML,
      @NonNull TextView layoutCapacity1ML, @NonNull TextView layoutCapacity2ML,
      @NonNull TextView layoutCapacity5ML, @NonNull ImageView layoutCapacityIv,
      @NonNull LinearLayout layoutEMS, @NonNull ImageView layoutEMSAdd,
      @NonNull ProgressBar layoutEMSBar, @NonNull ImageView layoutEMSIv,
      @NonNull ImageView layoutEMSMinus, @NonNull TextView layoutEMSTv,
      @NonNull ImageView layoutLightIv, @NonNull TextView layoutLightTvBlue,
      @NonNull TextView layoutLightTvFix, @NonNull TextView layoutLightTvNone,
      @NonNull TextView layoutLightTvRed, @NonNull LinearLayout layoutMove,
      @NonNull ImageView layoutMoveAdd, @NonNull ProgressBar layoutMoveBar,
      @NonNull ImageView layoutMoveIv, @NonNull ImageView layoutMoveMinus,
      @NonNull TextView layoutMoveTv, @NonNull ImageView layoutPlayStart0,
      @NonNull ImageView layoutPlayStart1, @NonNull ImageView layoutPlayStop0,
      @NonNull ImageView layoutPlayStop1, @NonNull TextView tvTitle) {
    // Plain assignments with no checks of their own; the non-null guarantee comes entirely from
    // the lookups in bind.
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBattery = ivBattery;
    this.ivCapacityShow = ivCapacityShow;
    this.ivHead = ivHead;
    this.ivPlau0 = ivPlau0;
    this.ivPlau1 = ivPlau1;
    this.ivPlau2 = ivPlau2;
    this.ivPlau3 = ivPlau3;
    this.ivPlau4 = ivPlau4;
    this.ivPlau5 = ivPlau5;
    this.ivPlau6 = ivPlau6;
    this.ivPlau7 = ivPlau7;
    this.ivPlau8 = ivPlau8;
    this.ivPlau9 = ivPlau9;
    this.layoutBg = layoutBg;
    this.layoutCapacity = layoutCapacity;
    this.layoutCapacity0ML = layoutCapacity0ML;
    this.layoutCapacity1ML = layoutCapacity1ML;
    this.layoutCapacity2ML = layoutCapacity2ML;
    this.layoutCapacity5ML = layoutCapacity5ML;
    this.layoutCapacityIv = layoutCapacityIv;
    this.layoutEMS = layoutEMS;
    this.layoutEMSAdd = layoutEMSAdd;
    this.layoutEMSBar = layoutEMSBar;
    this.layoutEMSIv = layoutEMSIv;
    this.layoutEMSMinus = layoutEMSMinus;
    this.layoutEMSTv = layoutEMSTv;
    this.layoutLightIv = layoutLightIv;
    this.layoutLightTvBlue = layoutLightTvBlue;
    this.layoutLightTvFix = layoutLightTvFix;
    this.layoutLightTvNone = layoutLightTvNone;
    this.layoutLightTvRed = layoutLightTvRed;
    this.layoutMove = layoutMove;
    this.layoutMoveAdd = layoutMoveAdd;
    this.layoutMoveBar = layoutMoveBar;
    this.layoutMoveIv = layoutMoveIv;
    this.layoutMoveMinus = layoutMoveMinus;
    this.layoutMoveTv = layoutMoveTv;
    this.layoutPlayStart0 = layoutPlayStart0;
    this.layoutPlayStart1 = layoutPlayStart1;
    this.layoutPlayStop0 = layoutPlayStop0;
    this.layoutPlayStop1 = layoutPlayStop1;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the stored root on every call, never a new view, so it is the view to put on screen or
   * attach elsewhere.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and no attachment.
   */
  @NonNull
  public static ActivityAANursingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout params for the root against a
    // container, so the root's layout_* attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater create layout params for the root even when attachToParent
   * is false.
   */
  @NonNull
  public static ActivityAANursingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root
    // rather than the parent; passing true would return the parent and bind would search from the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_a_a_nursing, parent, false);
    // attachToParent true requires a non-null parent, since parent.addView is then called directly
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing id throws only once the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding all of the listed ids; the cast at the end throws
   * ClassCastException otherwise, but only after every lookup has succeeded.
   */
  @NonNull
  public static ActivityAANursingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it still knows which lookup
    // failed.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, landing on the
    // error path below; leaving the block any other way is impossible because its last statement
    // returns.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById looks the id up under rootView and returns null when no view has it; its
      // generic result takes its type from the variable, so a view of a different class under this
      // id fails with ClassCastException here rather than a null.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_battery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_capacity_show;
      ImageView ivCapacityShow = ViewBindings.findChildViewById(rootView, id);
      if (ivCapacityShow == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // The ten iv_plau_N lookups run in ascending order; if iv_plau_3 is absent, 0 to 2 succeed,
      // id is left as R.id.iv_plau_3, and the exception names that id.
      id = R.id.iv_plau_0;
      ImageView ivPlau0 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlau0 == null) {
        break missingId;
      }

      id = R.id.iv_plau_1;
      ImageView ivPlau1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlau1 == null) {
        break missingId;
      }

      id = R.id.iv_plau_2;
      ImageView ivPlau2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlau2 == null) {
        break missingId;
      }

      id = R.id.iv_plau_3;
      ImageView ivPlau3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlau3 == null) {
        break missingId;
      }

      id = R.id.iv_plau_4;
      ImageView ivPlau4 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlau4 == null) {
        break missingId;
      }

      id = R.id.iv_plau_5;
      ImageView ivPlau5 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlau5 == null) {
        break missingId;
      }

      id = R.id.iv_plau_6;
      ImageView ivPlau6 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlau6 == null) {
        break missingId;
      }

      id = R.id.iv_plau_7;
      ImageView ivPlau7 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlau7 == null) {
        break missingId;
      }

      id = R.id.iv_plau_8;
      ImageView ivPlau8 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlau8 == null) {
        break missingId;
      }

      id = R.id.iv_plau_9;
      ImageView ivPlau9 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlau9 == null) {
        break missingId;
      }

      // layout_bg is required like every other view; there are no optional lookups in this method.
      id = R.id.layout_bg;
      LinearLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.layout_capacity;
      LinearLayout layoutCapacity = ViewBindings.findChildViewById(rootView, id);
      if (layoutCapacity == null) {
        break missingId;
      }

      // The four capacity labels are checked as TextView; a different view class under one of
      // these ids throws ClassCastException instead of the missing-id error.
      id = R.id.layout_capacity_0ML;
      TextView layoutCapacity0ML = ViewBindings.findChildViewById(rootView, id);
      if (layoutCapacity0ML == null) {
        break missingId;
      }

      id = R.id.layout_capacity_1ML;
      TextView layoutCapacity1ML = ViewBindings.findChildViewById(rootView, id);
      if (layoutCapacity1ML == null) {
        break missingId;
      }

      id = R.id.layout_capacity_2ML;
      TextView layoutCapacity2ML = ViewBindings.findChildViewById(rootView, id);
      if (layoutCapacity2ML == null) {
        break missingId;
      }

      id = R.id.layout_capacity_5ML;
      TextView layoutCapacity5ML = ViewBindings.findChildViewById(rootView, id);
      if (layoutCapacity5ML == null) {
        break missingId;
      }

      id = R.id.layout_capacity_iv;
      ImageView layoutCapacityIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutCapacityIv == null) {
        break missingId;
      }

      // Resource fields here match the XML ids exactly as written, including the mixed layoutEMS_
      // style, so renaming an id in the layout means changing the R reference here as well.
      id = R.id.layoutEMS;
      LinearLayout layoutEMS = ViewBindings.findChildViewById(rootView, id);
      if (layoutEMS == null) {
        break missingId;
      }

      id = R.id.layoutEMS_add;
      ImageView layoutEMSAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutEMSAdd == null) {
        break missingId;
      }

      // Checked as a ProgressBar, so the layout must use ProgressBar or a subclass for this id.
      id = R.id.layoutEMS_bar;
      ProgressBar layoutEMSBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutEMSBar == null) {
        break missingId;
      }

      id = R.id.layoutEMS_iv;
      ImageView layoutEMSIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutEMSIv == null) {
        break missingId;
      }

      id = R.id.layoutEMS_minus;
      ImageView layoutEMSMinus = ViewBindings.findChildViewById(rootView, id);
      if (layoutEMSMinus == null) {
        break missingId;
      }

      id = R.id.layoutEMS_tv;
      TextView layoutEMSTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutEMSTv == null) {
        break missingId;
      }

      // The light group's image and four label lookups follow in the same pattern; order matters
      // only for which id gets reported when several are missing.
      id = R.id.layout_light_iv;
      ImageView layoutLightIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutLightIv == null) {
        break missingId;
      }

      id = R.id.layout_light_tv_blue;
      TextView layoutLightTvBlue = ViewBindings.findChildViewById(rootView, id);
      if (layoutLightTvBlue == null) {
        break missingId;
      }

      id = R.id.layout_light_tv_fix;
      TextView layoutLightTvFix = ViewBindings.findChildViewById(rootView, id);
      if (layoutLightTvFix == null) {
        break missingId;
      }

      id = R.id.layout_light_tv_none;
      TextView layoutLightTvNone = ViewBindings.findChildViewById(rootView, id);
      if (layoutLightTvNone == null) {
        break missingId;
      }

      id = R.id.layout_light_tv_red;
      TextView layoutLightTvRed = ViewBindings.findChildViewById(rootView, id);
      if (layoutLightTvRed == null) {
        break missingId;
      }

      // The move group mirrors the layoutEMS group: container, add, bar, image, minus and text, in
      // that order.
      id = R.id.layout_move;
      LinearLayout layoutMove = ViewBindings.findChildViewById(rootView, id);
      if (layoutMove == null) {
        break missingId;
      }

      id = R.id.layout_move_add;
      ImageView layoutMoveAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoveAdd == null) {
        break missingId;
      }

      id = R.id.layout_move_bar;
      ProgressBar layoutMoveBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoveBar == null) {
        break missingId;
      }

      id = R.id.layout_move_iv;
      ImageView layoutMoveIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoveIv == null) {
        break missingId;
      }

      id = R.id.layout_move_minus;
      ImageView layoutMoveMinus = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoveMinus == null) {
        break missingId;
      }

      id = R.id.layout_move_tv;
      TextView layoutMoveTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoveTv == null) {
        break missingId;
      }

      // The four play start/stop images come last among the image lookups, so a layout missing one
      // of them has passed every check above.
      id = R.id.layout_play_start0;
      ImageView layoutPlayStart0 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayStart0 == null) {
        break missingId;
      }

      id = R.id.layout_play_start1;
      ImageView layoutPlayStart1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayStart1 == null) {
        break missingId;
      }

      id = R.id.layout_play_stop0;
      ImageView layoutPlayStop0 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayStop0 == null) {
        break missingId;
      }

      id = R.id.layout_play_stop1;
      ImageView layoutPlayStop1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayStop1 == null) {
        break missingId;
      }

      // Final lookup; reaching past this check means every required view was found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly; many neighbours share
      // a type, so swapping two ImageViews would still compile but bind each field to the wrong
      // view.
      return new ActivityAANursingBinding((LinearLayout) rootView, ivBack, ivBattery, ivCapacityShow,
          ivHead, ivPlau0, ivPlau1, ivPlau2, ivPlau3, ivPlau4, ivPlau5, ivPlau6, ivPlau7, ivPlau8,
          ivPlau9, layoutBg, layoutCapacity, layoutCapacity0ML, layoutCapacity1ML, layoutCapacity2ML,
          layoutCapacity5ML, layoutCapacityIv, layoutEMS, layoutEMSAdd, layoutEMSBar, layoutEMSIv,
          layoutEMSMinus, layoutEMSTv, layoutLightIv, layoutLightTvBlue, layoutLightTvFix,
          layoutLightTvNone, layoutLightTvRed, layoutMove, layoutMoveAdd, layoutMoveBar, layoutMoveIv,
          layoutMoveMinus, layoutMoveTv, layoutPlayStart0, layoutPlayStart1, layoutPlayStop0,
          layoutPlayStop1, tvTitle);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // it into a readable string of the form package:id/entry, for example one ending in
    // id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, so the first absent id is
    // reported even when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
