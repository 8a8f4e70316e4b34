/*
 * Shows a web page in a WebView. The title comes from the "Intent_Param" extra and the address
 * from the "Intent_Data" extra. An address that is empty or fails Android's WEB_URL pattern shows
 * a message, and the screen closes once that message is dismissed. Otherwise the page loads with
 * JavaScript and DOM storage on. Both the back icon and the hardware back key close the activity.
 * On destroy, the WebView is emptied and destroyed before the binding is released.
 */
package com.activity.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;

import com.iot.agent.R;
import com.iot.agent.databinding.ActivityWebBinding;
import com.eltaza.util.AnimManager;
import com.eltaza.widget.BaseActivity;

public class AWebActivity extends BaseActivity implements View.OnClickListener {
	private ActivityWebBinding bind;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setSystemTopBar(getResources().getColor(R.color.main_title), true);
		// bindListener and windowInitialized use bind without null checks, so it has to be set
		// here first.
		this.bind = ActivityWebBinding.inflate(getLayoutInflater());
		setContentView(bind.getRoot());
	}

	@Override
	protected void onDestroy() {
		if (bind != null && bind.wbContent != null) {
			// The view is swapped to an empty page and its history and child views are cleared, so
			// nothing of the old page remains when destroy() runs.
			bind.wbContent.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
			bind.wbContent.clearHistory();
			bind.wbContent.removeAllViews();
			bind.wbContent.destroy();
		}
		this.bind = null;

		super.onDestroy();
	}

	@Override
	protected void initWidget() {

	}

	@Override
	protected void bindListener() {
		bind.ivBack.setOnClickListener(this);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void windowInitialized() {
		String title = getIntent().getStringExtra("Intent_Param");
		if (!TextUtils.isEmpty(title)) {
			bind.tvTitle.setText(title);
		}

		WebSettings settings = bind.wbContent.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);

		bind.wbContent.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				return false;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}

			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				super.onReceivedError(view, request, error);
			}
		});

		String url = getIntent().getStringExtra("Intent_Data");
		// A null or "" address is caught by isEmpty. Any other address must match WEB_URL as a
		// whole string.
		if (TextUtils.isEmpty(url) || !Patterns.WEB_URL.matcher(url).matches()) {
			getToast().showWindow("地址不可用");
			// Closing is tied to the message's dismissal, so the user sees the message before the
			// screen goes.
			getToast().setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					finishActivity();
				}
			});
			return;
		}

		bind.wbContent.loadUrl(url);
	}

	@Override
	public void onClick(View v) {
		if (v == bind.ivBack) {
			// The screen closes only after the shake animation reports that it has finished.
			AnimManager.setShakeListener(v, finished -> {
                if (finished) {
                    finishActivity();
                }
            });
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key closes the screen at once instead of stepping back through page history.
		// Returning true consumes the key event.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finishActivity();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
