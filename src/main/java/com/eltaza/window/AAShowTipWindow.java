/*
 * A BaseDialog that inflates the tip layout, stretches its window over the whole screen with a
 * centred animation, and closes when the button text, its card or layoutMain is tapped. The
 * overridden setContentView stores the view binding, and initWidget uses it right after its own
 * setContentView call, so that order must stay.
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
import com.iot.agent.databinding.LayoutWindowShowTipBinding;
import com.eltaza.widget.BaseDialog;

/**
 * Full-screen tip of the nursing screen (the pump stopped right after a start); its button or the
 * backdrop closes it.
 */
public class AAShowTipWindow extends BaseDialog implements View.OnClickListener {
    private LayoutWindowShowTipBinding bind;

    public AAShowTipWindow(@NonNull Context context) {
        super(context, R.style.Dialog_Common_Trans);
    }

    @Override
    public void setContentView(@NonNull View view) {
        super.setContentView(view);
        // bind is replaced on every setContentView call, so the listeners below always point at
        // the views last set.
        bind = LayoutWindowShowTipBinding.bind(view);
    }

    @Override
    protected void initWidget() {
        setContentView(getViewByLayout(R.layout.layout_window_show_tip));
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            // MATCH_PARENT in both directions makes layoutMain span the screen, so a tap anywhere
            // around the card reaches the backdrop branch.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setWindowAnimations(R.style.Window_AnimCenter);
        }
        // tv0 is the button text inside the tv0bg card; both close the tip.
        bind.tv0.setOnClickListener(this);
        bind.tv0bg.setOnClickListener(this);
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
        // All three registered views dismiss; views are compared by identity, so any other view
        // does nothing.
        if (v == bind.tv0 || v == bind.tv0bg) {
            dismiss();
        } else if (v == bind.layoutMain) {
            dismiss();
        }
    }

    public void showWindow() {
        show();
    }

}
