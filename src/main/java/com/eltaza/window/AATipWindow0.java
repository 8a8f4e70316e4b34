/*
 * Shows a full-screen tip dialog whose title can be set before it appears, and closes it on a tap
 * of its confirm view or of the outer layout. As in the sibling windows, the binding is created in
 * the overridden setContentView when initWidget installs the layout. initWidget must therefore run
 * before either showWindow overload. The three-argument showWindow sets the title text, while the
 * no-argument one shows whatever the views currently hold.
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
import com.iot.agent.databinding.LayoutWindowAATipBinding;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.widget.BaseDialog;

public class AATipWindow0 extends BaseDialog implements View.OnClickListener {
    private LayoutWindowAATipBinding bind;
    private ItemClickListener mItemClickListener;

    public AATipWindow0(@NonNull Context context) {
        super(context, R.style.Dialog_Common_Trans);
    }

    @Override
    public void setContentView(@NonNull View view) {
        super.setContentView(view);
        bind = LayoutWindowAATipBinding.bind(view);
    }

    @Override
    protected void initWidget() {
        setContentView(getViewByLayout(R.layout.layout_window_a_a_tip));
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setWindowAnimations(R.style.Window_AnimCenter);
        }
        bind.tvSure.setOnClickListener(this);
        // Both registered views lead to dismiss in onClick, so any tap on the content closes the
        // tip.
        bind.layoutMain.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v == bind.ivClose) {
            dismiss();
        } else if (v == bind.tvSure) {
            dismiss();
        } else if (v == bind.layoutMain) {
            dismiss();
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public void showWindow(String title,String tip,String button) {
        // The title stays on the view after the dialog closes, so a later no-argument showWindow
        // shows this same title again.
        bind.tvTitle.setText(title);
        show();
    }

    /**
     * Shows the dialog with the layout's current text, including any title left by an earlier
     * three-argument call.
     */
    public void showWindow() {
        show();
    }

    @Override
    protected void initData() {

    }
}
