/*
 * Spreads a short label across the full width. Each character becomes its own TextView, and
 * weighted empty views between them take the spare space, so the first and last characters sit at
 * the edges. In the two-argument constructor, the text, colour, size and an optional trailing
 * colon come from styled attributes, and setText rebuilds the children from them. The one-argument
 * constructor leaves the text empty, so it adds no children.
 */
package com.eltaza.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iot.agent.R;

/**
 * 说明：设置自动使两端对齐的TextView
 */
public class TextLayout extends LinearLayout {
    private String txtContent;
    private int txtColor;
    private float txtSize;
    /**
     * When true, a colon is appended and kept tight against the last character.
     */
    private boolean needDes = false;
    private Context context;

    public TextLayout(Context context) {
        super(context);
        init(context);
        setText();
    }

    public TextLayout(Context context, AttributeSet attr) {
        super(context, attr);
        init(context);
        if (attr != null) {
            Resources.Theme theme = context.getTheme();
            // Reads the layout styleable by index: 0 is the colour, 1 the colon flag, 2 the size
            // and 3 the text.
            TypedArray ta = theme.obtainStyledAttributes(attr, R.styleable.layout, 0,
                    0);
            txtContent = ta.getString(3);
            txtColor = ta.getColor(0, txtColor);
            // The size is a dimension in pixels and is applied later with COMPLEX_UNIT_PX.
            txtSize = ta.getDimension(2, txtSize);
            needDes = ta.getBoolean(1, needDes);
            ta.recycle();
        }
        setText();
    }


    public TextLayout(Context context, AttributeSet attr, int i) {
        super(context, attr, i);
    }

    private void init(Context context) {
        this.context = context;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.LEFT | Gravity.TOP);
        txtContent = "";
    }

    private void setText() {
        // Empty or null text returns early and leaves any existing children untouched.
        if (TextUtils.isEmpty(txtContent)) {
            return;
        }
        if (needDes) {
            txtContent += ":";
        }
        if (getChildCount() > 0) {
            removeAllViews();
        }
        for (int i = 0; i < txtContent.length(); i++) {
            TextView textView = new TextView(context);
            textView.setText(txtContent.substring(i, i + 1));
            textView.setTextColor(txtColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize);
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            addView(textView);

            // A spacer follows every character except the last, and with the colon it also skips
            // the character before the colon. For example, "AB" with the colon gives A, spacer, B,
            // ":", while "ABC" without it gives A, spacer, B, spacer, C.
            if (i < txtContent.length() - (needDes ? 2 : 1)) {
                TextView tv = new TextView(context);
                addView(tv);
                // addView has given the spacer default LinearLayout params. These are changed to
                // zero size with weight 1, so the spacers share the leftover width equally.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv.getLayoutParams();
                params.weight = 1;
                params.width = 0;
                params.height = 0;
                tv.setLayoutParams(params);
            }
        }
    }


}
