/*
 * Shows a small 100×80dp loading popup with a rotating logo and an optional message, centered on
 * the activity's root view and raised by 25dp. The show methods differ in the text they set and in
 * cancelability. canBeCancel decides whether the popup is focusable and closes on an outside
 * touch, and dismiss sets it to true, so after the first dismiss the show methods that do not set
 * it themselves make the popup cancelable. showTimerWindow starts a countdown of self-reposting
 * handler messages that write the remaining seconds into the message text. When the countdown runs
 * out, it dismisses the popup and shows a timeout toast through the activity.
 */
package com.eltaza.window;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.iot.agent.R;
import com.iot.agent.databinding.LayoutLoadingBinding;
import com.eltaza.util.AnimManager;
import com.eltaza.util.HandlerController;
import com.eltaza.util.LogSwitch;
import com.eltaza.util.ViewReset;
import com.eltaza.widget.BaseActivity;
import com.eltaza.widget.BaseWindow;

/**
 * 加载等待弹窗
 */
public class LoadingWindow extends BaseWindow {

    private LayoutLoadingBinding bind;
    /**
     * Starts false; dismiss sets it to true, and only showWindow(boolean, String) can set it back.
     */
    public boolean canBeCancel;
    /**
     * What code of the countdown message; each tick posts the next one a second later.
     */
    private final int Flag_Timer = 240;
    private final HandlerController handler;

    public LoadingWindow(Context context) {
        super(context);
        this.handler = new HandlerController() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // Ticks that arrive after the popup has closed are dropped, which also ends the
                // chain.
                if (!isShowing()) {
                    return;
                }
                if (msg.what == Flag_Timer) {
                    int remind = msg.arg1;
                    bind.tvMessage.setText(remind + "s");
                    // With remind 3, ticks show "3s" at 0 s and "2s" at 1 s; the third tick sets
                    // "1s" at 2 s, arg1 drops to 0 and the popup closes right away. A start value
                    // of 1 or less closes on the first tick.
                    msg.arg1 = remind - 1;
                    if (msg.arg1 > 0) {
                        // A fresh Message is built because the one being handled is recycled by
                        // the looper once handleMessage returns.
                        Message message = new Message();
                        message.what = Flag_Timer;
                        message.arg1 = msg.arg1;
                        handler.sendMessageDelayed(message, 1000);
                    } else {
                        dismiss();
                        ((BaseActivity) LoadingWindow.this.context).getToast().showWindow("操作超时");
                    }
                }
            }
        };
    }

    @Override
    protected void initData() {
    }

    @Override
    public void setContentView(@NonNull View view) {
        super.setContentView(view);
        bind = LayoutLoadingBinding.bind(view);
        // Size and touch settings are applied together with the binding, so they are in place
        // before any show method runs.
        setWidth(new ViewReset().dp2px(100.0F));
        setHeight(new ViewReset().dp2px(80.0F));
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    protected void initWidget() {
        setContentView(getViewByLayout(R.layout.layout_loading));
        bind.ivLogo.setAnimation(AnimManager.getRotateAnim());
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Resetting to true makes later calls to showWindow() and showWindow(String) cancelable.
        canBeCancel = true;
        bind.tvMessage.setText("");
        bind.ivLogo.clearAnimation();
        // Removing pending ticks ends the countdown whether it ran out or the popup was closed
        // early.
        handler.removeMessages(Flag_Timer);
    }

    public void showWindow() {
        setFocusable(canBeCancel);
        setOutsideTouchable(canBeCancel);
        bind.tvMessage.setVisibility(View.VISIBLE);
        bind.tvMessage.setText(activity.getResources().getString(R.string.remind_loading));
        bind.ivLogo.setAnimation(AnimManager.getRotateAnim());
        // The negative y offset lifts the popup 25dp above the root view's center.
        showAtLocation(((BaseActivity) activity).getRootView(), Gravity.CENTER, 0, -new ViewReset().dp2px(25.0F));
    }

    public void showWindow(String message) {
        setFocusable(canBeCancel);
        setOutsideTouchable(canBeCancel);
        if (TextUtils.isEmpty(message)) {
            bind.tvMessage.setVisibility(View.GONE);
        } else {
            bind.tvMessage.setVisibility(View.VISIBLE);
            bind.tvMessage.setText(message);
        }
        bind.ivLogo.setAnimation(AnimManager.getRotateAnim());
        View view = getContentView();
        // Detaching the content view from a leftover parent first avoids the exception Android
        // raises when a view that already has a parent is added again.
        if (null != view && null != view.getParent())
        {
            ViewGroup vg = (ViewGroup) view.getParent();
            vg.removeView(view);
        }
        try {
            showAtLocation(((BaseActivity) activity).getRootView(), Gravity.CENTER, 0, -new ViewReset().dp2px(25.0F));
        } catch (Exception e) {
            // A failure to show is logged rather than thrown, so the caller carries on with the
            // popup hidden.
            LogSwitch.e(TAG, "showWindow 出错: " + e.getMessage());
        }
    }

    public void showWindow(boolean canBeCancel, String message) {
        this.canBeCancel = canBeCancel;
        setFocusable(canBeCancel);
        setOutsideTouchable(canBeCancel);
        if (TextUtils.isEmpty(message)) {
            bind.tvMessage.setVisibility(View.GONE);
        } else {
            bind.tvMessage.setVisibility(View.VISIBLE);
            bind.tvMessage.setText(message);
        }
        bind.ivLogo.setAnimation(AnimManager.getRotateAnim());
        showAtLocation(((BaseActivity) activity).getRootView(), Gravity.CENTER, 0, -new ViewReset().dp2px(25.0F));
    }

    public void showTimerWindow(int remind) {
        // The timer popup is never focusable or outside-touchable, whatever canBeCancel holds.
        setFocusable(false);
        setOutsideTouchable(false);
        bind.tvMessage.setVisibility(View.VISIBLE);
        bind.ivLogo.setAnimation(AnimManager.getRotateAnim());
        showAtLocation(((BaseActivity) activity).getRootView(), Gravity.CENTER, 0, -new ViewReset().dp2px(25.0F));
        // Clearing pending ticks first keeps two countdowns from running at once when this is
        // called again while the popup is shown.
        handler.removeMessages(Flag_Timer);
        Message message = new Message();
        message.what = Flag_Timer;
        message.arg1 = remind;
        // The first tick goes out with no delay, so the starting number appears at once and the
        // message text needs no preset.
        handler.sendMessage(message);
    }
}
