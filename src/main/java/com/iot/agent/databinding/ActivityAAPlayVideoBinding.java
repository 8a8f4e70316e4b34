/*
 * Binds the activity_a_a_play_video layout to typed fields under a LinearLayout root: back, load
 * and play images, loading, empty-data and video LinearLayouts, an XRefreshView, a RecyclerView, a
 * title TextView and a VideoView. Either inflate overload finishes in bind. bind resolves the ten
 * children in a fixed order and either constructs the binding or throws on the first one not
 * found. Beyond these final view references the class holds no state of its own.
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

import com.andview.refreshview.XRefreshView;
import com.iot.agent.R;

public final class ActivityAAPlayVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLoad;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final LinearLayout layoutNullData;

  /**
   * Its type comes from the com.andview.refreshview library; if the view found under
   * layout_refresh is of another class, assigning the lookup result throws ClassCastException.
   */
  @NonNull
  public final XRefreshView layoutRefresh;

  @NonNull
  public final LinearLayout layoutVideo;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VideoView videoView;

  /**
   * Stores references only and never checks its arguments; it relies on bind to have rejected
   * nulls first.
   */
  private ActivityAAPlayVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivLoad, @NonNull ImageView ivPlay, @NonNull LinearLayout layoutLoading,
      @NonNull LinearLayout layoutNullData, @NonNull XRefreshView layoutRefresh,
      @NonNull LinearLayout layoutVideo, @NonNull RecyclerView rvContent, @NonNull TextView tvTitle,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivLoad = ivLoad;
    this.ivPlay = ivPlay;
    this.layoutLoading = layoutLoading;
    this.layoutNullData = layoutNullData;
    this.layoutRefresh = layoutRefresh;
    this.layoutVideo = layoutVideo;
    this.rvContent = rvContent;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false, so the returned root is detached.
   */
  @NonNull
  public static ActivityAAPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAAPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout parameters; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.activity_a_a_play_video, parent, false);
    // A null parent combined with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAAPlayVideoBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its resource name.
    int id;
    // Breaking out jumps past the return to the error path, carrying the id of the view that
    // failed.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_load;
      ImageView ivLoad = ViewBindings.findChildViewById(rootView, id);
      if (ivLoad == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layout_null_data;
      LinearLayout layoutNullData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNullData == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      XRefreshView layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.layout_video;
      LinearLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top element to be a LinearLayout; any other root
      // type throws ClassCastException here.
      return new ActivityAAPlayVideoBinding((LinearLayout) rootView, ivBack, ivLoad, ivPlay,
          layoutLoading, layoutNullData, layoutRefresh, layoutVideo, rvContent, tvTitle, videoView);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message. For
    // example, a layout that lacks only video_view reports video_view, since it is the last
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
