package com.activity.main;

import android.bluetooth.BluetoothAdapter;

import com.activity.main.ble.BLEManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import devices.BleNursingDevice;

import static com.activity.main.ble.AANursingActivityTest.idle;
import static com.activity.main.ble.AANursingActivityTest.phoneReady;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The main screen's start reconnects the BLE nursing device that was connected last. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityBleTest {

    @Before
    @After
    public void tearDown() {
        BLEManager.getInstance(RuntimeEnvironment.getApplication()).release();
    }

    @Test
    public void reconnectsTheLastDeviceAtStart() {
        phoneReady();
        BleNursingDevice device = new BleNursingDevice("11:22:33:44:55:66", "KH-2503");
        // An earlier run connected it, then the app went away.
        BLEManager earlier = BLEManager.getInstance(RuntimeEnvironment.getApplication());
        earlier.connect(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(device.address));
        idle(500);
        assertTrue(device.isLinked());
        earlier.release();
        assertFalse(device.isLinked());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.windowInitialized();
        idle(500);
        assertTrue(device.isLinked());
        assertTrue(BLEManager.getInstance(main).isConnected);
    }
}
