/*
 * Shows a full-screen dialog with cancel and confirm views and two extra clickable text views.
 * Cancel, confirm and taps on the outer layout only close the dialog. The two check views leave it
 * open and instead report position 0 or 1, with HandleEnum.SURE's type, to the listener given
 * through setItemClickListener. The binding is created inside the overridden setContentView when
 * initWidget installs the layout, so initWidget must have run before any click or show. showWindow
 * sets no text; the dialog shows whatever the layout holds.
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
import com.iot.agent.databinding.LayoutWindowShowPrivacyBinding;
import com.eltaza.enums.HandleEnum;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.widget.BaseDialog;

public class AAShowPrivacyWindow extends BaseDialog implements View.OnClickListener {
    private LayoutWindowShowPrivacyBinding bind;
    /**
     * onClick calls this without a null check for the two check views, so it must be set before
     * those views can be tapped.
     */
    private ItemClickListener mItemClickListener;

    public AAShowPrivacyWindow(@NonNull Context context) {
        super(context, R.style.Dialog_Common_Trans);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void setContentView(@NonNull View view) {
        super.setContentView(view);
        bind = LayoutWindowShowPrivacyBinding.bind(view);
    }

    @Override
    protected void initWidget() {
        setContentView(getViewByLayout(R.layout.layout_window_show_privacy));
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setWindowAnimations(R.style.Window_AnimCenter);
        }
        bind.layoutMain.setOnClickListener(this);
        bind.tvCancel.setOnClickListener(this);
        bind.tvSure.setOnClickListener(this);
        bind.tvCheck0.setOnClickListener(this);
        bind.tvCheck1.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v == bind.layoutMain) {
            dismiss();
        } else if (v == bind.tvCancel) {
            dismiss();
        } else if (v == bind.tvSure) {
            dismiss();
        } else if (v == bind.tvCheck0) {
            mItemClickListener.item(null, 0, HandleEnum.SURE.getType());
        } else if (v == bind.tvCheck1) {
            mItemClickListener.item(null, 1, HandleEnum.SURE.getType());
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public void showWindow() {
        show();
    }

}
