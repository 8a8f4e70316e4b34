/*
 * Shows a full-screen, centered dialog with a title, a tip line, a phone label, a text field and
 * two action buttons, and reports clicks through an ItemClickListener. The overridden
 * setContentView captures the binding when initWidget calls it, so the other methods rely on
 * initWidget having run. The position argument of each callback tells the actions apart: 0 is
 * close, sent as CANCEL with null data; 1 is the verify button and 2 the confirm button, both sent
 * as SURE with the field's text. The update methods change labels while the dialog stays open. No
 * click dismisses it, so closing is left to the listener.
 */
package com.eltaza.window;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.iot.agent.R;
import com.iot.agent.databinding.LayoutWindowInputClick3Binding;
import com.eltaza.enums.HandleEnum;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.widget.BaseDialog;

public class InputClickWindow3 extends BaseDialog implements View.OnClickListener {

    private LayoutWindowInputClick3Binding bind;
    private ItemClickListener mItemClickListener;

    public InputClickWindow3(@NonNull Context context) {
        super(context, R.style.Dialog_Common_Trans);
    }

    @Override
    public void setContentView(@NonNull View view) {
        super.setContentView(view);
        bind = LayoutWindowInputClick3Binding.bind(view);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initWidget() {
        setContentView(getViewByLayout(R.layout.layout_window_input_click3));
        Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(windowParams);
            window.setWindowAnimations(R.style.Window_AnimCenter);
        }

        bind.tvSure.setOnClickListener(this);
        bind.ivClose.setOnClickListener(this);
        bind.tvVerify.setOnClickListener(this);
        // layoutMain gets this listener, but onClick has no branch for it, so taps there are
        // consumed and ignored.
        bind.layoutMain.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v == bind.ivClose) {
            if (null != mItemClickListener) {
                mItemClickListener.item(null, 0, HandleEnum.CANCEL.getType());
            }
        } else if (v == bind.tvVerify) {
            // Position 1 separates verify from confirm, which also sends SURE but with position 2.
            mItemClickListener.item(bind.etPassword.getText().toString(), 1, HandleEnum.SURE.getType());
        } else if (v == bind.tvSure) {
            mItemClickListener.item(bind.etPassword.getText().toString(), 2, HandleEnum.SURE.getType());
        }
    }

    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Only the hint is set, not the field's text, so whatever was typed during an earlier show
     * stays in the field.
     */
    public void showWindow(String title, String tip, String hint) {
        bind.tvTitle.setText(title);
        bind.tvTip.setText(tip);
        bind.etPassword.setHint(hint);
        show();
    }

    /**
     * Changes the verify button's label while the dialog is showing, without touching its click
     * handling.
     */
    public void updateVerifyText(String text) {
        bind.tvVerify.setText(text);
    }

    public void updateTipText(String text) {
        bind.tvTip.setText(text);
    }

    public void updatePhoneText(String text) {
        bind.tvPhone.setText(text);
    }
}
