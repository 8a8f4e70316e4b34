/*
 * Stand-in for the cropbitmap library's LikeQQCropView (com.github.cropbitmap, not served): the
 * photo crop view of activity_photo_edit. No code calls its members, so it is a plain view that
 * the layout can inflate.
 */
package com.github.cropbitmap;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LikeQQCropView extends View {
    public LikeQQCropView(Context context) {
        super(context);
    }

    public LikeQQCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
