/*
 * Shows a full-screen dialog with one text field, a confirm and a cancel button, and a backdrop
 * view. Every click first hides the soft keyboard and clears the field's focus. Cancel or a tap on
 * the backdrop reports CANCEL, and confirm reports the entered text with SURE; the dialog never
 * dismisses itself, so the listener must close it. showWindow fills the title, text and hint
 * before opening, and clean() empties the field.
 */
package com.eltaza.window;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.iot.agent.R;
import com.iot.agent.databinding.LayoutWindowInputClickBinding;
import com.eltaza.enums.HandleEnum;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.widget.BaseDialog;

public class InputClickWindow extends BaseDialog implements View.OnClickListener {

    private LayoutWindowInputClickBinding bind;

    private ItemClickListener mItemClickListener;

    public InputClickWindow(Context context) {
        super(context, R.style.Dialog_Common_Trans);
    }

    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);
        bind= LayoutWindowInputClickBinding.bind(contentView);
    }

    @Override
    protected void initWidget() {
        setContentView(getViewByLayout(R.layout.layout_window_input_click));
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            // MATCH_PARENT, so the dialog covers the screen and layoutMain acts as the
            // backdrop.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setWindowAnimations(R.style.Window_AnimCenter);
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        bind.tvSure.setOnClickListener(this);
        bind.tvCancel.setOnClickListener(this);
        // Tapping the backdrop is handled exactly like the cancel button.
        bind.layoutMain.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        //关闭软键盘
        InputMethodManager imm= (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard before the listener runs, so it does not stay up after the listener
        // closes the dialog.
        if(imm!=null){
            imm.hideSoftInputFromWindow(bind.etPassword.getWindowToken(),0);
        }
        bind.etPassword.clearFocus();

        if(v==bind.tvCancel||v==bind.layoutMain){
            if(mItemClickListener!=null){
                mItemClickListener.item(null,0, HandleEnum.CANCEL.getType());
            }
        }else if(v==bind.tvSure){
            // The entered text is the event object and the position is always 0.
            mItemClickListener.item(bind.etPassword.getText().toString(),0, HandleEnum.SURE.getType());
        }
    }

    public void clean(){
        // Only empties the field; showWindow also overwrites it with its text argument.
        bind.etPassword.setText("");
    }

    public void setItemClickListener(ItemClickListener listener){
        this.mItemClickListener=listener;
    }

    public void showWindow(String title,String text,String hint){
        bind.tvTitle.setText(title);
        // The hint is visible only while the text is empty, e.g. when text is "".
        bind.etPassword.setText(text);
        bind.etPassword.setHint(hint);
        show();
    }
}
