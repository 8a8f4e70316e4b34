/*
 * Wraps the view tree of R.layout.activity_a_a_check2 in a typed holder whose public final fields
 * reach its views without repeated lookups. Either inflate overload builds the tree and passes its
 * root to bind. Bind searches for thirty-two child views by id in a fixed order, and only when
 * every search succeeds does it call the private constructor, so an instance never holds a null
 * view. The first id that finds nothing ends the searches and is named in a NullPointerException.
 * The root itself must be a LinearLayout, which getRoot returns.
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

public final class ActivityAACheck2Binding implements ViewBinding {
  /**
   * The same object that bind received, kept so getRoot can return it; it is not among the
   * thirty-two ids searched, so the root is checked only by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view that bind found under the matching id and is assigned once in
   * the constructor, so a reference taken from it stays the same for the life of the binding.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHead;

  /**
   * The declared type matters: bind assigns the search result to a PhotoView variable, so a view
   * of another class under this id fails there with a ClassCastException rather than later at use.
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
   * As with the other fields, the layout must put a RecyclerView or a subclass of it under
   * rv_content; the null check in bind does not catch a view of the wrong type.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView rvContentTip;

  /**
   * This TextureView, like the VideoView in the last field, is only found and stored by bind; this
   * class applies no setup or listeners to any view.
   */
  @NonNull
  public final TextureView textureView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeImage;

  @NonNull
  public final TextView tvTypeVideo;

  @NonNull
  public final TextView tvVS0;

  @NonNull
  public final TextView tvVS1;

  @NonNull
  public final TextView tvVideoTime;

  @NonNull
  public final VideoView videoTextureViewCurrenVideo;

  /**
   * Private, so bind is the only way to create an instance; it receives the root and the
   * thirty-two views in field order and stores each without a check, relying on bind having
   * rejected nulls first.
   */
  private ActivityAACheck2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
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
      @NonNull RecyclerView rvContent, @NonNull TextView rvContentTip,
      @NonNull TextureView textureView, @NonNull TextView tvTitle, @NonNull TextView tvTypeImage,
      @NonNull TextView tvTypeVideo, @NonNull TextView tvVS0, @NonNull TextView tvVS1,
      @NonNull TextView tvVideoTime, @NonNull VideoView videoTextureViewCurrenVideo) {
    // Plain assignments with no copying, so the binding refers to the very views in the inflated
    // tree and changes made through a field act on those views.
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
    this.textureView = textureView;
    this.tvTitle = tvTitle;
    this.tvTypeImage = tvTypeImage;
    this.tvTypeVideo = tvTypeVideo;
    this.tvVS0 = tvVS0;
    this.tvVS1 = tvVS1;
    this.tvVideoTime = tvVideoTime;
    this.videoTextureViewCurrenVideo = videoTextureViewCurrenVideo;
  }

  /**
   * Satisfies ViewBinding by returning the root LinearLayout, which is the view the inflate
   * methods created or the one handed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a root with no parent: the layout is inflated without parent layout
   * parameters and left detached.
   */
  @NonNull
  public static ActivityAACheck2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given but attachToParent is false, parent still lends its layout parameters to
   * the root without adding it; when attachToParent is true, parent must not be null, since
   * addView is called on it directly.
   */
  @NonNull
  public static ActivityAACheck2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the view returned is the layout's own root
    // rather than the parent; attaching here would make inflate return parent, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_a_a_check2, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the layout's top view while still
      // producing the requested attachment.
      parent.addView(root);
    }
    // Binding happens after the optional attach, so a missing view throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any tree that already contains this layout, not only one made by inflate; rootView
   * must be a LinearLayout and every listed id must resolve to a view of the declared type, or an
   * exception is thrown and nothing is returned.
   */
  @NonNull
  public static ActivityAACheck2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception below.
    int id;
    missingId: {
      // Searches run in field order, so when several ids are absent only the first is reported;
      // for example, with iv_back present and both iv_head and tv_title missing, the block is left
      // at iv_head with id still holding R.id.iv_head.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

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

      // Each step repeats the same pattern: set id, search under rootView, and leave the labeled
      // block if the search returned null, which skips every later search and the constructor
      // call.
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

      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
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

      // The last search; once it succeeds, every local holds a non-null view and control falls
      // through to the constructor.
      id = R.id.video_textureView_curren_video;
      VideoView videoTextureViewCurrenVideo = ViewBindings.findChildViewById(rootView, id);
      if (videoTextureViewCurrenVideo == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all searches succeed, so a root of another
      // class passes every search and then fails here with a ClassCastException instead of the
      // NullPointerException below.
      return new ActivityAACheck2Binding((LinearLayout) rootView, ivBack, ivHead,
          ivTextureViewCurrenImage, ivVS0, ivVS1, layoutControll, layoutEndVideo, layoutHead,
          layoutList, layoutListCurren, layoutListCurrenImage, layoutPlayArea, layoutReset,
          layoutStartImage, layoutStartVideo, layoutTextureView, layoutTextureViewBottom,
          layoutTextureViewHead, layoutType, layoutUpLoad, layoutVS0, layoutVS1, rvContent,
          rvContentTip, textureView, tvTitle, tvTypeImage, tvTypeVideo, tvVS0, tvVS1, tvVideoTime,
          videoTextureViewCurrenVideo);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName turns it
    // into the full resource name, with package, type and entry, such as that of iv_head in the
    // example above, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A failed search always ends in this NullPointerException with the resource name appended,
    // and no partly built binding escapes, since the constructor was never called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
