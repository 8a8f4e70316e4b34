/*
 * Holds typed references to the views of the activity_a_a_check1 layout so callers reach them
 * without their own lookups. Either inflate overload builds the view tree from that layout and
 * hands its root to bind. bind looks up each required child by id, stops at the first one missing
 * and throws naming it, and otherwise passes all found views to the private constructor. The
 * resulting object never changes: each field is final and set once, and getRoot returns the
 * LinearLayout at the top of the tree for the caller to display.
 */
package com.iot.agent.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.iot.agent.R;

/**
 * Implements the ViewBinding contract, whose one method is getRoot; instances come only from bind,
 * because the constructor is private.
 */
public final class ActivityAACheck1Binding implements ViewBinding {
  /**
   * The root of the bound tree, kept private and exposed through getRoot; it must be a
   * LinearLayout, because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each view field below is public and final and is set once in the constructor from a reference
   * bind has already checked for null, so the NonNull annotations hold for the object's whole life
   * and callers need no null checks.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivIdd;

  @NonNull
  public final ImageView ivLast;

  /**
   * Typed as PhotoView rather than ImageView; the lookup in bind is generic, so if the layout gave
   * this id to a plain ImageView the assignment there would fail with a ClassCastException rather
   * than a null.
   */
  @NonNull
  public final PhotoView ivLayout5Bg;

  @NonNull
  public final ImageView ivTImage;

  @NonNull
  public final ImageView ivTVideo;

  /**
   * The same type rule as for ivLayout5Bg applies: the view with this id must be a PhotoView or
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final PhotoView ivTextureViewBg;

  @NonNull
  public final ImageView ivV0;

  @NonNull
  public final ImageView ivV1;

  @NonNull
  public final ImageView ivV4;

  @NonNull
  public final ImageView ivVS;

  @NonNull
  public final LinearLayout layout0;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final LinearLayout layout5;

  @NonNull
  public final LinearLayout layoutAll;

  @NonNull
  public final LinearLayout layoutHead;

  @NonNull
  public final LinearLayout layoutMain0;

  @NonNull
  public final LinearLayout layoutMain1;

  @NonNull
  public final LinearLayout layoutTakePhone;

  @NonNull
  public final LinearLayout layoutTakePhoneReset;

  @NonNull
  public final LinearLayout layoutTakeVideo;

  @NonNull
  public final LinearLayout layoutTexture;

  @NonNull
  public final LinearLayout layoutV0;

  @NonNull
  public final LinearLayout layoutV2;

  /**
   * The binding only finds this RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvContent;

  /**
   * Only the reference is held; the binding does not touch this view's surface or set any listener
   * on it.
   */
  @NonNull
  public final TextureView textureView;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvLayout5Date;

  @NonNull
  public final TextView tvT0;

  @NonNull
  public final TextView tvT1;

  @NonNull
  public final TextView tvT3;

  @NonNull
  public final TextView tvTakeVideo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpLoadPhone;

  @NonNull
  public final TextView tvVS0;

  /**
   * As with textureView, the binding only holds this VideoView and sets no source or listener on
   * it.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Private so that every instance comes from bind, which has already null-checked each argument.
   * The parameter order must match the argument order in bind's return statement: many parameters
   * share a type, so a swap would still compile yet wire fields to the wrong views.
   */
  private ActivityAACheck1Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivHead, @NonNull ImageView ivIdd, @NonNull ImageView ivLast,
      @NonNull PhotoView ivLayout5Bg, @NonNull ImageView ivTImage, @NonNull ImageView ivTVideo,
      @NonNull PhotoView ivTextureViewBg, @NonNull ImageView ivV0, @NonNull ImageView ivV1,
      @NonNull ImageView ivV4, @NonNull ImageView ivVS, @NonNull LinearLayout layout0,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2, @NonNull LinearLayout layout4,
      @NonNull LinearLayout layout5, @NonNull LinearLayout layoutAll,
      @NonNull LinearLayout layoutHead, @NonNull LinearLayout layoutMain0,
      @NonNull LinearLayout layoutMain1, @NonNull LinearLayout layoutTakePhone,
      @NonNull LinearLayout layoutTakePhoneReset, @NonNull LinearLayout layoutTakeVideo,
      @NonNull LinearLayout layoutTexture, @NonNull LinearLayout layoutV0,
      @NonNull LinearLayout layoutV2, @NonNull RecyclerView rvContent,
      @NonNull TextureView textureView, @NonNull TextView tvChange,
      @NonNull TextView tvLayout5Date, @NonNull TextView tvT0, @NonNull TextView tvT1,
      @NonNull TextView tvT3, @NonNull TextView tvTakeVideo, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvUpLoadPhone, @NonNull TextView tvVS0,
      @NonNull VideoView videoView) {
    // Plain field assignments with no further lookup; the constructor does no validation of its
    // own and relies on bind for it.
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivIdd = ivIdd;
    this.ivLast = ivLast;
    this.ivLayout5Bg = ivLayout5Bg;
    this.ivTImage = ivTImage;
    this.ivTVideo = ivTVideo;
    this.ivTextureViewBg = ivTextureViewBg;
    this.ivV0 = ivV0;
    this.ivV1 = ivV1;
    this.ivV4 = ivV4;
    this.ivVS = ivVS;
    this.layout0 = layout0;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layoutAll = layoutAll;
    this.layoutHead = layoutHead;
    this.layoutMain0 = layoutMain0;
    this.layoutMain1 = layoutMain1;
    this.layoutTakePhone = layoutTakePhone;
    this.layoutTakePhoneReset = layoutTakePhoneReset;
    this.layoutTakeVideo = layoutTakeVideo;
    this.layoutTexture = layoutTexture;
    this.layoutV0 = layoutV0;
    this.layoutV2 = layoutV2;
    this.rvContent = rvContent;
    this.textureView = textureView;
    this.tvChange = tvChange;
    this.tvLayout5Date = tvLayout5Date;
    this.tvT0 = tvT0;
    this.tvT1 = tvT1;
    this.tvT3 = tvT3;
    this.tvTakeVideo = tvTakeVideo;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUpLoadPhone = tvUpLoadPhone;
    this.tvVS0 = tvVS0;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object on each call, namely the view bind received, so after inflate it is
    // the top of the freshly inflated layout.
    return rootView;
  }

  @NonNull
  public static ActivityAACheck1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has no container against which to turn the root's layout
    // width and height attributes into LayoutParams; a caller that later adds the root to a
    // container must supply suitable params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAACheck1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true, so the inflater
    // returns the layout root itself rather than the parent. Passing parent still lets the root's
    // layout attributes become LayoutParams suited to that parent.
    View root = inflater.inflate(R.layout.activity_a_a_check1, parent, false);
    // The view is added by hand, after inflation; attachToParent true with a null parent throws a
    // NullPointerException here before bind runs, so a parent is required whenever attaching is
    // requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the root has already been
    // added to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate, provided the root is a LinearLayout and
   * holds every required id. The lookup order is fixed, so when several views are missing only the
   * first in this order is reported.
   */
  @NonNull
  public static ActivityAACheck1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first; on a missing view the block is left and that id is reported.
    int id;
    missingId: {
      // Worked case: if iv_back is found but iv_head is not, id holds R.id.iv_head at the break,
      // and the thrown message names that resource, ending in id/iv_head.
      id = R.id.iv_back;
      // findChildViewById is generic, so the declared variable type decides the cast; a view found
      // with this id but of another type throws a ClassCastException instead of taking the
      // missing-view path.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_idd;
      ImageView ivIdd = ViewBindings.findChildViewById(rootView, id);
      if (ivIdd == null) {
        break missingId;
      }

      id = R.id.iv_last;
      ImageView ivLast = ViewBindings.findChildViewById(rootView, id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.iv_layout_5_bg;
      PhotoView ivLayout5Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivLayout5Bg == null) {
        break missingId;
      }

      id = R.id.iv_t_image;
      ImageView ivTImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTImage == null) {
        break missingId;
      }

      id = R.id.iv_t_video;
      ImageView ivTVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivTVideo == null) {
        break missingId;
      }

      id = R.id.iv_textureView_bg;
      PhotoView ivTextureViewBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTextureViewBg == null) {
        break missingId;
      }

      id = R.id.iv_v0;
      ImageView ivV0 = ViewBindings.findChildViewById(rootView, id);
      if (ivV0 == null) {
        break missingId;
      }

      id = R.id.iv_v1;
      ImageView ivV1 = ViewBindings.findChildViewById(rootView, id);
      if (ivV1 == null) {
        break missingId;
      }

      id = R.id.iv_v4;
      ImageView ivV4 = ViewBindings.findChildViewById(rootView, id);
      if (ivV4 == null) {
        break missingId;
      }

      id = R.id.iv_v_s;
      ImageView ivVS = ViewBindings.findChildViewById(rootView, id);
      if (ivVS == null) {
        break missingId;
      }

      // Nested layouts are looked up like any other child. Each must exist in the tree even if a
      // caller hides it, since a view whose visibility is gone is still present and is still
      // found.
      id = R.id.layout_0;
      LinearLayout layout0 = ViewBindings.findChildViewById(rootView, id);
      if (layout0 == null) {
        break missingId;
      }

      id = R.id.layout_1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_4;
      LinearLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout_5;
      LinearLayout layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.layout_all;
      LinearLayout layoutAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutAll == null) {
        break missingId;
      }

      id = R.id.layout_head;
      LinearLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.layout_main_0;
      LinearLayout layoutMain0 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain0 == null) {
        break missingId;
      }

      id = R.id.layout_main_1;
      LinearLayout layoutMain1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain1 == null) {
        break missingId;
      }

      id = R.id.layout_take_phone;
      LinearLayout layoutTakePhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutTakePhone == null) {
        break missingId;
      }

      id = R.id.layout_take_phone_reset;
      LinearLayout layoutTakePhoneReset = ViewBindings.findChildViewById(rootView, id);
      if (layoutTakePhoneReset == null) {
        break missingId;
      }

      id = R.id.layout_take_video;
      LinearLayout layoutTakeVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTakeVideo == null) {
        break missingId;
      }

      id = R.id.layout_texture;
      LinearLayout layoutTexture = ViewBindings.findChildViewById(rootView, id);
      if (layoutTexture == null) {
        break missingId;
      }

      id = R.id.layout_v0;
      LinearLayout layoutV0 = ViewBindings.findChildViewById(rootView, id);
      if (layoutV0 == null) {
        break missingId;
      }

      id = R.id.layout_v2;
      LinearLayout layoutV2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutV2 == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_layout_5_date;
      TextView tvLayout5Date = ViewBindings.findChildViewById(rootView, id);
      if (tvLayout5Date == null) {
        break missingId;
      }

      id = R.id.tv_t0;
      TextView tvT0 = ViewBindings.findChildViewById(rootView, id);
      if (tvT0 == null) {
        break missingId;
      }

      id = R.id.tv_t1;
      TextView tvT1 = ViewBindings.findChildViewById(rootView, id);
      if (tvT1 == null) {
        break missingId;
      }

      id = R.id.tv_t3;
      TextView tvT3 = ViewBindings.findChildViewById(rootView, id);
      if (tvT3 == null) {
        break missingId;
      }

      id = R.id.tv_take_video;
      TextView tvTakeVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeVideo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_up_load_phone;
      TextView tvUpLoadPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUpLoadPhone == null) {
        break missingId;
      }

      id = R.id.tv_v_s_0;
      TextView tvVS0 = ViewBindings.findChildViewById(rootView, id);
      if (tvVS0 == null) {
        break missingId;
      }

      // This is the last required lookup; reaching the return below means every earlier check
      // passed, so every local is non-null.
      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a LinearLayout
      // gives a ClassCastException only when all child ids are present; a missing id is always
      // reported first.
      return new ActivityAACheck1Binding((LinearLayout) rootView, ivBack, ivHead, ivIdd, ivLast,
          ivLayout5Bg, ivTImage, ivTVideo, ivTextureViewBg, ivV0, ivV1, ivV4, ivVS, layout0, layout1,
          layout2, layout4, layout5, layoutAll, layoutHead, layoutMain0, layoutMain1,
          layoutTakePhone, layoutTakePhoneReset, layoutTakeVideo, layoutTexture, layoutV0, layoutV2,
          rvContent, textureView, tvChange, tvLayout5Date, tvT0, tvT1, tvT3, tvTakeVideo, tvTime,
          tvTitle, tvUpLoadPhone, tvVS0, videoView);
    }
    // Reached only through a break, so id holds the first failing id; getResourceName turns it
    // into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it passes out of inflate as well as bind unless a caller
    // catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
