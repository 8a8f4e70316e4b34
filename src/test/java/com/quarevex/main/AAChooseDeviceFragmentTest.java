/*
 * Drives the home tab of MainActivity against a local TestServer with a signed-in account. Each
 * test gets a fresh server, login and fully set-up activity, and the home fragment is taken from
 * the activity's fragment manager. The tests fake the device state (a permitted USB device, or a
 * Wi-Fi connection named like the device), pause and resume the activity, then check the device
 * card and the screen or extra that Go starts. Connection choices go through a dialog, and the
 * Wi-Fi path first goes through the camera permission flow. The poster tests send order numbers
 * through a coupon dialog and wait on the server's replies.
 */
package com.quarevex.main;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.activity.base.AWebActivity;
import com.activity.main.AAAddDevice2Activity;
import com.activity.main.AAAddDevice2ActivityTest;
import com.activity.main.AACheck0Activity;
import com.activity.main.AADeviceWiFiSearchActivity;
import com.activity.main.MainActivity;
import com.iot.agent.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: the device card, adding a device, Go, and the poster's coupon. */
@RunWith(RobolectricTestRunner.class)
public class AAChooseDeviceFragmentTest {
    /**
     * A fresh server for each test, started in start() and stopped in stop(), so no store state
     * passes between tests.
     */
    private TestServer server;
    private String token;
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private AAChooseDeviceFragment home;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
        // The sign-in writes the token and user into preferences before the activity is built, so
        // MainActivity starts already logged in.
        token = server.signIn("13800000001", "pass123");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // get() throws if no fragment of this type is attached, which stops setup early instead of
        // letting a test fail on a null.
        home = (AAChooseDeviceFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AAChooseDeviceFragment).findFirst().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return main.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Presses the connection dialog's button with this text. */
    private void choose(String button) {
        main.findViewById(R.id.tv_top_left_text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请选择连接方式", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        TextView usb = dialog.findViewById(R.id.tv_cancel);
        TextView wifi = dialog.findViewById(R.id.tv_sure);
        assertEquals("数据线", usb.getText().toString());
        assertEquals("Wi-Fi", wifi.getText().toString());
        (button.equals("数据线") ? usb : wifi).performClick();
        // Idling lets work posted by the click run, such as starting the next activity or showing
        // a permission dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Consumes the intent it returns, so a second call gives the next started activity or null.
     */
    private Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void noDeviceAsksToAddOne() {
        assertEquals("请先添加检测设备", text(R.id.tv_top_left_title));
        assertTrue(shown(R.id.tv_top_left_text));
        assertTrue(!shown(R.id.tv_top_left_text_go));
    }

    @Test
    public void permittedUsbCameraShowsGoToTheCheckAsUsb() {
        UsbDevice camera = AAAddDevice2ActivityTest.camera();
        UsbManager usb = (UsbManager) main.getSystemService(Context.USB_SERVICE);
        // The true flag marks the device as already permitted, so no permission prompt gets in the
        // way.
        shadowOf(usb).addOrUpdateUsbDevice(camera, true);
        // Pausing and resuming sends the activity through onResume again with the device now
        // attached.
        controller.pause().resume();
        assertEquals("KH-2306-USB", text(R.id.tv_top_left_title));
        assertTrue(shown(R.id.tv_top_left_text_go));
        main.findViewById(R.id.tv_top_left_text_go).performClick();
        Intent check = next();
        assertEquals(AACheck0Activity.class.getName(), check.getComponent().getClassName());
        // The check screen gets the connection kind as the Intent_Data extra: "USB" on this path
        // and "WIFI" on the Wi-Fi one.
        assertEquals("USB", check.getStringExtra("Intent_Data"));
    }

    @Test
    public void usbChoiceOpensTheUsbSearch() {
        choose("数据线");
        assertEquals(AAAddDevice2Activity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void wifiChoiceAsksForTheCameraThenOpensTheWifiSearch() {
        choose("Wi-Fi");
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("授权请求", ((TextView) ask.findViewById(R.id.tv_title)).getText().toString());
        // The sure button on the explanation dialog leads to the real system permission request
        // for CAMERA.
        ask.findViewById(R.id.tv_sure).performClick();
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric records the request but never answers it, so the result is delivered by hand
        // with the recorded request code.
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(AADeviceWiFiSearchActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void onTheDeviceWifiGoJoinsItAndOpensTheCheckAsWifi() {
        // With CAMERA granted in advance, the explanation dialog is skipped and choosing Wi-Fi
        // opens the search right away.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        choose("Wi-Fi");
        assertEquals(AADeviceWiFiSearchActivity.class.getName(), next().getComponent().getClassName());
        WifiInfo info = ShadowWifiInfo.newInstance();
        // An SSID in this form makes the card show the device's Wi-Fi title once the activity
        // resumes.
        shadowOf(info).setSSID("mriya-2306A-01");
        WifiManager wifi = (WifiManager) main.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(info);
        controller.pause().resume();
        assertEquals("KH-2306-Wi-Fi", text(R.id.tv_top_left_title));
        main.findViewById(R.id.tv_top_left_text_go).performClick();
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Go asks the ConnectivityManager for a network and registers a callback. The test takes
        // the first registered callback and reports the network as available.
        ConnectivityManager.NetworkCallback join = shadowOf(cm).getNetworkCallbacks().iterator().next();
        join.onAvailable(new Network(100));
        // Idling runs the work the callback posted to the main thread, which starts the check
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        Intent check = next();
        assertEquals(AACheck0Activity.class.getName(), check.getComponent().getClassName());
        assertEquals("WIFI", check.getStringExtra("Intent_Data"));
    }

    /** Taps the first quarter of the poster (the 100 coupon) and sends this order number. */
    private void sendOrder(String number) {
        View poster = main.findViewById(R.id.layout_poster_img);
        long now = SystemClock.uptimeMillis();
        // The x position is width / 8, the middle of the first quarter, and y is 1. A single
        // ACTION_UP is enough to trigger the poster's tap handling.
        poster.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, poster.getWidth() / 8f, 1, 0));
        Dialog window = ShadowDialog.getLatestDialog();
        assertTrue(window.isShowing());
        ((EditText) window.findViewById(R.id.et_password)).setText(number);
        window.findViewById(R.id.tv_sure).performClick();
    }

    private String toast() {
        return ((TextView) home.getToast().getContentView().findViewById(R.id.tv_message)).getText().toString();
    }

    @Test
    public void validOrderClaimsTheCouponAndOpensItsPage() throws Exception {
        sendOrder("20251130001");
        // peekNextStartedActivity only looks at the queue, so next() below can still consume the
        // same intent.
        TestServer.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent page = next();
        assertEquals(AWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("领取优惠券", page.getStringExtra("Intent_Param"));
        // The claim is confirmed on the server itself by polling until it reports the coupon as
        // taken for this order.
        TestServer.waitFor(() -> claimed("20251130001"));
    }

    /**
     * Checked exceptions cannot leave a BooleanSupplier, so IOException from the call is rethrown
     * unchecked, and waitFor fails at once instead of timing out.
     */
    private boolean claimed(String order) {
        try {
            return "优惠券已领取".equals(server.call("/app/biz/getOrderNO?orderno=" + order + "&type=0&price=100", null, token)
                    .get("message").getAsString());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void shortOrUnknownOrderIsRefused() {
        sendOrder("12345");
        // The 5-digit number is refused before any request is made, so the toast can be read
        // straight away.
        assertEquals("请正确的订单号", toast());
        sendOrder("20259999999");
        // The unknown number goes to the server, so the test waits for the server's reply to
        // appear in the toast.
        TestServer.waitFor(() -> "订单不存在".equals(toast()));
        // Neither refusal may open a screen.
        assertEquals(null, shadowOf(main).peekNextStartedActivity());
    }
}
