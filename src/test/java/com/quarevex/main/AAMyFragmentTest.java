/*
 * Checks the My tab of MainActivity against a local TestServer. Before each test an account is
 * signed in, the activity is built, and the tab is opened by clicking its button; then the root
 * view of the AAMyFragment is kept. One test taps each row and checks the activity it starts,
 * including extras for the two document screens, and checks that the call window opens and closes.
 * The other builds and destroys a second screen while a lock on the server is held, then lets the
 * late reply run.
 */
package com.quarevex.main;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.activity.base.KWebviewActivity;
import com.activity.base.WebActivity;
import com.activity.main.AAAboutActivity;
import com.activity.main.AADetectionRecordActivity;
import com.activity.main.AAInfoActivity;
import com.activity.main.MainActivity;
import com.eltaza.data.NetUrl;
import com.eltaza.window.AACallWindow;
import com.iot.agent.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The My tab of the main screen: each row opens its screen or window. */
@RunWith(RobolectricTestRunner.class)
public class AAMyFragmentTest {
    private TestServer server;
    private MainActivity main;
    private View tab;

    @Before
    public void openMyTab() throws IOException {
        server = TestServer.start();
        server.signIn("13800000020", "pw");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking the tab button comes first, because the fragment's view is looked up right
        // after. If no AAMyFragment is attached, tab stays null.
        main.findViewById(R.id.layout_mine).performClick();
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AAMyFragment) {
                tab = fragment.getView();
            }
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private Intent open(int row, Class<?> screen) {
        // performClick returns true only when the row has a click listener, so an unwired row
        // fails here and not with a null intent on the next line.
        assertTrue(tab.findViewById(row).performClick());
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void rowsOpenTheirScreens() {
        TextView name = tab.findViewById(R.id.tv_name);
        // The user info arrives from the server asynchronously, so the test waits until the shown
        // name matches the signed-in account.
        TestServer.waitFor(() -> "13800000020".contentEquals(name.getText()));
        assertEquals("251130001", ((TextView) tab.findViewById(R.id.iv_version)).getText().toString());

        open(R.id.layout_detail, AAInfoActivity.class);
        assertEquals(NetUrl.PDFFileUserAgreement, open(R.id.layout_user_privacy, WebActivity.class).getStringExtra("Intent_Data"));
        Intent agreement = open(R.id.layout_user_privacy2, KWebviewActivity.class);
        assertEquals("用户协议", agreement.getStringExtra("Intent_Param"));
        assertEquals(NetUrl.PDFFileUserAgreement2, agreement.getStringExtra("Intent_Data"));
        open(R.id.layout_about, AAAboutActivity.class);
        open(R.id.layout_my_detection, AADetectionRecordActivity.class);

        assertTrue(tab.findViewById(R.id.layout_call).performClick());
        Dialog call = ShadowDialog.getLatestDialog();
        assertTrue(call instanceof AACallWindow && call.isShowing());
        call.findViewById(R.id.tv_sure).performClick();
        // Pressing sure on the call window must dismiss it.
        assertFalse(call.isShowing());
    }

    @Test
    public void myTabLeftBeforeUserInfoArrives() throws Exception {
        synchronized (server.server) { // holds the reply back until the screen is gone
            ActivityController<MainActivity> other = Robolectric.buildActivity(MainActivity.class).setup();
            other.get().findViewById(R.id.layout_mine).performClick();
            // The second screen goes all the way through destroy while the lock is still held.
            other.pause().stop().destroy();
        }
        // The sleep gives the background request time to finish once the lock is released. The
        // idle then runs whatever it posted to the main thread.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
