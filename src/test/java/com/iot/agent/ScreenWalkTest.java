/*
 * Walks the app by synthetic touches in Robolectric against a TestServer, failing when a control
 * that listens for taps is zero-sized, off the window or under another clickable view. Each tap
 * first asserts reachable, then runs frames so the looper and drawing settle. open follows the
 * Intent fired by the previous tap, builds that activity and checks its whole view tree. reachable
 * decides coverage with topAt and isInside at the control's centre. The server is stopped in
 * finally even when an assertion fails.
 */
package com.iot.agent;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.activity.account.AALoginActivityTest;
import com.activity.base.WelcomeActivity;
import com.eltaza.widget.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The walk from the start on a 360 x 740 dp phone, by touch: consent, sign-in, the four tabs, and a screen or
 * dialog from three of them. Every control that listens for taps on a screen must have a size, lie on the screen
 * (or in a list or scroll view) and get the touch at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    @Test
    public void walkFromTheStartByTouch() throws Exception {
        TestServer server = TestServer.start();
        try {
            // The account is registered before the app starts, so the later sign-in taps can
            // succeed against the same server.
            server.call("/app/appuser/register", "{\"username\":\"13800000009\",\"password\":\"123456\"}", null);
            WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            // The consent dialog is the latest one shown during setup, and its button must pass
            // reachable like any other control.
            AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
            tap(consent.getButton(AlertDialog.BUTTON_POSITIVE));
            // Three seconds of looper time let the welcome screen's delayed work run before open
            // reads the intent it started.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

            BaseActivity login = open(welcome, "AALoginActivity");
            tap(login.findViewById(R.id.et_account));
            AALoginActivityTest.type(login, R.id.et_account, "13800000009");
            tap(login.findViewById(R.id.et_password));
            AALoginActivityTest.type(login, R.id.et_password, "123456");
            tap(login.findViewById(R.id.layout_sureimage));
            tap(login.findViewById(R.id.tv_login));

            BaseActivity main = open(login, "MainActivity");
            // Order matters: tapping tabs[i] must show pager page i, so home is page 0 and mine is
            // page 3.
            int[] tabs = {R.id.layout_home, R.id.layout_forewarning, R.id.layout_alarm, R.id.layout_mine};
            for (int i = 0; i < tabs.length; i++) {
                tap(main.findViewById(tabs[i]));
                assertEquals(i, ((ViewPager) main.findViewById(R.id.vp_content)).getCurrentItem());
                // Runs after each tab, so every page's controls are checked while that page is on
                // screen.
                checkControls(main.getWindow().getDecorView());
            }
            tap(main.findViewById(R.id.layout_detail));
            // Only the info screen's controls are checked; the taps that follow still act on main.
            open(main, "AAInfoActivity");
            tap(main.findViewById(R.id.layout_forewarning));
            tap(main.findViewById(R.id.tv_check));
            open(main, "AACheckHistoryActivity");
            tap(main.findViewById(R.id.layout_home));
            tap(main.findViewById(R.id.tv_top_left_text));
            // Whichever dialog the top-left tap showed last is drawn for a second before its
            // controls are checked.
            Dialog connect = ShadowDialog.getLatestDialog();
            assertTrue(connect.isShowing());
            frames(connect.getWindow().getDecorView());
            checkControls(connect.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    /** Starts the screen that the last tap opened (waiting for it), checks its controls and returns it. */
    private static BaseActivity open(Activity from, String name) throws Exception {
        Intent next = AALoginActivityTest.next(from);
        // Only the name after the last dot is compared, so "a.b.MainActivity" becomes
        // "MainActivity".
        assertEquals(name, next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        BaseActivity screen = (BaseActivity) Robolectric.buildActivity(cls, next).setup().get();
        // windowInitialized is called by name through ReflectionHelpers before the screen is drawn
        // and checked.
        ReflectionHelpers.callInstanceMethod(screen, "windowInitialized");
        frames(screen.getWindow().getDecorView());
        checkControls(screen.getWindow().getDecorView());
        return screen;
    }

    /** Each shown control that listens for taps (in a pager, on the page shown) has a size, is on the screen and gets the touch. */
    private static void checkControls(View view) {
        // A hidden view ends the walk for its whole subtree, so controls inside hidden containers
        // are never checked.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.hasOnClickListeners()) {
            reachable(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                // A pager's shown page is the child whose left edge equals its scrollX: with pages
                // W px wide on page 2, scrollX is 2W and only that child is walked.
                if (!(view instanceof ViewPager) || child.getLeft() == view.getScrollX()) {
                    checkControls(child);
                }
            }
        }
    }

    private static void reachable(View view) {
        // getResourceEntryName throws for a view without an id, so every listening control needs
        // one.
        String name = view.getResources().getResourceEntryName(view.getId());
        // isShown also requires every ancestor to be visible.
        assertTrue(name + " is 0 px", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        boolean scrolls = false;
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            // A ScrollView or RecyclerView anywhere above the control waives both the on-screen
            // and the covered checks.
            scrolls |= p instanceof ScrollView || p instanceof RecyclerView;
        }
        assertTrue(name + " is off the screen", scrolls || at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= root.getWidth() && at[1] + view.getHeight() <= root.getHeight());
        if (!scrolls) {
            View top = topAt(root, at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
            // Passes when the topmost clickable view at the centre is the control, one of its
            // descendants or one of its ancestors.
            assertTrue(name + " is covered", top == view || isInside(top, view) || isInside(view, top));
        }
    }

    /**
     * Starts from the parent, so a view is never counted as inside itself.
     */
    private static boolean isInside(View view, View group) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p == group) {
                return true;
            }
        }
        return false;
    }

    /** The view that a touch at this point of the window reaches first: the last drawn clickable one. */
    private static View topAt(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The box is half-open, so a point on the right or bottom edge falls outside this view.
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            // Children are tried last to first because later children draw over earlier ones.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View top = topAt(((ViewGroup) view).getChildAt(i), x, y);
                if (top != null) {
                    return top;
                }
            }
        }
        // A non-clickable view yields null so that earlier siblings are tried.
        return view.isClickable() ? view : null;
    }

    /** A finger down and up at the view's centre, given to its window as the screen would. */
    private static void tap(View view) {
        reachable(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = view.getRootView();
        // Sent to the root so whichever view is on top takes the touch, as on a device; the up
        // keeps the same down time, 50 ms later, making one gesture.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        frames(root);
    }

    /** A second of frames, drawn as the screen draws them, so that scrolls and pages settle. */
    private static void frames(View root) {
        // Sized from the root's current size, so the root must already be laid out with nonzero
        // width and height.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            // Sixty 16 ms steps give 960 ms of looper time, with a draw after each.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }
}
