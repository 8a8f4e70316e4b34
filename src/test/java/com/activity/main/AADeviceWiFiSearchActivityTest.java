/*
 * Tests the device Wi-Fi search. Location permission is granted and the shadow WifiManager returns
 * three scan results, from which the list must show just the two mriya entries, in scan order.
 * Tapping a row requests a network, and the test plays the ConnectivityManager callback for that
 * request. When the network becomes available, the process is bound to it and the check screen
 * opens as WIFI. When it is unavailable, a toast appears, and a failed second join must leave no
 * binding behind. searchAndTap and join are package-visible so other tests can reuse them.
 */
package com.activity.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.iot.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The Wi-Fi search: the device networks a scan found, and joining the one tapped. */
@RunWith(RobolectricTestRunner.class)
public class AADeviceWiFiSearchActivityTest {

    private static ScanResult network(String ssid, String capabilities) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        // The BSSID ends in the SSID length, so both device names, 14 characters each, get
        // 02:00:00:00:00:014; the tests tell rows apart by name only.
        result.BSSID = "02:00:00:00:00:0" + ssid.length();
        result.capabilities = capabilities;
        return result;
    }

    /** Opens the search with location allowed and a scan that finds two devices and a home network. */
    static RecyclerView searchAndTap(Class<? extends android.app.Activity> screen, int row) {
        // Granted before setup so the screen finds location allowed on its first start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(Arrays.asList(network("mriya-2306A-01", "[WPA2-PSK-CCMP][ESS]"),
                network("HomeNet", "[WPA2-PSK-CCMP][ESS]"), network("mriya-2306A-02", "[ESS]")));
        android.app.Activity activity = Robolectric.buildActivity(screen).setup().get();
        // Runs the work the screen posted while starting, so the list is filled before it is
        // measured.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rv_content);
        // Measure and layout with fixed bounds make the RecyclerView create its child rows, which
        // getChildAt needs.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(row).performClick();
        return list;
    }

    static ConnectivityManager.NetworkCallback join() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns the first network callback registered with the shadow ConnectivityManager, which
        // the test then drives as the system would.
        return shadowOf(cm).getNetworkCallbacks().iterator().next();
    }

    @Test
    public void listsTheDevicesAndJoinsTheTappedOneThenOpensTheCheckAsWifi() {
        RecyclerView list = searchAndTap(AADeviceWiFiSearchActivity.class, 1);
        assertEquals(2, list.getChildCount());
        assertEquals("mriya-2306A-01", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("mriya-2306A-02", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        join().onAvailable(new Network(101));
        shadowOf(Looper.getMainLooper()).idle();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Network compares by its id, so a fresh Network(101) matches the one reported available.
        assertEquals(new Network(101), cm.getBoundNetworkForProcess());
        Intent check = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AACheck0Activity.class.getName(), check.getComponent().getClassName());
        assertEquals("WIFI", check.getStringExtra("Intent_Data"));
    }

    @Test
    public void aRefusedJoinSaysSo() {
        searchAndTap(AADeviceWiFiSearchActivity.class, 0);
        join().onUnavailable();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("无法连接该设备", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedSecondJoinLeavesNoBindingToTheReleasedNetwork() {
        RecyclerView list = searchAndTap(AADeviceWiFiSearchActivity.class, 0);
        join().onAvailable(new Network(101));
        shadowOf(Looper.getMainLooper()).idle();
        // A second tap on the other row, whose join then fails; after that no network may stay
        // bound to the process.
        list.getChildAt(1).performClick();
        join().onUnavailable();
        shadowOf(Looper.getMainLooper()).idle();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        assertEquals(null, cm.getBoundNetworkForProcess());
    }
}
