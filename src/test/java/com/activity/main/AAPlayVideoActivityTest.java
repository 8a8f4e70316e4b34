/*
 * Tests the intro video screen against the TestServer. The list arrives from the introduce-list
 * endpoint, a tapped row loads its URL into the VideoView, and the prepare and completion
 * callbacks switch the loading and play icons. The second test runs offline, first with nothing
 * cached and then with a cached list whose single entry has a blank address. It checks the toast
 * each case gives and that no URI reaches the VideoView.
 */
package com.activity.main;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltaza.bean.AAVideoBean;
import com.eltaza.data.NetUrl;
import com.eltaza.net.LocalCacheUtil;
import com.iot.agent.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.util.Collections;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.TestServer;

import static server.TestServer.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The video screen: the list from the server, the chosen video in the VideoView, and its two messages. */
@RunWith(RobolectricTestRunner.class)
public class AAPlayVideoActivityTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // Started and signed in before each test, and stopped after it.
        server.signIn("13800000005", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private AAPlayVideoActivity start() {
        AAPlayVideoActivity activity = Robolectric.buildActivity(AAPlayVideoActivity.class).setup().get();
        activity.windowInitialized();
        return activity;
    }

    private static RecyclerView list(AAPlayVideoActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.rv_content);
        // Exact 720x1280 specs make the RecyclerView create real child rows; it is measured again
        // on each call because the adapter may have changed since the last one.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
        return rv;
    }

    @Test
    public void chosenVideoPlays() throws Exception {
        AAPlayVideoActivity activity = start();
        TestServer.waitFor(() -> list(activity).getChildCount() == 2);
        View row = list(activity).getChildAt(1);
        assertEquals("02护理仪使用说明", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.performClick();

        VideoView video = activity.findViewById(R.id.video_view);
        ShadowVideoView shadow = shadowOf(video);
        // The media URL is the list endpoint with its path swapped, so the same server must serve
        // the video file, which the GET below confirms.
        String url = NetUrl.URL0IntroduceList.replace("/app/biz/getIntroduceList", "/media/intro2.mp4");
        assertEquals(url, shadow.getVideoURIString());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_play).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_load).getVisibility());
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals("video/mp4", response.header("Content-Type"));
            // Bytes 4 to 7 of an MP4 file hold the ftyp box type, so this checks a real MP4 body
            // and not only the header.
            assertEquals("ftyp", new String(response.body().bytes(), 4, 4, "US-ASCII"));
        }

        // The shadow VideoView never prepares by itself, so the test fires the listeners the
        // screen set, passing a null player.
        shadow.getOnPreparedListener().onPrepared(null);
        assertEquals(View.GONE, activity.findViewById(R.id.iv_load).getVisibility());
        assertTrue(video.isPlaying());
        shadow.getOnCompletionListener().onCompletion(null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_play).getVisibility());
    }

    @Test
    public void emptyListAndBadAddressGiveTheirMessages() {
        // Offline before the first screen opens, so with nothing cached the list is empty and the
        // play press gives the failure toast.
        MainActivityTest.setOnline(false);
        AAPlayVideoActivity empty = start();
        empty.findViewById(R.id.iv_play).performClick();
        assertEquals("播放失败", toast(empty));

        AAVideoBean bad = new AAVideoBean();
        bad.title = "地址缺失";
        // A single space, so the screen must reject an address made only of whitespace, not just a
        // missing one.
        bad.videoUrl = " ";
        // Stored under the list URL, so the next offline screen shows exactly this one row.
        LocalCacheUtil.saveList(RuntimeEnvironment.getApplication(), NetUrl.URL0IntroduceList, Collections.singletonList(bad));
        AAPlayVideoActivity activity = start();
        TestServer.waitFor(() -> list(activity).getChildCount() == 1);
        activity.findViewById(R.id.iv_play).performClick();
        assertEquals("播放地址无效", toast(activity));
        assertNull(shadowOf((VideoView) activity.findViewById(R.id.video_view)).getVideoURIString());
    }
}
