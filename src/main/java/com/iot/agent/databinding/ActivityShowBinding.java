/*
 * Binds the activity_show layout, whose root is a RelativeLayout, to typed final fields covering
 * an IjkVideoView, a TableLayout, a ProgressBar, zoom and mask image icons, and photo and video
 * selector rows. inflate creates the layout detached, adds it to the parent only when asked, then
 * calls bind. bind looks up nineteen required children in a fixed order and stops at the first
 * missing one, throwing a NullPointerException with its resource name. One more field, rootRl, is
 * not looked up at all but is the root view itself, so it and getRoot return the same object.
 */
package com.iot.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.agent.R;

import tv.danmaku.ijk.media.widget.IjkVideoView;

public final class ActivityShowBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same reference as rootRl.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionIv;

  @NonNull
  public final LinearLayout actionLl;

  @NonNull
  public final ImageView albumIv;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView beyondimage;

  /**
   * Found by hud_view. Like every field it is final and set once, so inflating the layout again
   * needs a new binding.
   */
  @NonNull
  public final TableLayout hudView;

  @NonNull
  public final ImageView icMaskOnIv;

  @NonNull
  public final ImageView icMirrorIconIv;

  @NonNull
  public final ImageView icRatioAmplificationIv;

  @NonNull
  public final ImageView icRatioNarrowIv;

  @NonNull
  public final ImageView maskviewIv;

  @NonNull
  public final ProgressBar myloading;

  @NonNull
  public final LinearLayout photoSelectLl;

  @NonNull
  public final TextView photoSelectTv;

  /**
   * Not found by id: bind fills it by casting the root, so it always equals rootView.
   */
  @NonNull
  public final RelativeLayout rootRl;

  @NonNull
  public final LinearLayout swichActionLl;

  @NonNull
  public final LinearLayout videoSelectLl;

  @NonNull
  public final TextView videoSelectTv;

  @NonNull
  public final IjkVideoView videoView;

  @NonNull
  public final FrameLayout zoomview;

  /**
   * Private; bind is the only caller and passes the root twice, as rootView and as rootRl.
   */
  private ActivityShowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView actionIv,
      @NonNull LinearLayout actionLl, @NonNull ImageView albumIv, @NonNull ImageView back,
      @NonNull ImageView beyondimage, @NonNull TableLayout hudView,
      @NonNull ImageView icMaskOnIv, @NonNull ImageView icMirrorIconIv,
      @NonNull ImageView icRatioAmplificationIv, @NonNull ImageView icRatioNarrowIv,
      @NonNull ImageView maskviewIv, @NonNull ProgressBar myloading,
      @NonNull LinearLayout photoSelectLl, @NonNull TextView photoSelectTv,
      @NonNull RelativeLayout rootRl, @NonNull LinearLayout swichActionLl,
      @NonNull LinearLayout videoSelectLl, @NonNull TextView videoSelectTv,
      @NonNull IjkVideoView videoView, @NonNull FrameLayout zoomview) {
    this.rootView = rootView;
    this.actionIv = actionIv;
    this.actionLl = actionLl;
    this.albumIv = albumIv;
    this.back = back;
    this.beyondimage = beyondimage;
    this.hudView = hudView;
    this.icMaskOnIv = icMaskOnIv;
    this.icMirrorIconIv = icMirrorIconIv;
    this.icRatioAmplificationIv = icRatioAmplificationIv;
    this.icRatioNarrowIv = icRatioNarrowIv;
    this.maskviewIv = maskviewIv;
    this.myloading = myloading;
    this.photoSelectLl = photoSelectLl;
    this.photoSelectTv = photoSelectTv;
    this.rootRl = rootRl;
    this.swichActionLl = swichActionLl;
    this.videoSelectLl = videoSelectLl;
    this.videoSelectTv = videoSelectTv;
    this.videoView = videoView;
    this.zoomview = zoomview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given so the inflater can build layout parameters for the root from it, while
    // attaching is left to the explicit addView. attachToParent true with a null parent fails
    // there with NullPointerException.
    View root = inflater.inflate(R.layout.activity_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowBinding bind(@NonNull View rootView) {
    // The first required view that is not found breaks out with its id.
    int id;
    // Every lookup sets id first, so a break carries the id of the view that was missing. For
    // example, if hud_view is absent after the first five succeed, the message names hud_view, and
    // none of the icons, selectors, video view or zoom frame are searched.
    missingId: {
      id = R.id.action_iv;
      ImageView actionIv = ViewBindings.findChildViewById(rootView, id);
      if (actionIv == null) {
        break missingId;
      }

      id = R.id.action_ll;
      LinearLayout actionLl = ViewBindings.findChildViewById(rootView, id);
      if (actionLl == null) {
        break missingId;
      }

      id = R.id.album_iv;
      ImageView albumIv = ViewBindings.findChildViewById(rootView, id);
      if (albumIv == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.beyondimage;
      ImageView beyondimage = ViewBindings.findChildViewById(rootView, id);
      if (beyondimage == null) {
        break missingId;
      }

      id = R.id.hud_view;
      TableLayout hudView = ViewBindings.findChildViewById(rootView, id);
      if (hudView == null) {
        break missingId;
      }

      id = R.id.ic_mask_on_iv;
      ImageView icMaskOnIv = ViewBindings.findChildViewById(rootView, id);
      if (icMaskOnIv == null) {
        break missingId;
      }

      id = R.id.ic_mirror_icon_iv;
      ImageView icMirrorIconIv = ViewBindings.findChildViewById(rootView, id);
      if (icMirrorIconIv == null) {
        break missingId;
      }

      id = R.id.ic_ratio_amplification_iv;
      ImageView icRatioAmplificationIv = ViewBindings.findChildViewById(rootView, id);
      if (icRatioAmplificationIv == null) {
        break missingId;
      }

      id = R.id.ic_ratio_narrow_iv;
      ImageView icRatioNarrowIv = ViewBindings.findChildViewById(rootView, id);
      if (icRatioNarrowIv == null) {
        break missingId;
      }

      id = R.id.maskview_iv;
      ImageView maskviewIv = ViewBindings.findChildViewById(rootView, id);
      if (maskviewIv == null) {
        break missingId;
      }

      id = R.id.myloading;
      ProgressBar myloading = ViewBindings.findChildViewById(rootView, id);
      if (myloading == null) {
        break missingId;
      }

      id = R.id.photo_select_ll;
      LinearLayout photoSelectLl = ViewBindings.findChildViewById(rootView, id);
      if (photoSelectLl == null) {
        break missingId;
      }

      id = R.id.photo_select_tv;
      TextView photoSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (photoSelectTv == null) {
        break missingId;
      }

      // The root cast sits between lookups and leaves id unchanged. A root that is not a
      // RelativeLayout throws ClassCastException here, before the remaining five ids are checked,
      // and a later missing view still reports its own id.
      RelativeLayout rootRl = (RelativeLayout) rootView;

      id = R.id.swich_action_ll;
      LinearLayout swichActionLl = ViewBindings.findChildViewById(rootView, id);
      if (swichActionLl == null) {
        break missingId;
      }

      id = R.id.video_select_ll;
      LinearLayout videoSelectLl = ViewBindings.findChildViewById(rootView, id);
      if (videoSelectLl == null) {
        break missingId;
      }

      id = R.id.video_select_tv;
      TextView videoSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (videoSelectTv == null) {
        break missingId;
      }

      id = R.id.video_view;
      // The generic lookup result is cast at this assignment, so a view of another type under
      // video_view throws ClassCastException rather than breaking out.
      IjkVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.zoomview;
      FrameLayout zoomview = ViewBindings.findChildViewById(rootView, id);
      if (zoomview == null) {
        break missingId;
      }

      // The cast repeats the one made for rootRl and cannot fail here, since that earlier cast
      // already succeeded on the same object.
      return new ActivityShowBinding((RelativeLayout) rootView, actionIv, actionLl, albumIv, back,
          beyondimage, hudView, icMaskOnIv, icMirrorIconIv, icRatioAmplificationIv, icRatioNarrowIv,
          maskviewIv, myloading, photoSelectLl, photoSelectTv, rootRl, swichActionLl,
          videoSelectLl, videoSelectTv, videoView, zoomview);
    }
    // Only a break reaches here, so id names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
