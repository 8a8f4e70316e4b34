/*
 * Binds the views of layout_privacy_policy_choose, whose root is a LinearLayout, to public final
 * fields, so callers reach the close icon, the title and three option rows without calling
 * findViewById themselves. Both inflate overloads pass the inflated root to bind. bind looks up
 * each required child by id and builds the instance only when every one exists; otherwise it
 * throws NullPointerException naming the first missing id. layoutMain is not looked up but is the
 * root itself, so it and getRoot() return the same object.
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

public final class LayoutPrivacyPolicyChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutDefence;

  @NonNull
  public final LinearLayout layoutDefenceAuto;

  @NonNull
  public final LinearLayout layoutDefenceCancel;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView tvTitle;

  private LayoutPrivacyPolicyChooseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout layoutDefence, @NonNull LinearLayout layoutDefenceAuto,
      @NonNull LinearLayout layoutDefenceCancel, @NonNull LinearLayout layoutMain,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutDefence = layoutDefence;
    this.layoutDefenceAuto = layoutDefenceAuto;
    this.layoutDefenceCancel = layoutDefenceCancel;
    this.layoutMain = layoutMain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrivacyPolicyChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout parameters are not resolved against any container, and
    // nothing is attached; use the three-argument overload when a parent's LayoutParams are
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrivacyPolicyChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams generated for it; attaching is left
    // to the step below. If attachToParent is true while parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_privacy_policy_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrivacyPolicyChooseBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order, so when several ids are absent only the first of iv_close,
    // layout_defence, layout_defence_auto, layout_defence_cancel and tv_title is reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_defence;
      LinearLayout layoutDefence = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefence == null) {
        break missingId;
      }

      id = R.id.layout_defence_auto;
      LinearLayout layoutDefenceAuto = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefenceAuto == null) {
        break missingId;
      }

      id = R.id.layout_defence_cancel;
      LinearLayout layoutDefenceCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefenceCancel == null) {
        break missingId;
      }

      // The root stands in as layoutMain, so this step cannot fail on a missing id; a root that is
      // not a LinearLayout throws ClassCastException instead.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutPrivacyPolicyChooseBinding((LinearLayout) rootView, ivClose, layoutDefence,
          layoutDefenceAuto, layoutDefenceCancel, layoutMain, tvTitle);
    }
    // Reached only through a break, with id still holding the child that was not found;
    // getResourceName turns it into the form package:id/name, e.g. a message ending in
    // :id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
