package com.activity.main;

import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.os.Looper;
import android.view.View;

import com.eltaza.window.AATipWindow0;
import com.iot.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older device screens nothing starts: they open when started and do what their code says. */
@RunWith(RobolectricTestRunner.class)
public class OlderDeviceScreensTest {

    @Test
    public void wifiListJoinsTheTappedDeviceAndOpensTheCheck() {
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
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.myloading).getVisibility());
        File folder = new File(Utilities.getPhotoDirPath(activity));
        activity.findViewById(R.id.action_iv).performClick();
        TestServer.waitFor(() -> folder.list().length == 1 && activity.findViewById(R.id.myloading).getVisibility() == View.GONE);
        assertTrue(folder.listFiles()[0].getName().endsWith(".jpg"));
    }

    @Test
    public void usbCheckUploadsThePhotoItTook() throws Exception {
        TestServer s = TestServer.start();
        try {
            s.signIn(Detections.USER, "123456");
            UsbDevice camera = Detections.attachCamera();
            AACheck1Activity a = Robolectric.buildActivity(AACheck1Activity.class, new Intent().putExtra("Intent_Data", "1")).setup().get();
            a.windowInitialized();
            Detections.grant(a, camera);
            Detections.click(a, R.id.layout_take_phone);
            TestServer.waitFor(() -> Detections.shown(a.findViewById(R.id.iv_textureView_bg)));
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
}
