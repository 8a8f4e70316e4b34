/*
 * A horizontal swipe row that hides a fixed-width button panel to the right of its content and
 * snaps fully closed or fully open when the finger lifts. onLayout forces the child widths so the
 * content fills the view and the panel sits just past it. onTouchEvent chooses the snap from how
 * far the row has been scrolled. The open/closed flag is static, so all instances share one value,
 * and reset sets it back to closed.
 */
package com.eltaza.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.eltaza.util.LogSwitch;
import com.eltaza.util.ViewReset;

/**
 * 描述:侧滑的ScrollView
 */
public class SlideScrollView extends HorizontalScrollView {
    /**
     * Because this is static, one row opening marks every row as open until a snap back or reset
     * clears it.
     */
    public static boolean isLeft = true;  // 是否还原到最左
    private int btnWidth;
    private String TAG;

    public SlideScrollView(Context context) {
        super(context);
        init();
    }

    public SlideScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SlideScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        TAG = this.getClass().getSimpleName();
        // The width of the right-hand panel, which is also the scroll distance that shows it
        // fully.
        btnWidth = new ViewReset().dp2px(120);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        LogSwitch.d(TAG, l + "-" + t + "-" + r + "-" + b);
        // Expects exactly this structure: one LinearLayout child holding two LinearLayouts,
        // content first and panel second. Any other structure fails the casts.
        LinearLayout linearLayout = (LinearLayout) getChildAt(0);
        LinearLayout leftLayout = (LinearLayout) linearLayout.getChildAt(0);
        LinearLayout rightLayout = (LinearLayout) linearLayout.getChildAt(1);

        // The row is widened to the view width plus btnWidth, which gives room to scroll the panel
        // into view.
        linearLayout.layout(linearLayout.getLeft(), linearLayout.getTop(),
                linearLayout.getLeft() + getMeasuredWidth() + btnWidth, linearLayout.getBottom());

        leftLayout.layout(leftLayout.getLeft(), leftLayout.getTop(), leftLayout.getLeft() + getMeasuredWidth(),
                leftLayout.getBottom());

        // The panel starts where the content ends, so it is off screen at scrollX 0.
        rightLayout.layout(leftLayout.getLeft() + getMeasuredWidth(), leftLayout.getTop(),
                leftLayout.getLeft() + getMeasuredWidth() + btnWidth, leftLayout.getBottom());


    }

    public void reset() {
        isLeft = true;
        smoothScrollTo(0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            LogSwitch.d(TAG, "down");
            // Claiming the down event makes the following move and up events come to this view.
            return true;

        } else if (ev.getAction() == MotionEvent.ACTION_CANCEL || ev.getAction() == MotionEvent.ACTION_UP) {
            LogSwitch.d(TAG, "up");
            // Snap rule: when closed, scrolling past space opens the row; when open, scrolling
            // back by more than space closes it. For example, with btnWidth 360 and space 90, an
            // open row released at 250 is below 270 and closes, while one released at 300 stays
            // open.
            int space = new ViewReset().dp2px(30); // 侧滑触发的滑动距离阈值
            int scrollX = getScrollX();
            if (isLeft) {
                if (scrollX > space) {
                    isLeft = false;
                    smoothScrollTo(btnWidth, 0);
                } else {
                    smoothScrollTo(0, 0);
                }
            } else {
                if (scrollX < btnWidth - space) {
                    isLeft = true;
                    smoothScrollTo(0, 0);
                } else {
                    smoothScrollTo(btnWidth, 0);
                }
            }
            // The superclass never receives up or cancel, so its own handling of them, such as a
            // fling, does not run after the snap.
            return true;
        }
        LogSwitch.d(TAG, "end");
        return super.onTouchEvent(ev);
    }
}
