/*
 * Gives typed, final references to the five required children of the fragment_a_a_find layout: one
 * XBanner and four LinearLayouts under a LinearLayout root. inflate builds the tree and forwards
 * the root to bind. bind resolves each id once and only then constructs the object, so no field is
 * ever null.
 */
package com.iot.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.agent.R;
import com.stx.xhb.androidx.XBanner;

public final class FragmentAAFindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the imported library's XBanner; the lookup in bind casts to it, so a plain view under
   * bv_content fails with ClassCastException.
   */
  @NonNull
  public final XBanner bvContent;

  @NonNull
  public final LinearLayout layout0;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  private FragmentAAFindBinding(@NonNull LinearLayout rootView, @NonNull XBanner bvContent,
      @NonNull LinearLayout layout0, @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
      @NonNull LinearLayout layout3) {
    this.rootView = rootView;
    this.bvContent = bvContent;
    this.layout0 = layout0;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAAFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAAFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the new root comes back; parent only shapes its LayoutParams.
    // Attaching happens below only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_a_a_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAAFindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // bv_content is checked first, so when it and any layout_n are missing the message names
    // bv_content. Each id is stored before its search, so a break reports it.
    missingId: {
      id = R.id.bv_content;
      XBanner bvContent = ViewBindings.findChildViewById(rootView, id);
      if (bvContent == null) {
        break missingId;
      }

      id = R.id.layout_0;
      LinearLayout layout0 = ViewBindings.findChildViewById(rootView, id);
      if (layout0 == null) {
        break missingId;
      }

      id = R.id.layout_1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_3;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast still requires the root itself to be
      // a LinearLayout.
      return new FragmentAAFindBinding((LinearLayout) rootView, bvContent, layout0, layout1, layout2,
          layout3);
    }
    // Only a break gets here; the resource name, not the raw int, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
