/*
 * Gates the ViewPager's touch handling behind a flag that starts false, so a new pager ignores
 * swipes until setScrollEnabled(true) is called.
 */
package com.eltaza.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that pages by swiping only when scrolling is enabled; setCurrentItem always works.
 */
public class FixedPager extends ViewPager {
    private boolean scrollEnabled;

    public FixedPager(Context context) {
        super(context);
    }

    public FixedPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here and in onTouchEvent leaves touches to the children and keeps the
        // pager from starting a drag.
        return scrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollEnabled && super.onTouchEvent(ev);
    }
}
