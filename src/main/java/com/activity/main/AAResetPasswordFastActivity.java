/*
 * Resets an account's password from one form holding the account and a new password typed twice.
 * The watcher enables the finish button only when the account is non-blank and both password
 * fields match exactly. The finish button sends a GET request built by ParamBuilder, and the reply
 * goes through sendMessageWithType to a HandlerController. There, code 200 shows a success toast
 * and runs the back button's shake-then-finish path.
 */
package com.activity.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.iot.agent.databinding.ActivityAAResetPasswordFastBinding;
import com.eltaza.bean.ResponseBean;
import com.eltaza.data.NetUrl;
import com.eltaza.net.HttpClient;
import com.eltaza.util.AnimManager;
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

public class AAResetPasswordFastActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * The only message code handled by handleMessage.
	 */
	private final int Flag_ResetPassword = 8;


	/**
	 * Set in onCreate and cleared in onDestroy; all listeners reach the views through it.
	 */
	private ActivityAAResetPasswordFastBinding bind;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setSystemTopBar(0, true);
		bind = ActivityAAResetPasswordFastBinding.inflate(getLayoutInflater());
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
		bind = null;
	}

	@Override
	protected void bindListener() {
		bind.main.setOnClickListener(this);
		// All three fields share one watcher, so an edit in any of them rechecks the whole form.
		bind.etAccount.addTextChangedListener(inputListener);
		bind.etPassword1.addTextChangedListener(inputListener);
		bind.etPassword2.addTextChangedListener(inputListener);
		bind.ivPassword1.setOnClickListener(this);
		bind.ivPassword2.setOnClickListener(this);
		bind.ivBack.setOnClickListener(this);
		bind.tvFin.setOnClickListener(this);
	}

	@Override
	protected void initData() {

	}

	@Override
	public void onClick(View v) {
		// Selected shows plain text and unselected puts the password masking back; the caret is
		// then moved to the end because the input type changed.
		if (v == bind.ivPassword1) {
			v.setSelected(!v.isSelected());
			if (v.isSelected()) {
				bind.etPassword1.setInputType(InputType.TYPE_CLASS_TEXT);
			}
			else {
				bind.etPassword1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			}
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
		else if (v == bind.tvFin) {
			tryToResetPassword();
		}
		else if (v == bind.ivBack) {
			// Shakes the button and finishes only when the animation ends with endStatus true; the
			// success path in the handler reuses this branch.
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
	 * Passwords are compared without trimming, so "abc " and "abc" keep tvFin disabled, while the
	 * account only needs non-blank text after trimming.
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
			String input2 = bind.etPassword1.getText().toString();
			String input3 = bind.etPassword2.getText().toString();
			if (TextUtils.isEmpty(input1) || TextUtils.isEmpty(input2) || !input2.equals(input3)) {
				bind.tvFin.setEnabled(false);
				bind.tvFin.setBackgroundColor(Color.parseColor("#88000000"));
			} else {
				bind.tvFin.setEnabled(true);
				bind.tvFin.setBackgroundColor(Color.parseColor("#000000"));
			}
		}
	};


	/**
	 * Dismisses the loading view before anything else, then ignores the message if the activity is
	 * destroyed, or shows msg.obj as a toast when arg1 is not Arg1Success.
	 */
	private final HandlerController handler = new HandlerController() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			getLoading().dismiss();
			if (hasDestroy()) {
				return;
			}
			if (msg.arg1 != Arg1Success) {
				getToast().showWindow(msg.obj);
				return;
			}
			switch (msg.what) {
				case Flag_ResetPassword:{
					ResponseBean bean = ResponseBean.fromJson(msg.obj.toString());
					if (bean.getCode() == 200) {
						getToast().showWindow("重置密码成功！");
						// Clicks the back button through code, so the activity closes after the
						// shake.
						onClick(bind.ivBack);
					} else {
						getToast().showWindow("重置密码失败！");
					}
					break;
				}
			}
		}
	};



	/**
	 * Sends userName and newPassword as query parameters on a GET to URL0UpdateNewPwd; the
	 * password is trimmed here although the match check used the untrimmed text.
	 */
	void tryToResetPassword() {
		String msisdn = bind.etAccount.getText().toString().trim();
		String pwd = bind.etPassword1.getText().toString().trim();
		ParamBuilder builder = new ParamBuilder();
		builder.put("userName", msisdn);
		builder.put("newPassword", pwd);

		Request.Builder builder1 =  MakeBuilder.make().get(builder.getFullUrl(NetUrl.URL0UpdateNewPwd));
		HttpClient.getDefault().newCall(builder1.build()).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				// With no response, an empty Flag_ResetPassword message is sent after one second
				// and obj stays null.
				handler.sendEmptyMessageDelayed(Flag_ResetPassword,1*1000);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				sendMessageWithType(response, Flag_ResetPassword);
			}
		});
	}

	/**
	 * Reads the whole body as one string and sends it under the given what code; arg1 keeps the
	 * Message default of 0.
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
