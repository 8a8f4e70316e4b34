/*
 * Covers the account screens against a TestServer restarted for each test. These are the two
 * password reset flows reached from the login screen, the password change and account info
 * screens, log-out, account deletion and the about screen. Screens are opened through follow,
 * which clicks a view, checks where the started intent points and builds that screen from the same
 * intent, so each test walks the real navigation. Results are checked in the UI, in stored
 * Preferences and at the server by logging in directly. The click, type, next, open and toast
 * helpers come from AALoginActivityTest.
 */
package com.activity.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.activity.account.AALoginActivity;
import com.eltaza.bean.AccountBean;
import com.eltaza.bean.UserBean;
import com.eltaza.data.Keys;
import com.eltaza.data.Preferences;
import com.iot.agent.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import server.TestServer;

import static com.activity.account.AALoginActivityTest.click;
import static com.activity.account.AALoginActivityTest.next;
import static com.activity.account.AALoginActivityTest.open;
import static com.activity.account.AALoginActivityTest.toast;
import static com.activity.account.AALoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account screens: both forgot-password screens, password change, the account screen and its exits, about. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    private TestServer server;
    /**
     * The app's Preferences for the Robolectric application, read and written by the tests to see
     * the token, user and account the screens stored.
     */
    private final Preferences preferences = Preferences.getInstance(RuntimeEnvironment.getApplication());

    @Before
    public void startServer() throws IOException {
        server = TestServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private int login(String account, String password) throws IOException {
        // The JSON is built by concatenation, so the account and password passed in must not
        // contain quotes or backslashes; the tests pass digits and letters only.
        String body = "{\"username\":\"" + account + "\",\"password\":\"" + password + "\"}";
        // Returns the reply's code field: the tests expect 200 for a working login and 500 once
        // the account has been deleted.
        return server.call("/app/appuser/login", body, null).get("code").getAsInt();
    }

    /** Opens the screen that the given screen's view starts. */
    private static <T extends Activity> T follow(Activity from, int id, Class<T> screen) {
        click(from, id);
        Intent intent = next(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Built from the started intent itself, so any extras the first screen set reach the new
        // one.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static AAInfoActivity info() {
        AAInfoActivity info = Robolectric.buildActivity(AAInfoActivity.class).setup().get();
        info.windowInitialized();
        return info;
    }

    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // performClick returns true only when a click listener ran, so this also asserts that the
        // confirm button does something.
        assertTrue(dialog.findViewById(R.id.tv_sure).performClick());
    }

    @Test
    public void resetPasswordScreenRegistersTheNewPassword() throws IOException {
        // The first step takes an account and a first password field, then tv_login must reveal
        // the second-step layout c_2.
        AAResetPasswordActivity reset = follow(open(),
                R.id.tv_reset_password, AAResetPasswordActivity.class);
        type(reset, R.id.et_account, "13800000010");
        type(reset, R.id.et_password, "1234");
        click(reset, R.id.tv_login);
        assertEquals(View.VISIBLE, reset.findViewById(R.id.c_2).getVisibility());
        type(reset, R.id.et_password_1, "newpass");
        // A confirmation that differs keeps the finish button disabled; retyping the same value
        // below enables it.
        type(reset, R.id.et_password_2, "newpas");
        assertFalse(reset.findViewById(R.id.tv_fin).isEnabled());
        type(reset, R.id.et_password_2, "newpass");
        click(reset, R.id.tv_fin);

        // Waits for a token to be stored; then the toast and a direct login with newpass show that
        // the server took the new password.
        TestServer.waitFor(() -> preferences.read(Keys.Local_Token) != null);
        assertEquals("注册成功", toast(reset));
        assertEquals(200, login("13800000010", "newpass"));
    }

    @Test
    public void fastResetSetsTheNewPassword() throws IOException {
        server.signIn("13800000011", "old");
        AAResetPasswordFastActivity reset = follow(open(),
                R.id.tv_reset_password1, AAResetPasswordFastActivity.class);
        type(reset, R.id.et_account, "13800000011");
        type(reset, R.id.et_password_1, "new1");
        type(reset, R.id.et_password_2, "new2");
        assertFalse(reset.findViewById(R.id.tv_fin).isEnabled());
        type(reset, R.id.et_password_2, "new1");
        click(reset, R.id.tv_fin);

        // The toast is awaited, not read at once, because the reset reply arrives off the main
        // thread.
        TestServer.waitFor(() -> "重置密码成功！".equals(toast(reset)));
        assertEquals(200, login("13800000011", "new1"));
    }

    @Test
    public void changePasswordRefusesAWrongOldOne() throws IOException {
        server.signIn("13800000012", "old");
        // Reached from the info screen's layout_3; the first attempt uses a wrong old password,
        // and the server must keep the old one.
        AAPasswordActivity change = follow(info(), R.id.layout_3, AAPasswordActivity.class);
        type(change, R.id.et_password_0, "bad");
        type(change, R.id.et_password_1, "new");
        type(change, R.id.et_password_2, "new");
        click(change, R.id.tv_logout);
        TestServer.waitFor(() -> "密码修改失败".equals(toast(change)));
        assertEquals(200, login("13800000012", "old"));

        // Only the old-password field changes; the two new fields still hold "new" from the first
        // attempt.
        type(change, R.id.et_password_0, "old");
        click(change, R.id.tv_logout);
        TestServer.waitFor(() -> "密码修改成功".equals(toast(change)));
        assertEquals(200, login("13800000012", "new"));
    }

    @Test
    public void accountScreenShowsTheUserFromUserInfo() throws IOException {
        server.signIn("13800000013", "pw");
        // Overwrites the cached phone number so the first, cached display can be told apart from
        // the value fetched from the server later.
        UserBean cached = preferences.read(Keys.Local_User, UserBean.class);
        cached.phonenumber = "cached";
        preferences.write(Keys.Local_User, cached);
        AAInfoActivity info = info();
        TextView phone = info.findViewById(R.id.tv_phone);
        assertEquals("cached", phone.getText().toString());
        TestServer.waitFor(() -> "13800000013".contentEquals(phone.getText()));
    }

    @Test
    public void logOutForgetsTheLoginAndKeepsTheAccount() throws IOException {
        server.signIn("13800000014", "pw");
        AAInfoActivity info = info();
        click(info, R.id.tv_logout);
        confirm();

        assertEquals(AALoginActivity.class.getName(), next(info).getComponent().getClassName());
        assertNull(preferences.read(Keys.Local_User));
        assertNull(preferences.read(Keys.Local_Token));
        // The stored account survives log-out with auto-login turned off, while the user and token
        // are gone.
        AccountBean account = preferences.read(Keys.Local_Account, AccountBean.class);
        assertEquals("13800000014", account.account);
        assertFalse(account.isAutoLogin);
        // Log-out is local only: the server still accepts the same credentials.
        assertEquals(200, login("13800000014", "pw"));
    }

    @Test
    public void deleteAccountRemovesItFromTheServer() throws IOException {
        server.signIn("13800000015", "pw");
        AAInfoActivity info = info();
        click(info, R.id.layout_4);
        confirm();

        assertEquals(AALoginActivity.class.getName(), next(info).getComponent().getClassName());
        assertNull(preferences.read(Keys.Local_User));
        assertNull(preferences.read(Keys.Local_Token));
        assertEquals(500, login("13800000015", "pw"));
    }

    @Test
    public void aboutShowsTheVersion() {
        AAAboutActivity about = Robolectric.buildActivity(AAAboutActivity.class).setup().get();
        about.windowInitialized();
        assertEquals("1.251130", ((TextView) about.findViewById(R.id.tv_text_3)).getText().toString());
    }

    @Test
    public void accountScreenLeftBeforeUserInfoArrives() throws Exception {
        server.signIn("13800000016", "pw");
        // While the monitor is held, the screen is opened and destroyed; the sleep and idle
        // afterwards let a late reply and its callback run against a destroyed screen, which must
        // not throw.
        synchronized (server.server) { // holds the reply back until the screen is gone
            ActivityController<AAInfoActivity> info = Robolectric.buildActivity(AAInfoActivity.class).setup();
            info.get().windowInitialized();
            info.pause().stop().destroy();
        }
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
