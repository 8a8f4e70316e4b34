/*
 * Runs login and registration from one form. Once the agreement tick is set, a tap on either
 * button posts the trimmed account and password over OkHttp. Each reply comes back through the
 * handler, tagged by one of three flags. A login reply with a token stores it and starts the user
 * request. A user reply stores the user, its id and the account, then opens the main screen and
 * closes this one. A successful registration starts the same login chain. The view binding is
 * shared by the listeners, the watcher and the handler, and it is nulled in onDestroy.
 */
package com.activity.account;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.activity.base.KWebviewActivity;
import com.activity.base.WebActivity;
import com.activity.main.AAResetPasswordActivity;
import com.activity.main.AAResetPasswordFastActivity;
import com.activity.main.MainActivity;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.iot.agent.R;
import com.iot.agent.databinding.ActivityAALoginBinding;
import com.eltaza.bean.AccountBean;
import com.eltaza.bean.ResponseBean;
import com.eltaza.bean.UserBean;
import com.eltaza.data.Keys;
import com.eltaza.data.NetUrl;
import com.eltaza.net.HttpClient;
import com.eltaza.util.HandlerController;
import com.eltaza.util.MakeBuilder;
import com.eltaza.util.ParamBuilder;
import com.eltaza.widget.BaseActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Login and register screen: logs in, fetches the user and stores token, user and account, then
 * opens the main screen. The policy must be ticked first.
 */
public class AALoginActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Message what values that tag which request a reply belongs to; handleMessage switches on
	 * them.
	 */
	private final int Flag_UserLogin = 6;
	private final int Flag_UserInfo = 7;
	private final int Flag_UserRegister = 8;

	/**
	 * Set in onCreate and cleared in onDestroy; every listener, the text watcher and the handler
	 * reach the views through it.
	 */
	private ActivityAALoginBinding bind;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setSystemTopBar(0, true);
		bind = ActivityAALoginBinding.inflate(getLayoutInflater());
		setContentView(bind.getRoot());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// After this, bind is null, so any late reply must be stopped by the handler's hasDestroy
		// check before it touches a view.
		bind = null;
	}

	@Override
	protected void initWidget() {
		// The page opens in login mode.
		showRegist(false);
	}

	@Override
	protected void initData() {
		//记住的账户
		AccountBean account = preferences.read(Keys.Local_Account, AccountBean.class);
		// Only the account name goes back into the field; the stored password is not filled in.
		if (account != null) {
			bind.etAccount.setText(account.account);
		}
	}

	@Override
	protected void bindListener() {
		bind.etAccount.addTextChangedListener(inputListener);
		bind.etPassword.addTextChangedListener(inputListener);
		// Set after the watcher is attached, so afterTextChanged runs once and, with the password
		// empty, both buttons start disabled.
		bind.etPassword.setText("");

		bind.ivPassword.setOnClickListener(this);
		bind.layoutSurePolicy.setOnClickListener(this);
		bind.itCheckPolicy1.setOnClickListener(this);
		bind.itCheckPolicy2.setOnClickListener(this);
		bind.tvLogin0.setOnClickListener(this);
		bind.tvRegist0.setOnClickListener(this);
		bind.tvLogin.setOnClickListener(this);
		bind.tvRegist.setOnClickListener(this);
		bind.tvResetPassword.setOnClickListener(this);
		bind.tvResetPassword1.setOnClickListener(this);
	}

	@Override
	protected void windowInitialized() {

	}

	@Override
	public void onClick(View v) {
		if (v == bind.ivPassword) {
			// The eye icon's selected state is the visibility flag: selected shows the password as
			// plain text, unselected masks it again.
			bind.ivPassword.setSelected(!bind.ivPassword.isSelected());
			bind.ivPassword.setImageResource(bind.ivPassword.isSelected() ? R.drawable.aa_ic_28 : R.drawable.aa_ic_29);
			if (bind.ivPassword.isSelected()) {
				bind.etPassword.setInputType(InputType.TYPE_CLASS_TEXT);
			} else {
				bind.etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
			}
		}
		else if (v == bind.layoutSurePolicy) {
			// This image's selected state is the agreement tick that both login and register
			// check.
			bind.layoutSureimage.setSelected(!bind.layoutSureimage.isSelected());
		}
		else if (v == bind.itCheckPolicy1) {
			// The user agreement opens in KWebviewActivity and the privacy policy in WebActivity,
			// each given a title and the document address as extras.
			Intent it = new Intent(getActivity(), KWebviewActivity.class);
			it.putExtra(Keys.Intent_Param, "用户协议");
			it.putExtra(Keys.Intent_Data, NetUrl.PDFFileUserAgreement2);
			startActivity(it);
		}
		else if (v == bind.itCheckPolicy2) {
			Intent it = new Intent(getActivity(), WebActivity.class);
			it.putExtra(Keys.Intent_Param, "隐私政策");
			it.putExtra(Keys.Intent_Data, NetUrl.PDFFileUserAgreement);
			startActivity(it);
		}
		else if (v == bind.tvLogin0) {
			showRegist(false);
		}
		else if (v == bind.tvRegist0) {
			showRegist(true);
		}
		else if (v == bind.tvLogin || v == bind.tvRegist) {
			hideKeyboard(bind.etAccount);
			hideKeyboard(bind.etPassword);
			// The keyboards are hidden before this check, so they close even when the tick is
			// missing and the request is refused.
			if (!bind.layoutSureimage.isSelected()) {
				getToast().showWindow("请先阅读并同意《用户协议》");
				return;
			}
			// Shown before the request starts; it is dismissed once the user info has been stored.
			getLoading().showWindow(null);
			if (v == bind.tvLogin) {
				tryToLogin();
			} else {
				tryToRegister();
			}
		}
		else if (v == bind.tvResetPassword) {
			startActivity(new Intent(getActivity(), AAResetPasswordActivity.class));
		}
		else if (v == bind.tvResetPassword1) {
			startActivity(new Intent(getActivity(), AAResetPasswordFastActivity.class));
		}
	}

	/**
	 * Login mode shows the login button; register mode shows the register parts instead.
	 */
	private void showRegist(boolean regist) {
		bind.tvLogin0.setSelected(!regist);
		bind.tvRegist0.setSelected(regist);
		bind.tvLoginC.setVisibility(regist ? View.GONE : View.VISIBLE);
		bind.tvRegistC.setVisibility(regist ? View.VISIBLE : View.GONE);
		bind.layoutRegist.setVisibility(regist ? View.VISIBLE : View.GONE);
		bind.layoutRegist2.setVisibility(regist ? View.VISIBLE : View.GONE);
	}

	private final TextWatcher inputListener = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence text, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence text, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			String input1 = bind.etAccount.getText().toString().trim();
			String input2 = bind.etPassword.getText().toString().trim();
			// Both buttons need a non-blank account and password after trimming. Account "abc"
			// with password "   " trims to empty, so both buttons stay disabled in the lighter
			// colour.
			boolean enable = !TextUtils.isEmpty(input1) && !TextUtils.isEmpty(input2);
			bind.tvLogin.setEnabled(enable);
			bind.tvLogin.setBackgroundColor(Color.parseColor(enable ? "#5783E2" : "#AAC1F1"));
			bind.tvRegist.setEnabled(enable);
			bind.tvRegist.setBackgroundColor(Color.parseColor(enable ? "#5783E2" : "#AAC1F1"));
		}
	};

	private final HandlerController handler = new HandlerController() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Replies can arrive after the page is gone; bind is null by then, so handling stops
			// here.
			if (hasDestroy()) {
				return;
			}
			if (msg.arg1 != Arg1Success) {
				getToast().showWindow(msg.obj);
				return;
			}
			switch (msg.what) {
				case Flag_UserLogin:{
					// The code comes from the parsed reply, but the token is read from the top
					// level of the raw JSON, not from data. {"code":200,"token":"t"} stores t and
					// asks for the user; code 200 without a token falls through to the msg toast.
					ResponseBean bean = ResponseBean.fromJson(msg.obj.toString());
					if (bean.getCode() == 200) {
						JSONObject object = JSON.parseObject(msg.obj.toString());
						String token = object.getString("token");
						if (!TextUtils.isEmpty(token)) {
							preferences.write(Keys.Local_Token, token);
							getUserInfo();
							break;
						}
					}
					getToast().showWindow(bean.getMsg());
					break;
				}

				case Flag_UserInfo:{
					ResponseBean bean = ResponseBean.fromJson(msg.obj.toString());
					if (bean.getCode() == 200) {
						// Read from the raw reply, so ids keep their text as sent.
						UserBean user = JSON.parseObject(msg.obj.toString()).getObject("data", UserBean.class);
						if (user != null) {
							preferences.write(Keys.Local_User, user);
							// The user object and its appUserId are stored under separate keys.
							preferences.write(Keys.Local_UserId, user.appUserId);

							//记住账户
							AccountBean account = new AccountBean();
							// The same trimmed strings that were sent in the login request are
							// saved.
							account.account = bind.etAccount.getText().toString().trim();
							account.password = bind.etPassword.getText().toString().trim();
							account.isAutoLogin = true;
							preferences.write(Keys.Local_Account, account);

							getLoading().dismiss();
							startActivity(new Intent(getActivity(), MainActivity.class));
							// This page is closed after the main screen starts, so the login form
							// does not stay on the back stack.
							finishActivity();
							break;
						}
					}
					getToast().showWindow(bean.getMsg());
					break;
				}

				case Flag_UserRegister:{
					ResponseBean bean = ResponseBean.fromJson(msg.obj.toString());
					if (bean.getCode() == 200) {
						// A successful registration logs in with the same fields, which leads on
						// to the user request; the register msg is shown in either case.
						tryToLogin();
					}
					getToast().showWindow(bean.getMsg());
					break;
				}
			}
		}
	};

	/**
	 * Posts the trimmed fields as JSON. The reply body reaches the handler as Flag_UserLogin; on a
	 * network error, an empty message with that flag follows after one second.
	 */
	void tryToLogin() {
		JSONObject param = new JSONObject();
		param.put("username", bind.etAccount.getText().toString().trim());
		param.put("password", bind.etPassword.getText().toString().trim());
		Request.Builder builder = MakeBuilder.make().postBody(NetUrl.URL0Login, param);
		HttpClient.getDefault().newCall(builder.build()).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				handler.sendEmptyMessageDelayed(Flag_UserLogin, 1000);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				sendMessageWithType(response, Flag_UserLogin);
			}
		});
	}

	/**
	 * Works like tryToLogin but posts to the register address, and its replies are tagged
	 * Flag_UserRegister.
	 */
	void tryToRegister() {
		JSONObject param = new JSONObject();
		param.put("username", bind.etAccount.getText().toString().trim());
		param.put("password", bind.etPassword.getText().toString().trim());
		Request.Builder builder = MakeBuilder.make().postBody(NetUrl.URL0Register, param);
		HttpClient.getDefault().newCall(builder.build()).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				handler.sendEmptyMessageDelayed(Flag_UserRegister, 1000);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				sendMessageWithType(response, Flag_UserRegister);
			}
		});
	}

	/**
	 * GET for the user info, started once a login token is stored; its reply is handled as
	 * Flag_UserInfo.
	 */
	void getUserInfo() {
		Request.Builder builder = MakeBuilder.make().get(new ParamBuilder().getFullUrl(NetUrl.URL0UserInfo));
		HttpClient.getDefault().newCall(builder.build()).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				handler.sendEmptyMessageDelayed(Flag_UserInfo, 1000);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				sendMessageWithType(response, Flag_UserInfo);
			}
		});
	}

	/**
	 * Reads the whole body into a String on the OkHttp callback thread and passes it to the
	 * handler under the given what; with no body, obj stays null.
	 */
	void sendMessageWithType(Response response, int what) throws IOException {
		Message message = new Message();
		ResponseBody body = response.body();
		if (body != null) {
			message.obj = body.string();
		}
		message.what = what;
		handler.sendMessage(message);
	}

}
