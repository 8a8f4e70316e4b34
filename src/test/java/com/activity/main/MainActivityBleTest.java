/*
 * Robolectric tests that a BLE nursing device linked through BLEManager in an earlier session is
 * linked again once MainActivity starts. Each test calls phoneReady, links a BleNursingDevice
 * through the shared BLEManager singleton, releases it, then starts MainActivity and calls
 * windowInitialized, after which the new link is checked. The singleton is released before and
 * after every test so no link carries between tests. The second test follows the check tab's
 * button into the nursing screen and checks that the screen shows the link made at start instead
 * of dropping it.
 */
package com.activity.main;

import android.bluetooth.BluetoothAdapter;

import com.activity.main.ble.AANursingNursingActivity;
import com.activity.main.ble.BLEManager;
import com.iot.agent.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import devices.BleNursingDevice;

import static com.activity.main.ble.AANursingActivityTest.idle;
import static com.activity.main.ble.AANursingActivityTest.phoneReady;
import static com.activity.main.ble.AANursingActivityTest.shownRes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's start reconnects the BLE nursing device that was connected last. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityBleTest {

    /**
     * Running release both before and after each test clears the process-wide BLEManager, so no
     * test starts with a link or state left by another.
     */
    @Before
    @After
    public void tearDown() {
        BLEManager.getInstance(RuntimeEnvironment.getApplication()).release();
    }

    /** An earlier run connected the device, then the app went away; the main screen starts. */
    private MainActivity startWithSavedDevice(BleNursingDevice device) {
        // The asserts around this connect and release prove the link was made and then dropped, so
        // any link seen after the main screen starts can only come from its reconnect.
        BLEManager earlier = BLEManager.getInstance(RuntimeEnvironment.getApplication());
        earlier.connect(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(device.address));
        idle(500);
        assertTrue(device.isLinked());
        earlier.release();
        assertFalse(device.isLinked());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The reconnect is checked only after windowInitialized and a 500 ms idle, so the main
        // screen's start-up work has run.
        main.windowInitialized();
        idle(500);
        return main;
    }

    @Test
    public void reconnectsTheLastDeviceAtStart() {
        phoneReady();
        BleNursingDevice device = new BleNursingDevice("11:22:33:44:55:66", "KH-2503");
        MainActivity main = startWithSavedDevice(device);
        assertTrue(device.isLinked());
        assertTrue(BLEManager.getInstance(main).isConnected);
    }

    @Test
    public void checkTabsNursingScreenShowsTheStateOfTheLinkMadeAtStart() {
        phoneReady();
        BleNursingDevice device = new BleNursingDevice("11:22:33:44:55:66", "KH-2503");
        // This battery level is the value the nursing screen must show as ic_battery_green_60
        // further down.
        device.battery = 3;
        MainActivity main = startWithSavedDevice(device);
        main.findViewById(R.id.layout_forewarning).performClick();
        main.findViewById(R.id.tv_goto_ble).performClick();
        AANursingNursingActivity nursing = Robolectric.buildActivity(AANursingNursingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ReflectionHelpers.callInstanceMethod(nursing, "windowInitialized");
        // The long idle lets the nursing screen's timed work run; afterwards the screen must still
        // be open and the device still linked.
        idle(6000);
        assertFalse(nursing.isFinishing());
        assertTrue(device.isLinked());
        assertEquals(R.drawable.ic_battery_green_60, shownRes(nursing.findViewById(R.id.iv_battery)));
        // layout_bg must be at full alpha while the link made at start is up.
        assertEquals(1f, nursing.findViewById(R.id.layout_bg).getAlpha(), 0f);
    }
}
