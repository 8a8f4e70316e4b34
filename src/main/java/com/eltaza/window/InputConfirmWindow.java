/*
 * Shows a 300dp-wide centered dialog that takes one line of input in either of two modes and
 * reports the result through an ItemClickListener. showPasswordWindow turns on password mode:
 * confirm compares the field with the password stored under "Local_Account" in Preferences and
 * reports SURE with null data only on a match. showWindow uses text mode: confirm reports SURE
 * with the entered text once it is not blank. Each failed check writes a reminder into tvRemind,
 * and a delayed handler message clears it 1.5 seconds later. dismiss resets the field, the
 * reminder, pending messages, the mode flag and the soft keyboard, so the next show starts from a
 * clean state.
 */
package com.eltaza.window;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import com.iot.agent.R;
import com.iot.agent.databinding.LayoutWindowInputConfirmBinding;
import com.eltaza.bean.AccountBean;
import com.eltaza.data.Preferences;
import com.eltaza.enums.HandleEnum;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.util.ViewReset;
import com.eltaza.widget.BaseActivity;
import com.eltaza.widget.BaseDialog;

public class InputConfirmWindow extends BaseDialog implements View.OnClickListener {

    private LayoutWindowInputConfirmBinding bind;
    private ItemClickListener mItemClickListener;
    /**
     * What code of the delayed message that clears the reminder text.
     */
    private final int Flag_HideRemind = 0;
    private final Handler handler;
    /**
     * Picks which check onClick applies; showWindow does not clear it, so only dismiss ends
     * password mode.
     */
    private boolean isShowPasswordConfirm;

    public InputConfirmWindow(@NonNull Context context) {
        super(context, R.style.Dialog_Common_Trans);
        // Built with no Looper argument, so it posts to the looper of the thread that constructs
        // the dialog.
        this.handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // Casts the dialog's context to BaseActivity, so the dialog must be built with
                // one; once that activity is destroyed the message is dropped without touching
                // views.
                if (((BaseActivity) InputConfirmWindow.this.context).hasDestroy()) {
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
        bind = LayoutWindowInputConfirmBinding.bind(view);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initWidget() {
        setContentView(getViewByLayout(R.layout.layout_window_input_confirm));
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

        bind.tvSure.setOnClickListener(this);
        bind.tvCancel.setOnClickListener(this);
        bind.tvSure.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Removing pending messages stops a clear queued during this show from wiping a reminder
        // shown during the next one.
        bind.etPassword.setText("");
        handler.removeMessages(Flag_HideRemind);
        bind.tvRemind.setText("");
        // Resetting here is the only way out of password mode, since showWindow leaves the flag
        // unchanged.
        isShowPasswordConfirm = false;
        if (null != context) {
            InputMethodManager mInputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (mInputMethodManager != null) {
                // Uses the field's window token to hide a keyboard the field may have opened.
                mInputMethodManager.hideSoftInputFromWindow(bind.etPassword.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == bind.tvCancel) {
            if (null != mItemClickListener) {
                mItemClickListener.item(null, 0, HandleEnum.CANCEL.getType());
            }
        } else if (v == bind.tvSure) {
            if (isShowPasswordConfirm) {
                // The stored account is read again on every confirm in password mode, and the
                // typed text must equal its password exactly, with no trimming.
                AccountBean accountBean = Preferences.getInstance(context).read("Local_Account", AccountBean.class);
                String password = accountBean.password;
                if (bind.etPassword.getText().toString().length() == 0) {
                    bind.tvRemind.setText("请输入您的登录密码");
                    // Each failed tap queues another clear. For taps at 0 ms and 1000 ms, the
                    // first clear fires at 1500 ms, so the second reminder stays visible for only
                    // 500 ms.
                    handler.sendEmptyMessageDelayed(Flag_HideRemind, 1500);
                } else if (!bind.etPassword.getText().toString().equals(password)) {
                    bind.tvRemind.setText("密码不正确");
                    handler.sendEmptyMessageDelayed(Flag_HideRemind, 1500);
                } else {
                    if (null != mItemClickListener) {
                        mItemClickListener.item(null, 0, HandleEnum.SURE.getType());
                    }
                }
            } else {
                // Text mode checks the trimmed length, so input made only of spaces is rejected,
                // but the untrimmed text is what gets reported.
                if (bind.etPassword.getText().toString().trim().length() == 0) {
                    bind.tvRemind.setText("请输入内容");
                    handler.sendEmptyMessageDelayed(Flag_HideRemind, 1500);
                } else {
                    if (null != mItemClickListener) {
                        mItemClickListener.item(bind.etPassword.getText().toString(), 0, HandleEnum.SURE.getType());
                    }
                }
            }
        }
    }

    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void showPasswordWindow(String title) {
        bind.tvTitle.setText(title);
        // Sets the text class with the password variation.
        bind.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        isShowPasswordConfirm = true;
        show();
    }

    public void showWindow(String title, String hint) {
        bind.tvTitle.setText(title);
        // Setting the plain text class undoes the password variation that an earlier
        // showPasswordWindow may have left on the field.
        bind.etPassword.setInputType(InputType.TYPE_CLASS_TEXT);
        bind.etPassword.setHint(hint);
        show();
    }
}
