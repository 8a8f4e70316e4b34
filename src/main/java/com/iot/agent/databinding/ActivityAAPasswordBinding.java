/*
 * Holds typed references to the views of the activity_a_a_password layout: three EditText fields,
 * four ImageViews, three nested LinearLayouts and two TextViews, all under a LinearLayout root.
 * Both inflate overloads end in bind, which looks up each required child in a fixed order. If any
 * child is absent, bind throws; otherwise it passes every view to the private constructor. All
 * fields are final and set only there, so a binding never changes after it is built.
 */
package com.iot.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.agent.R;

public final class ActivityAAPasswordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPassword0;

  @NonNull
  public final EditText etPassword1;

  @NonNull
  public final EditText etPassword2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPassword0;

  @NonNull
  public final ImageView ivPassword1;

  @NonNull
  public final ImageView ivPassword2;

  @NonNull
  public final LinearLayout layout0;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already rejected every null before
   * any of these arguments are stored.
   */
  private ActivityAAPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText etPassword0,
      @NonNull EditText etPassword1, @NonNull EditText etPassword2, @NonNull ImageView ivBack,
      @NonNull ImageView ivPassword0, @NonNull ImageView ivPassword1, @NonNull ImageView ivPassword2,
      @NonNull LinearLayout layout0, @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
      @NonNull TextView tvLogout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etPassword0 = etPassword0;
    this.etPassword1 = etPassword1;
    this.etPassword2 = etPassword2;
    this.ivBack = ivBack;
    this.ivPassword0 = ivPassword0;
    this.ivPassword1 = ivPassword1;
    this.ivPassword2 = ivPassword2;
    this.layout0 = layout0;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.tvLogout = tvLogout;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout parameters are not resolved against any container, and
   * the returned tree is attached to nothing.
   */
  @NonNull
  public static ActivityAAPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAAPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout parameters for
    // the parent's type, leaving attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_a_a_password, parent, false);
    // parent must be non-null when attachToParent is true; with parent null this addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAAPasswordBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return, with id still
    // holding the view that was not found.
    missingId: {
      id = R.id.et_password_0;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when no descendant has the id.
      EditText etPassword0 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword0 == null) {
        break missingId;
      }

      id = R.id.et_password_1;
      EditText etPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword1 == null) {
        break missingId;
      }

      id = R.id.et_password_2;
      EditText etPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword2 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_password_0;
      ImageView ivPassword0 = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword0 == null) {
        break missingId;
      }

      id = R.id.iv_password_1;
      ImageView ivPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword1 == null) {
        break missingId;
      }

      id = R.id.iv_password_2;
      ImageView ivPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword2 == null) {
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

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a LinearLayout, even
      // after all children were found.
      return new ActivityAAPasswordBinding((LinearLayout) rootView, etPassword0, etPassword1,
          etPassword2, ivBack, ivPassword0, ivPassword1, ivPassword2, layout0, layout1, layout2,
          tvLogout, tvTitle);
    }
    // Reached only through a break, so id is the first absent view in lookup order. For example,
    // if et_password_0 exists but et_password_1 does not, the message names et_password_1, even
    // when later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
