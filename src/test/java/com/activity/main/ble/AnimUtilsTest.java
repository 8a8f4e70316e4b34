/*
 * Checks that AnimUtils puts each overlay animation on its own view under the activity's content,
 * each with the Lottie resource of its kind.
 */
package com.activity.main.ble;

import android.app.Activity;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.iot.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static com.activity.main.ble.AANursingActivityTest.idle;
import static org.junit.Assert.assertEquals;

/** The overlay animations: each kind shows its own. */
@RunWith(RobolectricTestRunner.class)
public class AnimUtilsTest {

    @Test
    public void errorAndLoadingAreNotShownAsSuccess() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AnimUtils.showError(activity);
        AnimUtils.showLoading(activity);
        // 10 ms of looper time runs whatever the two calls posted to the main looper before the
        // views are read.
        idle(10);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The error overlay is added first, so it is child 0, and the loading overlay is child 1.
        assertEquals(R.raw.error, shown(content, 0));
        assertEquals(R.raw.loading, shown(content, 1));
    }

    private static int shown(ViewGroup content, int overlay) {
        // Each overlay is a ViewGroup whose first child is the LottieAnimationView.
        LottieAnimationView anim = (LottieAnimationView) ((ViewGroup) content.getChildAt(overlay)).getChildAt(0);
        // The resource id it was given is kept in the private field animationResId, so it is read
        // by reflection.
        return ReflectionHelpers.getField(anim, "animationResId");
    }
}
