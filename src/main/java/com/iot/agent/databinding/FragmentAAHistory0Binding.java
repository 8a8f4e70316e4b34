/*
 * Binds the fragment_a_a_history_0 layout: a LinearLayout root with two LinearLayouts, an
 * XRefreshView and a RecyclerView, all required. bind looks up the four ids once, in order, and
 * builds the object only when none is missing. inflate is a thin wrapper that inflates the layout
 * and then calls bind.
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

import com.andview.refreshview.XRefreshView;
import com.iot.agent.R;

public final class FragmentAAHistory0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutNullData;

  /**
   * Typed as the imported XRefreshView; the lookup in bind casts to that type, so another widget
   * under layout_refresh throws ClassCastException.
   */
  @NonNull
  public final XRefreshView layoutRefresh;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final LinearLayout tvHistoryData;

  private FragmentAAHistory0Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutNullData, @NonNull XRefreshView layoutRefresh,
      @NonNull RecyclerView rvContent, @NonNull LinearLayout tvHistoryData) {
    this.rootView = rootView;
    this.layoutNullData = layoutNullData;
    this.layoutRefresh = layoutRefresh;
    this.rvContent = rvContent;
    this.tvHistoryData = tvHistoryData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAAHistory0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAAHistory0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new root, which bind needs; parent, if
    // given, only provides LayoutParams, and attachToParent true needs it non-null.
    View root = inflater.inflate(R.layout.fragment_a_a_history_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAAHistory0Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Search order is layout_null_data, layout_refresh, rv_content, tv_history_data. A layout
    // missing both layout_refresh and rv_content reports only layout_refresh.
    missingId: {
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

      // Runs only after all four finds succeed; the root itself must also be a LinearLayout or the
      // cast throws.
      return new FragmentAAHistory0Binding((LinearLayout) rootView, layoutNullData, layoutRefresh,
          rvContent, tvHistoryData);
    }
    // Reached only through a break, with id left at the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
