/*
 * Robolectric tests for WelcomeActivity's consent dialog. Each test builds the activity, takes the
 * dialog shown during setup and presses one button. It then checks the consent flag in the
 * PrivacyPolicy shared preferences and which activity was started next. Timing is driven by
 * advancing the main looper, which pins down when the delayed move to the next screen happens and
 * shows that it is not repeated.
 */
package com.activity.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.activity.account.AALoginActivity;
import com.activity.main.MainActivity;
import com.eltaza.bean.UserBean;
import com.eltaza.data.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Welcome job: the consent dialog and where each of its buttons leads. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    public void forgetUser() {
        // Clears the stored user before each test, so the next screen is Login unless a test
        // writes a user.
        Preferences.getInstance(RuntimeEnvironment.getApplication()).write("Local_User", (String) null);
    }

    private AlertDialog start(ActivityController<WelcomeActivity> controller) {
        controller.setup();
        // setup runs the activity through create, start and resume, and the dialog must be showing
        // by then.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idling the main looper runs any work posted by the button's handler before the test
        // checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean agreed() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("PrivacyPolicy", Context.MODE_PRIVATE)
                .getBoolean("IsAgreed", false);
    }

    /**
     * Worked timing: after agreeing, nothing has started at 1900 ms, but by 2100 ms the next
     * activity has started and Welcome is finishing. So the delayed move falls between those two
     * points.
     */
    private Intent agreeAndWait(ActivityController<WelcomeActivity> controller) {
        press(start(controller), AlertDialog.BUTTON_POSITIVE);
        assertTrue(agreed());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(controller.get()).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(controller.get().isFinishing());
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void agreeWithoutUserOpensLogin() {
        Intent next = agreeAndWait(Robolectric.buildActivity(WelcomeActivity.class));
        assertEquals(AALoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void agreeWithStoredUserOpensMain() {
        // Any stored UserBean, even one with default fields, sends the user to Main instead of
        // Login.
        Preferences.getInstance(RuntimeEnvironment.getApplication()).write("Local_User", new UserBean());
        Intent next = agreeAndWait(Robolectric.buildActivity(WelcomeActivity.class));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void refuseClosesAndAsksAgain() {
        ActivityController<WelcomeActivity> first = Robolectric.buildActivity(WelcomeActivity.class);
        press(start(first), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(first.get().isFinishing());
        assertFalse(agreed());
        // A refusal stores no consent, so a fresh Welcome shows the dialog again, which start
        // asserts.
        start(Robolectric.buildActivity(WelcomeActivity.class));
    }

    @Test
    public void policyButtonOpensPolicyPage() {
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class);
        press(start(controller), AlertDialog.BUTTON_NEUTRAL);
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        // The neutral button opens the policy page right away without storing consent.
        assertTrue(next.getStringExtra("Intent_Data").endsWith("/privacyPolicy/privacyPolicy.html"));
        assertFalse(agreed());
    }

    @Test
    public void agreedUserComingBackOpensTheNextScreenOnce() {
        // Consent is stored before the activity is built, as if the user had agreed on an earlier
        // run.
        RuntimeEnvironment.getApplication().getSharedPreferences("PrivacyPolicy", Context.MODE_PRIVATE)
                .edit().putBoolean("IsAgreed", true).commit();
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The activity is stopped 1000 ms in, and then 3000 more ms pass with nothing started, so
        // the move does not fire while the activity is stopped.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull(shadowOf(controller.get()).peekNextStartedActivity());
        // After the activity returns to the foreground, 2100 ms yield one start of Login, since no
        // user is stored. The second getNextStartedActivity returning null shows that Login is not
        // started twice.
        controller.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(AALoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
