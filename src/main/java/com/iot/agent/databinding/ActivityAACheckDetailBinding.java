/*
 * Binds the activity_a_a_check_detail layout's root LinearLayout and five child views (an
 * ImageView, a CardView, a LinearLayout, a RecyclerView and a TextView) into final fields. inflate
 * parses the layout and passes the root to bind. bind looks up each id in order and throws a
 * NullPointerException naming the first one that is absent, so any binding it returns has every
 * field set.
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

import com.iot.agent.R;

public final class ActivityAACheckDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * layoutList is a CardView here, while the field of the same name in ActivityAACheck3Binding is
   * a LinearLayout. bind looks it up with this type.
   */
  @NonNull
  public final CardView layoutList;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this private constructor, and only after all five lookups have succeeded.
   */
  private ActivityAACheckDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull CardView layoutList, @NonNull LinearLayout layoutLoading,
      @NonNull RecyclerView rvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutList = layoutList;
    this.layoutLoading = layoutLoading;
    this.rvContent = rvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAACheckDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so parent only feeds layout params. addView runs only when
   * attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static ActivityAACheckDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_a_a_check_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null. For example, if both layout_list and tv_title are absent, the
   * error names layout_list only, because it is checked first.
   */
  @NonNull
  public static ActivityAACheckDetailBinding bind(@NonNull View rootView) {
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

      // The cast comes after all five lookups, so a root of another type throws ClassCastException
      // instead of the missing-view error.
      return new ActivityAACheckDetailBinding((LinearLayout) rootView, ivBack, layoutList,
          layoutLoading, rvContent, tvTitle);
    }
    // The resource name, in package:id/entry form, is what identifies the missing view in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
