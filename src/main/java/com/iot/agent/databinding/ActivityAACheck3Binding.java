/*
 * Binds the views of the activity_a_a_check3 layout into one object whose final fields give typed
 * references, so callers need no further id lookups or casts. Both inflate overloads parse the
 * layout and pass the new root to bind. bind resolves all 34 child ids in a fixed order below that
 * root and calls the private constructor only after every lookup succeeds. If any id resolves to
 * nothing, bind stops at that id and throws a NullPointerException naming it, so a half-filled
 * binding is never returned. The root must be a LinearLayout, and getRoot hands back that same
 * view.
 */
package com.iot.agent.databinding;

import android.view.LayoutInflater;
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

import tv.danmaku.ijk.media.widget.IjkVideoView;

/**
 * Immutable once built: every field is final and is set once by the private constructor, and only
 * bind calls that constructor.
 */
public final class ActivityAACheck3Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed LinearLayout because bind casts the
   * view it receives to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHead;

  /**
   * A PhotoView rather than a plain ImageView, so callers get that library's view type directly
   * without casting.
   */
  @NonNull
  public final PhotoView ivTextureViewCurrenImage;

  @NonNull
  public final ImageView ivVS0;

  @NonNull
  public final ImageView ivVS1;

  @NonNull
  public final LinearLayout layoutControll;

  @NonNull
  public final LinearLayout layoutEndVideo;

  @NonNull
  public final LinearLayout layoutHead;

  @NonNull
  public final LinearLayout layoutList;

  @NonNull
  public final LinearLayout layoutListCurren;

  /**
   * Typed PhotoView, not LinearLayout, even though its name starts with layout. bind looks up
   * layout_list_curren_image as a PhotoView.
   */
  @NonNull
  public final PhotoView layoutListCurrenImage;

  @NonNull
  public final LinearLayout layoutPlayArea;

  @NonNull
  public final LinearLayout layoutReset;

  @NonNull
  public final LinearLayout layoutStartImage;

  @NonNull
  public final LinearLayout layoutStartVideo;

  @NonNull
  public final LinearLayout layoutTextureView;

  @NonNull
  public final LinearLayout layoutTextureViewBottom;

  @NonNull
  public final LinearLayout layoutTextureViewHead;

  @NonNull
  public final LinearLayout layoutType;

  @NonNull
  public final LinearLayout layoutUpLoad;

  @NonNull
  public final LinearLayout layoutVS0;

  @NonNull
  public final LinearLayout layoutVS1;

  /**
   * rvContent is the RecyclerView, while rvContentTip below is a plain TextView despite sharing
   * the rv prefix.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView rvContentTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeImage;

  @NonNull
  public final TextView tvTypeVideo;

  @NonNull
  public final TextView tvUvLight0;

  @NonNull
  public final TextView tvUvLight1;

  @NonNull
  public final TextView tvVS0;

  @NonNull
  public final TextView tvVS1;

  @NonNull
  public final TextView tvVideoTime;

  /**
   * The platform VideoView. The videoView field below is a separate IjkVideoView, and bind fails
   * unless both ids are present.
   */
  @NonNull
  public final VideoView videoTextureViewCurrenVideo;

  @NonNull
  public final IjkVideoView videoView;

  /**
   * Private, so an instance can only come from bind, which passes a non-null view for every
   * parameter. The constructor only stores the views and checks nothing itself.
   */
  private ActivityAACheck3Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivHead, @NonNull PhotoView ivTextureViewCurrenImage,
      @NonNull ImageView ivVS0, @NonNull ImageView ivVS1, @NonNull LinearLayout layoutControll,
      @NonNull LinearLayout layoutEndVideo, @NonNull LinearLayout layoutHead,
      @NonNull LinearLayout layoutList, @NonNull LinearLayout layoutListCurren,
      @NonNull PhotoView layoutListCurrenImage, @NonNull LinearLayout layoutPlayArea,
      @NonNull LinearLayout layoutReset, @NonNull LinearLayout layoutStartImage,
      @NonNull LinearLayout layoutStartVideo, @NonNull LinearLayout layoutTextureView,
      @NonNull LinearLayout layoutTextureViewBottom, @NonNull LinearLayout layoutTextureViewHead,
      @NonNull LinearLayout layoutType, @NonNull LinearLayout layoutUpLoad,
      @NonNull LinearLayout layoutVS0, @NonNull LinearLayout layoutVS1,
      @NonNull RecyclerView rvContent, @NonNull TextView rvContentTip, @NonNull TextView tvTitle,
      @NonNull TextView tvTypeImage, @NonNull TextView tvTypeVideo, @NonNull TextView tvUvLight0,
      @NonNull TextView tvUvLight1, @NonNull TextView tvVS0, @NonNull TextView tvVS1,
      @NonNull TextView tvVideoTime, @NonNull VideoView videoTextureViewCurrenVideo,
      @NonNull IjkVideoView videoView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivTextureViewCurrenImage = ivTextureViewCurrenImage;
    this.ivVS0 = ivVS0;
    this.ivVS1 = ivVS1;
    this.layoutControll = layoutControll;
    this.layoutEndVideo = layoutEndVideo;
    this.layoutHead = layoutHead;
    this.layoutList = layoutList;
    this.layoutListCurren = layoutListCurren;
    this.layoutListCurrenImage = layoutListCurrenImage;
    this.layoutPlayArea = layoutPlayArea;
    this.layoutReset = layoutReset;
    this.layoutStartImage = layoutStartImage;
    this.layoutStartVideo = layoutStartVideo;
    this.layoutTextureView = layoutTextureView;
    this.layoutTextureViewBottom = layoutTextureViewBottom;
    this.layoutTextureViewHead = layoutTextureViewHead;
    this.layoutType = layoutType;
    this.layoutUpLoad = layoutUpLoad;
    this.layoutVS0 = layoutVS0;
    this.layoutVS1 = layoutVS1;
    this.rvContent = rvContent;
    this.rvContentTip = rvContentTip;
    this.tvTitle = tvTitle;
    this.tvTypeImage = tvTypeImage;
    this.tvTypeVideo = tvTypeVideo;
    this.tvUvLight0 = tvUvLight0;
    this.tvUvLight1 = tvUvLight1;
    this.tvVS0 = tvVS0;
    this.tvVS1 = tvVS1;
    this.tvVideoTime = tvVideoTime;
    this.videoTextureViewCurrenVideo = videoTextureViewCurrenVideo;
    this.videoView = videoView;
  }

  /**
   * Returns exactly the view that was passed to bind. When the binding comes from inflate, that is
   * the freshly inflated layout root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The resulting root carries no parent layout params,
   * and the caller must place it in a view hierarchy itself.
   */
  @NonNull
  public static ActivityAACheck3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false, so a given parent only supplies layout
   * params. The root is then added by hand when attachToParent is true, which requires a non-null
   * parent or addView fails.
   */
  @NonNull
  public static ActivityAACheck3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_a_a_check3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. A missing view therefore throws after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Checks ids in declaration order and returns only once all 34 are found. The first missing id
   * in that order is the one reported, and ids after it are never looked up.
   */
  @NonNull
  public static ActivityAACheck3Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // The block ends in a return, so control can only reach the code after the block through a
    // break. That means some lookup came back null.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Example: if iv_back exists but iv_head does not, id holds R.id.iv_head when the break
      // happens, and the error message names iv_head.
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_textureView_curren_image;
      PhotoView ivTextureViewCurrenImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTextureViewCurrenImage == null) {
        break missingId;
      }

      id = R.id.iv_v_s_0;
      ImageView ivVS0 = ViewBindings.findChildViewById(rootView, id);
      if (ivVS0 == null) {
        break missingId;
      }

      id = R.id.iv_v_s_1;
      ImageView ivVS1 = ViewBindings.findChildViewById(rootView, id);
      if (ivVS1 == null) {
        break missingId;
      }

      id = R.id.layout_controll;
      LinearLayout layoutControll = ViewBindings.findChildViewById(rootView, id);
      if (layoutControll == null) {
        break missingId;
      }

      id = R.id.layout_end_video;
      LinearLayout layoutEndVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndVideo == null) {
        break missingId;
      }

      id = R.id.layout_head;
      LinearLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.layout_list;
      LinearLayout layoutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutList == null) {
        break missingId;
      }

      id = R.id.layout_list_curren;
      LinearLayout layoutListCurren = ViewBindings.findChildViewById(rootView, id);
      if (layoutListCurren == null) {
        break missingId;
      }

      id = R.id.layout_list_curren_image;
      PhotoView layoutListCurrenImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutListCurrenImage == null) {
        break missingId;
      }

      id = R.id.layout_play_area;
      LinearLayout layoutPlayArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayArea == null) {
        break missingId;
      }

      id = R.id.layout_reset;
      LinearLayout layoutReset = ViewBindings.findChildViewById(rootView, id);
      if (layoutReset == null) {
        break missingId;
      }

      id = R.id.layout_start_image;
      LinearLayout layoutStartImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartImage == null) {
        break missingId;
      }

      id = R.id.layout_start_video;
      LinearLayout layoutStartVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartVideo == null) {
        break missingId;
      }

      id = R.id.layout_textureView;
      LinearLayout layoutTextureView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextureView == null) {
        break missingId;
      }

      id = R.id.layout_textureView_bottom;
      LinearLayout layoutTextureViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextureViewBottom == null) {
        break missingId;
      }

      id = R.id.layout_textureView_head;
      LinearLayout layoutTextureViewHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextureViewHead == null) {
        break missingId;
      }

      id = R.id.layout_type;
      LinearLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.layout_up_load;
      LinearLayout layoutUpLoad = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpLoad == null) {
        break missingId;
      }

      id = R.id.layout_v_s_0;
      LinearLayout layoutVS0 = ViewBindings.findChildViewById(rootView, id);
      if (layoutVS0 == null) {
        break missingId;
      }

      id = R.id.layout_v_s_1;
      LinearLayout layoutVS1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutVS1 == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_content_tip;
      TextView rvContentTip = ViewBindings.findChildViewById(rootView, id);
      if (rvContentTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_image;
      TextView tvTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeImage == null) {
        break missingId;
      }

      id = R.id.tv_type_video;
      TextView tvTypeVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeVideo == null) {
        break missingId;
      }

      id = R.id.tv_uv_light0;
      TextView tvUvLight0 = ViewBindings.findChildViewById(rootView, id);
      if (tvUvLight0 == null) {
        break missingId;
      }

      id = R.id.tv_uv_light1;
      TextView tvUvLight1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUvLight1 == null) {
        break missingId;
      }

      id = R.id.tv_v_s_0;
      TextView tvVS0 = ViewBindings.findChildViewById(rootView, id);
      if (tvVS0 == null) {
        break missingId;
      }

      id = R.id.tv_v_s_1;
      TextView tvVS1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVS1 == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      id = R.id.video_textureView_curren_video;
      VideoView videoTextureViewCurrenVideo = ViewBindings.findChildViewById(rootView, id);
      if (videoTextureViewCurrenVideo == null) {
        break missingId;
      }

      // The last required lookup. Only after it succeeds are all 34 local views known to be
      // non-null.
      id = R.id.video_view;
      IjkVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast here, after every lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view error. Arguments are positional:
      // neighbours of the same type, such as tvVS0 and tvVS1, could be swapped without a compile
      // error and would bind the wrong views.
      return new ActivityAACheck3Binding((LinearLayout) rootView, ivBack, ivHead,
          ivTextureViewCurrenImage, ivVS0, ivVS1, layoutControll, layoutEndVideo, layoutHead,
          layoutList, layoutListCurren, layoutListCurrenImage, layoutPlayArea, layoutReset,
          layoutStartImage, layoutStartVideo, layoutTextureView, layoutTextureViewBottom,
          layoutTextureViewHead, layoutType, layoutUpLoad, layoutVS0, layoutVS1, rvContent,
          rvContentTip, tvTitle, tvTypeImage, tvTypeVideo, tvUvLight0, tvUvLight1, tvVS0, tvVS1,
          tvVideoTime, videoTextureViewCurrenVideo, videoView);
    }
    // getResourceName returns the full package:type/entry form of the id, such as a name ending in
    // id/iv_head, which points straight at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never have to
    // handle a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
