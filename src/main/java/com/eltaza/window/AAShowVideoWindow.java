/*
 * Plays a video from a URL in the bound player inside a full-screen dialog, and closes on a tap on
 * the outer layout or the back view. initWidget installs the layout, which creates the binding
 * through the overridden setContentView. It then sizes the window and attaches a standard
 * controller whose fullscreen button is hidden and disabled. showWindow resets the player, loads
 * the new URL and starts playback before showing the dialog. dismiss pauses the player first, so
 * playback stops along with the window.
 */
package com.eltaza.window;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.iot.agent.R;
import com.iot.agent.databinding.LayoutWindowShowVideoBinding;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.widget.BaseDialog;

import xyz.doikki.videocontroller.StandardVideoController;

public class AAShowVideoWindow extends BaseDialog implements View.OnClickListener {
    private LayoutWindowShowVideoBinding bind;
    private ItemClickListener mItemClickListener;

    public AAShowVideoWindow(@NonNull Context context) {
        super(context, R.style.Dialog_Common_Trans);
    }

    @Override
    public void setContentView(@NonNull View view) {
        super.setContentView(view);
        bind = LayoutWindowShowVideoBinding.bind(view);
    }

    @Override
    protected void initWidget() {
        setContentView(getViewByLayout(R.layout.layout_window_show_video));
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setWindowAnimations(R.style.Window_AnimCenter);
            // Lets the full-screen window extend under the screen decorations, as in the image
            // window.
            window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        bind.layoutMain.setOnClickListener(this);
        bind.layoutBack.setOnClickListener(this);
        StandardVideoController controller = new StandardVideoController(getContext());
        // The fullscreen lookup below depends on these default components having been added first;
        // before this call the controller has no such child.
        controller.addDefaultControlComponent("播放视频", false);
        // The lookup can return null, hence the check. Alpha 0 combined with disabling keeps the
        // button's space in the control bar but makes it invisible and unclickable.
        ImageView shrink = controller.findViewById(R.id.fullscreen);
        if (shrink != null) {
            shrink.setAlpha(0.f);
            shrink.setEnabled(false);
        }
        bind.player.setVideoController(controller);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void dismiss() {
        bind.player.pause();
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v == bind.layoutMain) {
            dismiss();
        } else if (v == bind.layoutBack) {
            dismiss();
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public void showWindow(String url) {
        // Releasing first tears down whatever an earlier showWindow was playing, so one dialog
        // instance can be reused for a new URL each time.
        bind.player.release();
        bind.player.setUrl(url);
        bind.player.setProgressManager(null);
        // Playback is started before show(), so the video may already be loading while the enter
        // animation runs.
        bind.player.start();
        show();
    }

}
