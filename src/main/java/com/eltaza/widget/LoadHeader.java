/*
 * A pull-to-refresh header for the refreshview library that shows text prompts and a spinning logo
 * while older data loads. init inflates the header layout into this LinearLayout and finds the
 * text and the image. The state callbacks then change the text and the animation as the library
 * reports states. isRefreshing is shared between the state callbacks and onHeaderMove: once it is
 * set, move events stop changing the text until onStateNormal or onStateReady clears it.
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

public class LoadHeader extends LinearLayout implements IHeaderCallBack {
    private String TAG;
    private Context context;
    private TextView tvTitle;
    private ImageView ivLoading;
    private boolean isRefreshing;

    public LoadHeader(Context context) {
        this(context, null);
    }

    public LoadHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors chain here, and the four-argument one calls init
     * itself, so each construction inflates the layout once.
     */
    public LoadHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public LoadHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        TAG = getClass().getSimpleName();
        this.context = context;
        // Because this view is the root and attach is on, the layout's views become children of
        // this header.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_refreshheader, this);
        new ViewReset().reset(contentView);
        tvTitle = contentView.findViewById(R.id.layout_refreshheader_textview_remind);
        ivLoading = contentView.findViewById(R.id.layout_refreshheader_imageview_logo);

    }

    @Override
    public void onStateNormal() {
        ivLoading.clearAnimation();
        tvTitle.setText("继续下拉加载更多历史数据");
        isRefreshing = false;
    }

    @Override
    public void onStateReady() {
        isRefreshing = false;
    }

    @Override
    public void onStateRefreshing() {
        ivLoading.startAnimation(AnimManager.getRotateAnim());
        tvTitle.setText("正在加载历史数据");
        isRefreshing = true;
    }

    @Override
    public void onStateFinish(boolean success) {
        ivLoading.clearAnimation();

        if (success) {
            tvTitle.setText("加载完成");

        } else {
            tvTitle.setText("加载失败");
        }

    }

    /**
     * An offset of 1 or more counts as pulled far enough. Setting the flag writes the release
     * prompt once per pull and blocks later move updates.
     */
    @Override
    public void onHeaderMove(double offset, int offsetY, int headerMaxHeight) {
        if (isRefreshing) {
            return;
        }

        if (offset >= 1) {
            isRefreshing = true;
            tvTitle.setText("松开后加载历史数据");
        }
    }

    @Override
    public void setRefreshTime(long lastRefreshTime) {

    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

    /**
     * Returns the measured height, which is 0 until the header has been measured.
     */
    @Override
    public int getHeaderHeight() {
        return getMeasuredHeight();
    }

}
