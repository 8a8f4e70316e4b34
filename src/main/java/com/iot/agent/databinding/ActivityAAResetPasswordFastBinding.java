/*
 * Binds the activity_a_a_reset_password_fast layout: three CardViews, three EditTexts, three
 * ImageViews, two nested LinearLayouts, the tv_fin TextView and the tv_fin_c CardView. The
 * LinearLayout root is also stored as main. The binding holds fewer views than the
 * activity_a_a_reset_password binding, with no c_1, et_password, tv_code, tv_login or tv_login_c.
 * The inflate overloads produce the tree and pass it to bind. bind looks up each child in order
 * and either builds the binding or throws for the first absent id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.agent.R;

public final class ActivityAAResetPasswordFastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Card ids run c_0, c_2, c_3; bind looks up exactly these three, so a c_1 view in the layout is
   * neither required nor bound.
   */
  @NonNull
  public final CardView c0;

  @NonNull
  public final CardView c2;

  @NonNull
  public final CardView c3;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword1;

  @NonNull
  public final EditText etPassword2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPassword1;

  @NonNull
  public final ImageView ivPassword2;

  @NonNull
  public final LinearLayout layoutAccount;

  @NonNull
  public final LinearLayout layoutAccountLoginBg;

  /**
   * This is the root view itself rather than a looked-up child, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvFin;

  @NonNull
  public final CardView tvFinC;

  /**
   * Only bind calls this, passing the one cast root as both rootView and main.
   */
  private ActivityAAResetPasswordFastBinding(@NonNull LinearLayout rootView, @NonNull CardView c0,
      @NonNull CardView c2, @NonNull CardView c3, @NonNull EditText etAccount,
      @NonNull EditText etPassword1, @NonNull EditText etPassword2, @NonNull ImageView ivBack,
      @NonNull ImageView ivPassword1, @NonNull ImageView ivPassword2, @NonNull LinearLayout layoutAccount,
      @NonNull LinearLayout layoutAccountLoginBg, @NonNull LinearLayout main, @NonNull TextView tvFin,
      @NonNull CardView tvFinC) {
    this.rootView = rootView;
    this.c0 = c0;
    this.c2 = c2;
    this.c3 = c3;
    this.etAccount = etAccount;
    this.etPassword1 = etPassword1;
    this.etPassword2 = etPassword2;
    this.ivBack = ivBack;
    this.ivPassword1 = ivPassword1;
    this.ivPassword2 = ivPassword2;
    this.layoutAccount = layoutAccount;
    this.layoutAccountLoginBg = layoutAccountLoginBg;
    this.main = main;
    this.tvFin = tvFin;
    this.tvFinC = tvFinC;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAAResetPasswordFastBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is neither attached nor given parent-based layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAAResetPasswordFastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent, when present, only shapes the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_a_a_reset_password_fast, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAAResetPasswordFastBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its resource name.
    int id;
    // A break from any lookup skips construction and lands on the error path with id naming the
    // failed view.
    missingId: {
      id = R.id.c_0;
      CardView c0 = ViewBindings.findChildViewById(rootView, id);
      if (c0 == null) {
        break missingId;
      }

      id = R.id.c_2;
      CardView c2 = ViewBindings.findChildViewById(rootView, id);
      if (c2 == null) {
        break missingId;
      }

      id = R.id.c_3;
      CardView c3 = ViewBindings.findChildViewById(rootView, id);
      if (c3 == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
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

      id = R.id.layout_account;
      LinearLayout layoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccount == null) {
        break missingId;
      }

      id = R.id.layout_account_login_bg;
      LinearLayout layoutAccountLoginBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountLoginBg == null) {
        break missingId;
      }

      // main cannot be missing because it is the root, not a search result; only the cast can fail
      // here, with ClassCastException for a non-LinearLayout root.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tv_fin;
      TextView tvFin = ViewBindings.findChildViewById(rootView, id);
      if (tvFin == null) {
        break missingId;
      }

      id = R.id.tv_fin_c;
      CardView tvFinC = ViewBindings.findChildViewById(rootView, id);
      if (tvFinC == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views.
      return new ActivityAAResetPasswordFastBinding((LinearLayout) rootView, c0, c2, c3, etAccount,
          etPassword1, etPassword2, ivBack, ivPassword1, ivPassword2, layoutAccount,
          layoutAccountLoginBg, main, tvFin, tvFinC);
    }
    // For example, if both tv_fin and tv_fin_c are absent, the message names only tv_fin, because
    // the lookup of tv_fin breaks out before tv_fin_c is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
