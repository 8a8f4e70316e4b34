/*
 * Gives direct, typed references to the views of the fragment_a_a_choose_device layout, a
 * LinearLayout root with fourteen required children, so callers do not repeat id lookups. An
 * instance comes from inflate, which builds the tree and passes its root to bind, or from bind
 * alone on a tree that already exists. bind resolves every id once and only then calls the private
 * constructor. Every field is final and set exactly once, and a missing view makes bind throw
 * rather than return a binding with a null field.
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

/**
 * Implements ViewBinding, whose getRoot lets generic code hold any of these bindings and reach the
 * inflated tree.
 */
public final class FragmentAAChooseDeviceBinding implements ViewBinding {
  /**
   * The root handed to bind; private and reached through getRoot, while the child views below are
   * public for direct use.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAddDevice;

  @NonNull
  public final LinearLayout layoutPoster;

  @NonNull
  public final LinearLayout layoutPosterBg;

  /**
   * Typed ImageView; the lookup in bind assigns to this type, so a different widget under
   * layout_poster_img throws ClassCastException there.
   */
  @NonNull
  public final ImageView layoutPosterImg;

  @NonNull
  public final LinearLayout layoutRequestTip;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout layoutTopLeft;

  @NonNull
  public final LinearLayout layoutTopRight;

  @NonNull
  public final TextView tvRequestTip;

  @NonNull
  public final TextView tvTopLeftText;

  @NonNull
  public final TextView tvTopLeftTextGo;

  @NonNull
  public final TextView tvTopLeftTitle;

  @NonNull
  public final TextView tvTopRightText;

  @NonNull
  public final TextView tvTopRightTitle;

  private FragmentAAChooseDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAddDevice, @NonNull LinearLayout layoutPoster,
      @NonNull LinearLayout layoutPosterBg, @NonNull ImageView layoutPosterImg,
      @NonNull LinearLayout layoutRequestTip, @NonNull LinearLayout layoutTop,
      @NonNull LinearLayout layoutTopLeft, @NonNull LinearLayout layoutTopRight,
      @NonNull TextView tvRequestTip, @NonNull TextView tvTopLeftText,
      @NonNull TextView tvTopLeftTextGo, @NonNull TextView tvTopLeftTitle,
      @NonNull TextView tvTopRightText, @NonNull TextView tvTopRightTitle) {
    this.rootView = rootView;
    this.layoutAddDevice = layoutAddDevice;
    this.layoutPoster = layoutPoster;
    this.layoutPosterBg = layoutPosterBg;
    this.layoutPosterImg = layoutPosterImg;
    this.layoutRequestTip = layoutRequestTip;
    this.layoutTop = layoutTop;
    this.layoutTopLeft = layoutTopLeft;
    this.layoutTopRight = layoutTopRight;
    this.tvRequestTip = tvRequestTip;
    this.tvTopLeftText = tvTopLeftText;
    this.tvTopLeftTextGo = tvTopLeftTextGo;
    this.tvTopLeftTitle = tvTopLeftTitle;
    this.tvTopRightText = tvTopRightText;
    this.tvTopRightTitle = tvTopRightTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the very LinearLayout passed to bind, for use as the content view of the screen.
    return rootView;
  }

  @NonNull
  public static FragmentAAChooseDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_* attributes get no LayoutParams until some container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAAChooseDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching is requested: parent only shapes the
    // root's LayoutParams, and the call then returns the new root itself rather than parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_a_a_choose_device, parent, false);
    // Attaching is done by hand after inflation; attachToParent true requires a non-null parent,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root, not on parent, so the lookups stay scoped to this
    // layout.
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree whose root is a LinearLayout holding all fourteen ids below
   * it; the root's own id is not among the lookups.
   */
  @NonNull
  public static FragmentAAChooseDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break carries out exactly the id that failed;
    // a full pass returns from inside the block and never reaches the throw.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss: if both layout_poster and
      // tv_request_tip are absent, the error names only layout_poster.
      id = R.id.layout_add_device;
      LinearLayout layoutAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddDevice == null) {
        break missingId;
      }

      id = R.id.layout_poster;
      LinearLayout layoutPoster = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoster == null) {
        break missingId;
      }

      id = R.id.layout_poster_bg;
      LinearLayout layoutPosterBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutPosterBg == null) {
        break missingId;
      }

      id = R.id.layout_poster_img;
      ImageView layoutPosterImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutPosterImg == null) {
        break missingId;
      }

      id = R.id.layout_request_tip;
      LinearLayout layoutRequestTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutRequestTip == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layout_top_left;
      LinearLayout layoutTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopLeft == null) {
        break missingId;
      }

      id = R.id.layout_top_right;
      LinearLayout layoutTopRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopRight == null) {
        break missingId;
      }

      id = R.id.tv_request_tip;
      TextView tvRequestTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestTip == null) {
        break missingId;
      }

      id = R.id.tv_top_left_text;
      TextView tvTopLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tvTopLeftText == null) {
        break missingId;
      }

      id = R.id.tv_top_left_text_go;
      TextView tvTopLeftTextGo = ViewBindings.findChildViewById(rootView, id);
      if (tvTopLeftTextGo == null) {
        break missingId;
      }

      id = R.id.tv_top_left_title;
      TextView tvTopLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_right_text;
      TextView tvTopRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRightText == null) {
        break missingId;
      }

      id = R.id.tv_top_right_title;
      TextView tvTopRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRightTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child was found.
      return new FragmentAAChooseDeviceBinding((LinearLayout) rootView, layoutAddDevice,
          layoutPoster, layoutPosterBg, layoutPosterImg, layoutRequestTip, layoutTop, layoutTopLeft,
          layoutTopRight, tvRequestTip, tvTopLeftText, tvTopLeftTextGo, tvTopLeftTitle,
          tvTopRightText, tvTopRightTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // There is no partial result here: a layout that lacks any required id fails the whole bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
