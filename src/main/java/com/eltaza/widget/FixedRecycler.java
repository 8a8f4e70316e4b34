/*
 * A RecyclerView whose height is measured against a very large AT_MOST limit, so it reports the
 * full height of its items.
 */
package com.eltaza.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class FixedRecycler extends RecyclerView {

        public FixedRecycler(Context context) {
            super(context);
        }

        public FixedRecycler(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public FixedRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            // The width spec is passed through unchanged. The height limit Integer.MAX_VALUE >> 2
            // replaces the parent's height spec, and the shift keeps the size inside the
            // MeasureSpec size bits, below the two top bits that hold the mode.
            int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                    MeasureSpec.AT_MOST);
            super.onMeasure(widthSpec, expandSpec);
        }
}
