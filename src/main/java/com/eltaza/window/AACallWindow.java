/*
 * A BaseDialog that inflates the contact card layout, stretches its window over the whole screen
 * with a centred animation, and closes when the confirm text or layoutMain is tapped. The
 * overridden setContentView stores the view binding, so the listeners set at the end of initWidget
 * depend on the setContentView call made at its start.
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
import com.iot.agent.databinding.LayoutWindowCallBinding;
import com.eltaza.widget.BaseDialog;

/**
 * Full-screen "contact us" card of the My tab; the layout holds the contact details, and the
 * confirm button or the backdrop closes it.
 */
public class AACallWindow extends BaseDialog implements View.OnClickListener {
    private LayoutWindowCallBinding bind;

    public AACallWindow(@NonNull Context context) {
        super(context, R.style.Dialog_Common_Trans);
    }

    @Override
    public void setContentView(@NonNull View view) {
        super.setContentView(view);
        // bind is replaced on every setContentView call, so it always matches the view last set.
        bind = LayoutWindowCallBinding.bind(view);
    }

    @Override
    protected void initWidget() {
        setContentView(getViewByLayout(R.layout.layout_window_call));
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Filling both directions lets layoutMain cover the screen and act as the backdrop
            // that closes the card.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setWindowAnimations(R.style.Window_AnimCenter);
        }
        bind.tvSure.setOnClickListener(this);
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
        // Views are matched by identity against the binding's fields; any other view sent here is
        // ignored.
        if (v == bind.tvSure) {
            dismiss();
        } else if (v == bind.layoutMain) {
            dismiss();
        }
    }

    public void showWindow() {
        show();
    }

}
