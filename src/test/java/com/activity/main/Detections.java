package com.activity.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.view.View;

import com.eltaza.widget.BaseActivity;
import com.eltaza.window.ConfirmWindow;
import com.google.gson.JsonObject;
import com.iot.agent.R;
import com.lorlalia.uvccamera.UVCCameraProxy;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.TestServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.TestServer.toast;

/** Test support for the detection screens: server records and what a screen shows. */
final class Detections {
    static final String USER = "13800000005";

    /** The records the server holds for USER, oldest first (as the server keeps them). */
    @SuppressWarnings("unchecked")
    static List<JsonObject> records(TestServer s) throws ReflectiveOperationException {
        // Reads the server's private map of records by user. The list returned is the one the
        // server serves, so adding to it changes what the screens load.
        Field f = s.server.getClass().getDeclaredField("records");
        f.setAccessible(true);
        // A user with no records gets an empty list stored in the map, so callers never get null.
        return ((Map<String, List<JsonObject>>) f.get(s.server)).computeIfAbsent(USER, k -> new java.util.ArrayList<>());
    }

    /** Appends a record dated daysAgo days back holding the fields (the server makes only today's): oldest first. */
    static JsonObject addRecord(TestServer s, int daysAgo, String... fields) throws ReflectiveOperationException {
        // The long literal keeps the product from overflowing int: 25 days is 2,160,000,000 ms,
        // past Integer.MAX_VALUE.
        Date day = new Date(System.currentTimeMillis() - daysAgo * 86400000L);
        String stamp = new SimpleDateFormat("yyyyMMddHHmmss").format(day);
        JsonObject r = new JsonObject();
        // Ids stay distinct only while each record has its own daysAgo.
        r.addProperty("detectionId", 100 + daysAgo);
        r.addProperty("title", new SimpleDateFormat("yyyy-MM-dd").format(day));
        r.addProperty("updateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(day));
        for (String field : fields) {
            // Each field becomes a file URL ending in the 14-digit stamp, an underscore and the
            // field name.
            r.addProperty(field, s.server.getBase() + "/files/detection-default/" + stamp + "_" + field);
        }
        // Appending keeps the list oldest first only when callers add in falling daysAgo order.
        records(s).add(r);
        return r;
    }

    /** Taps the view and lets the screen handle it. */
    static void click(BaseActivity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Uploads what the capture screen holds and checks that the server's record of today now has the field. */
    static void upload(BaseActivity a, TestServer s, String field) throws Exception {
        upload(a, s, R.id.layout_up_load, field);
    }

    static void upload(BaseActivity a, TestServer s, int button, String field) throws Exception {
        click(a, button);
        ((ConfirmWindow) ShadowDialog.getLatestDialog()).findViewById(R.id.tv_sure).performClick();
        TestServer.waitFor(() -> "上传成功".equals(toast(a)));
        // get(0) is the first record held for USER; when the test added none, that is the record
        // the upload made.
        assertTrue(records(s).get(0).has(field));
    }

    /** Attaches a UVC camera that the app has no permission for yet. */
    static UsbDevice attachCamera() {
        // Interface class 14 is the USB video class, which marks the device as a UVC camera.
        UsbConfiguration config = new UsbConfiguration(1, "uvc", 0, 250);
        config.setInterfaces(new UsbInterface[]{new UsbInterface(0, 0, "video", 14, 1, 0)});
        // Device class 239, subclass 2, protocol 1 is the USB interface association form that
        // composite video devices use.
        UsbDevice camera = new UsbDevice.Builder("/dev/bus/usb/001/002", 3141, 25377, 239, 2, 1,
                "maker", "camera", "1.0", new UsbConfiguration[]{config}, "1", false, false, false, false, false).build(new android.hardware.usb.IUsbSerialReader.Stub() {
            @Override
            public String getSerial(String p) {
                return "1";
            }
        });
        // false: attached without permission, so the screen has to ask for it.
        shadowOf(usb()).addOrUpdateUsbDevice(camera, false);
        return camera;
    }

    /** The user grants the permission that the screen asked for: the camera opens and previews. */
    static void grant(Activity a, UsbDevice camera) {
        // The permission is set before the broadcast, so the receiver finds it granted.
        shadowOf(usb()).addOrUpdateUsbDevice(camera, true);
        a.sendBroadcast(new Intent(UVCCameraProxy.ACTION_USB_PERMISSION).setPackage(a.getPackageName())
                .putExtra(UsbManager.EXTRA_DEVICE, camera).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true));
        // 200 ms of clock for the camera to open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static UsbManager usb() {
        return (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
    }

    static boolean shown(View v) {
        // INVISIBLE and GONE both count as not shown.
        return v.getVisibility() == View.VISIBLE;
    }
}
