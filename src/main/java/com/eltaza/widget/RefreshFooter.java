/*
 * Footer view for an XRefreshView list. It inflates its layout through view binding and uses the
 * library's footer callbacks only to switch the refresh view off while loading and back on when
 * loading finishes or completes. The XRefreshView reference arrives through
 * callWhenNotAutoLoadMore, so until that call the state callbacks do nothing. The owning screen
 * drives showRemind, which swaps between a rotating icon and an end-of-list message.
 */
package com.eltaza.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.callback.IFooterCallBack;
import com.iot.agent.R;
import com.iot.agent.databinding.LayoutRefreshfooterBinding;
import com.eltaza.util.AnimManager;
import com.eltaza.util.ViewReset;

/**
 * 说明：列表加载提示区
 */
public class RefreshFooter extends LinearLayout implements IFooterCallBack {
    private String TAG;
    private LayoutRefreshfooterBinding bind;
    /**
     * Null until callWhenNotAutoLoadMore runs. Every callback that uses it checks for null first.
     */
    private XRefreshView xRefreshView;

    public RefreshFooter(Context context) {
        this(context, null);
    }

    public RefreshFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public RefreshFooter(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        TAG = this.getClass().getSimpleName();
        // Inflating with this as the root attaches the layout to the footer itself. bind then
        // wraps the returned root to reach ivRemind, layoutRemind and tvRemind.
        bind = LayoutRefreshfooterBinding.bind(LayoutInflater.from(context).inflate(R.layout.layout_refreshfooter, this));
        new ViewReset().reset(bind.getRoot());
    }

    @Override
    public void callWhenNotAutoLoadMore(XRefreshView xRefreshView) {
        this.xRefreshView = xRefreshView;
    }

    @Override
    public void onStateRefreshing() { // 开始刷新加载时回调
        // The refresh view is disabled while a load runs. onStateFinish and onStateComplete are
        // the only places that enable it again.
        if (xRefreshView != null) {
            xRefreshView.setEnabled(false);
        }
    }

    @Override
    public void onStateFinish(boolean b) {
        if (xRefreshView != null) {
            xRefreshView.setEnabled(true);
        }
    }

    @Override
    public void onReleaseToLoadMore() {

    }

    @Override
    public void show(boolean b) {

    }

    @Override
    public boolean isShowing() {
        // Always reports hidden, and show ignores its argument, so the library gets no visibility
        // state from this footer.
        return false;
    }

    @Override
    public void onStateReady() {

    }

    @Override
    public void onStateComplete() {
        if (xRefreshView != null) {
            xRefreshView.setEnabled(true);
        }
    }

    /**
     * true starts the spinning icon and hides the message block. false stops and hides the icon,
     * sets the fixed text and shows the message block instead.
     */
    public void showRemind(boolean showRemind) {
        if (showRemind) {
            bind.ivRemind.startAnimation(AnimManager.getRotateAnim());
            bind.ivRemind.setVisibility(View.VISIBLE);
            bind.layoutRemind.setVisibility(View.GONE);
        } else {
            bind.ivRemind.setVisibility(View.GONE);
            bind.ivRemind.clearAnimation();
            bind.tvRemind.setText("我是有底线的");
            bind.layoutRemind.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getFooterHeight() {
        // Returns 75 passed through ViewReset.dp2px, using a fresh ViewReset on each call, rather
        // than the measured height.
        return new ViewReset().dp2px(75);
    }
}
