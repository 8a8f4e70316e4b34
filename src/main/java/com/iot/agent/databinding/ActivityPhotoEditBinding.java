/*
 * Binds the activity_photo_edit layout's back icon, a LikeQQCropView for the photo and two
 * TextViews to typed final fields. inflate creates the layout detached, optionally adds it to the
 * parent and hands the root to bind. bind requires all four children and otherwise throws a
 * NullPointerException naming the first missing id.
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

import com.github.cropbitmap.LikeQQCropView;
import com.iot.agent.R;

public final class ActivityPhotoEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as LikeQQCropView. bind assigns the looked-up view to this type, so another view type
   * under iv_photo throws ClassCastException.
   */
  @NonNull
  public final LikeQQCropView ivPhoto;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private ActivityPhotoEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LikeQQCropView ivPhoto, @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPhoto = ivPhoto;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a container or
    // set it as content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_photo_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoEditBinding bind(@NonNull View rootView) {
    // The first required view that is not found breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      LikeQQCropView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        // Breaking here leaves id set to R.id.iv_photo, so tv_sure and tv_title are not searched
        // and the error names iv_photo.
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityPhotoEditBinding((LinearLayout) rootView, ivBack, ivPhoto, tvSure,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
