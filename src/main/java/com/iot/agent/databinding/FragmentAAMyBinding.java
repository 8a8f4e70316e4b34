/*
 * Binds the fragment_a_a_my layout, the largest tree here: a LinearLayout root with eighteen
 * required children, namely seven ImageViews, two TextViews and nine LinearLayouts. inflate builds
 * the tree and passes its root to bind. bind resolves each id once in a fixed order and only then
 * calls the private constructor, so every public field is non-null for the life of the object. Any
 * missing id makes bind throw instead of returning a partial binding.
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
 * Immutable after construction; an instance keeps references to all eighteen views and to the root
 * of the inflated tree.
 */
public final class FragmentAAMyBinding implements ViewBinding {
  /**
   * The root handed to bind; exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAboutArrow;

  @NonNull
  public final ImageView ivAccountArrow;

  @NonNull
  public final ImageView ivAccountArrow2;

  @NonNull
  public final ImageView ivCallArrow;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final ImageView ivFuWuArrow;

  @NonNull
  public final ImageView ivHead;

  /**
   * Typed TextView, unlike the ImageView fields around it; the lookup for iv_version in bind casts
   * to TextView, so the layout must declare a TextView or subclass under that id.
   */
  @NonNull
  public final TextView ivVersion;

  @NonNull
  public final LinearLayout layoutAbout;

  @NonNull
  public final LinearLayout layoutCall;

  @NonNull
  public final LinearLayout layoutDetail;

  @NonNull
  public final LinearLayout layoutFuWu;

  @NonNull
  public final LinearLayout layoutMyDetection;

  @NonNull
  public final LinearLayout layoutMyDevice;

  @NonNull
  public final LinearLayout layoutUserPrivacy;

  @NonNull
  public final LinearLayout layoutUserPrivacy2;

  @NonNull
  public final LinearLayout layoutVersion;

  @NonNull
  public final TextView tvName;

  /**
   * Parameter order matches the argument order in bind; swapping two arguments of the same type
   * would still compile but bind each field to the wrong view.
   */
  private FragmentAAMyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAboutArrow,
      @NonNull ImageView ivAccountArrow, @NonNull ImageView ivAccountArrow2,
      @NonNull ImageView ivCallArrow, @NonNull ImageView ivDetail, @NonNull ImageView ivFuWuArrow,
      @NonNull ImageView ivHead, @NonNull TextView ivVersion, @NonNull LinearLayout layoutAbout,
      @NonNull LinearLayout layoutCall, @NonNull LinearLayout layoutDetail,
      @NonNull LinearLayout layoutFuWu, @NonNull LinearLayout layoutMyDetection,
      @NonNull LinearLayout layoutMyDevice, @NonNull LinearLayout layoutUserPrivacy,
      @NonNull LinearLayout layoutUserPrivacy2, @NonNull LinearLayout layoutVersion,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAboutArrow = ivAboutArrow;
    this.ivAccountArrow = ivAccountArrow;
    this.ivAccountArrow2 = ivAccountArrow2;
    this.ivCallArrow = ivCallArrow;
    this.ivDetail = ivDetail;
    this.ivFuWuArrow = ivFuWuArrow;
    this.ivHead = ivHead;
    this.ivVersion = ivVersion;
    this.layoutAbout = layoutAbout;
    this.layoutCall = layoutCall;
    this.layoutDetail = layoutDetail;
    this.layoutFuWu = layoutFuWu;
    this.layoutMyDetection = layoutMyDetection;
    this.layoutMyDevice = layoutMyDevice;
    this.layoutUserPrivacy = layoutUserPrivacy;
    this.layoutUserPrivacy2 = layoutUserPrivacy2;
    this.layoutVersion = layoutVersion;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind was given, for use as the screen's content view.
    return rootView;
  }

  @NonNull
  public static FragmentAAMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes are not turned into
    // LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAAMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the call returns the new root; parent is used
    // only to build LayoutParams for it.
    View root = inflater.inflate(R.layout.fragment_a_a_my, parent, false);
    // Manual attach after inflation; parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches under the new root only, not the whole parent.
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere too, provided its root is a LinearLayout with all eighteen
   * ids below it.
   */
  @NonNull
  public static FragmentAAMyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes id before searching, so after a break id still names the view that was not
    // found; a successful pass returns from inside the block.
    missingId: {
      // Order decides the error: if iv_head and tv_name are both absent, only iv_head is reported,
      // since the search stops at the first miss and runs from iv_about_arrow to tv_name.
      id = R.id.iv_about_arrow;
      ImageView ivAboutArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutArrow == null) {
        break missingId;
      }

      id = R.id.iv_account_arrow;
      ImageView ivAccountArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountArrow == null) {
        break missingId;
      }

      id = R.id.iv_account_arrow2;
      ImageView ivAccountArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountArrow2 == null) {
        break missingId;
      }

      id = R.id.iv_call_arrow;
      ImageView ivCallArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCallArrow == null) {
        break missingId;
      }

      id = R.id.iv_detail;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.iv_fu_wu_arrow;
      ImageView ivFuWuArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFuWuArrow == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // Looked up as a TextView in the same sequence as its ImageView neighbours; an ImageView
      // under this id would throw ClassCastException rather than break.
      id = R.id.iv_version;
      TextView ivVersion = ViewBindings.findChildViewById(rootView, id);
      if (ivVersion == null) {
        break missingId;
      }

      id = R.id.layout_about;
      LinearLayout layoutAbout = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbout == null) {
        break missingId;
      }

      id = R.id.layout_call;
      LinearLayout layoutCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutCall == null) {
        break missingId;
      }

      id = R.id.layout_detail;
      LinearLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layout_fu_wu;
      LinearLayout layoutFuWu = ViewBindings.findChildViewById(rootView, id);
      if (layoutFuWu == null) {
        break missingId;
      }

      id = R.id.layout_my_detection;
      LinearLayout layoutMyDetection = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyDetection == null) {
        break missingId;
      }

      id = R.id.layout_my_device;
      LinearLayout layoutMyDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyDevice == null) {
        break missingId;
      }

      id = R.id.layout_user_privacy;
      LinearLayout layoutUserPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserPrivacy == null) {
        break missingId;
      }

      id = R.id.layout_user_privacy2;
      LinearLayout layoutUserPrivacy2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserPrivacy2 == null) {
        break missingId;
      }

      id = R.id.layout_version;
      LinearLayout layoutVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutVersion == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Runs only after all eighteen children are found; the cast then requires a LinearLayout
      // root.
      return new FragmentAAMyBinding((LinearLayout) rootView, ivAboutArrow, ivAccountArrow,
          ivAccountArrow2, ivCallArrow, ivDetail, ivFuWuArrow, ivHead, ivVersion, layoutAbout,
          layoutCall, layoutDetail, layoutFuWu, layoutMyDetection, layoutMyDevice, layoutUserPrivacy,
          layoutUserPrivacy2, layoutVersion, tvName);
    }
    // Converts id to its resource name so the message identifies the view: a layout lacking
    // layout_call reports that name rather than an int.
    String missingId = rootView.getResources().getResourceName(id);
    // The whole bind fails here; the caller gets no binding for a layout that does not match.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
