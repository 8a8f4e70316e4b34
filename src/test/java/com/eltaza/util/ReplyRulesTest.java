/*
 * Robolectric tests of the request and reply rules: ParamBuilder's query string, ResponseBean's
 * parsing, and how HandlerController turns a reply's text in msg.obj into a result code in arg1
 * and a message before its handleMessage runs. dispatch builds a HandlerController whose
 * handleMessage records a Message.obtain copy of what it receives, sends one message through
 * dispatchMessage, and returns the last recorded message or null when none has been recorded. The
 * login-expiry test opens two activities and expects both to finish and the login screen to start,
 * and ActivityManager.exitApplication runs after every test.
 */
package com.eltaza.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.activity.account.AALoginActivity;
import com.activity.base.WelcomeActivity;
import com.activity.main.AAAboutActivity;
import com.eltaza.bean.ResponseBean;
import com.eltaza.data.NetUrl;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The request and reply rules every job rests on: ParamBuilder's query, ResponseBean, HandlerController's branches. */
@RunWith(RobolectricTestRunner.class)
public class ReplyRulesTest {
    /**
     * handled grows across dispatch calls within a test, so dispatch returns null only if nothing
     * has been recorded yet; the login test clears it first for that reason.
     */
    private final List<Message> handled = new ArrayList<>();

    @After
    public void closeAll() {
        ActivityManager.exitApplication();
    }

    private Message dispatch(int what, int arg2, Object obj) {
        HandlerController handler = new HandlerController() {
            @Override
            public void handleMessage(Message msg) {
                handled.add(Message.obtain(msg));
            }
        };
        // arg1 is preset to 7, so a reply that passes unparsed still reads 7 afterwards while a
        // parsed one gets a result code.
        handler.dispatchMessage(handler.obtainMessage(what, 7, arg2, obj));
        return handled.isEmpty() ? null : handled.get(handled.size() - 1);
    }

    @Test
    public void queryIsEncodedInOrder() {
        String url = NetUrl.URL0DetectionList;
        // With no parameters the URL comes back unchanged, with no trailing question mark.
        assertEquals(url, new ParamBuilder().getFullUrl(url));
        // Parameters keep their insertion order; the space becomes +, + becomes %2B, & %26 and =
        // %3D, the Chinese name is UTF-8 percent-encoded, and the int 0 becomes "0".
        assertEquals(url + "?userName=%E5%BC%A0+%E4%B8%89&newPassword=a%2Bb%26c%3D1&deviceType=0",
                new ParamBuilder().put("userName", "张 三").put("newPassword", "a+b&c=1").put("deviceType", 0)
                        .getFullUrl(url));
    }

    @Test
    public void replyKeepsEnvelopeAndDataTree() {
        String data = "[{\"introduceId\":7,\"title\":\"洗护\",\"videoUrl\":null,\"size\":1.5}]";
        ResponseBean bean = ResponseBean.fromJson("{\"code\":200,\"msg\":\"成功\",\"message\":\"ok\",\"data\":" + data + "}");
        assertEquals(200, bean.getCode());
        assertEquals("成功", bean.getMsg());
        assertEquals("ok", bean.getMessage());
        // The data must re-serialise to the same text, integers still 7 and not 7.0, with the null
        // member dropped as Gson does by default.
        assertEquals(data.replace(",\"videoUrl\":null", ""), new Gson().toJson(bean.getData()));
        assertNull(ResponseBean.fromJson("{\"code\":500,\"msg\":\"失败\",\"data\":null}").getData());
        // HTML, an empty string, the literal null and a bare JSON array each give code 0 and no
        // data instead of an exception.
        for (String text : new String[]{"<html>502 Bad Gateway</html>", "", "null", "[1,2]"}) {
            ResponseBean none = ResponseBean.fromJson(text);
            assertEquals(0, none.getCode());
            assertNull(none.getData());
        }
    }

    @Test
    public void repliesBecomeResultCodes() {
        String ok = "{\"code\":200,\"msg\":\"成功\",\"data\":{\"a\":1}}";
        // Code 200 gives Arg1Success and leaves obj as the raw reply text for the caller to parse.
        Message msg = dispatch(1, 0, ok);
        assertEquals(HandlerController.Arg1Success, msg.arg1);
        assertEquals(ok, msg.obj);
        msg = dispatch(1, 0, "{\"code\":-1,\"msg\":\"账号或密码错误\"}");
        assertEquals(HandlerController.Arg1DataError, msg.arg1);
        assertEquals("账号或密码错误", msg.obj);
        // Unparseable text and the literal null get different messages, and an empty reply counts
        // as a network timeout, Arg1NetError.
        msg = dispatch(1, 0, "<html>502 Bad Gateway</html>");
        assertEquals(HandlerController.Arg1DataError, msg.arg1);
        assertEquals("数据错误,请联系管理员", msg.obj);
        msg = dispatch(1, 0, "null");
        assertEquals("数据异常,请联系管理员", msg.obj);
        msg = dispatch(1, 0, "");
        assertEquals(HandlerController.Arg1NetError, msg.arg1);
        assertEquals("网络超时,请检查网络", msg.obj);
        // retried and transfer messages pass unparsed
        msg = dispatch(1, HandlerController.Arg2Retry, "");
        assertEquals(7, msg.arg1);
        assertEquals("", msg.obj);
        msg = dispatch(HandlerController.What_Transfer, 0, "<raw>");
        assertEquals(7, msg.arg1);
        assertEquals("<raw>", msg.obj);
    }

    @Test
    public void expiredLoginGoesBackToLogin() {
        Activity older = Robolectric.buildActivity(WelcomeActivity.class).create().get();
        Activity current = Robolectric.buildActivity(AAAboutActivity.class).create().get();
        handled.clear();
        // A 401 reply never reaches handleMessage, so dispatch returns null; both open activities
        // finish and the login screen is started from the current one.
        assertNull(dispatch(1, 0, "{\"code\":401,\"msg\":\"登录已过期,请重新登录\"}"));
        assertTrue(older.isFinishing());
        assertTrue(current.isFinishing());
        Intent next = shadowOf(current).getNextStartedActivity();
        assertEquals(AALoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
