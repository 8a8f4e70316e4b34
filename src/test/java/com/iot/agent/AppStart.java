/*
 * Starts the app the way the launcher does and prints the visible text of whatever screen and
 * dialog appear. The launch intent is read from the package manager, and its component's class
 * name is loaded and driven through a full Robolectric setup. When the start.press property is set
 * and an AlertDialog is showing, the test clicks the button whose label matches that text. It then
 * runs the main looper for a while, reports whether the first activity finished, and prints the
 * next activity it started, if there is one. print and dump walk the view tree recursively and
 * skip every subtree that is not visible.
 */
package com.iot.agent;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): the host launches the manifest's launcher activity as Android would,
 * and this prints what the screen shows. With -Dstart.press=TEXT it presses that dialog button and
 * prints the screen that follows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.iot.agent");
        // The launcher activity is loaded by name from the intent, so the manifest decides which
        // class starts, not this code.
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives create, start, resume and visible, so the layout is attached and any
        // dialog opened during startup already exists.
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        print(activity);
        String press = System.getProperty("start.press");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (press != null && dialog instanceof AlertDialog) {
            // All three standard buttons are compared with the requested label. Every button whose
            // text matches gets clicked.
            for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
                if (press.equals(((AlertDialog) dialog).getButton(which).getText().toString())) {
                    ((AlertDialog) dialog).getButton(which).performClick();
                }
            }
            // idleFor moves the main looper's clock forward by 3 s, so work the click posted with
            // a delay, such as starting the next screen, has run before the result is checked.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
            // getNextStartedActivity removes the intent from the shadow's queue, so it can be read
            // only once.
            Intent next = shadowOf(activity).getNextStartedActivity();
            System.out.println("pressed " + press + (activity.isFinishing() ? "; " + cls.getSimpleName() + " closed" : ""));
            if (next != null) {
                Class<? extends Activity> nextCls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                print(Robolectric.buildActivity(nextCls, next).setup().get());
            }
        }
    }

    private static void print(Activity activity) {
        System.out.println("== screen " + activity.getClass().getName());
        dump(activity.getWindow().getDecorView(), "  ");
        // The latest dialog belongs to the whole process. It is printed only while it is still
        // showing, so a dialog that has been dismissed does not show up under a later screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            dump(dialog.getWindow().getDecorView(), "  ");
        }
    }

    private static void dump(View view, String indent) {
        // An invisible or gone view ends the walk at that point, so none of its children are
        // printed, even visible ones.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews too, so their labels are printed along with the ordinary text.
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The indent is passed down unchanged, so every line has the same depth no matter
                // how deep the view sits in the tree.
                dump(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
