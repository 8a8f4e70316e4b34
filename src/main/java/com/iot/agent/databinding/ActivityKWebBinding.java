/*
 * Binds the views of the activity_k_web layout, including a PDFViewPager and a ProgressBar, to
 * typed final fields. Inflation goes through the three-argument inflate, which creates the layout
 * without attaching it, optionally adds it to the parent, then calls bind. bind looks up five
 * required children in a fixed order and returns an instance only if every one is found. The first
 * missing one ends the search and is reported by resource name in a NullPointerException.
 */
package com.iot.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.agent.R;

import es.voghdev.pdfviewpager.library.PDFViewPager;

public final class ActivityKWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar pbBar;

  @NonNull
  public final PDFViewPager pdfViewPager;

  @NonNull
  public final RelativeLayout remotePdfRoot;

  @NonNull
  public final TextView tvTitle;

  private ActivityKWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ProgressBar pbBar, @NonNull PDFViewPager pdfViewPager,
      @NonNull RelativeLayout remotePdfRoot, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.pbBar = pbBar;
    this.pdfViewPager = pdfViewPager;
    this.remotePdfRoot = remotePdfRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters declared on the root element are not applied; callers that
    // add the root to a container may want the other overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_k_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKWebBinding bind(@NonNull View rootView) {
    // The first required view that is not found breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pb_bar;
      ProgressBar pbBar = ViewBindings.findChildViewById(rootView, id);
      if (pbBar == null) {
        break missingId;
      }

      id = R.id.pdfViewPager;
      // The lookup's generic result is cast at this assignment, so a view of another type under
      // this id throws ClassCastException here rather than breaking out.
      PDFViewPager pdfViewPager = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewPager == null) {
        break missingId;
      }

      id = R.id.remote_pdf_root;
      RelativeLayout remotePdfRoot = ViewBindings.findChildViewById(rootView, id);
      if (remotePdfRoot == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityKWebBinding((LinearLayout) rootView, ivBack, pbBar, pdfViewPager,
          remotePdfRoot, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, so id is the first id that was not found, and the later views are
    // never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
