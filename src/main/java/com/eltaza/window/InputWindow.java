/*
 * Shows a 300dp-wide centered dialog where the user picks open or closed with two mutually
 * exclusive toggles and confirms with the login password. The toggles keep their choice in the
 * views' selected state: initData selects open, and each toggle click selects one toggle and
 * deselects the other. Confirm checks that a toggle is selected, that a password was typed and
 * that it equals the password of the account stored under "Local_Account" in Preferences. Each
 * failure shows a reminder that a delayed handler message clears 1.5 seconds later. On success the
 * listener gets SURE, with position 1 for open and 0 for closed.
 */
package com.eltaza.window;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.iot.agent.R;
import com.iot.agent.databinding.LayoutWindowInputBinding;
import com.eltaza.bean.AccountBean;
import com.eltaza.data.Preferences;
import com.eltaza.enums.HandleEnum;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.util.ViewReset;
import com.eltaza.widget.BaseActivity;
import com.eltaza.widget.BaseDialog;

public class InputWindow extends BaseDialog implements View.OnClickListener {

    private LayoutWindowInputBinding bind;
    private ItemClickListener mItemClickListener;
    /**
     * What code of the delayed message that clears the reminder.
     */
    private final int Flag_HideRemind = 0;
    private final Handler handler;

    public InputWindow(@NonNull Context context) {
        super(context, R.style.Dialog_Common_Trans);
        this.handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // The context must be a BaseActivity; after it is destroyed, queued clears are
                // skipped.
                if (((BaseActivity) InputWindow.this.context).hasDestroy()) {
                    return;
                }
                if (msg.what == Flag_HideRemind) {
                    bind.tvRemind.setText("");
                }
            }
        };
    }

    @Override
    public void setContentView(@NonNull View view) {
        super.setContentView(view);
        bind = LayoutWindowInputBinding.bind(view);
    }

    @Override
    protected void initData() {
        // Open is the default choice; dismiss does not reset the toggles, so a later show keeps
        // the last choice.
        bind.layoutClose.setSelected(false);
        bind.layoutOpen.setSelected(true);
    }

    @Override
    protected void initWidget() {
        setContentView(getViewByLayout(R.layout.layout_window_input));
        Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.width = new ViewReset().dp2px(300.0F);
            windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(windowParams);
            window.setWindowAnimations(R.style.Window_AnimCenter);
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        bind.layoutClose.setOnClickListener(this);
        bind.layoutOpen.setOnClickListener(this);
        bind.tvSure.setOnClickListener(this);
        bind.tvCancel.setOnClickListener(this);
        bind.tvSure.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clears the typed password and any pending reminder clear so the next show starts empty;
        // the toggle choice is kept.
        bind.etPassword.setText("");
        handler.removeMessages(Flag_HideRemind);
        bind.tvRemind.setText("");
    }

    @Override
    public void onClick(View v) {
        if (v == bind.layoutClose) {
            bind.layoutClose.setSelected(true);
            bind.layoutOpen.setSelected(false);
        } else if (v == bind.layoutOpen) {
            bind.layoutClose.setSelected(false);
            bind.layoutOpen.setSelected(true);
        } else if (v == bind.tvCancel) {
            if (null != mItemClickListener) {
                mItemClickListener.item(null, 0, HandleEnum.CANCEL.getType());
            }
        } else if (v == bind.tvSure) {
            // The stored account is read before any check, on every confirm tap.
            AccountBean accountBean = Preferences.getInstance(context).read("Local_Account", AccountBean.class);
            String password = accountBean.password;
            // onClick never leaves both toggles unselected, so this reminder shows only if both
            // were cleared by some other means.
            if (!bind.layoutClose.isSelected() && !bind.layoutOpen.isSelected()) {
                bind.tvRemind.setText("请选择开启或者关闭");
                handler.sendEmptyMessageDelayed(Flag_HideRemind, 1500);
            } else if (bind.etPassword.getText().toString().length() == 0) {
                bind.tvRemind.setText("请输入您的登录密码");
                handler.sendEmptyMessageDelayed(Flag_HideRemind, 1500);
            } else if (!bind.etPassword.getText().toString().equals(password)) {
                bind.tvRemind.setText("密码不正确");
                handler.sendEmptyMessageDelayed(Flag_HideRemind, 1500);
            } else {
                if (null != mItemClickListener) {
                    // Data is null because the password is not passed on; only the choice travels,
                    // as the position.
                    mItemClickListener.item(null, bind.layoutOpen.isSelected() ? 1 : 0, HandleEnum.SURE.getType());
                }
            }
        }
    }

    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void showWindow(String title) {
        bind.tvTitle.setText(title);
        show();
    }
}
