/*
 * Shows a single image loaded from a URL in a full-screen dialog, and closes when the image or the
 * surrounding layout is tapped. setContentView is overridden so that the view binding is created
 * when initWidget installs the inflated layout. Every later method reads its views through that
 * binding, so initWidget must have run before showWindow. showWindow starts an asynchronous Glide
 * load into the image view and then shows the dialog at once, so the window can appear before the
 * picture arrives.
 */
package com.eltaza.window;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.iot.agent.R;
import com.iot.agent.databinding.LayoutWindowShowImage2Binding;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.widget.BaseDialog;

public class AAShowImageWindow2 extends BaseDialog implements View.OnClickListener {
    /**
     * Set only in setContentView, so it stays null until initWidget has installed the layout.
     */
    private LayoutWindowShowImage2Binding bind;
    private ItemClickListener mItemClickListener;

    public AAShowImageWindow2(@NonNull Context context) {
        super(context, R.style.Dialog_Common_Trans);
    }

    @Override
    public void setContentView(@NonNull View view) {
        super.setContentView(view);
        bind = LayoutWindowShowImage2Binding.bind(view);
    }

    @Override
    protected void initWidget() {
        setContentView(getViewByLayout(R.layout.layout_window_show_image2));
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setWindowAnimations(R.style.Window_AnimCenter);
            // FLAG_LAYOUT_NO_LIMITS lets the window lay out beyond the screen decorations, so the
            // match-parent size can also cover the status bar area.
            window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        bind.layoutMain.setOnClickListener(this);
        bind.ivMain.setOnClickListener(this);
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
        // Both branches dismiss, so a tap on the picture or on the space around it closes the
        // window.
        if (v == bind.layoutMain) {
            dismiss();
        } else if (v == bind.ivMain) {
            dismiss();
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public void showWindow(String url) {
        // If the load fails, Glide places the error drawable in ivMain instead of leaving the
        // previous image there.
        Glide.with(context).load(url).apply(new RequestOptions().error(R.drawable.aa_ic_30)).into(bind.ivMain);
        show();
    }

}
