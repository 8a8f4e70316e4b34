package com.eltaza.util;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 屏幕适配: the layouts are drawn for a screen 360 dp wide; reset scales a view tree so that those
 * 360 dp fill the screen width. Sizes, margins, paddings and text sizes are scaled once per view.
 */
public class ViewReset {
    private static final float DESIGN_WIDTH = 360f;
    /** 屏幕宽度(px), 0 until known */
    private static int screenWidth;
    /** Views already scaled, so a second reset of a subtree leaves them as they are. */
    private static final Set<View> scaledViews = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    /**
     * Takes the screen width from the activity's display; reduceWidth (px) is left out of it.
     */
    public void setParams(Activity activity, int reduceWidth) {
        // screenWidth is static, so it holds for every ViewReset until set again; 1080 px with
        // reduceWidth 80 gives 1000.
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels - reduceWidth;
    }

    private static int getScreenWidth() {
        // Falls back to the full system display width while setParams has not given a positive
        // width.
        if (screenWidth <= 0)
            screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        return screenWidth;
    }

    /** Design dp to screen px: dp2px(360) is the screen width. */
    public int dp2px(float dp) {
        // On a 1080 px screen, dp2px(10) = round(10 * 1080 / 360) = 30.
        return Math.round(dp * getScreenWidth() / DESIGN_WIDTH);
    }

    public void reset(Activity activity) {
        reset(activity.getWindow().getDecorView().findViewById(android.R.id.content));
    }

    public void reset(View view) {
        if (view == null)
            return;
        // The layout's dp were already turned into px by the density; this rescales them.
        float scale = getScreenWidth() / (DESIGN_WIDTH * view.getResources().getDisplayMetrics().density);
        // At 1080 px and density 3 the scale is 1080 / (360 * 3) = 1.0; at density 2.75 it is
        // about 1.09.
        scale(view, scale);
    }

    private void scale(View view, float scale) {
        // add is false for a view already scaled, so its values stay; its children are still
        // visited, so views added since get scaled.
        if (scaledViews.add(view)) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp != null) {
                // Only fixed sizes; MATCH_PARENT (-1) and WRAP_CONTENT (-2) are negative and kept.
                if (lp.width > 0)
                    lp.width = Math.round(lp.width * scale);
                if (lp.height > 0)
                    lp.height = Math.round(lp.height * scale);
                if (lp instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                    if (mlp.isMarginRelative()) {
                        mlp.setMarginStart(Math.round(mlp.getMarginStart() * scale));
                        mlp.setMarginEnd(Math.round(mlp.getMarginEnd() * scale));
                    }
                    mlp.leftMargin = Math.round(mlp.leftMargin * scale);
                    mlp.topMargin = Math.round(mlp.topMargin * scale);
                    mlp.rightMargin = Math.round(mlp.rightMargin * scale);
                    mlp.bottomMargin = Math.round(mlp.bottomMargin * scale);
                }
                // Setting the params back asks for a new layout with the scaled values.
                view.setLayoutParams(lp);
            }
            if (view.isPaddingRelative())
                view.setPaddingRelative(Math.round(view.getPaddingStart() * scale), Math.round(view.getPaddingTop() * scale),
                        Math.round(view.getPaddingEnd() * scale), Math.round(view.getPaddingBottom() * scale));
            else
                view.setPadding(Math.round(view.getPaddingLeft() * scale), Math.round(view.getPaddingTop() * scale),
                        Math.round(view.getPaddingRight() * scale), Math.round(view.getPaddingBottom() * scale));
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                // getTextSize is in px; setting px keeps density from being applied a second time.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * scale);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                scale(group.getChildAt(i), scale);
        }
    }
}
