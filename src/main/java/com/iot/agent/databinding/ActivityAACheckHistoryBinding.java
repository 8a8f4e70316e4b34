/*
 * Binds the activity_a_a_check_history layout, holding a root LinearLayout plus nine children as
 * final fields, among them an XRefreshView and a RecyclerView. Both inflate overloads end in bind.
 * bind resolves the ids in a fixed order below the root and builds the binding only when all of
 * them are found. Otherwise it throws a NullPointerException carrying the resource name of the
 * first missing id.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andview.refreshview.XRefreshView;
import com.iot.agent.R;

public final class ActivityAACheckHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CardView layoutList;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final LinearLayout layoutNullData;

  /**
   * An XRefreshView from the refreshview library. bind requires layout_refresh to resolve to this
   * type, just as it does for the other fields.
   */
  @NonNull
  public final XRefreshView layoutRefresh;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: bind is the only caller, so each field is set once, from a view that was found, and
   * never changes.
   */
  private ActivityAACheckHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull CardView layoutList, @NonNull LinearLayout layoutLoading,
      @NonNull LinearLayout layoutNullData, @NonNull XRefreshView layoutRefresh,
      @NonNull RecyclerView rvContent, @NonNull TextView tvLeft, @NonNull TextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutList = layoutList;
    this.layoutLoading = layoutLoading;
    this.layoutNullData = layoutNullData;
    this.layoutRefresh = layoutRefresh;
    this.rvContent = rvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Short form of the three-argument inflate with no parent. The root gets no parent layout params
   * and stays detached.
   */
  @NonNull
  public static ActivityAACheckHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAACheckHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false even when the caller asked to attach. The root is added by the
    // explicit addView below instead, so inflation and attaching happen as two separate steps.
    View root = inflater.inflate(R.layout.activity_a_a_check_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Nine lookups in declaration order. For example, if only tv_left and tv_right are absent, the
   * break at tv_left ends the block, tv_right is never checked, and the message names tv_left.
   */
  @NonNull
  public static ActivityAACheckHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_list;
      CardView layoutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutList == null) {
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

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments are positional. tvLeft, tvRight and tvTitle share a type, so swapping any two of
      // them would still compile but bind the wrong views.
      return new ActivityAACheckHistoryBinding((LinearLayout) rootView, ivBack, layoutList,
          layoutLoading, layoutNullData, layoutRefresh, rvContent, tvLeft, tvRight, tvTitle);
    }
    // Reached only through a break, and id still holds the last id looked up, which is the missing
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
