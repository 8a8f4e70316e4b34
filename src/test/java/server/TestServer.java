package server;

import android.os.Looper;
import android.widget.TextView;

import com.eltaza.bean.AccountBean;
import com.eltaza.bean.UserBean;
import com.eltaza.data.Keys;
import com.eltaza.data.Preferences;
import com.eltaza.widget.BaseActivity;
import com.eltaza.window.ToastWindow;
import com.iot.agent.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test support: the app server replacement on the port of the agent.server setting, waiting for replies, and the app's messages. */
public final class TestServer {
    /**
     * One shared OkHttp client for every instance. Its calls are synchronous and run on the
     * calling thread.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    public final AppServer server;

    private TestServer() throws IOException {
        server = new AppServer(new File("stubs/server"));
        // Only the port is taken from the URI in the property. The app is expected to reach the
        // server at that same address.
        server.start(URI.create(System.getProperty("agent.server")).getPort());
    }

    /** Starts a server with an empty store and forgets any stored login. */
    public static TestServer start() throws IOException {
        // The four keys are cleared before the server is built, so an activity created afterwards
        // starts with no login.
        Preferences preferences = Preferences.getInstance(RuntimeEnvironment.getApplication());
        for (String key : new String[]{Keys.Local_Token, Keys.Local_User, Keys.Local_UserId, Keys.Local_Account}) {
            preferences.write(key, (String) null);
        }
        return new TestServer();
    }

    public void stop() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        // Between checks the main looper is idled and the thread sleeps 20 ms, which lets replies
        // from background threads get posted. The condition is read again after each round until
        // the 10 s deadline passes.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // After the loop the looper is idled once more and the condition checked one last time.
        // The assertion fails with "timed out" if it still does not hold.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The text of the screen's message window while it shows, else "". */
    public static String toast(BaseActivity activity) {
        ToastWindow toast = activity.getToast();
        return toast.isShowing() ? ((TextView) toast.getContentView().findViewById(R.id.tv_message)).getText().toString() : "";
    }

    /**
     * A null json sends a GET and anything else a POST with a JSON body. The token goes into the
     * Authorization header exactly as given, and the response body must parse as a JSON object.
     */
    public JsonObject call(String path, String json, String token) throws IOException {
        Request.Builder request = new Request.Builder().url(server.getBase() + path);
        if (token != null) {
            request.header("Authorization", token);
        }
        if (json != null) {
            request.post(RequestBody.create(json, MediaType.get("application/json")));
        }
        return JsonParser.parseString(CLIENT.newCall(request.build()).execute().body().string()).getAsJsonObject();
    }

    /** Registers the account on the server and stores the login as the login screen does; returns the token. */
    public String signIn(String account, String password) throws IOException {
        String body = "{\"username\":\"" + account + "\",\"password\":\"" + password + "\"}";
        // The register reply is not checked, so signing in goes ahead even when the account
        // already exists.
        call("/app/appuser/register", body, null);
        String token = call("/app/appuser/login", body, null).get("token").getAsString();
        JsonObject user = call("/app/appuser/userInfo", null, token).getAsJsonObject("data");
        Preferences preferences = Preferences.getInstance(RuntimeEnvironment.getApplication());
        preferences.write(Keys.Local_Token, token);
        UserBean bean = new UserBean();
        bean.userName = account;
        bean.nickname = user.get("nickname").getAsString();
        bean.phonenumber = user.get("phonenumber").getAsString();
        bean.appUserId = user.get("appUserId").getAsString();
        // The same key names the app uses are written here, so the app sees the same stored state
        // as after a login through its own screen.
        preferences.write(Keys.Local_User, bean);
        preferences.write(Keys.Local_UserId, bean.appUserId);
        AccountBean accountBean = new AccountBean();
        accountBean.account = account;
        accountBean.password = password;
        preferences.write(Keys.Local_Account, accountBean);
        return token;
    }
}
