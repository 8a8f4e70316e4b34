/*
 * Holds typed references to 30 views of the fragment_a_a_add layout, mixing LinearLayouts, a
 * FrameLayout, ImageViews, a RecyclerView, TextViews and CardViews. inflate produces the root and
 * passes it to bind, which resolves each id in a fixed order and only then calls the private
 * constructor with the root followed by the views in that same order. Because every lookup must
 * succeed first, no public field of an instance is null, and the final fields always point at
 * views below the one root the binding was made from.
 */
package com.iot.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.agent.R;

public final class FragmentAAAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAddDevice;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * Typed FrameLayout, so changing the container type of layout_head in the layout must be matched
   * here and in bind, or the assignment there throws ClassCastException.
   */
  @NonNull
  public final FrameLayout layoutHead;

  @NonNull
  public final LinearLayout layoutHistoryTitle;

  @NonNull
  public final LinearLayout layoutPoster;

  @NonNull
  public final LinearLayout layoutPosterBg;

  /**
   * An ImageView, not a container, as is layoutPosterImg2 below.
   */
  @NonNull
  public final ImageView layoutPosterImg;

  @NonNull
  public final ImageView layoutPosterImg2;

  @NonNull
  public final LinearLayout layoutRequestTip;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout layoutTopLeft;

  @NonNull
  public final LinearLayout layoutTopRight;

  /**
   * The binding sets no adapter or layout manager on this RecyclerView, so the code using it must
   * supply both before any items are shown.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvAddDevice;

  @NonNull
  public final TextView tvAddDeviceRight;

  @NonNull
  public final TextView tvAddDeviceTitle;

  @NonNull
  public final TextView tvGoCheck;

  /**
   * Typed LinearLayout, as are tvHistoryData, tvHistoryNull0 and tvHistoryNull1, so text cannot be
   * set on these directly.
   */
  @NonNull
  public final LinearLayout tvHistory;

  @NonNull
  public final LinearLayout tvHistoryData;

  @NonNull
  public final LinearLayout tvHistoryNull0;

  @NonNull
  public final TextView tvHistoryNull0Title;

  @NonNull
  public final LinearLayout tvHistoryNull1;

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

  /**
   * vLeft and vRight are the last two lookups in bind, so a missing id among them is reported only
   * when all 28 earlier views were found.
   */
  @NonNull
  public final CardView vLeft;

  @NonNull
  public final CardView vRight;

  /**
   * Takes the root first and then the 30 views in the order bind looks them up; the arguments are
   * positional and many share a type, so swapping two LinearLayout or TextView arguments would
   * still compile but wire the wrong views to fields.
   */
  private FragmentAAAddBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAddDevice, @NonNull LinearLayout layoutBottom,
      @NonNull FrameLayout layoutHead, @NonNull LinearLayout layoutHistoryTitle,
      @NonNull LinearLayout layoutPoster, @NonNull LinearLayout layoutPosterBg,
      @NonNull ImageView layoutPosterImg, @NonNull ImageView layoutPosterImg2,
      @NonNull LinearLayout layoutRequestTip, @NonNull LinearLayout layoutTop,
      @NonNull LinearLayout layoutTopLeft, @NonNull LinearLayout layoutTopRight,
      @NonNull RecyclerView rvContent, @NonNull TextView tvAddDevice,
      @NonNull TextView tvAddDeviceRight, @NonNull TextView tvAddDeviceTitle,
      @NonNull TextView tvGoCheck, @NonNull LinearLayout tvHistory,
      @NonNull LinearLayout tvHistoryData, @NonNull LinearLayout tvHistoryNull0,
      @NonNull TextView tvHistoryNull0Title, @NonNull LinearLayout tvHistoryNull1,
      @NonNull TextView tvRequestTip, @NonNull TextView tvTopLeftText,
      @NonNull TextView tvTopLeftTextGo, @NonNull TextView tvTopLeftTitle,
      @NonNull TextView tvTopRightText, @NonNull TextView tvTopRightTitle, @NonNull CardView vLeft,
      @NonNull CardView vRight) {
    this.rootView = rootView;
    this.layoutAddDevice = layoutAddDevice;
    this.layoutBottom = layoutBottom;
    this.layoutHead = layoutHead;
    this.layoutHistoryTitle = layoutHistoryTitle;
    this.layoutPoster = layoutPoster;
    this.layoutPosterBg = layoutPosterBg;
    this.layoutPosterImg = layoutPosterImg;
    this.layoutPosterImg2 = layoutPosterImg2;
    this.layoutRequestTip = layoutRequestTip;
    this.layoutTop = layoutTop;
    this.layoutTopLeft = layoutTopLeft;
    this.layoutTopRight = layoutTopRight;
    this.rvContent = rvContent;
    this.tvAddDevice = tvAddDevice;
    this.tvAddDeviceRight = tvAddDeviceRight;
    this.tvAddDeviceTitle = tvAddDeviceTitle;
    this.tvGoCheck = tvGoCheck;
    this.tvHistory = tvHistory;
    this.tvHistoryData = tvHistoryData;
    this.tvHistoryNull0 = tvHistoryNull0;
    this.tvHistoryNull0Title = tvHistoryNull0Title;
    this.tvHistoryNull1 = tvHistoryNull1;
    this.tvRequestTip = tvRequestTip;
    this.tvTopLeftText = tvTopLeftText;
    this.tvTopLeftTextGo = tvTopLeftTextGo;
    this.tvTopLeftTitle = tvTopLeftTitle;
    this.tvTopRightText = tvTopRightText;
    this.tvTopRightTitle = tvTopRightTitle;
    this.vLeft = vLeft;
    this.vRight = vRight;
  }

  /**
   * Returns the stored root typed as LinearLayout, narrowing the View return type of
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached from any parent, so the root belongs to no view hierarchy until the caller
   * adds getRoot() somewhere.
   */
  @NonNull
  public static FragmentAAAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAAAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent the inflater builds the root's layout parameters from it, yet attach
    // stays false so the returned view is the layout root that bind expects; passing true there
    // would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_a_a_add, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, as long as it is a LinearLayout with all 30 ids
   * somewhere below it; the lookups search the root's children and their descendants, not the root
   * itself.
   */
  @NonNull
  public static FragmentAAAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_add_device;
      // findChildViewById returns null when no view below the root has the id, and its generic
      // result is cast at this assignment, so an id on a view of another type throws
      // ClassCastException rather than reaching the break.
      LinearLayout layoutAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddDevice == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_head;
      FrameLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.layout_history_title;
      LinearLayout layoutHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistoryTitle == null) {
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

      id = R.id.layout_poster_img2;
      ImageView layoutPosterImg2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPosterImg2 == null) {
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

      id = R.id.rv_content;
      // rv_content is the thirteenth lookup; for example, with the first twelve found and this one
      // absent, id holds R.id.rv_content and the message ends in its resource name.
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_add_device;
      TextView tvAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDevice == null) {
        break missingId;
      }

      id = R.id.tv_add_device_right;
      TextView tvAddDeviceRight = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDeviceRight == null) {
        break missingId;
      }

      id = R.id.tv_add_device_title;
      TextView tvAddDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDeviceTitle == null) {
        break missingId;
      }

      id = R.id.tv_go_check;
      TextView tvGoCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvGoCheck == null) {
        break missingId;
      }

      id = R.id.tv_history;
      // tv_history is fetched as a LinearLayout here, so the layout must declare that id on a
      // LinearLayout or a subclass of it.
      LinearLayout tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_history_data;
      LinearLayout tvHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryData == null) {
        break missingId;
      }

      id = R.id.tv_history_null_0;
      LinearLayout tvHistoryNull0 = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryNull0 == null) {
        break missingId;
      }

      id = R.id.tv_history_null_0_title;
      TextView tvHistoryNull0Title = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryNull0Title == null) {
        break missingId;
      }

      id = R.id.tv_history_null_1;
      LinearLayout tvHistoryNull1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryNull1 == null) {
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

      id = R.id.v_left;
      CardView vLeft = ViewBindings.findChildViewById(rootView, id);
      if (vLeft == null) {
        break missingId;
      }

      id = R.id.v_right;
      CardView vRight = ViewBindings.findChildViewById(rootView, id);
      if (vRight == null) {
        break missingId;
      }

      // Reached only after all 30 lookups returned views; the cast still throws ClassCastException
      // if the root is not a LinearLayout.
      return new FragmentAAAddBinding((LinearLayout) rootView, layoutAddDevice, layoutBottom,
          layoutHead, layoutHistoryTitle, layoutPoster, layoutPosterBg, layoutPosterImg,
          layoutPosterImg2, layoutRequestTip, layoutTop, layoutTopLeft, layoutTopRight, rvContent,
          tvAddDevice, tvAddDeviceRight, tvAddDeviceTitle, tvGoCheck, tvHistory, tvHistoryData,
          tvHistoryNull0, tvHistoryNull0Title, tvHistoryNull1, tvRequestTip, tvTopLeftText,
          tvTopLeftTextGo, tvTopLeftTitle, tvTopRightText, tvTopRightTitle, vLeft, vRight);
    }
    // getResourceName yields the package:type/entry form of whichever id was assigned last before
    // the break, and throws Resources.NotFoundException if that id is not in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
