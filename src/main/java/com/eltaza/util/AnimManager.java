package com.eltaza.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * 动画工具
 */
public class AnimManager {

    public interface AnimStatusListener {
        /**
         * @param playEnd true when the animation ran to its end, false when it was cancelled
         */
        void hasPlayEnd(boolean playEnd);
    }

    /**
     * 点击抖动: shakes the view sideways briefly, then reports to the listener.
     */
    public static void setShakeListener(View view, final AnimStatusListener listener) {
        float d = new ViewReset().dp2px(3);
        // Swings 3 dp left and right twice within 250 ms and ends at 0, so the view returns to its
        // place.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0, -d, d, -d, d, 0);
        animator.setDuration(250);
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                // onAnimationEnd still follows a cancel, and this flag tells the two cases apart.
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null)
                    listener.hasPlayEnd(!cancelled);
            }
        });
        animator.start();
    }

    /**
     * 旋转动画: a new endless 0-360 turn around the view's centre, one turn a second.
     */
    public static Animation getRotateAnim() {
        // The pivot is at half the view's width and height, its centre.
        RotateAnimation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        // Linear, so the speed stays even across the endless repeats.
        rotate.setInterpolator(new LinearInterpolator());
        return rotate;
    }
}
