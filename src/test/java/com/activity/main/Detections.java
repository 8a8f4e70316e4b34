package com.activity.main;

import android.os.Looper;
import android.view.View;

import com.eltaza.widget.BaseActivity;
import com.eltaza.window.ConfirmWindow;
import com.google.gson.JsonObject;
import com.iot.agent.R;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.robolectric.shadows.ShadowDialog;

import server.TestServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.TestServer.toast;

/** Test support for the detection screens: server records and what a screen shows. */
final class Detections {
    static final String USER = "13800000005";

    /** The records the server holds for USER, oldest first (as the server keeps them). */
    @SuppressWarnings("unchecked")
    static List<JsonObject> records(TestServer s) throws ReflectiveOperationException {
        Field f = s.server.getClass().getDeclaredField("records");
        f.setAccessible(true);
        return ((Map<String, List<JsonObject>>) f.get(s.server)).computeIfAbsent(USER, k -> new java.util.ArrayList<>());
    }

    /** Appends a record dated daysAgo days back holding the fields (the server makes only today's): oldest first. */
    static JsonObject addRecord(TestServer s, int daysAgo, String... fields) throws ReflectiveOperationException {
        Date day = new Date(System.currentTimeMillis() - daysAgo * 86400000L);
        String stamp = new SimpleDateFormat("yyyyMMddHHmmss").format(day);
        JsonObject r = new JsonObject();
        r.addProperty("detectionId", 100 + daysAgo);
        r.addProperty("title", new SimpleDateFormat("yyyy-MM-dd").format(day));
        r.addProperty("updateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(day));
        for (String field : fields) {
            r.addProperty(field, s.server.getBase() + "/files/detection-default/" + stamp + "_" + field);
        }
        records(s).add(r);
        return r;
    }

    /** Taps the view and lets the screen handle it. */
    static void click(BaseActivity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Uploads what the capture screen holds and checks that the server's record of today now has the field. */
    static void upload(BaseActivity a, TestServer s, String field) throws Exception {
        click(a, R.id.layout_up_load);
        ((ConfirmWindow) ShadowDialog.getLatestDialog()).findViewById(R.id.tv_sure).performClick();
        TestServer.waitFor(() -> "上传成功".equals(toast(a)));
        assertTrue(records(s).get(0).has(field));
    }

    static boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE;
    }
}
