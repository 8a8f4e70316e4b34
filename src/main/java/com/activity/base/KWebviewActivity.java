/*
 * Downloads a PDF from the "Intent_Data" address and shows it page by page with the PDF viewer
 * pager library. The title comes from "Intent_Param". windowInitialized creates the remote pager
 * with this activity as its download listener. onSuccess then attaches an adapter and puts the
 * pager into the layout, while onFailure shows a message and closes the screen after it is
 * dismissed. Only emptiness of the address is checked here.
 */
package com.activity.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.iot.agent.R;
import com.iot.agent.databinding.ActivityKWebBinding;
import com.eltaza.util.AnimManager;
import com.eltaza.widget.BaseActivity;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

public class KWebviewActivity extends BaseActivity implements View.OnClickListener, DownloadFile.Listener {
	/**
	 * This is set to null in onDestroy. The download callbacks test it so that they skip work once
	 * the screen is gone.
	 */
	private ActivityKWebBinding bind;

	/**
	 * The pager is created before the download result arrives but only enters the layout in
	 * onSuccess.
	 */
	private RemotePDFViewPager remotePDFViewPager;
	private PDFPagerAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setSystemTopBar(getResources().getColor(R.color.main_title), true);
		this.bind = ActivityKWebBinding.inflate(getLayoutInflater());
		setContentView(bind.getRoot());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.bind = null;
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
		if (TextUtils.isEmpty(url)) {
			getToast().showWindow("地址不可用");
			getToast().setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					finishActivity();
				}
			});
			return;
		}

		// This activity is passed as the listener, so the download result comes back through
		// onSuccess or onFailure.
		remotePDFViewPager = new RemotePDFViewPager(this, url, this);
	}

	@Override
	public void onClick(View v) {
		if (v == bind.ivBack) {
			AnimManager.setShakeListener(v, new AnimManager.AnimStatusListener() {
				@Override
				public void hasPlayEnd(boolean end) {
					if (end) {
						finishActivity();
					}
				}
			});
		}
	}

	@Override
	public void onSuccess(String url, String destinationPath) {
		if (bind == null) return;

		// isFinishing and isDestroyed stop the view work when the result arrives while the
		// activity is closing.
		if (!isFinishing() && !isDestroyed()) {
			// The adapter gets the file name taken from the URL, not destinationPath, so it finds
			// the downloaded file by that name.
			adapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
			remotePDFViewPager.setAdapter(adapter);
			// The container is cleared first, so the pager is its only child.
			bind.remotePdfRoot.removeAllViews();
			bind.remotePdfRoot.addView(remotePDFViewPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}
	}

	@Override
	public void onFailure(Exception e) {
		// The same guards as onSuccess apply, so no message is shown on a screen that is closing.
		if (bind == null || isFinishing() || isDestroyed()) return;

		getToast().showWindow("加载失败");
		getToast().setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				finishActivity();
			}
		});
	}

	@Override
	public void onProgressUpdate(int progress, int total) {

	}
}
