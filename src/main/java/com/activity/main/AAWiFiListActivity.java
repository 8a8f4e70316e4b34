/*
 * Lists nearby Wi-Fi access points whose SSID starts with a fixed prefix and joins the one the
 * user taps. Once location permission is granted, startWifiScan registers a scan-results receiver
 * that refills wifiProductList and the adapter. A tap passes the SSID to connectToWifi, which
 * builds a WifiNetworkSpecifier request on API 29+ and binds the whole process to the network when
 * it becomes available. wifiCallback and hasConnectedToWifi hold the shared connection state: each
 * new request first tears down the previous one, and onDestroy tears down the last.
 */
package com.activity.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.iot.agent.R;
import com.iot.agent.databinding.ActivityAACheckDetailBinding;
import com.eltaza.adapter.AAItemWiFiAdapter;
import com.eltaza.bean.DeviceWiFiBean;
import com.eltaza.enums.HandleEnum;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.util.AnimManager;
import com.eltaza.widget.BaseActivity;
import com.eltaza.window.AAShowWiFiTipWindow;
import com.eltaza.window.AATipWindow0;

import java.util.ArrayList;
import java.util.List;

public class    AAWiFiListActivity extends BaseActivity implements View.OnClickListener {
    private ActivityAACheckDetailBinding bind;
    private WifiManager wifiManager;
    /**
     * Rebuilt from scratch on every scan broadcast; connectToWifi reads it to find the passphrase
     * for a tapped SSID, so it only reflects the latest scan.
     */
    private List<DeviceWiFiBean> wifiProductList = new ArrayList<>();
    private AAItemWiFiAdapter agentAdapter;
    private AATipWindow0 dialogUpdate;
    private AAShowWiFiTipWindow wifiTipWindow;
    /**
     * The one outstanding network request; it is replaced on each connect and cleared by
     * disconnectFromWifiIfNeeded.
     */
    private ConnectivityManager.NetworkCallback wifiCallback;
    /**
     * Set only in onAvailable; onDestroy uses it to decide whether the process binding must be
     * undone.
     */
    private boolean hasConnectedToWifi = false; // 标记是否已连接 WiFi
    private static final int REQUEST_CODE_WIFI_PERMISSION = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSystemTopBar(getResources().getColor(R.color.white), false);
        bind = ActivityAACheckDetailBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        bind.tvTitle.setText("设备列表");
        // The permission check and scan start before the tip window is shown, so the system
        // permission dialog and the tip can both appear on first launch.
        checkPermissionAndScan();
        showTip();
    }

    private void checkPermissionAndScan() {
        // Fine location is required for getScanResults to return entries; without it the list
        // stays empty.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Request code 1000 is the value onRequestPermissionsResult checks before starting the
            // scan.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1000);
        } else {
            startWifiScan();
        }
    }

    @SuppressLint("MissingPermission")
    private void startWifiScan() {
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        if (!wifiManager.isWifiEnabled()) {
            // Scanning needs Wi-Fi switched on; the result of setWifiEnabled is not checked, so
            // the scan may still run with Wi-Fi off.
            wifiManager.setWifiEnabled(true);
        }

        // The receiver is registered before startScan so the first SCAN_RESULTS_AVAILABLE
        // broadcast is not missed; it touches agentAdapter, which must already be created by then.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                List<ScanResult> results = wifiManager.getScanResults();

                // Adapter and backing list are both emptied first, so each broadcast replaces the
                // displayed entries instead of appending to them.
                agentAdapter.clean();
                wifiProductList.clear();
                for (ScanResult result : results) {
                    if (result.SSID != null && result.SSID.startsWith("mriya-2306A")) {
                        DeviceWiFiBean bean = new DeviceWiFiBean();
                        bean.SSID = result.SSID;

                        // Only a capabilities string of exactly "[ESS]" counts as open; for
                        // example "[WPA2-PSK-CCMP][ESS]" fails the equality test, so that entry
                        // gets the fixed passphrase.
                        boolean isOpen = result.capabilities != null && result.capabilities.equals("[ESS]");
                        bean.password = isOpen ? "" : "12345678";
                        wifiProductList.add(bean);
                    }
                }
                agentAdapter.addData(wifiProductList);
            }
        }, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));

        // Results arrive asynchronously through the receiver above, not from this call.
        wifiManager.startScan();
    }

    /**
     * Does nothing unless a callback is still held, so calling it twice is harmless.
     */
    private void disconnectFromWifiIfNeeded() {
        if (wifiCallback != null) {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            try {
                // Unregistering a callback that the system no longer holds throws, so the
                // exception is swallowed to let the rest of the teardown run.
                cm.unregisterNetworkCallback(wifiCallback);
            } catch (Exception ignored) {
            }
            if (hasConnectedToWifi) {
                // Passing null removes the process binding, so sockets go back to the default
                // network.
                cm.bindProcessToNetwork(null);
            }
            hasConnectedToWifi = false;
            wifiCallback = null;
        }
    }

    /**
     * Same request flow as connectToWifi, but the passphrase comes from the isOpen flag instead of
     * the scan list, and the result is only shown as a toast.
     */
    private void connectToWifi2(String ssid, boolean isOpen) {
        WifiNetworkSpecifier.Builder builder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            builder = new WifiNetworkSpecifier.Builder().setSsid(ssid);
        }

        if (!isOpen && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            builder.setWpa2Passphrase("12345678");
        }

        WifiNetworkSpecifier specifier = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            specifier = builder.build();
        }

        NetworkRequest request = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                request = new NetworkRequest.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .setNetworkSpecifier(specifier)
                        .build();
            }
        }

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (wifiCallback != null) {
            cm.unregisterNetworkCallback(wifiCallback);
        }

        wifiCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // Binding the process routes every socket the app opens over this network, not
                // just traffic started by this screen.
                cm.bindProcessToNetwork(network);
                hasConnectedToWifi = true;
                runOnUiThread(() -> Toast.makeText(AAWiFiListActivity.this, "✅ 已连接：" + ssid, Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onUnavailable() {
                runOnUiThread(() -> Toast.makeText(AAWiFiListActivity.this, "❌ 连接失败：" + ssid, Toast.LENGTH_SHORT).show());
            }
        };

        cm.requestNetwork(request, wifiCallback);
    }

    /**
     * Joins the given SSID, using the passphrase stored for it in the scan list if any; after a
     * successful join it opens the check screen with Intent_Data "2".
     */
    private void connectToWifi(String ssid) {
        // The builder, specifier and request are created only on API 29+; on older releases
        // request stays null and the method returns before any callback is registered.
        WifiNetworkSpecifier.Builder builder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            builder = new WifiNetworkSpecifier.Builder().setSsid(ssid);
            // The first scan entry with this SSID and a non-empty password supplies the
            // passphrase; if none matches, no passphrase is set and the request is for an open
            // network.
            for (DeviceWiFiBean bean : wifiProductList) {
                if (ssid.equals(bean.SSID) && bean.password != null && !bean.password.isEmpty()) {
                    builder.setWpa2Passphrase(bean.password);
                    break;
                }
            }
        }

        WifiNetworkSpecifier specifier = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            specifier = builder.build();
        }

        NetworkRequest request = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                request = new NetworkRequest.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .setNetworkSpecifier(specifier)
                        .build();
            }
        }

        if (request == null) {
            return;
        }

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // This must run before the new callback is assigned, because it nulls wifiCallback and
        // resets hasConnectedToWifi; called afterwards it would throw away the request being made.
        disconnectFromWifiIfNeeded();

        wifiCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // onAvailable is not called on the UI thread, so the activity start below is
                // posted with runOnUiThread.
                cm.bindProcessToNetwork(network);
                hasConnectedToWifi = true;
                // hasPaused comes from the base class; when it is set, the process stays bound to
                // the network but no screen is opened.
                if (!hasPaused) {
                    runOnUiThread(() -> {
                        Intent intent = new Intent(getActivity(), AACheck0Activity.class);
                        intent.putExtra("Intent_Data", "2");
                        startActivity(intent);
                    });
                }
            }

            @Override
            public void onUnavailable() {
                runOnUiThread(() -> Toast.makeText(AAWiFiListActivity.this, "无法连接：" + ssid, Toast.LENGTH_SHORT).show());
            }
        };

        cm.requestNetwork(request, wifiCallback);
    }

    void showTip() {
        // The window is built once and reused; its listener dismisses it whatever item is
        // reported.
        if (wifiTipWindow == null) {
            wifiTipWindow = new AAShowWiFiTipWindow(getActivity());
            wifiTipWindow.setItemClickListener(new ItemClickListener() {
                @Override
                public void item(Object o, int item, long gId) {
                    wifiTipWindow.dismiss();

                }
            });
        }
        wifiTipWindow.showWindow();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1000 matches checkPermissionAndScan; a denial, an empty result array or any
        // other request code falls to the toast.
        if (requestCode == 1000 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startWifiScan();
        } else {
            Toast.makeText(this, "请授权定位权限以扫描 WiFi", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void initWidget() {
        dialogUpdate = new AATipWindow0(getActivity());
        // A span count of 1 makes the grid a single-column list.
        bind.rvContent.setLayoutManager(new GridLayoutManager(this, 1));
    }

    @Override
    protected void initData() {
        agentAdapter = new AAItemWiFiAdapter(getActivity());
        bind.rvContent.setAdapter(agentAdapter);
    }

    @Override
    protected void bindListener() {
        bind.ivBack.setOnClickListener(this);
        bind.layoutLoading.setOnClickListener(this);
        // agentAdapter is created in initData, so initData must have run before this is called.
        agentAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void item(Object o, int item, long gId) {
                if (gId == HandleEnum.SELECT.getType()) {
                    if (o instanceof DeviceWiFiBean) {
                        DeviceWiFiBean deviceWiFiBean = (DeviceWiFiBean) o;
                        // Only the SSID is passed here; connectToWifi looks up the password
                        // stored for it in the scan list.
                        connectToWifi(deviceWiFiBean.SSID);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Teardown runs before super.onDestroy and before bind is cleared, so the network callback
        // is released while the activity is still intact.
        disconnectFromWifiIfNeeded();
        super.onDestroy();
        bind = null;
    }

    @Override
    protected void windowInitialized() {
    }

    @Override
    public void onClick(View v) {
        if (v == bind.ivBack) {
            // Finishing waits for the shake animation's callback and happens only when it reports
            // that it finished.
            AnimManager.setShakeListener(v, finished -> {
                if (finished) {
                    finishActivity();
                }
            });
        } else if (v == bind.layoutLoading) {
            dialogUpdate.showWindow();
        }
    }
}
