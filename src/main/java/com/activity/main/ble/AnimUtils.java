/*
 * Shows a dimmed full-screen overlay with a centred Lottie animation for success, error or loading
 * on top of an Activity. show silently does nothing for non-Activity contexts. Otherwise it posts
 * its work to the main looper, so it may be called from any thread. The overlay removes itself
 * when a one-shot animation ends, or after 5 seconds for the looping loading animation. The three
 * convenience methods only pick the type.
 */
package com.activity.main.ble;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.iot.agent.R;

public class AnimUtils {

    public enum Type { SUCCESS, ERROR, LOADING }

    public static void show(Context context, Type type) {
        // addContentView needs an Activity, so other contexts, such as an application context,
        // return without showing anything.
        if (!(context instanceof Activity)) return;
        Activity activity = (Activity) context;

        new Handler(Looper.getMainLooper()).post(() -> {
            FrameLayout overlay = new FrameLayout(activity);
            // ARGB colour with alpha 0x88 over black, giving a semi-transparent dim.
            overlay.setBackgroundColor(0x88000000);
            // Being clickable makes the overlay consume taps, so views underneath cannot be
            // touched while it is shown.
            overlay.setClickable(true);

            LottieAnimationView anim = new LottieAnimationView(activity);
            anim.loop(type == Type.LOADING);
            anim.setAnimation(getAnimRes(type));
            // 150 dp converted to pixels; for example, a density of 2.0 gives 300 px square.
            int size = (int) (150 * activity.getResources().getDisplayMetrics().density);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size);
            lp.gravity = Gravity.CENTER;
            overlay.addView(anim, lp);

            activity.addContentView(overlay, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            anim.playAnimation();

            // 非加载动画类型，结束后移除
            if (type != Type.LOADING) {
                anim.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override public void onAnimationEnd(Animator animation) { removeOverlay(overlay); }
                });
            } else {
                // 加载动画无固定结束，5 秒后自动关闭
                overlay.postDelayed(() -> removeOverlay(overlay), 5000);
            }
        });
    }

    private static int getAnimRes(Type t) {
        switch (t) {
            case SUCCESS:  return R.raw.success;
            case ERROR:    return R.raw.error;
            case LOADING:  return R.raw.loading;
            // Only reached by a value outside the three listed, which falls back to the success
            // animation.
            default:       return R.raw.success;
        }
    }

    private static void removeOverlay(FrameLayout overlay) {
        // The parent check makes removal harmless if the overlay has already been detached.
        if (overlay.getParent() != null) ((ViewGroup) overlay.getParent()).removeView(overlay);
    }

    // 便捷方法
    public static void showSuccess(Context c) { show(c, Type.SUCCESS); }
    public static void showError  (Context c) { show(c, Type.ERROR);   }
    public static void showLoading(Context c) { show(c, Type.LOADING); }
}
