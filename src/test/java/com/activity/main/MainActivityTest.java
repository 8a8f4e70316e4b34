/*
 * Robolectric tests of MainActivity against a local TestServer, signed in before each test and
 * stopped after it. start builds the activity and calls windowInitialized; page looks up a tab's
 * fragment by tag, and findList reads the Find tab's adapter data through it. setOnline flips the
 * shadow ConnectivityManager's default network, which the tests use to make the Find tab fall back
 * to a list saved with LocalCacheUtil and, with a CONNECTIVITY_ACTION broadcast, to drive the
 * receiver that sends uploads held in the "network_cache" preferences. Replies arrive on other
 * threads, so tests poll with TestServer.waitFor or settle instead of asserting right after a
 * click.
 */
package com.activity.main;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.activity.main.ble.AANursingNursingActivity;
import com.eltaza.adapter.AAVideoAdapter4;
import com.eltaza.bean.AAVideoBean;
import com.eltaza.data.NetUrl;
import com.eltaza.net.LocalCacheUtil;
import com.eltaza.net.NetworkCacheUtil;
import com.eltaza.widget.FixedPager;
import com.google.gson.JsonObject;
import com.iot.agent.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: its four tabs, the Find tab, the check tab and the connectivity receiver. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private TestServer server;
    private String token;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // The token is reused as the Authorization header for the cached upload and for reading
        // detection records back from the server.
        token = server.signIn("13800000004", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Only the shadow's default-network flag changes; a receiver hears of it only when a
     * CONNECTIVITY_ACTION broadcast follows, as in regainedConnectionSendsCachedUploads.
     */
    static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setDefaultNetworkActive(online);
    }

    private MainActivity start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().windowInitialized();
        return controller.get();
    }

    /**
     * The tag is the fragment's simple class name; an unknown tag leaves f null and getView
     * throws.
     */
    private static View page(MainActivity main, String fragment) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(fragment);
        return f.getView();
    }

    private static List<AAVideoBean> findList(MainActivity main) {
        RecyclerView rv = page(main, "AAFindIFragment").findViewById(R.id.rv_content);
        return ((AAVideoAdapter4) rv.getAdapter()).getData();
    }

    /**
     * The half-second sleep gives worker threads time to post their results before the main looper
     * runs them; idling alone could run before a reply has arrived.
     */
    private static void settle() throws InterruptedException {
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsShowTheirPagesAndCurrentTabReloadsNothing() throws Exception {
        MainActivity main = start();
        FixedPager pager = main.findViewById(R.id.vp_content);
        assertEquals(4, pager.getAdapter().getCount());
        int[] tabs = {R.id.layout_home, R.id.layout_forewarning, R.id.layout_alarm, R.id.layout_mine};
        String[] pages = {"AAChooseDeviceFragment", "AACheckFragment", "AAFindIFragment", "AAMyFragment"};
        // The tabs are walked from last to first, so every click moves the pager off the page the
        // previous step left it on.
        for (int i = 3; i >= 0; i--) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            View decor = main.getWindow().getDecorView();
            // Drawing the decor into an off-screen bitmap forces layout and drawing, so the
            // pager's scroll position and the page's left edge can be compared.
            decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
            assertEquals(i, pager.getCurrentItem());
            assertTrue(main.findViewById(tabs[i]).isSelected());
            // A scroll equal to the page's left edge means the page is fully in view, not partway
            // through the switch.
            assertEquals(pager.getScrollX(), page(main, pages[i]).getLeft());
        }
        assertFalse(main.findViewById(R.id.layout_alarm).isSelected());

        // The first visit to the Find tab loads the server's list of two entries.
        main.findViewById(R.id.layout_alarm).performClick();
        TestServer.waitFor(() -> findList(main).size() == 2);
        settle();
        // Offline, a reload would show the cached list: one entry here.
        setOnline(false);
        AAVideoBean cached = new AAVideoBean();
        cached.title = "离线";
        LocalCacheUtil.saveList(app, NetUrl.URL0IntroduceList, Collections.singletonList(cached));
        // A click on the tab already shown must not reload: the list keeps the server's two
        // entries although a reload would now give the single cached one.
        main.findViewById(R.id.layout_alarm).performClick();
        settle();
        assertEquals(2, findList(main).size());
        // Leaving for home and coming back does reload, and while offline that yields the one
        // cached entry.
        main.findViewById(R.id.layout_home).performClick();
        main.findViewById(R.id.layout_alarm).performClick();
        TestServer.waitFor(() -> findList(main).size() == 1);
    }

    @Test
    public void findTabListsServerVideosAndOfflineTheCachedList() {
        MainActivity main = start();
        main.findViewById(R.id.layout_alarm).performClick();
        TestServer.waitFor(() -> findList(main).size() == 2);
        assertEquals("头皮检测仪使用说明", findList(main).get(0).title);
        // The expected cover URL is built by swapping the list URL's path for /media/intro2.png,
        // so it follows whatever server address NetUrl holds.
        assertEquals(NetUrl.URL0IntroduceList.replace("/app/biz/getIntroduceList", "/media/intro2.png"), findList(main).get(1).titlePage);
        RecyclerView rv = page(main, "AAFindIFragment").findViewById(R.id.rv_content);
        // The RecyclerView is measured and laid out by hand at 720 by 1280 so it creates child
        // views for both entries, which can then be clicked.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
        assertEquals(2, rv.getChildCount());
        rv.getChildAt(1).performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(AAPlayVideoActivity.class.getName(), play.getComponent().getClassName());
        // The player is started from the captured intent; pressing play must hand the VideoView
        // the second entry's videoUrl.
        AAPlayVideoActivity player = Robolectric.buildActivity(AAPlayVideoActivity.class, play).setup().get();
        player.findViewById(R.id.iv_play).performClick();
        assertEquals(findList(main).get(1).videoUrl, shadowOf((VideoView) player.findViewById(R.id.video_view)).getVideoURIString());

        setOnline(false);
        // A new main screen started offline must still fill the Find list with two entries without
        // the server, with the second title checked below.
        MainActivity offline = start();
        offline.findViewById(R.id.layout_alarm).performClick();
        TestServer.waitFor(() -> findList(offline).size() == 2);
        assertEquals("护理仪使用说明", findList(offline).get(1).title);
    }

    @Test
    public void checkTabButtonsOpenTheirScreens() {
        MainActivity main = start();
        main.findViewById(R.id.layout_forewarning).performClick();
        View check = page(main, "AACheckFragment");
        check.findViewById(R.id.tv_check).performClick();
        // getNextStartedActivity consumes the intent, so each assert sees only the screen opened
        // by the click just before it.
        assertEquals(AACheckHistoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        check.findViewById(R.id.tv_goto_ble).performClick();
        assertEquals(AANursingNursingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void regainedConnectionSendsCachedUploads() throws Exception {
        // The main screen is started so the connectivity receiver exists; the broadcast that
        // follows tells it the network is down.
        start();
        setOnline(false);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        File photo = new File(app.getCacheDir(), "android_1_resource.png");
        Files.copy(new File("stubs/server/media/intro1.png").toPath(), photo.toPath());
        // Offline, the upload is expected to be kept rather than sent, which shows as one entry in
        // the all_uploads set.
        NetworkCacheUtil.uploadFileWithCacheFallback(app, NetUrl.URL0File, Map.of("Authorization", token),
                Map.of("type", "1", "bucketName", "detection-default", "id", "id"), Map.of("file", photo), null);
        TestServer.waitFor(() -> cachedUploads() == 1);

        // Back online and broadcast again, the receiver must send the kept upload, emptying the
        // set, and the server's first detection record then holds a photo1Url ending in the kept
        // file's name.
        setOnline(true);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestServer.waitFor(() -> cachedUploads() == 0);
        JsonObject record = server.call("/app/biz/getDetectionList?deviceType=0", null, token).getAsJsonArray("data").get(0).getAsJsonObject();
        assertTrue(record.get("photo1Url").getAsString().endsWith("_android_1_resource.png"));
    }

    /**
     * Counts the entries of the all_uploads string set; a missing set counts as zero.
     */
    private int cachedUploads() {
        return app.getSharedPreferences("network_cache", Context.MODE_PRIVATE).getStringSet("all_uploads", Collections.emptySet()).size();
    }
}
