/*
 * Robolectric tests that start the older device screens directly and check what each does. The
 * WiFi list tests reuse AADeviceWiFiSearchActivityTest's searchAndTap and join, and the USB check
 * tests rely on Detections to attach a UVC camera, grant it, tap buttons and upload. One test
 * stops the TestServer and binds a plain HttpServer on the same port that answers every call with
 * an error body, so the app reaches it through its usual server address.
 * RequestKeepingConnectivity shadows ConnectivityManager to keep the last NetworkRequest, so a
 * test can read the WifiNetworkSpecifier used to join.
 */
package com.activity.main;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Looper;
import android.view.View;

import com.eltaza.window.AATipWindow0;
import com.eltaza.window.ConfirmWindow;
import com.iot.agent.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older device screens nothing starts: they open when started and do what their code says. */
@RunWith(RobolectricTestRunner.class)
public class OlderDeviceScreensTest {

    @Test
    public void wifiListJoinsTheTappedDeviceAndOpensTheCheck() {
        // The callback from join is told the network is available, as the system would report once
        // the tapped device's network is joined; the check screen must then start with Intent_Data
        // "2".
        AADeviceWiFiSearchActivityTest.searchAndTap(AAWiFiListActivity.class, 1);
        AADeviceWiFiSearchActivityTest.join().onAvailable(new android.net.Network(102));
        shadowOf(Looper.getMainLooper()).idle();
        Intent check = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AACheck0Activity.class.getName(), check.getComponent().getClassName());
        assertEquals("2", check.getStringExtra("Intent_Data"));
    }

    @Test
    public void wifiCameraShowsItsPictureAndTakesAPhoto() {
        AAWiFiActivity activity = Robolectric.buildActivity(AAWiFiActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Before any photo the loader is INVISIBLE; after one it must end GONE, a different value,
        // which the wait below checks.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.myloading).getVisibility());
        File folder = new File(Utilities.getPhotoDirPath(activity));
        activity.findViewById(R.id.action_iv).performClick();
        // Both conditions are polled together because the photo is written off the main thread;
        // the folder must end with exactly one file.
        TestServer.waitFor(() -> folder.list().length == 1 && activity.findViewById(R.id.myloading).getVisibility() == View.GONE);
        assertTrue(folder.listFiles()[0].getName().endsWith(".jpg"));
    }

    /** The USB check (AACheck1) with its camera attached and allowed. */
    private static AACheck1Activity usbCheck() {
        UsbDevice camera = Detections.attachCamera();
        // grant follows windowInitialized, answering the permission request the screen has made by
        // then for the unpermitted camera.
        AACheck1Activity a = Robolectric.buildActivity(AACheck1Activity.class, new Intent().putExtra("Intent_Data", "1")).setup().get();
        a.windowInitialized();
        Detections.grant(a, camera);
        return a;
    }

    @Test
    public void usbCheckUploadsThePhotoItTook() throws Exception {
        // The server is stopped in finally so its port is freed even when the upload check fails.
        TestServer s = TestServer.start();
        try {
            s.signIn(Detections.USER, "123456");
            AACheck1Activity a = usbCheck();
            Detections.click(a, R.id.layout_take_phone);
            // The upload waits until the preview background is shown, the sign that a photo has
            // been taken.
            TestServer.waitFor(() -> Detections.shown(a.findViewById(R.id.iv_textureView_bg)));
            // This screen uploads with tv_up_load_phone, and the photo must land in photo1Url of
            // the server's first record.
            Detections.upload(a, s, R.id.tv_up_load_phone, "photo1Url");
        } finally {
            s.stop();
        }
    }

    @Test
    public void addDeviceShowsItsTip() {
        AAAddDeviceActivity activity = Robolectric.buildActivity(AAAddDeviceActivity.class).setup().get();
        activity.findViewById(R.id.layout_loading).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AATipWindow0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void usbCheckSaysWhenTheServerRefusesThePhoto() throws Exception {
        TestServer s = TestServer.start();
        s.signIn(Detections.USER, "123456");
        AACheck1Activity a = usbCheck();
        Detections.click(a, R.id.layout_take_phone);
        TestServer.waitFor(() -> Detections.shown(a.findViewById(R.id.iv_textureView_bg)));
        // Stopping the test server frees its port, and the refusing server binds the same port
        // read from agent.server, so the app's calls reach it unchanged.
        s.stop();
        // The app server now answers every call with its error code.
        HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(System.getProperty("agent.server")).getPort()), 0);
        refusing.createContext("/", ex -> {
            // The HTTP status is 200 while the JSON body carries code 500, so the failure toast
            // must come from the reply's body, not the transport.
            byte[] body = "{\"code\":500,\"msg\":\"存储失败\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        refusing.start();
        try {
            Detections.click(a, R.id.tv_up_load_phone);
            ((ConfirmWindow) ShadowDialog.getLatestDialog()).findViewById(R.id.tv_sure).performClick();
            TestServer.waitFor(() -> "上传失败".equals(TestServer.toast(a)));
        } finally {
            // stop(0) shuts the refusing server at once, without waiting for open exchanges.
            refusing.stop(0);
        }
    }

    @Test
    public void usbCheckEndsARecordingAt20Seconds() throws Exception {
        // 640 × 480 × 3 / 2 = 460800 bytes, the size of one 640 by 480 YUV 4:2:0 frame, used as
        // both the input and output buffer size of an encoder that copies input to output.
        int n = 640 * 480 * 3 / 2;
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(n, n, (in, out) -> out.put(in)));
        AACheck1Activity a = usbCheck();
        Detections.click(a, R.id.iv_t_video);
        Detections.click(a, R.id.layout_take_video);
        // The short real sleep lets recording threads start before the looper clock jumps 20
        // seconds; the recording must then end by itself and show video_view.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        TestServer.waitFor(() -> Detections.shown(a.findViewById(R.id.video_view)));
    }

    @Test
    public void usbCheckUsesTheCameraBesideAKeyboard() {
        // A keyboard (USB interface class 3, HID) is attached beside the camera (class 14, video),
        // so the screen has to pick the camera out of two devices.
        UsbManager usb = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
        UsbConfiguration config = new UsbConfiguration(1, "hid", 0, 50);
        config.setInterfaces(new UsbInterface[]{new UsbInterface(0, 0, "keyboard", 3, 1, 1)});
        UsbDevice keyboard = new UsbDevice.Builder("/dev/bus/usb/002/003", 0x046d, 0xc31c, 0, 0, 0,
                "maker", "keyboard", "1.0", new UsbConfiguration[]{config}, "2", false, false, false, false, false).build(new IUsbSerialReader.Stub() {
            @Override
            public String getSerial(String p) {
                return "2";
            }
        });
        shadowOf(usb).addOrUpdateUsbDevice(keyboard, false);
        // attachCamera registers the camera without permission; this call re-registers it as
        // permitted, so the screen opens it with no grant broadcast.
        shadowOf(usb).addOrUpdateUsbDevice(Detections.attachCamera(), true);
        AACheck1Activity a = Robolectric.buildActivity(AACheck1Activity.class, new Intent().putExtra("Intent_Data", "1")).setup().get();
        a.windowInitialized();
        Detections.click(a, R.id.layout_take_phone);
        TestServer.waitFor(() -> Detections.shown(a.findViewById(R.id.iv_textureView_bg)));
    }

    /** Keeps the last network request, so a test can read the join's specifier. */
    @Implements(ConnectivityManager.class)
    public static class RequestKeepingConnectivity extends ShadowConnectivityManager {
        /**
         * Static so the test can read the request after searchAndTap returns; each new request
         * overwrites it.
         */
        static NetworkRequest last;

        @Implementation
        @Override
        protected void requestNetwork(NetworkRequest request, ConnectivityManager.NetworkCallback callback) {
            // The request is kept before delegating, so the shadow's normal handling of the
            // callback still runs.
            last = request;
            super.requestNetwork(request, callback);
        }
    }

    @Test
    @Config(shadows = RequestKeepingConnectivity.class)
    public void wifiListJoinsASecuredDeviceWithItsPassphrase() {
        AADeviceWiFiSearchActivityTest.searchAndTap(AAWiFiListActivity.class, 0);
        WifiNetworkSpecifier specifier = (WifiNetworkSpecifier) RequestKeepingConnectivity.last.getNetworkSpecifier();
        // Entry 0 is a secured network, and its passphrase is stored wrapped in double quotes, the
        // form WifiConfiguration uses for WPA passphrases.
        assertEquals("\"12345678\"", specifier.wifiConfiguration.preSharedKey);
    }
}
