/*
 * Pull-to-refresh header for XRefreshView. The library calls the state methods as the pull
 * progresses, and each one changes the title text and starts or stops the rotating logo.
 * isRefreshing is set by onStateRefreshing and onHeaderMove, and cleared by onStateNormal and
 * onStateReady. It decides whether a move may still switch the title to the release prompt.
 */
package com.eltaza.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.callback.IHeaderCallBack;
import com.iot.agent.R;
import com.eltaza.util.AnimManager;
import com.eltaza.util.ViewReset;

/**
 * 说明：下拉刷新头部的样式
 */
public class RefreshHeader extends LinearLayout implements IHeaderCallBack {
    private Context context = null;
    private ImageView ivLoading;
    private TextView tvTitle;
    private String TAG;
    /**
     * Also acts as a once-only guard for the release prompt in onHeaderMove, so the text is set
     * once per pull rather than on every move event.
     */
    private boolean isRefreshing;

    public RefreshHeader(Context context) {
        this(context, null);
    }

    public RefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public RefreshHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        TAG = this.getClass().getSimpleName();
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_refreshheader, this);
        new ViewReset().reset(view);
        // The views are looked up after ViewReset has processed the inflated tree. The state
        // callbacks use them without null checks.
        tvTitle = view.findViewById(R.id.layout_refreshheader_textview_remind);
        ivLoading = view.findViewById(R.id.layout_refreshheader_imageview_logo);
    }

    @Override
    public void onStateNormal() {
        ivLoading.clearAnimation();
        tvTitle.setText("继续下拉开始刷新");
        isRefreshing = false;
    }

    @Override
    public void onStateReady() {
        isRefreshing = false;
    }

    @Override
    public void onStateRefreshing() {
        ivLoading.startAnimation(AnimManager.getRotateAnim());
        tvTitle.setText("正在刷新");
        isRefreshing = true;
    }

    @Override
    public void onStateFinish(boolean success) {
        // Leaves isRefreshing as it was. The next onStateNormal or onStateReady clears it.
        ivLoading.clearAnimation();
        tvTitle.setText(success ? "刷新完成" : "刷新失败");
    }

    @Override
    public void onHeaderMove(double offset, int offsetY, int deltaY) {
        // An offset of 1.0 or more switches the title, but only while isRefreshing is false. So a
        // move of 0.8 changes nothing, a following 1.2 changes the title once, and later moves do
        // nothing until the flag is cleared.
        if (!isRefreshing && offset >= 1.0) {
            isRefreshing = true;
            tvTitle.setText("松开后刷新");
        }
    }

    /**
     * 这个方法是获取headerview 的高度的
     */
    @Override
    public int getHeaderHeight() {
        // Zero until the view has been measured, because it returns the measured height.
        return this.getMeasuredHeight();
    }

    @Override
    public void hide() {

    }

    @Override
    public void setRefreshTime(long time) {

    }

    @Override
    public void show() {

    }


}
