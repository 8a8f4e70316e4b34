/*
 * Works as an entry screen that waits for privacy consent before moving on. On every resume it
 * reads the boolean "IsAgreed" from the "PrivacyPolicy" preferences. If that flag is unset, a
 * dialog that cannot be cancelled offers three choices: agree stores the flag and moves on,
 * disagree finishes, and the third opens the agreement page in WebActivity. Once consent exists, a
 * 2000 ms delayed task opens login or the main screen, depending on whether a local user is
 * stored. onPause cancels that task.
 */
package com.activity.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.activity.account.AALoginActivity;
import com.activity.main.MainActivity;
import com.iot.agent.databinding.ActivityWelcomeBinding;
import com.eltaza.bean.UserBean;
import com.eltaza.data.NetUrl;
import com.eltaza.widget.BaseActivity;

public class WelcomeActivity extends BaseActivity implements View.OnClickListener {
	private ActivityWelcomeBinding bind;
	/**
	 * Bound to the main looper, so the delayed navigation runs on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.bind = ActivityWelcomeBinding.inflate(getLayoutInflater());
		setContentView(bind.getRoot());
	}

	@Override
	protected void onPause() {
		super.onPause();
		// This drops pending navigation while the screen is paused. onResume re-runs the check and
		// posts a fresh 2000 ms delay.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.bind = null;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Checking in onResume means the dialog appears again after the user returns from the
		// policy page, since the flag is still false then.
		checkPrivacyConsent();
	}

	@Override
	protected void initWidget() {

	}

	@Override
	protected void bindListener() {

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void windowInitialized() {

	}

	@Override
	public void onClick(View v) {

	}

	private void checkPrivacyConsent() {
		final SharedPreferences prefs = getSharedPreferences("PrivacyPolicy", Context.MODE_PRIVATE);
		boolean isAgreed = prefs.getBoolean("IsAgreed", false);
		if (!isAgreed) {
			// setCancelable(false) keeps back or outside taps from closing the dialog, so one of
			// the three buttons must be chosen.
			new AlertDialog.Builder(this).setTitle("用户协议和隐私政策").setMessage("1.自启动权限,为了提供更好的服务，应用可能会在设备重启后自动启动，请您确认是否允许。\n我们需要收集设备信息（如 Android ID、IMSI、IMEI、MAC）以提供更好的服务，请您阅读隐私政策并同意后继续使用。").setCancelable(false).setPositiveButton("同意", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// apply() writes in the background, but later reads of these preferences
					// already see true.
					prefs.edit().putBoolean("IsAgreed", true).apply();
					proceedToNext();
				}
			}).setNegativeButton("不同意", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					finish();
				}
			}).setNeutralButton("查看隐私政策", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The dialog closes when this button is pressed. It shows again in onResume
					// when the user comes back without having agreed.
					Intent intent = new Intent(getActivity(), WebActivity.class);
					intent.putExtra("Intent_Param", "用户协议");
					intent.putExtra("Intent_Data", NetUrl.PDFFileUserAgreement);
					startActivity(intent);
				}
			}).show();
		} else {
			proceedToNext();
		}
	}

	private void proceedToNext() {
		// Earlier posts are cleared, so repeated calls leave only one navigation pending.
		handler.removeCallbacksAndMessages(null);
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				//判断本地用户
				UserBean userBean = preferences.read("Local_User", UserBean.class);
				// A null user opens login, and any stored user goes straight to the main screen.
				if (userBean == null) {
					startActivity(new Intent(getActivity(), AALoginActivity.class));
				} else {
					startActivity(new Intent(getActivity(), MainActivity.class));
				}
				// Finishing means back from the next screen does not return here.
				finishActivity();
			}
		}, 2000);
	}

}
