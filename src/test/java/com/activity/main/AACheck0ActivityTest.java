/*
 * Tests the daily check screen, which shows seven photo slots filled from the records on a local
 * TestServer, opens a capture screen per slot, and opens a detail screen once a photo exists. Each
 * test starts the server and signs in before opening the screen with a connection type extra, USB
 * or WIFI, and that extra picks which capture screen a slot opens. The last test runs a separate
 * slow HTTP server to show that the image cache exposes a photo's file only once the whole body is
 * on disk.
 */
package com.activity.main;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.eltaza.net.ImageCacheUtil;
import com.iot.agent.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import server.TestServer;

import static com.activity.main.Detections.*;
import static server.TestServer.toast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Today's seven slots: the photos uploaded today, the capture screen a slot opens, the detail check. */
@RunWith(RobolectricTestRunner.class)
public class AACheck0ActivityTest {
    /**
     * Started and signed in before each test and stopped after it, so each test sees only the
     * records it adds itself.
     */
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
        // Only the record added with 0 shows: its photo3Url fills the third slot (iv_c2), while
        // the record added with 1 leaves the first slot (iv_c0) empty.
        addRecord(s, 1, "photo1Url");
        addRecord(s, 0, "photo3Url");
        AACheck0Activity a = open("USB");
        TestServer.waitFor(() -> shown(a.findViewById(R.id.iv_c2_reload)));
        assertFalse(shown(a.findViewById(R.id.iv_c0_reload)));
        assertFalse(shown(a.findViewById(R.id.iv_c6_reload)));

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network and the server stopped, the second screen can fill the slot only
        // from what the first screen left behind.
        shadowOf(cm).setActiveNetworkInfo(null);
        s.stop();
        AACheck0Activity offline = open("USB");
        TestServer.waitFor(() -> shown(offline.findViewById(R.id.iv_c2_reload)));
    }

    private Intent click(AACheck0Activity a, int id) {
        // Returns the next activity the click started, or null when it started none, which the
        // detail test relies on.
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void slotOpensTheCaptureScreenOfTheConnection() {
        // The extra is the slot index plus one: iv_c1 on a USB screen gives "2" for
        // AACheck2Activity, and iv_c6 on a WIFI screen gives "7" for AACheck3Activity.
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
        // With no record uploaded, the detail press starts nothing and shows a toast instead.
        assertNull(click(none, R.id.layout_check));
        assertEquals("请先上传全部图片", toast(none));

        addRecord(s, 0, "photo5Url");
        AACheck0Activity a = open("USB");
        TestServer.waitFor(() -> shown(a.findViewById(R.id.iv_c4_reload)));
        Intent detail = click(a, R.id.layout_check);
        assertEquals(AACheckDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the record as text, so the photo URL must appear inside that
        // extra.
        assertTrue(detail.getStringExtra("Intent_Data").contains("photo5Url"));
    }

    @Test
    public void aPhotoStillDownloadingIsNotTakenFromTheCache() throws Exception {
        // A 64 KiB body that the handler sends in two halves, blocking on the latch between them,
        // so the test can inspect the cache while the download is half done.
        byte[] photo = new byte[64 * 1024];
        CountDownLatch rest = new CountDownLatch(1);
        HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        slow.createContext("/", ex -> {
            ex.sendResponseHeaders(200, photo.length);
            OutputStream out = ex.getResponseBody();
            out.write(photo, 0, photo.length / 2);
            out.flush();
            try {
                // The wait is capped at 10 seconds, so the server thread is freed even if the test
                // never counts down.
                rest.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                return;
            }
            out.write(photo, photo.length / 2, photo.length / 2);
            out.close();
        });
        slow.start();
        try {
            Context app = RuntimeEnvironment.getApplication();
            String url = "http://127.0.0.1:" + slow.getAddress().getPort() + "/files/detection-default/slow_photo1Url";
            // This is the file the cache will serve for this URL; it is looked up before the
            // download starts and must not exist until the whole body has been written.
            File cached = ImageCacheUtil.getLocalImageFile(app, url);
            ImageCacheUtil.downloadAndSaveImageAsync(app, url);
            // Half the photo has arrived and is on disk.
            TestServer.waitFor(() -> {
                for (File f : ImageCacheUtil.getImageCacheDir(app).listFiles()) {
                    if (f.length() >= photo.length / 2) return true;
                }
                return false;
            });
            assertFalse("a half-loaded photo is served as cached", cached.exists());
            rest.countDown();
            TestServer.waitFor(() -> cached.length() == photo.length);
        } finally {
            // A second countDown on a latch already at zero does nothing, and it frees the handler
            // when an assertion failed before the first one.
            rest.countDown();
            slow.stop(0);
        }
    }
}
