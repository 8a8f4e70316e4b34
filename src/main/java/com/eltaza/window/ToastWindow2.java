/*
 * Displays a brief message, with or without a success or failure icon, in a popup built from
 * layout_toast2 and placed bottom-center of the activity's root view, 100dp above the edge. The
 * showWindow variants all go through a private show that cancels the pending dismissal, queues a
 * fresh one unless asked not to, and shows the popup. They then write the icon and text through
 * the view binding. The static isFrontShow switch is shared by every instance and blocks all
 * showing when false.
 */
package com.eltaza.window;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.iot.agent.R;
import com.iot.agent.databinding.LayoutToast2Binding;
import com.eltaza.util.LogSwitch;
import com.eltaza.util.ViewReset;
import com.eltaza.widget.BaseActivity;
import com.eltaza.widget.BaseWindow;

/**
 * 作用：Toast信息提示框
 */
public class ToastWindow2 extends BaseWindow {

    /**是否允许显示窗口*/
    public static boolean isFrontShow = true;

    /**
     * Set only in setContentView; showing or dismissing before the content view exists would use a
     * null binding.
     */
    private LayoutToast2Binding bind;
    private final int Flag_Dismiss = 0x00;//消失窗口
    /**
     * The no-argument Handler constructor binds it to the creating thread's Looper, which is where
     * delayed dismissals are handled.
     */
    private final Handler handler;

    public ToastWindow2(Context context) {
        super(context);
        handler = new Handler()
        {
            @Override
            public void handleMessage(Message msg) {
                // The cast requires the context to be a BaseActivity; after that activity reports
                // destruction, queued dismissals are ignored.
                if (((BaseActivity)ToastWindow2.this.context).hasDestroy())
                    return;
                switch (msg.what)
                {
                    case Flag_Dismiss: dismiss(); break;
                }
            }
        };
    }

    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);
        bind = LayoutToast2Binding.bind(contentView);
        //设置宽度
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置高度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置是否获取焦点
        setFocusable(true);
        //设置点击窗口外面，窗口是否自动消失
        setOutsideTouchable(true);
        // An empty ColorDrawable background is needed for PopupWindow to close on outside touches.
        setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    protected void initWidget() {
        setContentView(getViewByLayout(R.layout.layout_toast2));
    }

    @Override
    protected void initData() {

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Restores the icon that icon-less variants hid; the icon variants rely on this because
        // they only change the image.
        setHasFocus(true);
        bind.ivType.setVisibility(View.VISIBLE);
        // A timed dismissal still queued when the popup closes early is removed here so it cannot
        // hit a later showing.
        if (handler.hasMessages(Flag_Dismiss))
            handler.removeMessages(Flag_Dismiss);
    }

    /**
     * 设置窗口是否有焦点
     * @param hasFocus 是否获取焦点
     */
    public ToastWindow2 setHasFocus(boolean hasFocus){
        setFocusable(hasFocus);//设置是否获取焦点
        return this;
    }

    /**
     * 显示窗口
     */
    private void show(boolean needDismiss) {
        if (!isFrontShow)
            return;

        //取消窗口监听
        setOnDismissListener(null);

        try {
            // Re-showing restarts the countdown: a second call 1000 ms into a 1500 ms toast keeps
            // it visible for another full 1500 ms.
            handler.removeMessages(Flag_Dismiss);
            if (needDismiss)
                handler.sendEmptyMessageDelayed(Flag_Dismiss, 1500);
            int off = new ViewReset().dp2px(100);
            showAtLocation(getActivityRootView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, off);
        }catch (Exception e){
            // Exceptions while showing are logged and swallowed, and the caller still updates the
            // text afterwards.
            LogSwitch.e(TAG, activity.getClass().getName() + "未运行时显示Window");
        }
    }

    /**
     * 显示窗口
     */
    private void show(boolean needDismiss,long time) {
        if (!isFrontShow)
            return;

        //取消窗口监听
        setOnDismissListener(null);

        try {
            handler.removeMessages(Flag_Dismiss);
            if (needDismiss)
                handler.sendEmptyMessageDelayed(Flag_Dismiss, time);
            int off = new ViewReset().dp2px(100);
            showAtLocation(getActivityRootView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, off);
        }catch (Exception e){
            LogSwitch.e(TAG, activity.getClass().getName() + "未运行时显示Window");
        }
    }

    /**
     * 展示信息,不显示图标
     *
     * @param msg 信息
     */
    public void showWindow(Object msg) {
        show(true);
        bind.ivType.setVisibility(View.GONE);
        if (msg!= null)
            bind.tvMessage.setText(msg.toString());
        else
            bind.tvMessage.setText("");
    }

    /**
     * 展示信息
     * @param success 是否成功
     * @param msg     信息
     */
    public void showWindow(boolean success, Object msg) {
        show(true);
        // Leaves ivType visibility untouched, so if an icon-less toast hid it, the icon reappears
        // only after dismiss.
        int res = success ?R.drawable.ic_toast_success:R.drawable.ic_toast_fail;
        bind.ivType.setImageResource(res);
        if (msg != null)
            bind.tvMessage.setText(msg.toString());
        else {
            // Null here yields a fixed failure text; the other variants use empty text.
            bind.tvMessage.setText("失败");
        }
    }

    /**
     * 展示信息
     * @param success 是否成功
     * @param flag 提示信息标签
     * @param msg     信息
     */
    public void showWindow(boolean success, int flag, Object msg) {
        show(true);
        int res = success ?R.drawable.ic_toast_success:R.drawable.ic_toast_fail;
        bind.ivType.setImageResource(res);
        if (msg != null)
            bind.tvMessage.setText(msg.toString());
        else
            bind.tvMessage.setText("");
    }

    /**
     * 展示信息,不显示图标
     * @param duration 显示时长
     * @param msg 信息
     */
    public void showWindow(long duration, Object msg) {
        // Uses the caller's duration in milliseconds instead of the fixed 1500 ms delay.
        show(true, duration);
        bind.ivType.setVisibility(View.GONE);
        if (msg!= null)
            bind.tvMessage.setText(msg.toString());
        else
            bind.tvMessage.setText("");
    }

    /**
     * 一直显示信息
     * @param success 是否成功
     * @param msg     信息
     */
    public void keepShowWindow(boolean success, Object msg) {
        // Queues no dismissal and removes any pending one, so the popup stays until dismiss or an
        // outside touch.
        show(false);
        setOnDismissListener(null);

        int res = success ?R.drawable.ic_toast_success:R.drawable.ic_toast_fail;
        bind.ivType.setImageResource(res);
        if (msg != null)
            bind.tvMessage.setText(msg.toString());
        else
            bind.tvMessage.setText("");
    }
}
