/*
 * Gives typed access to the views of the activity_a_a_check12 layout: a LinearLayout root holding
 * fifteen image views, nine inner LinearLayouts, a RecyclerView, a TextureView, eight TextViews
 * and a VideoView. Both inflate overloads inflate the layout and pass its root to bind, which
 * resolves all thirty-five ids in a fixed order. bind either returns a fully populated instance or
 * throws, naming the first id it could not find. The fields are public, final and assigned once in
 * the private constructor, so a binding never changes which views it points to; callers read the
 * fields directly and reach the top view through getRoot.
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

import com.iot.agent.R;

/**
 * A view binding class for the <code>activity_a_a_check12.xml</code> layout.
 */
public final class ActivityAACheck12Binding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to LinearLayout there; it is kept private and
   * exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivC0;

  @NonNull
  public final ImageView ivC1;

  @NonNull
  public final ImageView ivC2;

  @NonNull
  public final ImageView ivIdd;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivLayout5Bg;

  @NonNull
  public final ImageView ivTImage;

  @NonNull
  public final ImageView ivTVideo;

  @NonNull
  public final ImageView ivTextureViewBg;

  @NonNull
  public final ImageView ivV0;

  @NonNull
  public final ImageView ivV1;

  @NonNull
  public final ImageView ivV2;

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
  public final LinearLayout layoutTakePhone;

  @NonNull
  public final LinearLayout layoutTakePhoneReset;

  @NonNull
  public final LinearLayout layoutTakeVideo;

  @NonNull
  public final LinearLayout layoutTexture;

  /**
   * bind only locates this list; it sets no adapter or layout manager, so whoever uses the binding
   * must supply both before anything shows.
   */
  @NonNull
  public final RecyclerView rvContent;

  /**
   * Only located by bind; nothing here sets a surface listener, so the view's surface is left to
   * the caller.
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
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpLoadPhone;

  /**
   * Like the TextureView, this is found but not configured; no media source is set by the binding.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Only bind calls this, once all thirty-five lookups have succeeded, so no field is ever null.
   * Many neighbouring parameters share a type, fifteen ImageViews, nine LinearLayouts and eight
   * TextViews, so the order here must match the argument order in bind exactly; swapping two of
   * the same type compiles and silently wires a field to the wrong view.
   */
  private ActivityAACheck12Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivC0, @NonNull ImageView ivC1, @NonNull ImageView ivC2,
      @NonNull ImageView ivIdd, @NonNull ImageView ivLast, @NonNull ImageView ivLayout5Bg,
      @NonNull ImageView ivTImage, @NonNull ImageView ivTVideo,
      @NonNull ImageView ivTextureViewBg, @NonNull ImageView ivV0, @NonNull ImageView ivV1,
      @NonNull ImageView ivV2, @NonNull ImageView ivV4, @NonNull ImageView ivVS,
      @NonNull LinearLayout layout0, @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
      @NonNull LinearLayout layout4, @NonNull LinearLayout layout5,
      @NonNull LinearLayout layoutTakePhone, @NonNull LinearLayout layoutTakePhoneReset,
      @NonNull LinearLayout layoutTakeVideo, @NonNull LinearLayout layoutTexture,
      @NonNull RecyclerView rvContent, @NonNull TextureView textureView, @NonNull TextView tvChange,
      @NonNull TextView tvLayout5Date, @NonNull TextView tvT0, @NonNull TextView tvT1,
      @NonNull TextView tvT3, @NonNull TextView tvTakeVideo, @NonNull TextView tvTitle,
      @NonNull TextView tvUpLoadPhone, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivC0 = ivC0;
    this.ivC1 = ivC1;
    this.ivC2 = ivC2;
    this.ivIdd = ivIdd;
    this.ivLast = ivLast;
    this.ivLayout5Bg = ivLayout5Bg;
    this.ivTImage = ivTImage;
    this.ivTVideo = ivTVideo;
    this.ivTextureViewBg = ivTextureViewBg;
    this.ivV0 = ivV0;
    this.ivV1 = ivV1;
    this.ivV2 = ivV2;
    this.ivV4 = ivV4;
    this.ivVS = ivVS;
    this.layout0 = layout0;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layoutTakePhone = layoutTakePhone;
    this.layoutTakePhoneReset = layoutTakePhoneReset;
    this.layoutTakeVideo = layoutTakeVideo;
    this.layoutTexture = layoutTexture;
    this.rvContent = rvContent;
    this.textureView = textureView;
    this.tvChange = tvChange;
    this.tvLayout5Date = tvLayout5Date;
    this.tvT0 = tvT0;
    this.tvT1 = tvT1;
    this.tvT3 = tvT3;
    this.tvTakeVideo = tvTakeVideo;
    this.tvTitle = tvTitle;
    this.tvUpLoadPhone = tvUpLoadPhone;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the XML root have no parent to interpret them and
   * the result stays detached; the caller must place getRoot into a container or set it as the
   * activity content.
   */
  @NonNull
  public static ActivityAACheck12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAACheck12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attachToRoot false gives the root layout parameters generated by that
    // parent while making the inflater return the layout's own top view, which bind needs; with
    // true it would return the parent instead.
    View root = inflater.inflate(R.layout.activity_a_a_check12, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind's exceptions are unchecked, so a layout missing any id makes this overload throw too,
    // after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAACheck12Binding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends the lookup
    // and is reported by its resource name.
    int id;
    // The labeled block gives one failure exit: every lookup that returns null breaks out with id
    // still set to the id just tried. Order matters only for reporting: if both tv_t0 and
    // video_view are absent, tv_t0 is named, because it is checked first.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById is generic, so the declared local type is the cast target; a view that
      // has this id but another class throws ClassCastException instead of breaking out.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_c0;
      ImageView ivC0 = ViewBindings.findChildViewById(rootView, id);
      if (ivC0 == null) {
        break missingId;
      }

      id = R.id.iv_c1;
      ImageView ivC1 = ViewBindings.findChildViewById(rootView, id);
      if (ivC1 == null) {
        break missingId;
      }

      id = R.id.iv_c2;
      ImageView ivC2 = ViewBindings.findChildViewById(rootView, id);
      if (ivC2 == null) {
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
      ImageView ivLayout5Bg = ViewBindings.findChildViewById(rootView, id);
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
      ImageView ivTextureViewBg = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.iv_v2;
      ImageView ivV2 = ViewBindings.findChildViewById(rootView, id);
      if (ivV2 == null) {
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

      id = R.id.rv_content;
      // The same generic lookup applies to library views: the view carrying rv_content must be an
      // androidx RecyclerView, not just any scrolling view.
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.textureView;
      // The id name here is textureView, not snake case like the others, so renaming it in the XML
      // must be matched in R.id.textureView.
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

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; another root class fails
      // here with ClassCastException rather than the missing-view message.
      return new ActivityAACheck12Binding((LinearLayout) rootView, ivBack, ivC0, ivC1, ivC2, ivIdd,
          ivLast, ivLayout5Bg, ivTImage, ivTVideo, ivTextureViewBg, ivV0, ivV1, ivV2, ivV4, ivVS,
          layout0, layout1, layout2, layout4, layout5, layoutTakePhone, layoutTakePhoneReset,
          layoutTakeVideo, layoutTexture, rvContent, textureView, tvChange, tvLayout5Date, tvT0,
          tvT1, tvT3, tvTakeVideo, tvTitle, tvUpLoadPhone, videoView);
    }
    // Reached only through a break. If, say, iv_last is absent, the five lookups before it pass,
    // id holds R.id.iv_last, and getResourceName turns it into its package:id/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this NullPointerException passes straight through both inflate overloads to
    // their caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
