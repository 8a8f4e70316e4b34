/*
 * Inflates the about-screen layout and resolves its five required child views into public final
 * fields, giving typed access to them. Both inflate overloads build the view tree and hand it to
 * bind, which looks each id up in turn. It either wraps the views around a LinearLayout root or
 * throws a NullPointerException naming the first id it could not find.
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
 * DataBinding for {@link com.iot.agent.R.layout#activity_a_a_about}.
 */
public final class ActivityAAAboutBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts whatever view it receives to LinearLayout, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvTitle;

  private ActivityAAAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivHead, @NonNull LinearLayout layout3, @NonNull TextView tvText3,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.layout3 = layout3;
    this.tvText3 = tvText3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAAAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout attributes from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAAAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach set to false and added afterwards when requested, so
    // bind receives the layout's own root rather than the parent that inflate would return if
    // attaching.
    View root = inflater.inflate(R.layout.activity_a_a_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAAAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id being
    // searched, so the message below names exactly that view: if iv_head is absent, id equals
    // R.id.iv_head when the break runs.
    missingId: {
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

      id = R.id.layout_3;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.tv_text_3;
      TextView tvText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view.
      return new ActivityAAAboutBinding((LinearLayout) rootView, ivBack, ivHead, layout3, tvText3,
          tvTitle);
    }
    // getResourceName turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
