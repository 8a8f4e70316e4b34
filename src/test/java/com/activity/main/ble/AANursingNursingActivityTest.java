/*
 * Exercises the check tab's nursing screen, which after its 5 s scan hands the devices found to an
 * AAChooseBleActivity and connects the one picked. Setup and teardown, idle, tap and shownRes are
 * shared with AANursingActivityTest. The choose helper builds the chooser from the intent the
 * screen started, taps a row, confirms and passes the chooser's result back by hand. Tests cover
 * the listing, each control's frame and acknowledgement, the scan starting from a permission
 * grant, leaving mid-scan, and a command that gets no ack.
 */
package com.activity.main.ble;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.iot.agent.R;
import com.iot.agent.databinding.ActivityAANursingSBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import devices.BleNursingDevice;

import static com.activity.main.ble.AANursingActivityTest.idle;
import static com.activity.main.ble.AANursingActivityTest.shownRes;
import static com.activity.main.ble.AANursingActivityTest.tap;
import static server.TestServer.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The check tab's nursing screen: choosing a device found, its controls and the device's acks. */
@RunWith(RobolectricTestRunner.class)
public class AANursingNursingActivityTest {

    @Before
    public void setUp() {
        AANursingActivityTest.phoneReady();
    }

    @After
    public void tearDown() {
        // BLEManager is released after every test so that a link made here does not carry into the
        // next test.
        BLEManager.getInstance(RuntimeEnvironment.getApplication()).release();
    }

    private AANursingNursingActivity activity;
    private ActivityAANursingSBinding bind;

    private void start() {
        activity = Robolectric.buildActivity(AANursingNursingActivity.class).setup().get();
        // The binding is a private field of the screen, so it is read by reflection.
        bind = ReflectionHelpers.getField(activity, "bind");
        activity.windowInitialized();
    }

    /** Starts the screen and chooses: see {@link #choose}. */
    private List<String> chooseAndConnect(int row) {
        start();
        return choose(row);
    }

    /** Lets the screen scan 5 s, taps row {@code row} of the chooser, confirms; returns the rows. */
    private List<String> choose(int row) {
        // 5100 ms lets the 5 s scan end, after which the screen has started the chooser for a
        // result.
        idle(5100);
        Intent toChooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The chooser is built from the very intent the screen started, so it gets the list of
        // devices the scan found.
        AAChooseBleActivity chooser = Robolectric.buildActivity(AAChooseBleActivity.class, toChooser).setup().get();
        chooser.windowInitialized();
        idle(100);
        RecyclerView list = chooser.findViewById(R.id.rv_content);
        List<String> rows = new ArrayList<>();
        // Row texts are read from the laid-out children, so only rows the list has bound appear in
        // the returned list.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        list.getChildAt(row).performClick();
        // Picking a row opens a confirm dialog, and its confirm button finishes the chooser with
        // the choice.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(chooser.isFinishing());
        // Robolectric does not route a result between separately built activities, so the
        // chooser's result code and intent are delivered to the screen by hand.
        shadowOf(activity).receiveResult(toChooser, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // 2500 ms covers connecting to the chosen device and its first pushes.
        idle(2500);
        return rows;
    }

    @Test
    public void listsTheDevicesFoundAndConnectsTheOneTapped() {
        BleNursingDevice first = new BleNursingDevice("11:22:33:44:55:01", "KH-A1");
        BleNursingDevice second = new BleNursingDevice("11:22:33:44:55:02", "OR-2503");
        // The third device is found but, as the expected list shows, its name keeps it out of the
        // chooser, which lists two rows.
        new BleNursingDevice("11:22:33:44:55:03", "Speaker");
        second.battery = 3;
        // Rows hold a prefix, the address and the name, and row 1 picks the second device.
        assertEquals(List.of("设备-11:22:33:44:55:01-KH-A1", "设备-11:22:33:44:55:02-OR-2503"), chooseAndConnect(1));
        assertTrue(second.isLinked());
        assertFalse(first.isLinked());
        assertEquals(R.drawable.ic_battery_green_60, shownRes(bind.ivBattery));
        assertEquals(1f, bind.layoutBg.getAlpha(), 0f);
    }

    @Test
    public void eachControlSendsItsCommandAndReportsTheAck() {
        BleNursingDevice device = new BleNursingDevice("11:22:33:44:55:01", "mate-02");
        chooseAndConnect(0);
        Object[][] steps = {
                {bind.layoutLightTvRed, "02082503A0A10100"},
                {bind.layoutMoveAdd, "02082503A0A40100"},
                {bind.layoutEMSAdd, "02082503A0A20100"},
                {bind.layoutCapacity2ML, "020F2503B000A101A201A312A40103"},
                {bind.layoutTime120s, "020F2503B000A101A201A322A40103"},
                {bind.layoutControllRightSwift, "02082503A0B20100"},
        };
        // Each step checks the frame right after the tap, then idles 100 ms for the device's ack
        // and expects the success message for it.
        for (Object[] step : steps) {
            tap(activity, (View) step[0]);
            assertEquals(step[1], device.lastFrame());
            idle(100);
            assertEquals("指令执行成功", toast(activity));
        }
        assertEquals(0xFFFFFFFF, bind.layoutLightTvRed.getCurrentTextColor());
        assertEquals("档位:1", bind.layoutMoveTv.getText().toString());
        assertEquals("档位:1", bind.layoutEMSTv.getText().toString());
        assertEquals(0xFFFFFFFF, bind.layoutCapacity2ML.getCurrentTextColor());
        assertEquals(0xFFFFFFFF, bind.layoutTime120s.getCurrentTextColor());
        assertEquals(R.drawable.aa_ic_82, shownRes(bind.layoutControllRightSwift));
        // The last step leaves the device working, so its work field reads 1.
        assertEquals(1, device.work);
    }

    @Test
    public void theFirstPermissionGrantStartsTheScan() {
        BleNursingDevice device = new BleNursingDevice("11:22:33:44:55:01", "KH-A1");
        String[] ble = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
        // With the permissions denied, starting the screen asks for them instead of scanning.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(ble);
        start();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ble);
        // The permission result is delivered by hand with the code and permissions the screen
        // asked for, since Robolectric does not answer the request itself.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // choose starts from the scan, so linking here shows the grant alone started it, with no
        // restart of the screen.
        choose(0);
        assertTrue(device.isLinked());
    }

    @Test
    public void leavingDuringTheScanLeavesNothingToRunAfterIt() {
        ActivityController<AANursingNursingActivity> screen = Robolectric.buildActivity(AANursingNursingActivity.class).setup();
        screen.get().windowInitialized();
        screen.pause().stop().destroy();
        // Idling past the 5 s scan checks that nothing scheduled by the scan still starts the
        // chooser after the screen is gone.
        idle(5100);
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
    }

    @Test
    public void aCommandWithoutAckFails() {
        BleNursingDevice device = new BleNursingDevice("11:22:33:44:55:01", "KH-A1");
        chooseAndConnect(0);
        // The device stays linked but stops answering, so the command gets no ack.
        device.answering = false;
        tap(activity, bind.layoutLightTvBlue);
        assertEquals("02082503A0A10200", device.lastFrame());
        // At 2.9 s no message has been shown yet, and by 3.1 s the failure is reported, so the ack
        // timeout falls between the two.
        idle(2900);
        assertEquals("", toast(activity));
        idle(200);
        assertEquals("设备未响应，指令失败", toast(activity));
    }
}
