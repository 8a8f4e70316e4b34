/*
 * An edit text that moves the cursor to the end of its current text whenever it gains focus; for
 * example, text "abc" puts the cursor at index 3.
 */
package com.eltaza.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class EditCursor extends androidx.appcompat.widget.AppCompatEditText {

    public EditCursor(Context context) {
        super(context);
    }

    public EditCursor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditCursor(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        Editable text;
        // The cursor moves only on gaining focus with non-null text, and after the superclass has
        // handled focus. Losing focus leaves the selection as it was.
        if (focused && (text = getText()) != null) {
            setSelection(text.toString().length());
        }
    }


}
