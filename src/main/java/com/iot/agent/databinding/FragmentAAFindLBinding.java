/*
 * Binds the fragment_a_a_find_l layout, whose LinearLayout root must contain an XBanner, a
 * RecyclerView and three LinearLayouts. inflate creates the tree and passes its root to bind. bind
 * resolves the five ids in order and builds the object only when all are found; otherwise it
 * throws. The ids bv_content, rv_content and tv_history_data also occur in the other bindings, but
 * each lookup searches only below the rootView passed in.
 */
package com.iot.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.agent.R;
import com.stx.xhb.androidx.XBanner;

public final class FragmentAAFindLBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XBanner bvContent;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutHead;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final LinearLayout tvHistoryData;

  /**
   * Private: the only caller is bind, which has already checked that every argument was found.
   */
  private FragmentAAFindLBinding(@NonNull LinearLayout rootView, @NonNull XBanner bvContent,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutHead,
      @NonNull RecyclerView rvContent, @NonNull LinearLayout tvHistoryData) {
    this.rootView = rootView;
    this.bvContent = bvContent;
    this.layoutBottom = layoutBottom;
    this.layoutHead = layoutHead;
    this.rvContent = rvContent;
    this.tvHistoryData = tvHistoryData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAAFindLBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAAFindLBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached (attachToRoot false) so the root comes back, not parent; parent supplies
    // LayoutParams only.
    View root = inflater.inflate(R.layout.fragment_a_a_find_l, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAAFindLBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Search order is bv_content, layout_bottom, layout_head, rv_content, tv_history_data. The
    // first null breaks out with its id, and the later ids are never searched.
    missingId: {
      id = R.id.bv_content;
      XBanner bvContent = ViewBindings.findChildViewById(rootView, id);
      if (bvContent == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_head;
      LinearLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_history_data;
      LinearLayout tvHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryData == null) {
        break missingId;
      }

      // The cast is needed because bind accepts any View; a root of another type throws
      // ClassCastException here.
      return new FragmentAAFindLBinding((LinearLayout) rootView, bvContent, layoutBottom, layoutHead,
          rvContent, tvHistoryData);
    }
    // Reached only by break; the name is looked up from id so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
