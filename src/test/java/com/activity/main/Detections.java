package com.activity.main;

import android.view.View;
import android.widget.TextView;

import com.eltaza.widget.BaseActivity;
import com.google.gson.JsonObject;
import com.iot.agent.R;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import server.TestServer;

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

    static String toast(BaseActivity a) {
        return a.getToast().isShowing() ? ((TextView) a.getToast().getContentView().findViewById(R.id.tv_message)).getText().toString() : null;
    }

    static boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE;
    }
}
