/*
 * Shows a fixed-width confirmation dialog with a title, scrollable content and up to three
 * buttons: cancel, confirm, and a delete button shown only by the warn variants. Each show method
 * fills the same bound views and then calls show; an empty title hides the title row. Button taps
 * never close the dialog themselves; they only report to the listener, which must dismiss it.
 * dismiss hides the delete button again and re-enables cancelling, so the next show starts with
 * those two defaults.
 */
package com.eltaza.window;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.iot.agent.R;
import com.iot.agent.databinding.LayoutConfirmBinding;
import com.eltaza.enums.HandleEnum;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.util.ViewReset;
import com.eltaza.widget.BaseDialog;

//确认窗口
public class ConfirmWindow extends BaseDialog implements View.OnClickListener {
    /**
     * Created in setContentView, so every show method needs initWidget to have run first.
     */
    private LayoutConfirmBinding bind;
    /**
     * Optional: onClick does nothing at all when it is null.
     */
    private ItemClickListener mItemClickListener;

    public ConfirmWindow(@NonNull Context context) {
        super(context, R.style.Dialog_Common_Trans);
    }

    @Override
    protected void initData() {
        // The delete button starts hidden; only showWarnWindow and showWarnWindowCenterContent
        // make it visible.
        bind.tvDelete.setVisibility(View.GONE);
    }

    @Override
    public void setContentView(@NonNull View view) {
        super.setContentView(view);
        bind = LayoutConfirmBinding.bind(view);
    }

    @Override
    protected void initWidget() {
        setContentView(getViewByLayout(R.layout.layout_confirm));
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            // The width is ViewReset.dp2px(310) and the height wraps the content, so unlike the
            // full-screen windows this dialog sits as a centered card sized by its text.
            lp.width = new ViewReset().dp2px(310);
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setWindowAnimations(R.style.Window_AnimCenter);
        }
        //外部可点击关闭
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        bind.tvCancel.setOnClickListener(this);
        bind.tvSure.setOnClickListener(this);
        bind.tvDelete.setOnClickListener(this);
        // Lets tvContent scroll when its text is taller than the view, instead of cutting off long
        // messages.
        bind.tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // Reset after super.dismiss, because showCommonWindow, showSureWindow, showWindow and
        // showWindowCenterContent never touch tvDelete. Without this, a warn variant's delete
        // button would reappear beside their buttons.
        bind.tvDelete.setVisibility(View.GONE);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }


    @Override
    public void onClick(View v) {
        // Cancel reports HandleEnum.CANCEL's type. Confirm and delete both report
        // HandleEnum.SURE's type with position 0, so the listener receives the same call for
        // either.
        if (mItemClickListener != null) {
            if (v == bind.tvCancel) {
                mItemClickListener.item(null, 0, HandleEnum.CANCEL.getType());
            } else if (v == bind.tvSure) {
                mItemClickListener.item(null, 0, HandleEnum.SURE.getType());
            } else if (v == bind.tvDelete) {
                mItemClickListener.item(null, 0, HandleEnum.SURE.getType());
            }
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    //通用
    public void showCommonWindow(String title, String content) {
        // TextUtils.isEmpty treats null and "" alike, so either one hides the title. Clearing the
        // text as well leaves no stale title from a previous show.
        if (TextUtils.isEmpty(title)) {
            bind.tvTitle.setVisibility(View.GONE);
            bind.tvTitle.setText("");
        } else {
            bind.tvTitle.setVisibility(View.VISIBLE);
            bind.tvTitle.setText(title);
        }
        bind.tvContent.setText(content);
        bind.tvCancel.setVisibility(View.VISIBLE);
        bind.tvSure.setVisibility(View.VISIBLE);
        // Both labels are reset to fixed defaults, overwriting custom labels from an earlier
        // showWindow call on the same instance.
        bind.tvCancel.setText("取消");
        bind.tvSure.setText("确定");
        show();
    }

    //通用
    public void showSureWindow(String title, String content) {
        if (TextUtils.isEmpty(title)) {
            bind.tvTitle.setVisibility(View.GONE);
            bind.tvTitle.setText("");
        } else {
            bind.tvTitle.setVisibility(View.VISIBLE);
            bind.tvTitle.setText(title);
        }
        bind.tvContent.setText(content);
        // Hiding cancel leaves a single confirm button, for notices that only need acknowledging.
        bind.tvCancel.setVisibility(View.GONE);
        bind.tvSure.setVisibility(View.VISIBLE);
        bind.tvSure.setText("确定");
        show();
    }

    public void showWindow(String title, String content, String btnCancel, String btnSure) {
        if (TextUtils.isEmpty(title)) {
            bind.tvTitle.setVisibility(View.GONE);
            bind.tvTitle.setText("");
        } else {
            bind.tvTitle.setVisibility(View.VISIBLE);
            bind.tvTitle.setText(title);
        }
        bind.tvContent.setText(content);
        // An empty or null cancel label hides the cancel button; for example, showWindow(t, c,
        // null, "OK") shows a single confirm button labelled OK.
        if (TextUtils.isEmpty(btnCancel)) {
            bind.tvCancel.setVisibility(View.GONE);
            bind.tvCancel.setText("");
        } else {
            bind.tvCancel.setVisibility(View.VISIBLE);
            bind.tvCancel.setText(btnCancel);
        }
        bind.tvSure.setVisibility(View.VISIBLE);
        // btnSure is not checked, so the confirm button is always visible with whatever label is
        // passed.
        bind.tvSure.setText(btnSure);

        show();
    }

    //取消按钮风格
    public void changeCancelUI() {
        // Neither dismiss nor any show method undoes this style, so it carries over to every later
        // show of this instance.
        bind.tvCancel.setBackgroundResource(R.drawable.sl_sbtn_dialog_sure);
        bind.tvCancel.setTextColor(Color.parseColor("#ffffff"));
    }

    public void showWindowCenterContent(String title, String content, String btnCancel, String btnSure) {
        if (TextUtils.isEmpty(title)) {
            bind.tvTitle.setVisibility(View.GONE);
            bind.tvTitle.setText("");
        } else {
            bind.tvTitle.setVisibility(View.VISIBLE);
            bind.tvTitle.setText(title);
        }
        // No method here sets the gravity back, so the content stays centered in later shows of
        // this instance, including plain showWindow.
        bind.tvContent.setGravity(Gravity.CENTER);
        bind.tvContent.setText(content);
        if (TextUtils.isEmpty(btnCancel)) {
            bind.tvCancel.setVisibility(View.GONE);
            bind.tvCancel.setText("");
        } else {
            bind.tvCancel.setVisibility(View.VISIBLE);
            bind.tvCancel.setText(btnCancel);
        }
        bind.tvSure.setVisibility(View.VISIBLE);
        bind.tvSure.setText(btnSure);
        show();
    }

    public void showWarnWindow(String title, String content, String btnCancel, String btnDelete) {
        if (TextUtils.isEmpty(title)) {
            bind.tvTitle.setVisibility(View.GONE);
            bind.tvTitle.setText("");
        } else {
            bind.tvTitle.setVisibility(View.VISIBLE);
            bind.tvTitle.setText(title);
        }
        bind.tvContent.setText(content);
        if (TextUtils.isEmpty(btnCancel)) {
            bind.tvCancel.setVisibility(View.GONE);
            bind.tvCancel.setText("");
        } else {
            bind.tvCancel.setVisibility(View.VISIBLE);
            bind.tvCancel.setText(btnCancel);
        }
        // Confirm is swapped for the delete button, which reports HandleEnum.SURE's type just as
        // confirm does; dismiss hides it again afterwards.
        bind.tvSure.setVisibility(View.GONE);
        bind.tvDelete.setVisibility(View.VISIBLE);
        bind.tvDelete.setText(btnDelete);
        show();
    }

    public void showWarnWindowCenterContent(String title, String content, String btnCancel, String btnDelete) {
        if (TextUtils.isEmpty(title)) {
            bind.tvTitle.setVisibility(View.GONE);
            bind.tvTitle.setText("");
        } else {
            bind.tvTitle.setVisibility(View.VISIBLE);
            bind.tvTitle.setText(title);
        }
        // As in showWindowCenterContent, the centered gravity persists after this call.
        bind.tvContent.setGravity(Gravity.CENTER);
        bind.tvContent.setText(content);
        if (TextUtils.isEmpty(btnCancel)) {
            bind.tvCancel.setVisibility(View.GONE);
            bind.tvCancel.setText("");
        } else {
            bind.tvCancel.setVisibility(View.VISIBLE);
            bind.tvCancel.setText(btnCancel);
        }
        bind.tvSure.setVisibility(View.GONE);
        // The delete label comes straight from btnDelete with no empty check, unlike the cancel
        // label above.
        bind.tvDelete.setVisibility(View.VISIBLE);
        bind.tvDelete.setText(btnDelete);
        show();
    }

}
