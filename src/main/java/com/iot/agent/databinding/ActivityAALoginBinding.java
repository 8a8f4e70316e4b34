/*
 * Gives typed access to the views of the activity_a_a_login layout, whose root is a
 * RelativeLayout. inflate builds the tree and passes its root to bind, which looks up twenty
 * required views by ID in a fixed order and passes them, together with the root twice, to the
 * private constructor. The root fills both the private rootView behind getRoot and the public
 * field main, so the two always refer to the same view. If a lookup returns null, bind throws a
 * NullPointerException naming that ID, and no instance is created.
 */
package com.iot.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.agent.R;

public final class ActivityAALoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView itCheckPolicy0;

  @NonNull
  public final TextView itCheckPolicy1;

  @NonNull
  public final TextView itCheckPolicy2;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final LinearLayout layoutAccount;

  @NonNull
  public final LinearLayout layoutAccountLoginBg;

  @NonNull
  public final LinearLayout layoutRegist;

  @NonNull
  public final LinearLayout layoutRegist2;

  @NonNull
  public final LinearLayout layoutSurePolicy;

  @NonNull
  public final ImageView layoutSureimage;

  /**
   * Not looked up by ID: bind sets it to the root itself, so changes made through main affect the
   * view returned by getRoot.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLogin0;

  @NonNull
  public final CardView tvLoginC;

  @NonNull
  public final TextView tvRegist;

  @NonNull
  public final TextView tvRegist0;

  @NonNull
  public final CardView tvRegistC;

  @NonNull
  public final TextView tvResetPassword;

  @NonNull
  public final TextView tvResetPassword1;

  private ActivityAALoginBinding(@NonNull RelativeLayout rootView, @NonNull EditText etAccount,
      @NonNull EditText etPassword, @NonNull TextView itCheckPolicy0,
      @NonNull TextView itCheckPolicy1, @NonNull TextView itCheckPolicy2,
      @NonNull ImageView ivPassword, @NonNull LinearLayout layoutAccount,
      @NonNull LinearLayout layoutAccountLoginBg, @NonNull LinearLayout layoutRegist,
      @NonNull LinearLayout layoutRegist2, @NonNull LinearLayout layoutSurePolicy,
      @NonNull ImageView layoutSureimage, @NonNull RelativeLayout main, @NonNull TextView tvLogin,
      @NonNull TextView tvLogin0, @NonNull CardView tvLoginC, @NonNull TextView tvRegist,
      @NonNull TextView tvRegist0, @NonNull CardView tvRegistC, @NonNull TextView tvResetPassword,
      @NonNull TextView tvResetPassword1) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.itCheckPolicy0 = itCheckPolicy0;
    this.itCheckPolicy1 = itCheckPolicy1;
    this.itCheckPolicy2 = itCheckPolicy2;
    this.ivPassword = ivPassword;
    this.layoutAccount = layoutAccount;
    this.layoutAccountLoginBg = layoutAccountLoginBg;
    this.layoutRegist = layoutRegist;
    this.layoutRegist2 = layoutRegist2;
    this.layoutSurePolicy = layoutSurePolicy;
    this.layoutSureimage = layoutSureimage;
    this.main = main;
    this.tvLogin = tvLogin;
    this.tvLogin0 = tvLogin0;
    this.tvLoginC = tvLoginC;
    this.tvRegist = tvRegist;
    this.tvRegist0 = tvRegist0;
    this.tvRegistC = tvRegistC;
    this.tvResetPassword = tvResetPassword;
    this.tvResetPassword1 = tvResetPassword1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAALoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes have no container to form layout
    // parameters, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAALoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done once by addView below, which needs a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_a_a_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAALoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first and breaks out of this labeled block on null, so after the block
    // id names the first missing view. For example, if et_password is absent, the checks stop
    // there and none of the later eighteen IDs are tried.
    missingId: {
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

      id = R.id.it_checkPolicy0;
      TextView itCheckPolicy0 = ViewBindings.findChildViewById(rootView, id);
      if (itCheckPolicy0 == null) {
        break missingId;
      }

      id = R.id.it_checkPolicy1;
      TextView itCheckPolicy1 = ViewBindings.findChildViewById(rootView, id);
      if (itCheckPolicy1 == null) {
        break missingId;
      }

      id = R.id.it_checkPolicy2;
      TextView itCheckPolicy2 = ViewBindings.findChildViewById(rootView, id);
      if (itCheckPolicy2 == null) {
        break missingId;
      }

      id = R.id.iv_password;
      ImageView ivPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword == null) {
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

      id = R.id.layout_regist;
      LinearLayout layoutRegist = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegist == null) {
        break missingId;
      }

      id = R.id.layout_regist2;
      LinearLayout layoutRegist2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegist2 == null) {
        break missingId;
      }

      id = R.id.layout_surePolicy;
      LinearLayout layoutSurePolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutSurePolicy == null) {
        break missingId;
      }

      id = R.id.layout_sureimage;
      ImageView layoutSureimage = ViewBindings.findChildViewById(rootView, id);
      if (layoutSureimage == null) {
        break missingId;
      }

      // Unlike the other lookups, this is a plain cast placed in mid-sequence. A root that is not
      // a RelativeLayout throws ClassCastException here, after the first twelve IDs are found and
      // before the last eight are checked.
      RelativeLayout main = (RelativeLayout) rootView;

      // id is reassigned here, so a break from the remaining checks reports one of the eight IDs
      // below, never an ID from before the cast.
      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login0;
      TextView tvLogin0 = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin0 == null) {
        break missingId;
      }

      id = R.id.tv_login_c;
      // The result type comes from the variable, so a view with ID tv_login_c that is not a
      // CardView fails here with ClassCastException rather than at the null check.
      CardView tvLoginC = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginC == null) {
        break missingId;
      }

      id = R.id.tv_regist;
      TextView tvRegist = ViewBindings.findChildViewById(rootView, id);
      if (tvRegist == null) {
        break missingId;
      }

      id = R.id.tv_regist0;
      TextView tvRegist0 = ViewBindings.findChildViewById(rootView, id);
      if (tvRegist0 == null) {
        break missingId;
      }

      id = R.id.tv_regist_c;
      // Like tv_login_c, this ID must resolve to a CardView; a view of another type would throw on
      // this line.
      CardView tvRegistC = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistC == null) {
        break missingId;
      }

      id = R.id.tv_reset_password;
      TextView tvResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPassword == null) {
        break missingId;
      }

      // Last lookup; only when it succeeds does control reach the constructor call.
      id = R.id.tv_reset_password1;
      TextView tvResetPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPassword1 == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail, since the earlier cast to RelativeLayout
      // already succeeded; main and rootView therefore receive the same object.
      return new ActivityAALoginBinding((RelativeLayout) rootView, etAccount, etPassword,
          itCheckPolicy0, itCheckPolicy1, itCheckPolicy2, ivPassword, layoutAccount,
          layoutAccountLoginBg, layoutRegist, layoutRegist2, layoutSurePolicy, layoutSureimage, main,
          tvLogin, tvLogin0, tvLoginC, tvRegist, tvRegist0, tvRegistC, tvResetPassword,
          tvResetPassword1);
    }
    // getResourceName gives the full package:type/entry name, such as
    // com.iot.agent:id/tv_reset_password1 when the final lookup is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
