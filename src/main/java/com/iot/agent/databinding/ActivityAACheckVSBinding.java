/*
 * Gives typed access to the views of the activity_a_a_check_v_s layout. inflate builds the view
 * tree and passes its root to bind, and bind can also be called on a root inflated elsewhere. bind
 * looks up ten required views by ID in a fixed order. It throws a NullPointerException naming the
 * first one it cannot find; otherwise it passes the views with the root to the private
 * constructor, so a returned instance never holds a null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.iot.agent.R;

public final class ActivityAACheckVSBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PhotoView ivCurren;

  @NonNull
  public final PhotoView ivOld;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final LinearLayout layout5;

  @NonNull
  public final LinearLayout layoutTexture;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvLayout5Date;

  @NonNull
  public final TextView tvTitle;

  private ActivityAACheckVSBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull PhotoView ivCurren, @NonNull PhotoView ivOld, @NonNull LinearLayout layout1,
      @NonNull LinearLayout layout4, @NonNull LinearLayout layout5,
      @NonNull LinearLayout layoutTexture, @NonNull RecyclerView rvContent,
      @NonNull TextView tvLayout5Date, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCurren = ivCurren;
    this.ivOld = ivOld;
    this.layout1 = layout1;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layoutTexture = layoutTexture;
    this.rvContent = rvContent;
    this.tvLayout5Date = tvLayout5Date;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAACheckVSBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAACheckVSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters for the
    // root. Attaching happens in the explicit addView below, and a true flag with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.activity_a_a_check_v_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the addView, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAACheckVSBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path, and id is assigned
    // before every lookup, so it still holds the ID that was not found. For example, if iv_back
    // exists but iv_curren does not, the checks stop there and the message names iv_curren even if
    // later IDs are missing too.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_curren;
      PhotoView ivCurren = ViewBindings.findChildViewById(rootView, id);
      if (ivCurren == null) {
        break missingId;
      }

      id = R.id.iv_old;
      PhotoView ivOld = ViewBindings.findChildViewById(rootView, id);
      if (ivOld == null) {
        break missingId;
      }

      id = R.id.layout_1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_4;
      LinearLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout_5;
      LinearLayout layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.layout_texture;
      LinearLayout layoutTexture = ViewBindings.findChildViewById(rootView, id);
      if (layoutTexture == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_layout_5_date;
      TextView tvLayout5Date = ViewBindings.findChildViewById(rootView, id);
      if (tvLayout5Date == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast runs only after all ten lookups succeed, so a root that is not a LinearLayout
      // gets through every check and then fails with ClassCastException.
      return new ActivityAACheckVSBinding((LinearLayout) rootView, ivBack, ivCurren, ivOld, layout1,
          layout4, layout5, layoutTexture, rvContent, tvLayout5Date, tvTitle);
    }
    // getResourceName turns the numeric ID into a package:type/entry name, giving a message such
    // as Missing required view with ID: com.iot.agent:id/iv_curren.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
