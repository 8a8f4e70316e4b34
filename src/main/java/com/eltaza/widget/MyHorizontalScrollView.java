/*
 * A HorizontalScrollView that passes every scroll position change to one optional listener, along
 * with itself and the new and previous offsets.
 */
package com.eltaza.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class MyHorizontalScrollView extends HorizontalScrollView {
    private ScrollViewListener mScrollViewListener = null;

    public MyHorizontalScrollView(Context context) {
        super(context);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs,
                                  int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The superclass runs first, so its own scroll handling is done before the listener sees
        // the new offsets. With no listener set, nothing more happens.
        super.onScrollChanged(x, y, oldx, oldy);
        if (mScrollViewListener != null) {
            mScrollViewListener.scrolled(this, x, y, oldx, oldy);
        }
    }

    /**
     * Only one listener is kept: a new call replaces the old one, and null stops notifications.
     */
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.mScrollViewListener = scrollViewListener;
    }

    /**
     * Receives the scrolling view, the new x and y scroll offsets, then the previous ones, all in
     * pixels.
     */
    public interface ScrollViewListener {
        void scrolled(HorizontalScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
