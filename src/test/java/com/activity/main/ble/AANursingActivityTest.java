/*
 * Exercises the home tab's nursing screen over Robolectric's Bluetooth shadows with a
 * BleNursingDevice that records the frames it receives and pushes its own state back. Every test
 * starts from phoneReady, and tearDown releases the BLEManager so the next test connects afresh.
 * Timing is driven only by idling the main looper: idle and tap are shared with the other screen
 * tests, and tap also gets past the screen's spacing between taps. Tests check the frames sent,
 * the state shown (alpha 1 online, 0.5 offline) and the messages, across scans, heartbeats,
 * power-off, Bluetooth changes and permission requests.
 */
package com.activity.main.ble;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.le.ScanCallback;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.eltaza.widget.BaseActivity;
import com.iot.agent.R;
import com.iot.agent.databinding.ActivityAANursingBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import devices.BleNursingDevice;

import static server.TestServer.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's nursing screen against the BLE nursing device stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AANursingActivityTest {

    /** The phone: Bluetooth and location on, the Bluetooth and location permissions granted. */
    public static void phoneReady() {
        // Permissions are granted on the application's shadow, so every activity built afterwards
        // sees them as held.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
    }

    /**
     * Advances the main looper's fake clock by ms and runs every task that falls due, which is how
     * scans, timeouts and device answers are moved forward in these tests.
     */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private BleNursingDevice device;
    private AANursingActivity activity;
    private ActivityAANursingBinding bind;

    @Before
    public void setUp() {
        phoneReady();
    }

    @After
    public void tearDown() {
        // BLEManager is reached through getInstance, so it is released after each test to keep one
        // test's link or scan out of the next.
        BLEManager.getInstance(RuntimeEnvironment.getApplication()).release();
    }

    private void start() {
        activity = Robolectric.buildActivity(AANursingActivity.class).setup().get();
        // The binding is a private field of the screen, so it is read by reflection to reach the
        // views.
        bind = ReflectionHelpers.getField(activity, "bind");
        activity.windowInitialized();
    }

    /** A nursing device near by; the screen starts, scans for 5 s, connects and gets the device's pushes. */
    private void connect(String name) {
        device = new BleNursingDevice("11:22:33:44:55:66", name);
        start();
        // 8200 ms covers the 5 s scan and leaves about 3.2 s for connecting and the device's first
        // pushes.
        idle(8200);
        assertTrue(device.isLinked());
    }

    /** A tap two seconds after the last one (the screen drops taps closer than that, by the wall clock). */
    static void tap(BaseActivity activity, View view) {
        // 2100 ms of looper time moves past any delayed work of the previous tap.
        idle(2100);
        // Zeroing lastControlTime makes the next click pass the screen's spacing check whatever
        // the wall clock reads, since looper idling alone does not satisfy it.
        ReflectionHelpers.setField(activity, "lastControlTime", 0L);
        view.performClick();
    }

    public static int shownRes(ImageView view) {
        // Returns the resource id the view's drawable was created from, so tests compare against
        // R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void findsConnectsAndShowsPushedState() {
        // A local device is used instead of connect, because its fields must be set before the
        // screen starts for them to arrive in the pushes after connecting.
        BleNursingDevice device = new BleNursingDevice("11:22:33:44:55:66", "KH-2503");
        device.battery = 4;
        device.light = 2;
        device.ems = 3;
        device.motor = 1;
        device.pump = 0x12;
        start();
        // Same 8200 ms as connect: the 5 s scan plus the connection and pushes.
        idle(8200);
        assertEquals(R.drawable.ic_battery_green_80, shownRes(bind.ivBattery));
        assertEquals(1f, bind.layoutBg.getAlpha(), 0f);
        assertEquals("L3", bind.layoutEMSTv.getText().toString());
        assertEquals("L1", bind.layoutMoveTv.getText().toString());
        assertEquals(0xFFFFFFFF, bind.layoutLightTvBlue.getCurrentTextColor());
        assertEquals(0xFFFFFFFF, bind.layoutCapacity2ML.getCurrentTextColor());
        // On connecting the screen stops the work, then sends back the settings it kept.
        assertEquals("02082503A0B20000", device.frame(0));
        assertEquals("020F2503B000A102A203A312A40103", device.lastFrame());
    }

    @Test
    public void noDeviceShowsItsMessageAndCloses() {
        start();
        // 5100 ms lands just after the 5 s scan, when the screen shows its message; 400 ms more
        // and it is finishing.
        idle(5100);
        assertEquals("未发现设备", toast(activity));
        idle(400);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startsAndPausesNursing() {
        connect("OR-2503");
        tap(activity, bind.layoutPlayStart1);
        assertEquals("02082503A0B20100", device.lastFrame());
        assertEquals("已经开始上药！", toast(activity));
        // 100 ms lets the device take the frame and update its state before its fields are read.
        idle(100);
        assertEquals(2, device.pumpStatus);
        tap(activity, bind.layoutPlayStart0);
        assertEquals("02082503A0B20000", device.lastFrame());
        assertEquals("已经暂停护理！", toast(activity));
        idle(100);
        assertEquals(0, device.work);
    }

    @Test
    public void lightMotorEmsAndCapacitySendFramesAndShowTheDeviceState() {
        connect("mate-02");
        tap(activity, bind.layoutLightTvRed);
        tap(activity, bind.layoutMoveAdd);
        tap(activity, bind.layoutEMSAdd);
        tap(activity, bind.layoutCapacity2ML);
        // The capacity tap opens a dialog, and its first option is picked to complete the choice.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_1).performClick();
        assertEquals("020F2503B000A101A201A322A40103", device.lastFrame());
        idle(100);
        assertEquals(0x22, device.pump);
        assertEquals(0xFFFFFFFF, bind.layoutLightTvRed.getCurrentTextColor());
        assertEquals("L1", bind.layoutMoveTv.getText().toString());
        assertEquals("L1", bind.layoutEMSTv.getText().toString());
        assertEquals(0xFFFFFFFF, bind.layoutCapacity2ML.getCurrentTextColor());
        // No idle follows this tap, so the assertions below see only what the screen did at once.
        tap(activity, bind.layoutCapacity0ML);
        // Shown and kept before the device answers: the state with capacity 0.
        assertEquals(0xFFFFFFFF, bind.layoutCapacity0ML.getCurrentTextColor());
        assertEquals(0, StateInfo.load(activity, device.address).pumpCapacity);
        assertEquals("020F2503B000A101A201A300A40103", device.lastFrame());
    }

    @Test
    public void heartbeatMarksTheDeviceOfflineAndOnlineAgain() {
        connect("KH-01");
        // The device stops answering the heartbeat: after 10.5 s the screen still shows it online,
        // and by 11.5 s it is greyed, so the offline mark falls between those times.
        device.answering = false;
        idle(10500);
        assertEquals(1f, bind.layoutBg.getAlpha(), 0f);
        idle(1000);
        assertEquals(0.5f, bind.layoutBg.getAlpha(), 0f);
        // While offline, a control tap shows the disconnected message.
        tap(activity, bind.layoutLightTvRed);
        assertEquals("设备连接已断开", toast(activity));
        device.answering = true;
        // Once answering resumes, within 2 s the screen is marked online again.
        idle(2000);
        assertEquals(1f, bind.layoutBg.getAlpha(), 0f);
    }

    @Test
    public void powersTheDeviceOff() {
        connect("KH-01");
        tap(activity, bind.layoutPlayStop1);
        assertEquals("02082503A0B10000", device.lastFrame());
        // 300 ms lets the power-off frame reach the device and the link drop before both sides are
        // checked.
        idle(300);
        assertFalse(device.isLinked());
        assertFalse(device.on);
        assertFalse(BLEManager.getInstance(activity).isConnected);
        assertEquals("已断开", ShadowToast.getTextOfLatestToast());
        assertEquals(0.5f, bind.layoutBg.getAlpha(), 0f);
    }

    /** Bluetooth switched to state; the screen's receiver hears it. */
    private void bluetooth(int state) {
        // The adapter state and the broadcast are separate: the shadow makes queries return the
        // new state, and the broadcast is what the screen's receiver hears.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(state == BluetoothAdapter.STATE_ON);
        activity.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state));
    }

    @Test
    public void bluetoothOffWhileThePermissionIsAskedKeepsTheScreen() {
        // With the Bluetooth permissions denied, starting the screen leaves a permission request
        // open.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        start();
        bluetooth(BluetoothAdapter.STATE_OFF);
        idle(100);
        assertFalse(activity.isFinishing());
        assertEquals(0.5f, bind.layoutBg.getAlpha(), 0f);
    }

    @Test
    public void bluetoothOnWhileThePermissionIsAskedShowsTheDenial() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        start();
        // Turned on again while the first request is still open: the second request is answered at once, empty.
        bluetooth(BluetoothAdapter.STATE_ON);
        idle(1600);
        // The denial message comes first, and after it the dialog asking to turn on Bluetooth is
        // the latest shown.
        assertEquals("BLE 权限被拒绝", ShadowToast.getTextOfLatestToast());
        assertEquals("开启蓝牙", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void theBluetoothStateReceiverGoesWithTheScreen() {
        ActivityController<AANursingActivity> screen = Robolectric.buildActivity(AANursingActivity.class).setup();
        // The screen is torn down at once, without connecting, so only the receiver's lifetime is
        // checked.
        screen.pause().stop().destroy();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)));
    }

    @Test
    public void aDeviceThatDropsTheLinkGreysTheControls() {
        connect("KH-01");
        // The GATT object is private in BLEManager, and its shadow is used to report the link
        // dropping from the device side.
        BluetoothGatt gatt = ReflectionHelpers.getField(BLEManager.getInstance(activity), "gatt");
        shadowOf(gatt).notifyDisconnection(device.address);
        // 100 ms lets the disconnection callback reach the screen before its state is checked.
        idle(100);
        assertEquals("已断开", ShadowToast.getTextOfLatestToast());
        assertEquals(0.5f, bind.layoutBg.getAlpha(), 0f);
        tap(activity, bind.layoutLightTvRed);
        assertEquals("设备连接已断开", toast(activity));
    }

    @Test
    public void aRejectedScanDoesNotStopTheNextOne() {
        BLEManager ble = BLEManager.getInstance(RuntimeEnvironment.getApplication());
        // The scan is started on the manager directly, before any screen exists.
        ble.startScan();
        // The system refuses the scan: it registers nothing and reports the failure.
        ScanCallback callback = ReflectionHelpers.getField(ble, "scanCallback");
        BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner().stopScan(callback);
        callback.onScanFailed(ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED);
        // connect then runs the normal screen start and asserts the link, so a scan started after
        // the refused one must still find and connect the device.
        connect("KH-01");
    }
}
