/*
 * Drives the USB add-device screen under Robolectric, in two paths. In the first, a fake UVC
 * camera is registered with the shadow UsbManager before the check button is pressed, and the test
 * plays the permission reply as a broadcast. That path expects no dialog before permission, a
 * result dialog after it, and the screen finishing once its confirm button is pressed and two
 * seconds pass. The second path presses check with nothing attached and reads the dialog text.
 */
package com.activity.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.widget.TextView;

import com.iot.agent.R;
import com.lorlalia.uvccamera.UVCCameraProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding a USB camera: it is found, permission is asked and given, it is connected; or none is found. */
@RunWith(RobolectricTestRunner.class)
public class AAAddDevice2ActivityTest {

    /** A UVC camera (video class interface) as the host's USB side reports it. */
    public static UsbDevice camera() {
        // Builds one configuration holding a single interface of class 14, the video class, so
        // code that inspects interfaces sees a camera.
        UsbConfiguration configuration = new UsbConfiguration(1, "uvc", 0x80, 250);
        configuration.setInterfaces(new UsbInterface[]{new UsbInterface(0, 0, "video", 14, 1, 0)});
        // The serial reader stub answers "1", the same serial passed to the builder, so both ways
        // of asking for the serial agree.
        return new UsbDevice.Builder("/dev/bus/usb/001/002", 0x1234, 0x5678, 239, 2, 1, "maker", "camera", "1.0",
                new UsbConfiguration[]{configuration}, "1", false, false, false, false, false)
                .build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "1";
                    }
                });
    }

    private String shownMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails if the latest dialog was dismissed, so the text read below is one the user can
        // still see; a null dialog would fail here with an exception.
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void findsTheCameraAsksPermissionAndConnects() {
        AAAddDevice2Activity activity = Robolectric.buildActivity(AAAddDevice2Activity.class).setup().get();
        UsbManager usb = (UsbManager) activity.getSystemService(Context.USB_SERVICE);
        UsbDevice camera = camera();
        // The camera is added without permission first, so pressing check must ask for permission
        // rather than connect, and no result dialog may exist yet.
        shadowOf(usb).addOrUpdateUsbDevice(camera, false);
        activity.findViewById(R.id.tv_check).performClick();
        assertEquals(null, ShadowDialog.getLatestDialog());

        // The user allows the app to use the camera.
        shadowOf(usb).addOrUpdateUsbDevice(camera, true);
        // Stands in for the system's permission reply: the broadcast is addressed to the app's own
        // package and carries the device and the granted flag.
        activity.sendBroadcast(new Intent(UVCCameraProxy.ACTION_USB_PERMISSION).setPackage(activity.getPackageName())
                .putExtra(UsbManager.EXTRA_DEVICE, camera).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true));
        // Idling the main looper delivers the broadcast and runs whatever the receiver posts
        // before the dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("连接设备成功", shownMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        // Finishing follows a delay after the confirm press, so the clock is advanced two seconds
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saysWhenNoCameraIsFound() {
        AAAddDevice2Activity activity = Robolectric.buildActivity(AAAddDevice2Activity.class).setup().get();
        activity.findViewById(R.id.tv_check).performClick();
        assertEquals("未发现可用设备", shownMessage());
    }
}
