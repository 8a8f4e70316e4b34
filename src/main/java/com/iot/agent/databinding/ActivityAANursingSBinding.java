/*
 * Binds the views of the activity_a_a_nursing_s layout to typed, final fields, so callers can
 * reach each view without looking it up themselves. A caller either calls inflate, which inflates
 * the layout and hands its root to bind, or calls bind on a view that was already inflated. bind
 * searches the root for every required ID in a fixed order and builds the binding only when all of
 * them are found. If one is absent it throws a NullPointerException naming the first absent ID.
 * The root must be a LinearLayout, because bind casts it, and getRoot returns that same root.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.agent.R;

public final class ActivityAANursingSBinding implements ViewBinding {
  /**
   * The root view given to bind and returned by getRoot; every public field below is a view that
   * bind found beneath it by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under ID iv_back. Like every public view field it is final and set once in the
   * constructor, so callers can change the view's state but never which view the field refers to.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivCapacityShow;

  @NonNull
  public final ImageView ivHead;

  /**
   * LinearLayout with ID layout_bg; this class reads nothing from it and only keeps the reference
   * for callers.
   */
  @NonNull
  public final LinearLayout layoutBg;

  @NonNull
  public final LinearLayout layoutCapacity;

  /**
   * The three capacity TextViews (IDs layout_capacity_1ML, _2ML, _5ML) are each required
   * separately, so a layout that drops any one of them makes bind throw rather than leave that
   * field null.
   */
  @NonNull
  public final TextView layoutCapacity1ML;

  @NonNull
  public final TextView layoutCapacity2ML;

  @NonNull
  public final TextView layoutCapacity5ML;

  @NonNull
  public final ImageView layoutCapacityIv;

  /**
   * The layout_controll_left IDs form a LinearLayout, two ImageViews and a TextView; the
   * layout_controll_right fields from layoutControllRight on repeat the same four types.
   */
  @NonNull
  public final LinearLayout layoutControllLeft;

  @NonNull
  public final ImageView layoutControllLeftIv;

  @NonNull
  public final ImageView layoutControllLeftSwift;

  @NonNull
  public final TextView layoutControllLeftTv;

  @NonNull
  public final LinearLayout layoutControllRight;

  @NonNull
  public final ImageView layoutControllRightIv;

  @NonNull
  public final ImageView layoutControllRightSwift;

  @NonNull
  public final TextView layoutControllRightTv;

  /**
   * The layoutEMS IDs form a group of a LinearLayout, add and minus ImageViews, a ProgressBar, an
   * icon ImageView and a TextView; the layout_move group starting at layoutMove has the same
   * shape.
   */
  @NonNull
  public final LinearLayout layoutEMS;

  @NonNull
  public final ImageView layoutEMSAdd;

  /**
   * This class never sets this ProgressBar's range or progress, so those values come from the
   * layout XML until a caller changes them.
   */
  @NonNull
  public final ProgressBar layoutEMSBar;

  @NonNull
  public final ImageView layoutEMSIv;

  @NonNull
  public final ImageView layoutEMSMinus;

  @NonNull
  public final TextView layoutEMSTv;

  /**
   * The light group holds one ImageView and five TextViews, each required by bind.
   */
  @NonNull
  public final ImageView layoutLightIv;

  @NonNull
  public final TextView layoutLightTvBlue;

  @NonNull
  public final TextView layoutLightTvFix;

  @NonNull
  public final TextView layoutLightTvOFF;

  @NonNull
  public final TextView layoutLightTvOn;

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

  /**
   * The time group holds five TextViews, each with two CardViews suffixed 0 and 5. The fields
   * follow string order of their IDs, so 120s, 150s and 300s come before 30s and 60s; don't read
   * numeric order into the declaration order.
   */
  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final TextView layoutTime120s;

  @NonNull
  public final CardView layoutTime120s0;

  @NonNull
  public final CardView layoutTime120s5;

  @NonNull
  public final TextView layoutTime150s;

  @NonNull
  public final CardView layoutTime150s0;

  @NonNull
  public final CardView layoutTime150s5;

  @NonNull
  public final TextView layoutTime300s;

  @NonNull
  public final CardView layoutTime300s0;

  @NonNull
  public final CardView layoutTime300s5;

  @NonNull
  public final TextView layoutTime30s;

  @NonNull
  public final CardView layoutTime30s0;

  @NonNull
  public final CardView layoutTime30s5;

  @NonNull
  public final TextView layoutTime60s;

  @NonNull
  public final CardView layoutTime60s0;

  @NonNull
  public final CardView layoutTime60s5;

  @NonNull
  public final ImageView layoutTimeIv;

  /**
   * Last view that bind looks up. Only once this one is found does bind go on to build the
   * binding.
   */
  @NonNull
  public final TextView tvTitle;

  private ActivityAANursingSBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBattery, @NonNull ImageView ivCapacityShow,
      @NonNull ImageView ivHead, @NonNull LinearLayout layoutBg,
      @NonNull LinearLayout layoutCapacity, @NonNull TextView layoutCapacity1ML,
      @NonNull TextView layoutCapacity2ML, @NonNull TextView layoutCapacity5ML,
      @NonNull ImageView layoutCapacityIv, @NonNull LinearLayout layoutControllLeft,
      @NonNull ImageView layoutControllLeftIv, @NonNull ImageView layoutControllLeftSwift,
      @NonNull TextView layoutControllLeftTv, @NonNull LinearLayout layoutControllRight,
      @NonNull ImageView layoutControllRightIv, @NonNull ImageView layoutControllRightSwift,
      @NonNull TextView layoutControllRightTv, @NonNull LinearLayout layoutEMS,
      @NonNull ImageView layoutEMSAdd, @NonNull ProgressBar layoutEMSBar,
      @NonNull ImageView layoutEMSIv, @NonNull ImageView layoutEMSMinus,
      @NonNull TextView layoutEMSTv, @NonNull ImageView layoutLightIv,
      @NonNull TextView layoutLightTvBlue, @NonNull TextView layoutLightTvFix,
      @NonNull TextView layoutLightTvOFF, @NonNull TextView layoutLightTvOn,
      @NonNull TextView layoutLightTvRed, @NonNull LinearLayout layoutMove,
      @NonNull ImageView layoutMoveAdd, @NonNull ProgressBar layoutMoveBar,
      @NonNull ImageView layoutMoveIv, @NonNull ImageView layoutMoveMinus,
      @NonNull TextView layoutMoveTv, @NonNull LinearLayout layoutTime,
      @NonNull TextView layoutTime120s, @NonNull CardView layoutTime120s0,
      @NonNull CardView layoutTime120s5, @NonNull TextView layoutTime150s,
      @NonNull CardView layoutTime150s0, @NonNull CardView layoutTime150s5,
      @NonNull TextView layoutTime300s, @NonNull CardView layoutTime300s0,
      @NonNull CardView layoutTime300s5, @NonNull TextView layoutTime30s,
      @NonNull CardView layoutTime30s0, @NonNull CardView layoutTime30s5,
      @NonNull TextView layoutTime60s, @NonNull CardView layoutTime60s0,
      @NonNull CardView layoutTime60s5, @NonNull ImageView layoutTimeIv,
      @NonNull TextView tvTitle) {
    // Plain reference copies with no checks or copying of views; the binding and the view tree
    // share the same view objects.
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBattery = ivBattery;
    this.ivCapacityShow = ivCapacityShow;
    this.ivHead = ivHead;
    this.layoutBg = layoutBg;
    this.layoutCapacity = layoutCapacity;
    this.layoutCapacity1ML = layoutCapacity1ML;
    this.layoutCapacity2ML = layoutCapacity2ML;
    this.layoutCapacity5ML = layoutCapacity5ML;
    this.layoutCapacityIv = layoutCapacityIv;
    this.layoutControllLeft = layoutControllLeft;
    this.layoutControllLeftIv = layoutControllLeftIv;
    this.layoutControllLeftSwift = layoutControllLeftSwift;
    this.layoutControllLeftTv = layoutControllLeftTv;
    this.layoutControllRight = layoutControllRight;
    this.layoutControllRightIv = layoutControllRightIv;
    this.layoutControllRightSwift = layoutControllRightSwift;
    this.layoutControllRightTv = layoutControllRightTv;
    this.layoutEMS = layoutEMS;
    this.layoutEMSAdd = layoutEMSAdd;
    this.layoutEMSBar = layoutEMSBar;
    this.layoutEMSIv = layoutEMSIv;
    this.layoutEMSMinus = layoutEMSMinus;
    this.layoutEMSTv = layoutEMSTv;
    this.layoutLightIv = layoutLightIv;
    this.layoutLightTvBlue = layoutLightTvBlue;
    this.layoutLightTvFix = layoutLightTvFix;
    this.layoutLightTvOFF = layoutLightTvOFF;
    this.layoutLightTvOn = layoutLightTvOn;
    this.layoutLightTvRed = layoutLightTvRed;
    this.layoutMove = layoutMove;
    this.layoutMoveAdd = layoutMoveAdd;
    this.layoutMoveBar = layoutMoveBar;
    this.layoutMoveIv = layoutMoveIv;
    this.layoutMoveMinus = layoutMoveMinus;
    this.layoutMoveTv = layoutMoveTv;
    this.layoutTime = layoutTime;
    this.layoutTime120s = layoutTime120s;
    this.layoutTime120s0 = layoutTime120s0;
    this.layoutTime120s5 = layoutTime120s5;
    this.layoutTime150s = layoutTime150s;
    this.layoutTime150s0 = layoutTime150s0;
    this.layoutTime150s5 = layoutTime150s5;
    this.layoutTime300s = layoutTime300s;
    this.layoutTime300s0 = layoutTime300s0;
    this.layoutTime300s5 = layoutTime300s5;
    this.layoutTime30s = layoutTime30s;
    this.layoutTime30s0 = layoutTime30s0;
    this.layoutTime30s5 = layoutTime30s5;
    this.layoutTime60s = layoutTime60s;
    this.layoutTime60s0 = layoutTime60s0;
    this.layoutTime60s5 = layoutTime60s5;
    this.layoutTimeIv = layoutTimeIv;
    this.tvTitle = tvTitle;
  }

  /**
   * Satisfies ViewBinding, which declares getRoot as returning View; the narrower LinearLayout
   * return type lets callers use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Because no parent is given, the inflater creates no
   * layout params for the root from the XML, so the caller must supply them when it adds the root
   * to a container.
   */
  @NonNull
  public static ActivityAANursingSBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally adds it to parent. With attachToParent true, parent must be
   * a real ViewGroup because addView is called on it.
   */
  @NonNull
  public static ActivityAANursingSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater makes it return the inflated root itself. With true it would
    // return parent, and bind would then search and cast the wrong view. The parent still lets the
    // inflater build matching layout params.
    View root = inflater.inflate(R.layout.activity_a_a_nursing_s, parent, false);
    // Attaching here instead of in inflate keeps root pointing at the layout's own top view while
    // still placing it in parent when asked.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only after root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Builds a binding from an existing view tree. rootView must be a LinearLayout holding every ID
   * listed below. Any absent ID ends in a NullPointerException; a wrong root type ends in a
   * ClassCastException at the cast before the constructor call.
   */
  @NonNull
  public static ActivityAANursingSBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block. Any break leaves it and skips the return, landing on the exception code
    // below. The only normal exit is the return at its end.
    missingId: {
      // id is set before each search, so when a break fires id still holds the ID that failed. The
      // exception code relies on this value.
      id = R.id.iv_back;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this ID but another class throws ClassCastException here instead of returning
      // null.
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

      id = R.id.layout_controll_left;
      LinearLayout layoutControllLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutControllLeft == null) {
        break missingId;
      }

      id = R.id.layout_controll_left_iv;
      ImageView layoutControllLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutControllLeftIv == null) {
        break missingId;
      }

      id = R.id.layout_controll_left_swift;
      ImageView layoutControllLeftSwift = ViewBindings.findChildViewById(rootView, id);
      if (layoutControllLeftSwift == null) {
        break missingId;
      }

      id = R.id.layout_controll_left_tv;
      TextView layoutControllLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutControllLeftTv == null) {
        break missingId;
      }

      id = R.id.layout_controll_right;
      LinearLayout layoutControllRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutControllRight == null) {
        break missingId;
      }

      id = R.id.layout_controll_right_iv;
      ImageView layoutControllRightIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutControllRightIv == null) {
        break missingId;
      }

      id = R.id.layout_controll_right_swift;
      ImageView layoutControllRightSwift = ViewBindings.findChildViewById(rootView, id);
      if (layoutControllRightSwift == null) {
        break missingId;
      }

      id = R.id.layout_controll_right_tv;
      TextView layoutControllRightTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutControllRightTv == null) {
        break missingId;
      }

      // The ID is written layoutEMS with no underscore, unlike most IDs here; the field names come
      // from the IDs, so renaming an ID in the XML changes the matching field name.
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

      // ID layout_light_tv_oFF maps to field layoutLightTvOFF; lookups match the ID exactly as
      // written, case included.
      id = R.id.layout_light_tv_oFF;
      TextView layoutLightTvOFF = ViewBindings.findChildViewById(rootView, id);
      if (layoutLightTvOFF == null) {
        break missingId;
      }

      id = R.id.layout_light_tv_on;
      TextView layoutLightTvOn = ViewBindings.findChildViewById(rootView, id);
      if (layoutLightTvOn == null) {
        break missingId;
      }

      id = R.id.layout_light_tv_red;
      TextView layoutLightTvRed = ViewBindings.findChildViewById(rootView, id);
      if (layoutLightTvRed == null) {
        break missingId;
      }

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

      id = R.id.layout_time;
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      // Each time option needs three IDs: its TextView and both CardViews. Removing any of the
      // three from the layout makes bind throw at that step.
      id = R.id.layout_time_120s;
      TextView layoutTime120s = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime120s == null) {
        break missingId;
      }

      id = R.id.layout_time_120s0;
      CardView layoutTime120s0 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime120s0 == null) {
        break missingId;
      }

      id = R.id.layout_time_120s5;
      CardView layoutTime120s5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime120s5 == null) {
        break missingId;
      }

      id = R.id.layout_time_150s;
      TextView layoutTime150s = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime150s == null) {
        break missingId;
      }

      id = R.id.layout_time_150s0;
      CardView layoutTime150s0 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime150s0 == null) {
        break missingId;
      }

      id = R.id.layout_time_150s5;
      CardView layoutTime150s5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime150s5 == null) {
        break missingId;
      }

      id = R.id.layout_time_300s;
      TextView layoutTime300s = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime300s == null) {
        break missingId;
      }

      id = R.id.layout_time_300s0;
      CardView layoutTime300s0 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime300s0 == null) {
        break missingId;
      }

      id = R.id.layout_time_300s5;
      CardView layoutTime300s5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime300s5 == null) {
        break missingId;
      }

      id = R.id.layout_time_30s;
      TextView layoutTime30s = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime30s == null) {
        break missingId;
      }

      id = R.id.layout_time_30s0;
      CardView layoutTime30s0 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime30s0 == null) {
        break missingId;
      }

      id = R.id.layout_time_30s5;
      CardView layoutTime30s5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime30s5 == null) {
        break missingId;
      }

      id = R.id.layout_time_60s;
      TextView layoutTime60s = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime60s == null) {
        break missingId;
      }

      id = R.id.layout_time_60s0;
      CardView layoutTime60s0 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime60s0 == null) {
        break missingId;
      }

      id = R.id.layout_time_60s5;
      CardView layoutTime60s5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime60s5 == null) {
        break missingId;
      }

      id = R.id.layout_time_iv;
      ImageView layoutTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeIv == null) {
        break missingId;
      }

      // Lookups stop at the first absent ID. If both tv_title and iv_back were missing, the
      // exception would name iv_back only, because it is searched first.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout, even when
      // every child lookup succeeded.
      return new ActivityAANursingSBinding((LinearLayout) rootView, ivBack, ivBattery,
          ivCapacityShow, ivHead, layoutBg, layoutCapacity, layoutCapacity1ML, layoutCapacity2ML,
          layoutCapacity5ML, layoutCapacityIv, layoutControllLeft, layoutControllLeftIv,
          layoutControllLeftSwift, layoutControllLeftTv, layoutControllRight, layoutControllRightIv,
          layoutControllRightSwift, layoutControllRightTv, layoutEMS, layoutEMSAdd, layoutEMSBar,
          layoutEMSIv, layoutEMSMinus, layoutEMSTv, layoutLightIv, layoutLightTvBlue,
          layoutLightTvFix, layoutLightTvOFF, layoutLightTvOn, layoutLightTvRed, layoutMove,
          layoutMoveAdd, layoutMoveBar, layoutMoveIv, layoutMoveMinus, layoutMoveTv, layoutTime,
          layoutTime120s, layoutTime120s0, layoutTime120s5, layoutTime150s, layoutTime150s0,
          layoutTime150s5, layoutTime300s, layoutTime300s0, layoutTime300s5, layoutTime30s,
          layoutTime30s0, layoutTime30s5, layoutTime60s, layoutTime60s0, layoutTime60s5,
          layoutTimeIv, tvTitle);
    }
    // Turns the failing numeric ID into its full resource name. For example, if iv_battery is
    // absent, id still holds R.id.iv_battery, and getResourceName returns a name in
    // package:type/entry form ending in id/iv_battery.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, so the message names the
    // view the layout lacks rather than a bare integer ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
