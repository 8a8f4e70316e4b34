/*
 * Binds the fragment_a_a_find_i layout: a LinearLayout root holding a RecyclerView and a
 * LinearLayout, both required. Instances come from inflate or bind, and bind is the only path into
 * the private constructor.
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

public final class FragmentAAFindIBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Typed LinearLayout, as the lookup in bind requires, so TextView methods are not available on
   * it.
   */
  @NonNull
  public final LinearLayout tvHistoryData;

  private FragmentAAFindIBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvContent,
      @NonNull LinearLayout tvHistoryData) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvHistoryData = tvHistoryData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAAFindIBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAAFindIBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the inflated root itself; attaching is done by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_a_a_find_i, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAAFindIBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // rv_content is tried before tv_history_data, so if both are missing only rv_content appears
    // in the error.
    missingId: {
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

      return new FragmentAAFindIBinding((LinearLayout) rootView, rvContent, tvHistoryData);
    }
    // Only a break reaches here, with id holding the id of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
