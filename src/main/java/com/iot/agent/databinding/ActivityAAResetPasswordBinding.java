/*
 * Binds the activity_a_a_reset_password layout: six CardViews, four EditTexts, three ImageViews,
 * two nested LinearLayouts and three TextViews. The LinearLayout root is also exposed as the main
 * field. Inflation goes through bind, which resolves each required child in a fixed order. It
 * stops at the first one absent with a NullPointerException naming it; when all are found, it
 * hands them to the private constructor. Afterwards the binding holds only final references, and
 * getRoot and main return the same object.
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

public final class ActivityAAResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView c0;

  @NonNull
  public final CardView c1;

  @NonNull
  public final CardView c2;

  @NonNull
  public final CardView c3;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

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
   * This is the root view itself, not a child, so it is the same LinearLayout that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvFin;

  @NonNull
  public final CardView tvFinC;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final CardView tvLoginC;

  /**
   * Receives the root twice, as rootView and as main; bind passes the same cast object for both.
   */
  private ActivityAAResetPasswordBinding(@NonNull LinearLayout rootView, @NonNull CardView c0,
      @NonNull CardView c1, @NonNull CardView c2, @NonNull CardView c3, @NonNull EditText etAccount,
      @NonNull EditText etPassword, @NonNull EditText etPassword1, @NonNull EditText etPassword2,
      @NonNull ImageView ivBack, @NonNull ImageView ivPassword1, @NonNull ImageView ivPassword2,
      @NonNull LinearLayout layoutAccount, @NonNull LinearLayout layoutAccountLoginBg,
      @NonNull LinearLayout main, @NonNull TextView tvCode, @NonNull TextView tvFin,
      @NonNull CardView tvFinC, @NonNull TextView tvLogin, @NonNull CardView tvLoginC) {
    this.rootView = rootView;
    this.c0 = c0;
    this.c1 = c1;
    this.c2 = c2;
    this.c3 = c3;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.etPassword1 = etPassword1;
    this.etPassword2 = etPassword2;
    this.ivBack = ivBack;
    this.ivPassword1 = ivPassword1;
    this.ivPassword2 = ivPassword2;
    this.layoutAccount = layoutAccount;
    this.layoutAccountLoginBg = layoutAccountLoginBg;
    this.main = main;
    this.tvCode = tvCode;
    this.tvFin = tvFin;
    this.tvFinC = tvFinC;
    this.tvLogin = tvLogin;
    this.tvLoginC = tvLoginC;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAAResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAAResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout parameters only; the addView below does the attaching and throws
    // NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_a_a_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAAResetPasswordBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its resource name.
    int id;
    // Every null result breaks to the end of this block, leaving id at the lookup that failed.
    missingId: {
      id = R.id.c_0;
      CardView c0 = ViewBindings.findChildViewById(rootView, id);
      if (c0 == null) {
        break missingId;
      }

      id = R.id.c_1;
      CardView c1 = ViewBindings.findChildViewById(rootView, id);
      if (c1 == null) {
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

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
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

      // main is the root itself, taken by cast rather than through findChildViewById, which
      // searches only descendants. This step has no null check and cannot break out, but it throws
      // ClassCastException when the root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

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

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_c;
      CardView tvLoginC = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginC == null) {
        break missingId;
      }

      // The same rootView cast fills both the root and the main arguments.
      return new ActivityAAResetPasswordBinding((LinearLayout) rootView, c0, c1, c2, c3, etAccount,
          etPassword, etPassword1, etPassword2, ivBack, ivPassword1, ivPassword2, layoutAccount,
          layoutAccountLoginBg, main, tvCode, tvFin, tvFinC, tvLogin, tvLoginC);
    }
    // For example, if tv_code is absent, the lookups through layout_account_login_bg succeed and
    // main is set. tv_code then breaks out, and the message names tv_code; later views such as
    // tv_login are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
