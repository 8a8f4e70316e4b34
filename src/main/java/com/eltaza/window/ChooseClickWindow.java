/*
 * Shows a full-screen chooser dialog with a title and up to three options. showWindow hides the
 * row of any option passed as null, so between zero and three options appear, and then shows the
 * dialog. Option clicks report their index (0, 1 or 2) with HandleEnum.SURE's type. A tap on the
 * outer layout reports index 0 with HandleEnum.CANCEL's type. None of these clicks closes the
 * dialog, so the listener decides when to dismiss it. The binding is created in the overridden
 * setContentView when initWidget installs the layout, so initWidget must run before showWindow.
 */
package com.eltaza.window;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.iot.agent.R;
import com.iot.agent.databinding.LayoutWindowChooseClickBinding;
import com.eltaza.enums.HandleEnum;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.widget.BaseDialog;

/**
 * 选择点击窗口
 */
public class ChooseClickWindow extends BaseDialog implements View.OnClickListener {
    private LayoutWindowChooseClickBinding bind;
    /**
     * Option clicks call this without a null check, so it must be set before options can be
     * tapped. The outer-layout tap does check it for null.
     */
    private ItemClickListener mItemClickListener;

    public ChooseClickWindow(@NonNull Context context) {
        super(context, R.style.Dialog_Common_Trans);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void setContentView(@NonNull View view) {
        super.setContentView(view);
        bind = LayoutWindowChooseClickBinding.bind(view);
    }

    @Override
    protected void initWidget() {
        setContentView(getViewByLayout(R.layout.layout_window_choose_click));
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setWindowAnimations(R.style.Window_AnimCenter);
        }
        //外部可点击关闭
        setCanceledOnTouchOutside(true);
        // Back press and outside touches can cancel the dialog, which closes it without calling
        // the listener.
        setCancelable(true);
        bind.tv0.setOnClickListener(this);
        bind.tv1.setOnClickListener(this);
        bind.tv2.setOnClickListener(this);
        bind.layoutMain.setOnClickListener(this);
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Index 0 is shared with the first option, so the listener must use the CANCEL type to
        // tell an outside tap from choosing tv0.
        if (v == bind.layoutMain) {
            if (mItemClickListener != null) {
                mItemClickListener.item(null, 0, HandleEnum.CANCEL.getType());
            }
        } else if (v == bind.tv0) {
            mItemClickListener.item(null, 0, HandleEnum.SURE.getType());
        } else if (v == bind.tv1) {
            mItemClickListener.item(null, 1, HandleEnum.SURE.getType());
        } else if (v == bind.tv2) {
            mItemClickListener.item(null, 2, HandleEnum.SURE.getType());
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public void showWindow(String title, String txt0, String txt1, String txt2) {
        if (title == null) {
            // Only a null title falls back to the fixed default text; an empty string is shown as
            // given.
            bind.tvTitle.setText("请选择出液时间");
        } else {
            bind.tvTitle.setText(title);
        }
        if (txt0 == null) {
            // Hides the whole tv0bg row rather than just the text. For example, showWindow(t, "A",
            // null, null) leaves only the first option visible. The VISIBLE branches restore rows
            // hidden by an earlier call, because the dialog instance can be reused.
            bind.tv0bg.setVisibility(View.GONE);
        } else {
            bind.tv0bg.setVisibility(View.VISIBLE);
            bind.tv0.setText(txt0);
        }
        if (txt1 == null) {
            bind.tv1bg.setVisibility(View.GONE);
        } else {
            bind.tv1bg.setVisibility(View.VISIBLE);
            bind.tv1.setText(txt1);
        }
        if (txt2 == null) {
            bind.tv2bg.setVisibility(View.GONE);
        } else {
            bind.tv2bg.setVisibility(View.VISIBLE);
            bind.tv2.setText(txt2);
        }
        show();
    }
}
