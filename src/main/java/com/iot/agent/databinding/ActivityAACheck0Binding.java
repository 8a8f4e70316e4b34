/*
 * Wraps the views of the activity_a_a_check0 layout as typed fields so callers need no id lookups
 * of their own. Both inflate overloads end in bind, which searches the inflated tree for each
 * required id in a fixed order and builds an instance only when every view was found. The result
 * holds a LinearLayout root, fifteen image views, one inner LinearLayout and a title TextView, all
 * final and set once. A layout lacking any of these ids makes bind, and so inflate, throw instead
 * of returning a partly filled binding.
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
 * A view binding class for the <code>activity_a_a_check0.xml</code> layout file with a
 * {@link androidx.viewbinding.ViewBinding} interface.
 */
public final class ActivityAACheck0Binding implements ViewBinding {
  /**
   * Root of the tree that bind received; bind casts it to LinearLayout, and it is handed out only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivC0;

  @NonNull
  public final ImageView ivC0Reload;

  @NonNull
  public final ImageView ivC1;

  @NonNull
  public final ImageView ivC1Reload;

  @NonNull
  public final ImageView ivC2;

  @NonNull
  public final ImageView ivC2Reload;

  @NonNull
  public final ImageView ivC3;

  @NonNull
  public final ImageView ivC3Reload;

  @NonNull
  public final ImageView ivC4;

  @NonNull
  public final ImageView ivC4Reload;

  @NonNull
  public final ImageView ivC5;

  @NonNull
  public final ImageView ivC5Reload;

  @NonNull
  public final ImageView ivC6;

  @NonNull
  public final ImageView ivC6Reload;

  @NonNull
  public final LinearLayout layoutCheck;

  @NonNull
  public final TextView tvTitle;

  private ActivityAACheck0Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivC0, @NonNull ImageView ivC0Reload, @NonNull ImageView ivC1,
      @NonNull ImageView ivC1Reload, @NonNull ImageView ivC2, @NonNull ImageView ivC2Reload,
      @NonNull ImageView ivC3, @NonNull ImageView ivC3Reload, @NonNull ImageView ivC4,
      @NonNull ImageView ivC4Reload, @NonNull ImageView ivC5, @NonNull ImageView ivC5Reload,
      @NonNull ImageView ivC6, @NonNull ImageView ivC6Reload,
      @NonNull LinearLayout layoutCheck, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivC0 = ivC0;
    this.ivC0Reload = ivC0Reload;
    this.ivC1 = ivC1;
    this.ivC1Reload = ivC1Reload;
    this.ivC2 = ivC2;
    this.ivC2Reload = ivC2Reload;
    this.ivC3 = ivC3;
    this.ivC3Reload = ivC3Reload;
    this.ivC4 = ivC4;
    this.ivC4Reload = ivC4Reload;
    this.ivC5 = ivC5;
    this.ivC5Reload = ivC5Reload;
    this.ivC6 = ivC6;
    this.ivC6Reload = ivC6Reload;
    this.layoutCheck = layoutCheck;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAACheck0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAACheck0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root, but attachToRoot is forced to false so
    // the inflater returns the layout's own top view and not the parent; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_a_a_check0, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAACheck0Binding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends the lookup
    // and is reported by its resource name.
    int id;
    // The labeled block is the single exit for failures: a failed lookup breaks out with id still
    // holding the failing id, and only when all seventeen lookups succeed does control reach the
    // return.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById is generic, so the declared local type fixes the cast; a view with this
      // id but of another class throws ClassCastException here instead of breaking out.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_c0;
      ImageView ivC0 = ViewBindings.findChildViewById(rootView, id);
      if (ivC0 == null) {
        break missingId;
      }

      id = R.id.iv_c0_reload;
      ImageView ivC0Reload = ViewBindings.findChildViewById(rootView, id);
      if (ivC0Reload == null) {
        break missingId;
      }

      id = R.id.iv_c1;
      ImageView ivC1 = ViewBindings.findChildViewById(rootView, id);
      if (ivC1 == null) {
        break missingId;
      }

      id = R.id.iv_c1_reload;
      ImageView ivC1Reload = ViewBindings.findChildViewById(rootView, id);
      if (ivC1Reload == null) {
        break missingId;
      }

      id = R.id.iv_c2;
      ImageView ivC2 = ViewBindings.findChildViewById(rootView, id);
      if (ivC2 == null) {
        break missingId;
      }

      id = R.id.iv_c2_reload;
      ImageView ivC2Reload = ViewBindings.findChildViewById(rootView, id);
      if (ivC2Reload == null) {
        break missingId;
      }

      id = R.id.iv_c3;
      ImageView ivC3 = ViewBindings.findChildViewById(rootView, id);
      if (ivC3 == null) {
        break missingId;
      }

      id = R.id.iv_c3_reload;
      ImageView ivC3Reload = ViewBindings.findChildViewById(rootView, id);
      if (ivC3Reload == null) {
        break missingId;
      }

      id = R.id.iv_c4;
      ImageView ivC4 = ViewBindings.findChildViewById(rootView, id);
      if (ivC4 == null) {
        break missingId;
      }

      id = R.id.iv_c4_reload;
      ImageView ivC4Reload = ViewBindings.findChildViewById(rootView, id);
      if (ivC4Reload == null) {
        break missingId;
      }

      id = R.id.iv_c5;
      ImageView ivC5 = ViewBindings.findChildViewById(rootView, id);
      if (ivC5 == null) {
        break missingId;
      }

      id = R.id.iv_c5_reload;
      ImageView ivC5Reload = ViewBindings.findChildViewById(rootView, id);
      if (ivC5Reload == null) {
        break missingId;
      }

      id = R.id.iv_c6;
      ImageView ivC6 = ViewBindings.findChildViewById(rootView, id);
      if (ivC6 == null) {
        break missingId;
      }

      id = R.id.iv_c6_reload;
      ImageView ivC6Reload = ViewBindings.findChildViewById(rootView, id);
      if (ivC6Reload == null) {
        break missingId;
      }

      id = R.id.layout_check;
      LinearLayout layoutCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheck == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root class fails with
      // ClassCastException, not with the missing-view message.
      return new ActivityAACheck0Binding((LinearLayout) rootView, ivBack, ivC0, ivC0Reload, ivC1,
          ivC1Reload, ivC2, ivC2Reload, ivC3, ivC3Reload, ivC4, ivC4Reload, ivC5, ivC5Reload,
          ivC6, ivC6Reload, layoutCheck, tvTitle);
    }
    // Reached only through a break. If iv_c3 is absent, the seven lookups before it pass, id holds
    // R.id.iv_c3, and its name in package:id/entry form goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
