/*
 * Shows a web page in a WebView with a progress bar. The title comes from "Intent_Param" and the
 * address from "Intent_Data". An empty or non-matching address shows a message, and the screen
 * closes when it is dismissed. Every link clicked on the page goes through the same WEB_URL check:
 * valid ones load in this view and invalid ones only show a message. The progress bar is shown
 * when a page starts and hidden when it finishes or progress reaches 100. Back and the back icon
 * close the activity, and onDestroy empties and destroys the WebView.
 */
package com.activity.base;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;

import com.iot.agent.R;
import com.iot.agent.databinding.ActivityWebBinding;
import com.eltaza.util.AnimManager;
import com.eltaza.widget.BaseActivity;

public class WebActivity extends BaseActivity implements View.OnClickListener {
	private ActivityWebBinding bind;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setSystemTopBar(getResources().getColor(R.color.main_title), true);
		this.bind = ActivityWebBinding.inflate(getLayoutInflater());
		setContentView(bind.getRoot());
	}

	@Override
	protected void onDestroy() {
		if (bind != null && bind.wbContent != null) {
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

		String url = getIntent().getStringExtra("Intent_Data");
		// Null or "" fails isEmpty first. Anything else must match WEB_URL in full before loading.
		if (TextUtils.isEmpty(url) || !Patterns.WEB_URL.matcher(url).matches()) {
			getToast().showWindow("地址不可用");
			getToast().setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					finishActivity();
				}
			});
			return;
		}

		// Any Throwable from setup or loadUrl only shows a message and is printed. The screen
		// stays open.
		try {
			// The bar is reset to 0 so it does not keep the value from an earlier load.
			bind.pbWeb.setProgress(0);
			bind.pbWeb.setVisibility(View.VISIBLE);

			bind.wbContent.getSettings().setUseWideViewPort(true); //设置此属性，可任意比例缩放
			bind.wbContent.getSettings().setLoadWithOverviewMode(true); //设置自适应屏幕，两者合用
			bind.wbContent.getSettings().setJavaScriptEnabled(true);
			bind.wbContent.setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					if (TextUtils.isEmpty(url) || !Patterns.WEB_URL.matcher(url).matches()) {
						getToast().showWindow("无效链接");
					} else {
						view.loadUrl(url);
					}
					return true;
				}

				@Override
				public void onPageStarted(WebView view, String url, Bitmap favicon) {
					super.onPageStarted(view, url, favicon);
					bind.pbWeb.setVisibility(View.VISIBLE);
				}

				@Override
				public void onPageFinished(WebView view, String url) {
					super.onPageFinished(view, url);
					bind.pbWeb.setVisibility(View.GONE);
				}
			});
			bind.wbContent.setWebChromeClient(new WebChromeClient() {
				@Override
				public void onProgressChanged(WebView view, int newProgress) {
					super.onProgressChanged(view, newProgress);

					// bind becomes null in onDestroy, so progress callbacks are ignored once
					// hasDestroy() reports true.
					if (!hasDestroy()) {
						bind.pbWeb.setProgress(newProgress);
						// A value of 100 hides the bar even if onPageFinished has not fired yet.
						if (newProgress >= 100) {
							bind.pbWeb.setVisibility(View.GONE);
						}
					}
				}
			});
			bind.wbContent.loadUrl(url);
		} catch (Throwable throwable) {
			getToast().showWindow("网页加载异常");
			throwable.printStackTrace();
		}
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
		// Consuming the back key closes the screen instead of going back in page history.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finishActivity();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
