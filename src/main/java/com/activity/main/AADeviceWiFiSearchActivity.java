/*
 * Lists nearby device access points and connects the phone to the one the user picks. Once fine
 * location permission is granted, a Wi-Fi scan repeats every 30 seconds. Each scan-results
 * broadcast rebuilds the adapter's list with only the networks whose SSID starts with the device
 * prefix. Picking an item stores it in the DeviceWiFiManager singleton and, on Android 10 or
 * later, asks that manager to connect, opening AACheck0Activity once the network is available. On
 * destroy the activity stops scanning and removes the receiver. If a device network was joined, it
 * also clears the process binding and, a second later, binds to a Wi-Fi network that has internet.
 */
package com.activity.main;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import com.eltaza.enums.ConnectType;
import com.eltaza.enums.HandleEnum;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.util.AnimManager;
import com.eltaza.util.DeviceWiFiManager;
import com.eltaza.widget.BaseActivity;
import com.eltaza.window.AAShowWiFiTipWindow;
import com.eltaza.window.AATipWindow0;

import java.util.ArrayList;
import java.util.List;

public class AADeviceWiFiSearchActivity extends BaseActivity implements View.OnClickListener {
    private ActivityAACheckDetailBinding bind;
    private final static int REQUEST_CODE_WIFI_PERMISSION = 1001;
    /**
     * Shared by every scan broadcast: it is cleared, refilled with matching networks, then handed
     * to the adapter.
     */
    private final List<DeviceWiFiBean> wifiProductList = new ArrayList<>();
    private AATipWindow0 dialogUpdate;
    private AAShowWiFiTipWindow wifiTipWindow;
    private WifiManager wifiManager;
    private Handler scanHandler = new Handler(Looper.getMainLooper());
    private Runnable scanRunnable;
    private BroadcastReceiver wifiScanReceiver;
    private AAItemWiFiAdapter agentAdapter;
    /**
     * Set only when the device network becomes available; disconnectFromWifiIfNeeded uses it to
     * decide whether the process network binding must be undone.
     */
    private boolean hasConnectedToWifi = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //沉浸式状态栏
        setSystemTopBar(getResources().getColor(com.iot.agent.R.color.white), false);

        bind = ActivityAACheckDetailBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());

        bind.tvTitle.setText("设备列表");
        bind.rvContent.setBackground(null);

        checkPermissionAndScan();

        // The tip window is shown whether permission is already granted or still being requested.
        showTip();
    }

    private void checkPermissionAndScan() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1000);
        } else {
            startWifiScan();
        }
    }

    private void startWifiScan() {
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }

        wifiScanReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                List<ScanResult> results = wifiManager.getScanResults();
                // Each broadcast replaces the list rather than adding to it. With results A, B and
                // C where only B has the device prefix, both the list and the adapter end up
                // holding just B.
                agentAdapter.clean();
                wifiProductList.clear();

                for (ScanResult r : results) {
                    // Null SSIDs are skipped; the prefix test is case-sensitive and accepts any
                    // suffix after the fixed prefix.
                    if (r.SSID != null && r.SSID.startsWith("mriya-2306A")) {
                        DeviceWiFiBean Bean = new DeviceWiFiBean();
                        Bean.SSID = r.SSID;
                        // A capabilities string of exactly "[ESS]" marks an open network and gets
                        // an empty password. Any other value, including "[ESS]" with extra flags,
                        // gets the fixed default password.
                        Bean.password = (r.capabilities != null && r.capabilities.equals("[ESS]")) ? "" : "12345678";
                        wifiProductList.add(Bean);
                    }
                }
                agentAdapter.addData(wifiProductList);
            }
        };

        // Registered only here, which is why onDestroy checks the receiver for null: this method
        // never runs while permission is refused.
        registerReceiver(wifiScanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));

        // The runnable schedules itself again after each scan, so scans repeat every 30 seconds
        // until onDestroy removes it; the first post runs at once.
        scanRunnable = new Runnable() {
            @Override
            public void run() {
                wifiManager.startScan();
                scanHandler.postDelayed(this, 30 * 1000);
            }
        };
        scanHandler.post(scanRunnable);
    }

    private void disconnectFromWifiIfNeeded() {
        //释放设备WiFi的网络回调
        DeviceWiFiManager.getInstance(this).releaseCallback();

        // The device callback is released even when no connection ever succeeded, since that call
        // comes before this early return.
        if (!hasConnectedToWifi) return;

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Passing null clears the process-wide network binding, so traffic goes back to the system
        // default network.
        cm.bindProcessToNetwork(null);
        hasConnectedToWifi = false;

        // After a one-second delay, the process is bound to the first Wi-Fi network that reports
        // internet capability; if none is found, it stays unbound.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            for (Network net : cm.getAllNetworks()) {
                NetworkCapabilities caps = cm.getNetworkCapabilities(net);
                if (caps != null
                        && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    cm.bindProcessToNetwork(net);
                    System.out.println("Agent Response Type:✅ 成功绑定到系统有网 WiFi");
                    break;
                }
            }
        }, 1000);
    }

    private void selectedDeviceWiFi(DeviceWiFiBean Bean) {
        DeviceWiFiManager manager = DeviceWiFiManager.getInstance(this);
        //保存选中的设备WiFi
        manager.setDeviceWiFi(Bean);

        //Android 10及以上开始连接到设备的AP
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //开始连接
            getLoading().showWindow();
            // View work in these callbacks, such as dismissing the loading window and starting the
            // next screen, is posted with runOnUiThread rather than done in place.
            manager.connectToDeviceWiFi(this, new DeviceWiFiManager.NetworkCallbackListener() {
                @Override
                public void onAvailable(Network network) {
                    hasConnectedToWifi = true;
                    runOnUiThread(() -> {
                        getLoading().dismiss();
                        Intent intent = new Intent(getActivity(), AACheck0Activity.class);
                        // Passes the connection type by enum name under the "Intent_Data" key.
                        intent.putExtra("Intent_Data", ConnectType.WIFI.name());
                        startActivity(intent);
                    });
                }

                @Override
                public void onUnavailable() {
                    Toast.makeText(getApplicationContext(), "无法连接该设备", Toast.LENGTH_SHORT).show();
                    runOnUiThread(() -> getLoading().dismiss());
                }
            });
        }

        //Android 10以下
        else {
            Toast.makeText(getApplicationContext(), "手机版本过低", Toast.LENGTH_SHORT).show();
        }
    }

    void showTip() {
        // Created once and reused; any item event from the tip window just dismisses it.
        if (wifiTipWindow == null) {
            wifiTipWindow = new AAShowWiFiTipWindow(getActivity());
            wifiTipWindow.setItemClickListener(new ItemClickListener() {
                @Override
                public void item(Object extra, int pos, long flag) {
                    wifiTipWindow.dismiss();
                }
            });
        }
        wifiTipWindow.showWindow();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1000 with a granted first result starts scanning; every other outcome
        // shows the location-permission toast.
        if (requestCode == 1000 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startWifiScan();
        } else {
            Toast.makeText(this, "请授权定位权限以扫描 WiFi", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void initWidget() {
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

        agentAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void item(Object extra, int pos, long flag) {
                // Only SELECT events that carry a DeviceWiFiBean start a connection; other flags
                // or payloads are ignored.
                if (flag == HandleEnum.SELECT.getType()) {
                    if (extra instanceof DeviceWiFiBean) {
                        selectedDeviceWiFi((DeviceWiFiBean) extra);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == bind.ivBack) {
            AnimManager.setShakeListener(v, new AnimManager.AnimStatusListener() {
                @Override
                public void hasPlayEnd(boolean bol) {
                    if (bol) finishActivity();
                }
            });
        }
    }

    @Override
    protected void windowInitialized() {
    }

    @Override
    protected void onDestroy() {
        // The device connection is undone first. Then the scan loop and receiver are stopped so no
        // broadcast reaches the adapter after the views are released.
        disconnectFromWifiIfNeeded();
        if (scanHandler != null && scanRunnable != null) {
            scanHandler.removeCallbacks(scanRunnable);
        }
        if (wifiScanReceiver != null) {
            unregisterReceiver(wifiScanReceiver);
        }
        super.onDestroy();
        bind = null;
    }
}
