/*
 * A TextView that always reports itself as focused, so focus-dependent TextView behaviour such as
 * marquee scrolling runs even without real focus.
 */
package com.eltaza.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 说明：可滚动的TextView
 */
public class ScrollText extends AppCompatTextView {

    public ScrollText(Context context) {
        super(context);
    }

    public ScrollText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction,
                                  Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    public boolean isFocused() {
        // Ignores actual focus. onFocusChanged only forwards to the superclass.
        return true;
    }
}
