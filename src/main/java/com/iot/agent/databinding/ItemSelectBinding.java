/*
 * View binding for the item_select layout: inflate turns the layout into views and passes the root
 * to bind, which finds the state icon, the text and the divider by id and uses the root itself as
 * layoutParent. Lookups run in a fixed order, the first missing view aborts with its resource
 * name, and the root must be a LinearLayout since it is cast.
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
 * Binding for item_select: a text row with a state icon and a divider; the root is layoutParent.
 */
public final class ItemSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final View vDivider;

  private ItemSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivState,
      @NonNull LinearLayout layoutParent, @NonNull TextView tvContent, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.layoutParent = layoutParent;
    this.tvContent = tvContent;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true it must be non-null,
    // because the root is then added to it directly.
    View root = inflater.inflate(R.layout.item_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id holding the view that was not found.
    missingId: {
      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      // The root is layoutParent, so it is cast instead of searched for among children.
      LinearLayout layoutParent = (LinearLayout) rootView;

      // Lookups go iv_state, tv_content, v_divider; only the first missing one of them is named in
      // the exception.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // vDivider is kept as a plain View, so any view type with this id passes the lookup.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // rootView and layoutParent are the same LinearLayout, passed twice.
      return new ItemSelectBinding((LinearLayout) rootView, ivState, layoutParent, tvContent,
          vDivider);
    }
    // getResourceName turns the missing id into its full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
