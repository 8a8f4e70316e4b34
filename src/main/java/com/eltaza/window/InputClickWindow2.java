/*
 * Shows a full-screen, centered dialog with a title and one text field, and reports the user's
 * choice through an ItemClickListener. initWidget inflates the layout and passes it to the
 * overridden setContentView, which captures the binding, so every other method needs initWidget to
 * have run first. showWindow fills the title, the text and the hint, then shows the dialog. The
 * close icon and layoutMain report CANCEL with null data, and the confirm button reports SURE with
 * the field's current text, always at position 0. No click handler dismisses the dialog, so the
 * listener has to close it.
 */
package com.eltaza.window;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.iot.agent.R;
import com.iot.agent.databinding.LayoutWindowInputClick2Binding;
import com.eltaza.enums.HandleEnum;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.widget.BaseDialog;

public class InputClickWindow2 extends BaseDialog implements View.OnClickListener {

    /**
     * Stays null until setContentView runs; the listener wiring in initWidget depends on the call
     * just before it.
     */
    private LayoutWindowInputClick2Binding bind;
    private ItemClickListener mItemClickListener;

    public InputClickWindow2(@NonNull Context context) {
        super(context, R.style.Dialog_Common_Trans);
    }

    @Override
    public void setContentView(@NonNull View view) {
        super.setContentView(view);
        bind = LayoutWindowInputClick2Binding.bind(view);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initWidget() {
        setContentView(getViewByLayout(R.layout.layout_window_input_click2));
        Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(windowParams);
            window.setWindowAnimations(R.style.Window_AnimCenter);
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        bind.tvSure.setOnClickListener(this);
        bind.ivClose.setOnClickListener(this);
        bind.layoutMain.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // A tap on layoutMain counts the same as the close icon.
        if (v == bind.ivClose || v == bind.layoutMain) {
            if (null != mItemClickListener) {
                mItemClickListener.item(null, 0, HandleEnum.CANCEL.getType());
            }
        } else if (v == bind.tvSure) {
            // The text is passed exactly as typed, with no trimming or empty check, so an empty
            // field reports an empty string.
            mItemClickListener.item(bind.etPassword.getText().toString(), 0, HandleEnum.SURE.getType());
        }
    }

    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void showWindow(String title, String text, String hint) {
        bind.tvTitle.setText(title);
        // The field is overwritten on each show, so text typed during an earlier show does not
        // carry over.
        bind.etPassword.setText(text);
        bind.etPassword.setHint(hint);
        show();
    }
}
