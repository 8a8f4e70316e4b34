/*
 * Robolectric tests that drive the login screen against a TestServer, which is started before each
 * test and stopped after it. Each test then checks what the screen stored in Preferences and which
 * activity it started. The public static helpers open, type, click, toast and next are also
 * imported by other test classes to reach the screens behind the login. The login tests first
 * register an account through the server directly, so each login starts from a known account.
 */
package com.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.activity.main.MainActivity;
import com.eltaza.bean.AccountBean;
import com.eltaza.bean.UserBean;
import com.eltaza.data.Keys;
import com.eltaza.data.Preferences;
import com.eltaza.widget.BaseActivity;
import com.iot.agent.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screen: register, log in, and what refuses a login. */
@RunWith(RobolectricTestRunner.class)
public class AALoginActivityTest {
    private TestServer server;
    /**
     * This is the same Preferences instance the app writes to, so the tests can read the user,
     * token and account the screen saved.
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

    /** Opens the login screen past its first-focus check, as a user finds it. */
    public static AALoginActivity open() {
        AALoginActivity activity = Robolectric.buildActivity(AALoginActivity.class).setup().get();
        activity.windowInitialized();
        return activity;
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        // performClick returns true only when a click listener ran, so this also fails if the view
        // has no listener.
        assertTrue(activity.findViewById(id).performClick());
    }

    public static String toast(BaseActivity activity) {
        // Reads the message TextView inside the toast's content view, so a toast must have been
        // shown, using a layout that holds tv_message.
        return ((TextView) activity.getToast().getContentView().findViewById(R.id.tv_message)).getText().toString();
    }

    /** Waits for the screen to open the next one and returns its intent. */
    public static Intent next(Activity activity) {
        // peek does not consume the intent, so the wait can poll it repeatedly; get then takes the
        // intent off the queue.
        TestServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private String register(String account, String password) throws IOException {
        String body = "{\"username\":\"" + account + "\",\"password\":\"" + password + "\"}";
        server.call("/app/appuser/register", body, null);
        return body;
    }

    @Test
    public void registerNewAccountLandsOnMain() throws IOException {
        AALoginActivity login = open();
        click(login, R.id.tv_regist0);
        assertEquals(TextView.GONE, login.findViewById(R.id.tv_login_c).getVisibility());
        type(login, R.id.et_account, "13800000001");
        type(login, R.id.et_password, "pass1");
        click(login, R.id.layout_surePolicy);
        click(login, R.id.tv_regist);

        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        assertEquals("13800000001", preferences.read(Keys.Local_User, UserBean.class).userName);
        // the server keeps the new account: logging in again works
        String body = "{\"username\":\"13800000001\",\"password\":\"pass1\"}";
        // A second call to the login endpoint returning code 200 shows that the server kept the
        // account, not just the app.
        assertEquals(200, server.call("/app/appuser/login", body, null).get("code").getAsInt());
    }

    @Test
    public void loginIsRefusedUntilFilledTickedAndRight() throws IOException {
        register("13800000002", "pass2");
        AALoginActivity login = open();
        TextView button = login.findViewById(R.id.tv_login);
        // The button's state depends only on whether both fields have text. It stays disabled
        // while the fields are empty and with the account alone, then becomes enabled once a
        // password is added, even a wrong one.
        assertFalse(button.isEnabled());
        type(login, R.id.et_account, "13800000002");
        assertFalse(button.isEnabled());
        type(login, R.id.et_password, "wrong");
        assertTrue(button.isEnabled());

        click(login, R.id.tv_login);
        // The button is enabled, but with the policy box unticked the click is refused with this
        // toast.
        assertEquals("请先阅读并同意《用户协议》", toast(login));

        click(login, R.id.layout_surePolicy);
        click(login, R.id.tv_login);
        // The wrong-password answer comes back from the server asynchronously, so the test waits
        // for the toast instead of asserting at once.
        TestServer.waitFor(() -> "用户名或密码错误".equals(toast(login)));
        // A refused login leaves no token stored and starts no activity.
        assertNull(preferences.read(Keys.Local_Token));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void loginStoresTheLoginAndLandsOnMain() throws IOException {
        register("13800000003", "pass3");
        AALoginActivity login = open();
        type(login, R.id.et_account, "13800000003");
        type(login, R.id.et_password, "pass3");
        click(login, R.id.layout_surePolicy);
        click(login, R.id.tv_login);

        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        // The login screen finishes itself after starting Main.
        assertTrue(login.isFinishing());
        String token = preferences.read(Keys.Local_Token);
        // The stored token is checked against the server's userInfo endpoint, which must accept it
        // with code 200.
        assertEquals(200, server.call("/app/appuser/userInfo", null, token).get("code").getAsInt());
        UserBean user = preferences.read(Keys.Local_User, UserBean.class);
        assertEquals("13800000003", user.phonenumber);
        // The user ID is also stored under its own key and must equal the appUserId of the stored
        // user.
        assertEquals(user.appUserId, preferences.read(Keys.Local_UserId));
        AccountBean account = preferences.read(Keys.Local_Account, AccountBean.class);
        assertEquals("13800000003", account.account);
        assertEquals("pass3", account.password);
    }
}
