package com.activity.main;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.iot.agent.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.TestServer;

import static com.activity.main.Detections.*;
import static server.TestServer.toast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Today's seven slots: the photos uploaded today, the capture screen a slot opens, the detail check. */
@RunWith(RobolectricTestRunner.class)
public class AACheck0ActivityTest {
    private TestServer s;

    @Before
    public void start() throws Exception {
        s = TestServer.start();
        s.signIn(USER, "123456");
    }

    @After
    public void stop() {
        s.stop();
    }

    private AACheck0Activity open(String type) {
        AACheck0Activity a = Robolectric.buildActivity(AACheck0Activity.class,
                new Intent().putExtra("Intent_Data", type)).setup().get();
        a.windowInitialized();
        return a;
    }

    @Test
    public void slotsShowTodaysPhotosAndTheCachedListOffline() throws Exception {
        addRecord(s, 1, "photo1Url");
        addRecord(s, 0, "photo3Url");
        AACheck0Activity a = open("USB");
        TestServer.waitFor(() -> shown(a.findViewById(R.id.iv_c2_reload)));
        assertFalse(shown(a.findViewById(R.id.iv_c0_reload)));
        assertFalse(shown(a.findViewById(R.id.iv_c6_reload)));

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        s.stop();
        AACheck0Activity offline = open("USB");
        TestServer.waitFor(() -> shown(offline.findViewById(R.id.iv_c2_reload)));
    }

    private Intent click(AACheck0Activity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void slotOpensTheCaptureScreenOfTheConnection() {
        Intent usb = click(open("USB"), R.id.iv_c1);
        assertEquals(AACheck2Activity.class.getName(), usb.getComponent().getClassName());
        assertEquals("2", usb.getStringExtra("Intent_Data"));
        Intent wifi = click(open("WIFI"), R.id.iv_c6);
        assertEquals(AACheck3Activity.class.getName(), wifi.getComponent().getClassName());
        assertEquals("7", wifi.getStringExtra("Intent_Data"));
    }

    @Test
    public void detailOpensOnlyWhenAPhotoExists() throws Exception {
        AACheck0Activity none = open("USB");
        assertNull(click(none, R.id.layout_check));
        assertEquals("请先上传全部图片", toast(none));

        addRecord(s, 0, "photo5Url");
        AACheck0Activity a = open("USB");
        TestServer.waitFor(() -> shown(a.findViewById(R.id.iv_c4_reload)));
        Intent detail = click(a, R.id.layout_check);
        assertEquals(AACheckDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("Intent_Data").contains("photo5Url"));
    }
}
