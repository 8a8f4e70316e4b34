/*
 * A BaseDialog that inflates the Wi-Fi tip layout, stretches its window over the whole screen with
 * a centred animation, and routes taps: layoutMain closes it, while the confirm text is passed to
 * an ItemClickListener. The overridden setContentView stores the binding that initWidget's
 * listeners use, so the listener wiring depends on setContentView running first.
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
import com.iot.agent.databinding.LayoutWindowShowWifiTipBinding;
import com.eltaza.enums.HandleEnum;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.widget.BaseDialog;

/**
 * Full-screen tip shown before joining the device's Wi-Fi; the confirm button is reported to the
 * listener, a tap on the backdrop closes it.
 */
public class AAShowWiFiTipWindow extends BaseDialog implements View.OnClickListener {
    private LayoutWindowShowWifiTipBinding bind;
    private ItemClickListener mItemClickListener;

    public AAShowWiFiTipWindow(@NonNull Context context) {
        super(context, R.style.Dialog_Common_Trans);
    }

    @Override
    public void setContentView(@NonNull View view) {
        super.setContentView(view);
        // bind follows the view last set, so the listeners in initWidget point at the current
        // layout.
        bind = LayoutWindowShowWifiTipBinding.bind(view);
    }

    @Override
    protected void initWidget() {
        setContentView(getViewByLayout(R.layout.layout_window_show_wifi_tip));
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            // A full-screen window lets layoutMain cover everything around the card, which is what
            // makes its tap close the tip.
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
        // The confirm tap does not dismiss; the listener gets (null, 0, the SURE type) and decides
        // what follows, including closing the window.
        if (v == bind.tvSure) {
            // With no listener set, the confirm tap does nothing at all and the tip stays open.
            if (mItemClickListener != null) {
                mItemClickListener.item(null, 0, HandleEnum.SURE.getType());
            }
        } else if (v == bind.layoutMain) {
            dismiss();
        }
    }

    /**
     * May be set before or after show; the reference is read at click time.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public void showWindow() {
        show();
    }

}
