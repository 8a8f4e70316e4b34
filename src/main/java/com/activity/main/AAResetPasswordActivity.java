/*
 * Runs a two-step account screen that first collects an account and password, then a new password
 * entered twice, and registers that account. Step one's button and the keyboard's done action
 * switch the visible views to step two, and the back button either returns to step one or closes
 * the screen. Each network call is enqueued on OkHttp, and its response body is passed through
 * sendMessageWithType to a HandlerController, which dismisses the loading view and decides on
 * toasts, token storage or a follow-up login. A successful registration chains into tryToLogin
 * with the same credentials, and a login with a non-empty token stores it under "Local_Token".
 */
package com.activity.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.iot.agent.databinding.ActivityAAResetPasswordBinding;
import com.eltaza.bean.ResponseBean;
import com.eltaza.data.NetUrl;
import com.eltaza.net.HttpClient;
import com.eltaza.util.AnimManager;
import com.eltaza.util.HandlerController;
import com.eltaza.util.MakeBuilder;
import com.eltaza.widget.BaseActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class AAResetPasswordActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Message what codes for the handler; only Flag_UserLogin and Flag_UserRegister have a case in
	 * handleMessage.
	 */
	private final int Flag_UserLogin = 6;
	private final int Flag_UserInfo = 7;
	private final int Flag_UserRegister = 8;
	private final int Flag_ImageUpload = 2;
	/**
	 * Holds the timer from the latest startCountdown so onDestroy can cancel it.
	 */
	private CountDownTimer countDownTimer;


	/**
	 * Set in onCreate and cleared in onDestroy; every listener and callback reads the views
	 * through it.
	 */
	private ActivityAAResetPasswordBinding bind;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setSystemTopBar(0, true);
		bind = ActivityAAResetPasswordBinding.inflate(getLayoutInflater());
		setContentView(bind.getRoot());
	}

	@Override
	protected void initWidget() {
	    
	}

	@Override
	protected void windowInitialized() {
	    
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels the timer before bind is cleared, because onTick and onFinish write to
		// bind.tvCode.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		bind = null;
	}

	@Override
	protected void bindListener() {
		bind.main.setOnClickListener(this);
		bind.etAccount.addTextChangedListener(inputListener);
		bind.etPassword.addTextChangedListener(inputListener);
		bind.etPassword1.addTextChangedListener(inputListener2);
		bind.etPassword2.addTextChangedListener(inputListener2);
		// The keyboard's done action on the step-one password goes through tvLogin's click branch;
		// returning false leaves the default editor action to run as well.
		bind.etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					bind.tvLogin.performClick();
				}
				return false;
			}
		});

		bind.tvCode.setOnClickListener(this);
		bind.ivPassword1.setOnClickListener(this);
		bind.ivPassword2.setOnClickListener(this);
		bind.tvLogin.setOnClickListener(this);
		bind.ivBack.setOnClickListener(this);
		bind.tvFin.setOnClickListener(this);
	}

	@Override
	protected void initData() {

	}

	@Override
	public void onClick(View v) {
		// This branch only starts the countdown; it sends no request.
		if (v == bind.tvCode) {
			startCountdown();
		}
		else if (v == bind.ivPassword1) {
			// Selected means the text shows as plain text, and unselected puts the password
			// masking back.
			v.setSelected(!v.isSelected());
			if (v.isSelected()) {
				bind.etPassword1.setInputType(InputType.TYPE_CLASS_TEXT);
			}
			else {
				bind.etPassword1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			}
			// Changing the input type moves the caret, so it is put back at the end of the current
			// text.
			bind.etPassword1.setSelection(bind.etPassword1.getText().toString().length());
		}
		else if (v == bind.ivPassword2) {
			v.setSelected(!v.isSelected());
			if (v.isSelected()) {
				bind.etPassword2.setInputType(InputType.TYPE_CLASS_TEXT);
			}
			else {
				bind.etPassword2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			}
			bind.etPassword2.setSelection(bind.etPassword2.getText().toString().length());
		}
		else if (v == bind.tvLogin) {
			// Hides step one (c0, c1, tvLoginC) and shows step two (c2, c3, tvFinC); no network
			// call happens here.
			bind.c0.setVisibility(View.GONE);
			bind.c1.setVisibility(View.GONE);
			bind.tvLoginC.setVisibility(View.GONE);
			bind.c2.setVisibility(View.VISIBLE);
			bind.c3.setVisibility(View.VISIBLE);
			bind.tvFinC.setVisibility(View.VISIBLE);
		}
		else if (v == bind.tvFin) {
			// Registration sends the account with etPassword1; the step-one etPassword is not part
			// of this request.
			tryToRegister();
		}
		else if (v == bind.ivBack) {
			// tvFinC being visible means step two is showing, so back returns to step one instead
			// of closing the screen.
			if (bind.tvFinC.getVisibility() == View.VISIBLE) {
				bind.c0.setVisibility(View.VISIBLE);
				bind.c1.setVisibility(View.VISIBLE);
				bind.tvLoginC.setVisibility(View.VISIBLE);
				bind.c2.setVisibility(View.GONE);
				bind.c3.setVisibility(View.GONE);
				bind.tvFinC.setVisibility(View.GONE);
				return;
			}
			// On step one, the back button shakes, and the activity finishes only when the
			// animation reports endStatus true.
			AnimManager.setShakeListener(v, new AnimManager.AnimStatusListener() {
				@Override
				public void hasPlayEnd(boolean endStatus) {
					if (endStatus) {
						finishActivity();
					}
				}
			});
		}
	}

	/**
	 * tvCode stays disabled for the whole 60-second countdown, so it cannot start a second timer
	 * until onFinish enables it again.
	 */
	private void startCountdown() {
		bind.tvCode.setEnabled(false);

		countDownTimer = new CountDownTimer(60000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Integer division drops the remainder, so 59400 ms left shows as 59.
				bind.tvCode.setText(millisUntilFinished/1000 + "s后可重发");
			}

			@Override
			public void onFinish() {
				bind.tvCode.setEnabled(true);
				bind.tvCode.setText("获取验证码");
			}
		};

		countDownTimer.start();
	}

	/**
	 * Shared by etAccount and etPassword and ignores s, rechecking both fields on every edit; the
	 * account is trimmed but the password is not, so a password of one space still enables
	 * tvLogin.
	 */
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
			String input2 = bind.etPassword.getText().toString();
			if (TextUtils.isEmpty(input1) || TextUtils.isEmpty(input2)) {
				bind.tvLogin.setEnabled(false);
				bind.tvLogin.setBackgroundColor(Color.parseColor("#88000000"));
			} else {
				bind.tvLogin.setEnabled(true);
				bind.tvLogin.setBackgroundColor(Color.parseColor("#000000"));
			}
		}
	};

	/**
	 * The first field is trimmed and compared with the trimmed second field: "abc " and "abc"
	 * enable tvFin, while "  " in the first field disables it.
	 */
	private final TextWatcher inputListener2 = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence text, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence text, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			String input1 = bind.etPassword1.getText().toString().trim();
			String input2 = bind.etPassword2.getText().toString();
			if (TextUtils.isEmpty(input1) || TextUtils.isEmpty(input2) || !input1.equals(input2.trim())) {
				bind.tvFin.setEnabled(false);
				bind.tvFin.setBackgroundColor(Color.parseColor("#88000000"));
			} else {
				bind.tvFin.setEnabled(true);
				bind.tvFin.setBackgroundColor(Color.parseColor("#000000"));
			}
		}
	};

	/**
	 * Receives every network result; the loading view is dismissed first so it closes even when
	 * the screen is destroyed or the result is an error.
	 */
	private final HandlerController handler = new HandlerController() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			getLoading().dismiss();
			if (hasDestroy()) {
				return;
			}
			// A message whose arg1 is not Arg1Success shows msg.obj as a toast and skips the
			// switch.
			if (msg.arg1 != Arg1Success) {
				getToast().showWindow(msg.obj);
				return;
			}
			switch (msg.what) {
				// Code 200 with a non-empty top-level "token" stores it and breaks without a
				// toast; any other case shows the bean's message.
				case Flag_UserLogin:{
					ResponseBean bean = ResponseBean.fromJson(msg.obj.toString());
					if (bean.getCode() == 200) {
						JSONObject object = JSON.parseObject(msg.obj.toString());
						if (object != null) {
							String token = object.getString("token");
							if (token != null && !token.isEmpty()) {
								preferences.write("Local_Token", token);
								break;
							}
						}
					}
					getToast().showWindow(bean.getMsg());
					break;
				}

				case Flag_UserRegister:{
					ResponseBean bean = ResponseBean.fromJson(msg.obj.toString());
					if (bean.getCode() == 200) {
						// A successful registration logs in with the same fields, and the bean's
						// message is shown as a toast whatever the code.
						tryToLogin();
					}
					getToast().showWindow(bean.getMsg());
					break;
				}
			}
		}
	};



	/**
	 * Posts the account and the trimmed step-one etPassword to the login URL; the result arrives
	 * as Flag_UserLogin.
	 */
	void loadCode() {
		String msisdn = bind.etAccount.getText().toString().trim();
		String pwd = bind.etPassword.getText().toString().trim();
		JSONObject param = new JSONObject();
		param.put("username", msisdn);
		param.put("password", pwd);
		Request.Builder builder = MakeBuilder.make().postBody(NetUrl.URL0Login, param);
		HttpClient.getDefault().newCall(builder.build()).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				// No response exists here, so an empty Flag_UserLogin message is sent after one
				// second with obj left null.
				handler.sendEmptyMessageDelayed(Flag_UserLogin,1*1000);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				sendMessageWithType(response, Flag_UserLogin);
			}
		});
	}

	/**
	 * Posts the account and the trimmed etPassword1 to the login URL, so after registration it
	 * logs in with the new password.
	 */
	void tryToLogin() {
		String msisdn = bind.etAccount.getText().toString().trim();
		String pwd = bind.etPassword1.getText().toString().trim();
		JSONObject param = new JSONObject();
		param.put("username", msisdn);
		param.put("password", pwd);
		Request.Builder builder = MakeBuilder.make().postBody(NetUrl.URL0Login, param);
		HttpClient.getDefault().newCall(builder.build()).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				handler.sendEmptyMessageDelayed(Flag_UserLogin,1*1000);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				sendMessageWithType(response, Flag_UserLogin);
			}
		});
	}

	/**
	 * Posts the trimmed account and etPassword1 as username and password to the register URL; the
	 * result arrives as Flag_UserRegister.
	 */
	void tryToRegister() {
		String msisdn = bind.etAccount.getText().toString().trim();
		String pwd = bind.etPassword1.getText().toString().trim();
		JSONObject param = new JSONObject();
		param.put("username", msisdn);
		param.put("password", pwd);
		Request.Builder builder = MakeBuilder.make().postBody(NetUrl.URL0Register, param);
		HttpClient.getDefault().newCall(builder.build()).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				handler.sendEmptyMessageDelayed(Flag_UserRegister,1*1000);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				sendMessageWithType(response, Flag_UserRegister);
			}
		});
	}

	/**
	 * Reads the whole body as one string and sends it under the given what code; arg1 is not set
	 * here and keeps the Message default of 0.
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
