/*
 * Binds layout_refreshheader, a LinearLayout root with one image and one text view, to two public
 * final fields. Both inflate overloads end in bind, which searches the root's descendants for the
 * logo image first and the remind text second. If a child is absent, bind throws
 * NullPointerException naming the first missing id; otherwise it returns a binding whose fields
 * never change.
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

public final class LayoutRefreshheaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView layoutRefreshheaderImageviewLogo;

  @NonNull
  public final TextView layoutRefreshheaderTextviewRemind;

  private LayoutRefreshheaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView layoutRefreshheaderImageviewLogo,
      @NonNull TextView layoutRefreshheaderTextviewRemind) {
    this.rootView = rootView;
    this.layoutRefreshheaderImageviewLogo = layoutRefreshheaderImageviewLogo;
    this.layoutRefreshheaderTextviewRemind = layoutRefreshheaderTextviewRemind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefreshheaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as the parent means the root's layout parameters are not resolved against a
    // container and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefreshheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false defers attaching so that it happens through addView below; that call needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_refreshheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefreshheaderBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out with its id, which is reported below.
    int id;
    // If both children are missing, only layout_refreshheader_imageview_logo is reported, because
    // its lookup runs first and breaks out at once.
    missingId: {
      id = R.id.layout_refreshheader_imageview_logo;
      ImageView layoutRefreshheaderImageviewLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefreshheaderImageviewLogo == null) {
        break missingId;
      }

      id = R.id.layout_refreshheader_textview_remind;
      TextView layoutRefreshheaderTextviewRemind = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefreshheaderTextviewRemind == null) {
        break missingId;
      }

      // The cast assumes the layout's root tag is a LinearLayout; any other root type throws
      // ClassCastException here, after both lookups have succeeded.
      return new LayoutRefreshheaderBinding((LinearLayout) rootView,
          layoutRefreshheaderImageviewLogo, layoutRefreshheaderTextviewRemind);
    }
    // The message carries the full resource name in the form package:id/name, for example ending
    // in :id/layout_refreshheader_textview_remind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
