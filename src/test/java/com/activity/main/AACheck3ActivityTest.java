/*
 * Drives the capture screen under Robolectric against a local TestServer and a UdpLightDevice
 * listening on UdpLightController.DEVICE_PORT, so taps, device button presses and uploads travel
 * real sockets. Each test starts from a signed-in server and a freshly set-up screen, then steps
 * it through taps, looper time or network callbacks. Waits on socket traffic go through
 * TestServer.waitFor, while timed behaviour on the main thread is driven by idling the main
 * looper. The cellular tests work the two branches of NetworkUtil.requestViaCellularOnce2 through
 * ConnectivityManager's shadow.
 */
package com.activity.main;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.eltaza.util.UdpLightController;
import com.iot.agent.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.util.ReflectionHelpers;

import devices.UdpLightDevice;
import server.TestServer;

import static com.activity.main.Detections.*;
import static server.TestServer.toast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The Wi-Fi capture screen: the device's lights and photo button, photo, retake, video, uploads. */
@RunWith(RobolectricTestRunner.class)
public class AACheck3ActivityTest {
    private TestServer s;
    private UdpLightDevice device;
    private ActivityController<AACheck3Activity> screen;
    private AACheck3Activity a;

    @Before
    public void start() throws Exception {
        s = TestServer.start();
        s.signIn(USER, "123456");
        device = new UdpLightDevice(UdpLightController.DEVICE_PORT);
        device.start();
        screen = Robolectric.buildActivity(AACheck3Activity.class, new Intent().putExtra("Intent_Data", "4")).setup();
        a = screen.get();
        a.windowInitialized();
    }

    @After
    public void stop() {
        // The screen is torn down first, while the device and server it may still be talking to
        // are up, then the device and the server are stopped.
        screen.pause().stop().destroy();
        device.stop();
        s.stop();
    }

    @Test
    public void lightsAndPhotoButtonReachTheDeviceAndThePhotoIsUploaded() throws Exception {
        // Each light tap is checked by polling the device's reported light value, since the
        // command goes out over UDP and arrives asynchronously.
        click(a, R.id.tv_uv_light1);
        TestServer.waitFor(() -> device.getLight() == 0x02);
        click(a, R.id.tv_uv_light0);
        TestServer.waitFor(() -> device.getLight() == 0x01);

        // The device's button toggles: the first press leaves the screen showing the reset control
        // and the taken image, the second brings back the start control for a new photo.
        device.pressPhotoButton();
        TestServer.waitFor(() -> shown(a.findViewById(R.id.layout_reset)));
        assertTrue(shown(a.findViewById(R.id.iv_textureView_curren_image)));
        device.pressPhotoButton();
        TestServer.waitFor(() -> shown(a.findViewById(R.id.layout_start_image)));
        click(a, R.id.layout_start_image);
        TestServer.waitFor(() -> shown(a.findViewById(R.id.layout_reset)));
        upload(a, s, "photo4Url");
    }

    @Test
    public void videoRecordedAndUploaded() throws Exception {
        click(a, R.id.tv_type_video);
        click(a, R.id.layout_start_video);
        // Real time, not looper time, passes between start and end, since recording here is not
        // driven by the main looper alone.
        Thread.sleep(400);
        click(a, R.id.layout_end_video);
        TestServer.waitFor(() -> shown(a.findViewById(R.id.video_textureView_curren_video)));
        upload(a, s, "video4Url");
    }

    @Test
    public void videoStopsItselfAt20Seconds() {
        click(a, R.id.tv_type_video);
        click(a, R.id.layout_start_video);
        // After 18 s of looper time the end control is still shown; 2 more seconds, 20 in all,
        // switch the screen to its reset state without any tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(18));
        assertTrue(shown(a.findViewById(R.id.layout_end_video)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(shown(a.findViewById(R.id.layout_reset)));
        TestServer.waitFor(() -> shown(a.findViewById(R.id.video_textureView_curren_video)));
    }

    @Test
    public void compareListsEarlierPhotosFetchedOverCellular() throws Exception {
        addRecord(s, 1, "photo4Url");
        // The tap goes through requestViaCellularOnce2, which registers a cellular NetworkCallback
        // and waits.
        click(a, R.id.layout_v_s_0);
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Handing every registered callback a network lets the request run; once the response
        // comes, the callback unregisters itself, which the empty list checked at the end
        // confirms.
        for (ConnectivityManager.NetworkCallback c : shadowOf(cm).getNetworkCallbacks()) {
            c.onAvailable(ShadowNetwork.newInstance(7));
        }
        RecyclerView rv = a.findViewById(R.id.rv_content);
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertTrue(shadowOf(cm).getNetworkCallbacks().isEmpty());
    }

    @Test
    public void compareWithNoCellularNetworkFailsBeforeAndroid8() {
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is lowered only around the click, so requestViaCellularOnce2 takes its
        // pre-Android-8 branch with the main-looper timeout, and it is restored in finally so
        // later tests see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1);
        try {
            click(a, R.id.layout_v_s_0);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // 11 s passes the 10000 ms timeout, so the posted task unregisters the callback and calls
        // onUnavailable, whose failure the screen shows as a message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertTrue(shadowOf(cm).getNetworkCallbacks().isEmpty());
        assertEquals("网络超时,请检查网络", toast(a));
    }

    @Test
    public void aPhotoResetIsNotUploaded() {
        click(a, R.id.layout_start_image);
        TestServer.waitFor(() -> shown(a.findViewById(R.id.layout_reset)));
        // After reset no photo is held, so the upload tap only shows the message and sends
        // nothing.
        click(a, R.id.layout_reset);
        click(a, R.id.layout_up_load);
        assertEquals("请先拍摄图片", toast(a));
    }
}
