package com.activity.main;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.widget.TextView;

import com.lorlalia.uvccamera.UVCCameraProxy;
import com.iot.agent.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
    private AACheck2Activity a;

    @Before
    public void start() throws Exception {
        s = TestServer.start();
        s.signIn(USER, "123456");
        int n = 640 * 480 * 3 / 2;
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(n, n, (in, out) -> out.put(in)));
        UsbConfiguration config = new UsbConfiguration(1, "uvc", 0, 250);
        config.setInterfaces(new UsbInterface[]{new UsbInterface(0, 0, "video", 14, 1, 0)});
        UsbDevice camera = new UsbDevice.Builder("/dev/bus/usb/001/002", 3141, 25377, 239, 2, 1,
                "maker", "camera", "1.0", new UsbConfiguration[]{config}, "1", false, false, false, false, false).build(new android.hardware.usb.IUsbSerialReader.Stub() {
            @Override
            public String getSerial(String p) {
                return "1";
            }
        });
        UsbManager usb = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
        shadowOf(usb).addOrUpdateUsbDevice(camera, false);
        a = Robolectric.buildActivity(AACheck2Activity.class, new Intent().putExtra("Intent_Data", "2")).setup().get();
        a.windowInitialized();
        shadowOf(usb).addOrUpdateUsbDevice(camera, true);
        a.sendBroadcast(new Intent(UVCCameraProxy.ACTION_USB_PERMISSION).setPackage(a.getPackageName())
                .putExtra(UsbManager.EXTRA_DEVICE, camera).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        click(a, R.id.layout_start_video);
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(18));
        assertTrue(shown(a.findViewById(R.id.layout_end_video)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("0:20", ((TextView) a.findViewById(R.id.tv_video_time)).getText().toString());
        assertTrue(shown(a.findViewById(R.id.layout_reset)));
        TestServer.waitFor(() -> shown(a.findViewById(R.id.video_textureView_curren_video)));
    }
}
