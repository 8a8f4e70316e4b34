/*
 * View binding for the item_photoalbum layout: inflate turns the layout into views and passes the
 * root to bind, which finds the cover and the photo by id and uses the root itself as
 * layoutParent. Lookups run in order, the first missing view aborts with its resource name, and
 * the root must be a FrameLayout since it is cast twice.
 */
package com.iot.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.agent.R;

/**
 * Binding for item_photoalbum: a photo with a selection cover over it; the root is layoutParent.
 */
public final class ItemPhotoalbumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final FrameLayout layoutParent;

  private ItemPhotoalbumBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivPhoto, @NonNull FrameLayout layoutParent) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivPhoto = ivPhoto;
    this.layoutParent = layoutParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoalbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoalbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true it must be non-null, since
    // the root is then added to it directly.
    View root = inflater.inflate(R.layout.item_photoalbum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoalbumBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id holding the view that was not found, so the exception
    // below can name it.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // Checked after iv_cover, so when both are missing only iv_cover is reported.
      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // The root is layoutParent, so it is cast instead of searched for among children.
      FrameLayout layoutParent = (FrameLayout) rootView;

      // rootView and layoutParent are the same object, passed twice.
      return new ItemPhotoalbumBinding((FrameLayout) rootView, ivCover, ivPhoto, layoutParent);
    }
    // getResourceName turns the id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
