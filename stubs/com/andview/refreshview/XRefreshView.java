/*
 * Stand-in for the XRefreshView library (com.andview.refreshview, not served): a vertical container
 * around a list. Pulling down while the list is at its top opens the custom header; releasing past
 * the header's full height (or calling startRefresh) refreshes and tells the listener; stopRefresh
 * shows the finish state for the pinned time and closes the header. The footer is shown only with
 * pull-load on (every caller keeps it off).
 */
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.andview.refreshview.callback.IFooterCallBack;
import com.andview.refreshview.callback.IHeaderCallBack;

public class XRefreshView extends LinearLayout {
    private View headerView;
    private View footerView;
    private XRefreshViewListener listener;
    private float dampingRatio = 1.8f;
    private int pinnedTime;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    private boolean refreshing;
    private boolean ready;
    private float downY;
    private final int touchSlop;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDampingRatio(float ratio) {
        dampingRatio = ratio;
    }

    public void setPinnedTime(int time) {
        pinnedTime = time;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        if (footerView != null) {
            footerView.setVisibility(enable ? VISIBLE : GONE);
            ((IFooterCallBack) footerView).show(enable);
        }
    }

    /** Load-more by pulling up is not offered by this stand-in (every caller turns it off). */
    public void enableReleaseToLoadMore(boolean enable) {
    }

    /** The header view must implement IHeaderCallBack; it sits above the list, closed. */
    public void setCustomHeaderView(View header) {
        if (headerView != null) removeView(headerView);
        headerView = header;
        addView(header, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        ((IHeaderCallBack) header).onStateNormal();
    }

    /** The footer view must implement IFooterCallBack; it sits below the list. */
    public void setCustomFooterView(View footer) {
        if (footerView != null) removeView(footerView);
        footerView = footer;
        addView(footer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((IFooterCallBack) footer).callWhenNotAutoLoadMore(this);
        setPullLoadEnable(pullLoadEnable);
    }

    public void setXRefreshViewListener(XRefreshViewListener l) {
        listener = l;
    }

    /** Opens the header in its refreshing state and tells the listener to refresh. */
    public void startRefresh() {
        if (refreshing || headerView == null) return;
        refreshing = true;
        setHeaderHeight(fullHeaderHeight());
        ((IHeaderCallBack) headerView).onStateRefreshing();
        if (listener != null) listener.onRefresh(true);
    }

    /** Ends a refresh: the header shows its finish state for the pinned time, then closes. */
    public void stopRefresh() {
        if (!refreshing) return;
        refreshing = false;
        final IHeaderCallBack header = (IHeaderCallBack) headerView;
        header.onStateFinish(true);
        header.setRefreshTime(System.currentTimeMillis());
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshing) return;
                setHeaderHeight(0);
                header.onStateNormal();
            }
        }, pinnedTime);
    }

    public void stopLoadMore(boolean hideFooter) {
        if (footerView != null) ((IFooterCallBack) footerView).onStateFinish(hideFooter);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && canPull() && ev.getY() - downY > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canPull()) return super.onTouchEvent(ev);
        IHeaderCallBack header = (IHeaderCallBack) headerView;
        int full = fullHeaderHeight();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int old = headerView.getLayoutParams().height;
                int pulled = (int) Math.max(0, (ev.getY() - downY) / dampingRatio);
                setHeaderHeight(pulled);
                double offset = full > 0 ? (double) pulled / full : 0;
                if (offset >= 1 && !ready) {
                    ready = true;
                    header.onStateReady();
                } else if (offset < 1 && ready) {
                    ready = false;
                    header.onStateNormal();
                }
                header.onHeaderMove(offset, pulled, pulled - old);
                if (listener != null) listener.onHeaderMove(offset, pulled);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int height = headerView.getLayoutParams().height;
                if (listener != null) listener.onRelease(height);
                if (ready) {
                    ready = false;
                    startRefresh();
                } else {
                    setHeaderHeight(0);
                    header.onStateNormal();
                }
                return true;
        }
        return true;
    }

    private boolean canPull() {
        if (!isEnabled() || !pullRefreshEnable || refreshing || headerView == null) return false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView && child.canScrollVertically(-1)) return false;
        }
        return true;
    }

    /** The header's own height, whatever it is opened to now. */
    private int fullHeaderHeight() {
        headerView.measure(MeasureSpec.makeMeasureSpec(Math.max(getWidth(), 0), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return headerView.getMeasuredHeight();
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = headerView.getLayoutParams();
        params.height = height;
        headerView.setLayoutParams(params);
    }

    /** What the screen is told about pulls and refreshes. */
    public interface XRefreshViewListener {
        void onRefresh(boolean isPullDown);

        void onLoadMore(boolean isSilence);

        /** The pull was let go; direction is the pulled height in pixels. */
        void onRelease(float direction);

        void onHeaderMove(double headerMovePercent, int offsetY);
    }

    /** A listener that does nothing until overridden. */
    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }

        @Override
        public void onRelease(float direction) {
        }

        @Override
        public void onHeaderMove(double headerMovePercent, int offsetY) {
        }
    }
}
