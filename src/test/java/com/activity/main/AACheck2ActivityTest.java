/*
 * Exercises the USB capture screen for slot 2, using a fake camera and a ShadowMediaCodec encoder
 * so the photo and video paths run without hardware. Setup starts the TestServer and signs in,
 * attaches the camera, opens the screen and then grants it the camera. The tests press the photo,
 * retake, video start and stop controls, checking the visible layouts and the upload into today's
 * record. The last three tests tear the screen down at different points of recording and pass as
 * long as nothing throws while the clock runs.
 */
package com.activity.main;

import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.os.Looper;
import android.widget.TextView;

import com.iot.agent.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaCodec;

import java.time.Duration;

import server.TestServer;

import static com.activity.main.Detections.*;
import static server.TestServer.toast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The USB capture screen: photo, retake, video (by hand and at 20 s), each uploaded into today's record. */
@RunWith(RobolectricTestRunner.class)
public class AACheck2ActivityTest {
    private TestServer s;
    private ActivityController<AACheck2Activity> screen;
    private AACheck2Activity a;

    @Before
    public void start() throws Exception {
        s = TestServer.start();
        s.signIn(USER, "123456");
        // One 640x480 frame in 4:2:0 layout takes 640*480*3/2 = 460800 bytes; that size is given
        // for both buffers, and the encoder copies input to output unchanged.
        int n = 640 * 480 * 3 / 2;
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(n, n, (in, out) -> out.put(in)));
        UsbDevice camera = attachCamera();
        screen = Robolectric.buildActivity(AACheck2Activity.class, new Intent().putExtra("Intent_Data", "2")).setup();
        a = screen.get();
        a.windowInitialized();
        // Permission is granted only after the screen is up, so the screen sees the camera arrive
        // as its own request would.
        grant(a, camera);
    }

    @After
    public void stop() {
        s.stop();
    }

    @Test
    public void photoRetakeAndUpload() throws Exception {
        assertEquals("前额-中", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        click(a, R.id.layout_start_image);
        TestServer.waitFor(() -> shown(a.findViewById(R.id.layout_reset)));
        assertTrue(shown(a.findViewById(R.id.iv_textureView_curren_image)));
        click(a, R.id.layout_reset);
        assertTrue(shown(a.findViewById(R.id.layout_start_image)));
        click(a, R.id.layout_start_image);
        TestServer.waitFor(() -> shown(a.findViewById(R.id.layout_reset)));
        upload(a, s, "photo2Url");
    }

    @Test
    public void videoStoppedByHandAndUploaded() throws Exception {
        click(a, R.id.tv_type_video);
        // Gives the switch to video mode 300 ms of main-looper time before recording starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        click(a, R.id.layout_start_video);
        // Thread.sleep passes real time, which idleFor does not, so work on other threads gets
        // half a second of recording.
        Thread.sleep(500);
        click(a, R.id.layout_end_video);
        TestServer.waitFor(() -> shown(a.findViewById(R.id.video_textureView_curren_video)));
        upload(a, s, "video2Url");
    }

    @Test
    public void videoStopsItselfAt20Seconds() {
        click(a, R.id.tv_type_video);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        click(a, R.id.layout_start_video);
        // After 18 s of looper time the stop control is still shown; 2 s more reach the 20 s
        // limit, where the timer reads 0:20 and the retake control appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(18));
        assertTrue(shown(a.findViewById(R.id.layout_end_video)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("0:20", ((TextView) a.findViewById(R.id.tv_video_time)).getText().toString());
        assertTrue(shown(a.findViewById(R.id.layout_reset)));
        TestServer.waitFor(() -> shown(a.findViewById(R.id.video_textureView_curren_video)));
    }

    @Test
    public void leavingRightAfterSwitchingToVideo() {
        click(a, R.id.tv_type_video);
        // Destroys the screen right after the mode switch, then runs 2 s of looper time so
        // callbacks posted by the switch fire against a destroyed screen.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void leavingWhileRecording() {
        click(a, R.id.tv_type_video);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        click(a, R.id.layout_start_video);
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void leavingBeforeTheVideoIsMade() throws Exception {
        click(a, R.id.tv_type_video);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        click(a, R.id.layout_start_video);
        Thread.sleep(500);
        // The stop is pressed and the screen destroyed straight after, so the video is still being
        // made when the screen goes.
        a.findViewById(R.id.layout_end_video).performClick();
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // Passes only once the loading dialog is no longer showing, even though its screen was
        // destroyed while saving.
        TestServer.waitFor(() -> !a.getLoading().isShowing());
    }
}
