/*
 * Tests the record screens against a TestServer seeded with three records in setup. Helpers wait
 * until an adapter holds the expected row count, and tap lays the list out, clicks a row by
 * adapter position and returns the activity it started; open then builds that activity from the
 * intent. The tests follow detail to comparison, the photo and video record tabs, and history to
 * videos. They also pull to refresh, once with a new record and once with a failing server, and
 * leave the video list while its reply is held back.
 */
package com.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.andview.refreshview.XRefreshView;
import com.eltaza.widget.BaseFragment;
import com.eltaza.window.AAShowVideoWindow;
import com.iot.agent.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.net.InetSocketAddress;
import java.time.Duration;

import server.TestServer;

import static com.activity.main.Detections.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The record screens: detail tiles, comparison with earlier records, the record tabs, history and videos. */
@RunWith(RobolectricTestRunner.class)
public class DetectionRecordsTest {
    private TestServer s;

    @Before
    public void start() throws Exception {
        s = TestServer.start();
        s.signIn(USER, "123456");
        // Records are added with 2, 1 and 0; records(s).get(2), the one added with 0 and the only
        // one with video3Url, is what the tests treat as today's.
        addRecord(s, 2, "photo3Url");
        addRecord(s, 1, "photo1Url", "photo3Url");
        addRecord(s, 0, "photo3Url", "video3Url");
    }

    @After
    public void stop() {
        s.stop();
    }

    private static RecyclerView list(Activity a, int rows) {
        RecyclerView rv = a.findViewById(R.id.rv_content);
        // Waits on the adapter's item count rather than on child views, since rows are not laid
        // out until tap lays them out.
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() == rows);
        return rv;
    }

    private static Intent tap(Activity a, RecyclerView rv, int position) {
        // A 1000x3000 layout is tall enough for the tapped position to have a view holder;
        // findViewHolderForAdapterPosition returns null for rows not laid out.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs the work the click posted before the next started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void detailTileOpensTheComparisonWithEarlierRecords() throws Exception {
        // The record is passed as its JSON text, the same form the screens hand to one another.
        String today = records(s).get(2).toString();
        AACheckDetailActivity detail = open(AACheckDetailActivity.class, new Intent().putExtra("Intent_Data", today));
        detail.windowInitialized();
        // Detail shows seven tiles; the third, at position 2, opens the comparison with
        // Intent_Param "3", its position plus one.
        Intent vs = tap(detail, list(detail, 7), 2);
        assertEquals("3", vs.getStringExtra("Intent_Param"));

        AACheckVSActivity compare = open(AACheckVSActivity.class, vs);
        compare.windowInitialized();
        assertEquals("前额-右", ((TextView) compare.findViewById(R.id.tv_title)).getText().toString());
        // Three rows, one per seeded record with photo3Url, listed in reverse of records(s):
        // tapping position 2 shows the first 16 characters of records(s).get(0)'s updateTime.
        tap(compare, list(compare, 3), 2);
        String day = records(s).get(0).get("updateTime").getAsString();
        assertEquals(day.substring(0, 16), ((TextView) compare.findViewById(R.id.tv_layout_5_date)).getText().toString());
    }

    private RecyclerView page(FragmentActivity a, int index, int rows) {
        ((ViewPager2) a.findViewById(R.id.view_pager)).setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
        // get(index) relies on the fragments being added in page order, which holds here because
        // page 0 is always visited before page 1.
        RecyclerView rv = a.getSupportFragmentManager().getFragments().get(index).getView().findViewById(R.id.rv_content);
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() == rows);
        return rv;
    }

    @Test
    public void recordTabsListPhotoAndVideoRecordsAndOpenTheirDetail() throws Exception {
        AADetectionRecordActivity a = open(AADetectionRecordActivity.class, new Intent());
        // The photo tab lists all three records and the video tab only the one carrying video3Url.
        Intent photos = tap(a, page(a, 0, 3), 1);
        assertEquals(AACheckDetailActivity.class.getName(), photos.getComponent().getClassName());
        Intent videos = tap(a, page(a, 1, 1), 0);
        assertEquals(AACheckDetailVActivity.class.getName(), videos.getComponent().getClassName());
        String video = records(s).get(2).get("video3Url").getAsString();
        // The shadow MediaPlayer can prepare only data sources registered beforehand; this one
        // gets a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(1000, 0));
        AACheckDetailVActivity detail = open(AACheckDetailVActivity.class, videos);
        detail.windowInitialized();
        tap(detail, list(detail, 7), 2);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AAShowVideoWindow && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void historyAndVideoScreensListWhatTheServerHolds() throws Exception {
        AACheckHistoryActivity history = open(AACheckHistoryActivity.class, new Intent());
        Intent detail = tap(history, list(history, 3), 0);
        assertEquals(AACheckDetailActivity.class.getName(), detail.getComponent().getClassName());
        history.findViewById(R.id.tv_right).performClick();
        AACheckVideoActivity videos = open(AACheckVideoActivity.class, shadowOf(history).getNextStartedActivity());
        Intent record = tap(videos, list(videos, 1), 0);
        assertEquals(AACheckDetailVActivity.class.getName(), record.getComponent().getClassName());
        assertTrue(record.getStringExtra("Intent_Data").contains(records(s).get(2).get("video3Url").getAsString()));
    }

    @Test
    public void historyPullShowsANewRecordAndCloses() throws Exception {
        AACheckHistoryActivity history = open(AACheckHistoryActivity.class, new Intent());
        list(history, 3);
        // Added after the first load, so the fourth row can only come from the refresh below.
        addRecord(s, 3, "photo2Url");
        XRefreshView refresh = history.findViewById(R.id.layout_refresh);
        refresh.startRefresh();
        list(history, 4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A header height of 0 means the refresh header closed once the new list arrived.
        assertEquals(0, refresh.getChildAt(0).getLayoutParams().height);
    }

    @Test
    public void videoScreenLeftBeforeItsListArrives() throws Exception {
        synchronized (s.server) { // holds the reply back until the screen is gone
            Robolectric.buildActivity(AACheckVideoActivity.class).setup().pause().stop().destroy();
        }
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void recordTabPullWhileTheServerFailsShowsTheCachedRowsAndCloses() throws Exception {
        AADetectionRecordActivity a = open(AADetectionRecordActivity.class, new Intent());
        RecyclerView rv = page(a, 0, 3);
        XRefreshView refresh = a.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.layout_refresh);
        // the app server fails (refused) while the connectivity probe still answers 204
        s.stop();
        HttpServer probe = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        probe.createContext("/generate_204", ex -> {
            ex.sendResponseHeaders(204, -1);
            ex.close();
        });
        probe.start();
        // The previous value is kept so the finally block can put it back for later tests.
        String before = System.getProperty("agent.probe");
        System.setProperty("agent.probe", "http://127.0.0.1:" + probe.getAddress().getPort() + "/generate_204");
        try {
            refresh.startRefresh();
            // the failure is told one second later: run the clock until the header closes (10 s at most)
            for (int i = 0; i < 100 && refresh.getChildAt(0).getLayoutParams().height != 0; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // Each round advances looper time and also sleeps for real, so both posted delays
                // and work on other threads move forward.
                Thread.sleep(100);
            }
            assertEquals("refresh header closed", 0, refresh.getChildAt(0).getLayoutParams().height);
            // The three rows loaded before the server stopped stay in the list after the failed
            // refresh.
            assertEquals("cached rows", 3, rv.getAdapter().getItemCount());
            BaseFragment tab = (BaseFragment) a.getSupportFragmentManager().getFragments().get(0);
            // The message is read from the tab's own toast view rather than from the system toast.
            assertEquals("网络超时,请检查网络", ((TextView) tab.getToast().getContentView().findViewById(R.id.tv_message)).getText().toString());
        } finally {
            System.setProperty("agent.probe", before);
            probe.stop(0);
        }
    }
}
