/*
 * Static helpers for the runtime permissions BLE needs and for the system Bluetooth switch. The
 * permission list depends on SDK level, and hasBlePermissions and requestBlePermissions share it.
 * handleResult turns the platform's result array, for either request code, into one Callback call.
 * Switch changes reach a BluetoothStateListener through a receiver that the caller registers.
 */
package com.activity.main.ble;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class BlePermissions {

    /**
     * Identifies this request in onRequestPermissionsResult; handleResult accepts it and
     * REQ_CODE_LOCATION.
     */
    public static final int REQ_CODE_BLE = 2846;

    /**
     * Android 12 and later need scan and connect, Android 6 to 11 need fine location, and older
     * versions grant permissions at install, so the array is empty.
     */
    public static String[] permissionsForBle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new String[] {
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
            };
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Android 6 ~ 11：申请精确定位
            return new String[] { Manifest.permission.ACCESS_FINE_LOCATION };
        } else {
            return new String[] {};
        }
    }

    /** 仅检查是否“已经具备 BLE 权限”，不弹框 */
    public static boolean hasBlePermissions(Activity act) {
        // With an empty list the loop never runs, so on old SDKs this returns true.
        for (String p : permissionsForBle()) {
            if (ContextCompat.checkSelfPermission(act, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** 发起权限请求（用 requestCode = REQ_CODE_BLE） */
    public static void requestBlePermissions(Activity act) {
        String[] perms = permissionsForBle();
        // Skipped when the list is empty, so no dialog appears and no result arrives for
        // handleResult.
        if (perms.length > 0) {
            ActivityCompat.requestPermissions(act, perms, REQ_CODE_BLE);
        }
    }

    /**
     * 在 Activity.onRequestPermissionsResult() 里调用
     */
    public static void handleResult(
            int requestCode,
            int[] grantResults,
            Callback cb) {
        // Handles both request codes. An empty grantResults, as happens when the request is
        // cancelled, counts as denied.
        if (requestCode != REQ_CODE_BLE && requestCode != REQ_CODE_LOCATION) return;
        // Every entry must be granted: {GRANTED, DENIED} ends in onDenied.
        boolean granted = grantResults.length > 0;
        for (int r : grantResults) {
            if (r != PackageManager.PERMISSION_GRANTED) { granted = false; break; }
        }
        if (granted) cb.onGranted(); else cb.onDenied();
    }

    // ====== 位置权限 + 蓝牙开关 ======
    public static final int REQ_CODE_LOCATION = 45324;

    /** 检查是否已有精确定位权限 */
    public static boolean hasLocationPermission(Activity act) {
        // Checks fine location at every SDK level, unlike hasBlePermissions.
        return ContextCompat.checkSelfPermission(act, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** 发起定位权限请求 */
    public static void requestLocationPermission(Activity act) {
        ActivityCompat.requestPermissions(act, locationPermission(), REQ_CODE_LOCATION);
    }

    /** 申请的权限（这里固定就是定位权限） */
    private static String[] locationPermission() {
        return new String[] { Manifest.permission.ACCESS_FINE_LOCATION };
    }

    /**  回调接口：权限请求结果 */
    public interface Callback {
        void onGranted();
        void onDenied();
    }

    /** 蓝牙开关状态回调 */
    public interface BluetoothStateListener {
        void onBluetoothOn();
        void onBluetoothOff();
    }

    /** 判断蓝牙是否开启 */
    public static boolean isBluetoothEnabled(Context ctx) {
        BluetoothManager bm = (BluetoothManager) ctx.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = bm.getAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** 打开系统蓝牙设置界面 */
    public static void openBluetoothSettings(Context ctx) {
        ctx.startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
    }

    /** 监听蓝牙 ON/OFF：打开/关闭时回调 */
    public static BroadcastReceiver registerBluetoothStateReceiver(Context ctx, BluetoothStateListener listener) {

        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                    // Intermediate turning-on and turning-off states and the ERROR default are
                    // ignored; the listener runs on the main thread when the receiver is
                    // registered this way.
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                    if (state == BluetoothAdapter.STATE_ON) listener.onBluetoothOn();   // 蓝牙已打开
                    else if (state == BluetoothAdapter.STATE_OFF) listener.onBluetoothOff();      // 蓝牙已关闭
                }
            }
        };
        // The receiver is returned so that the caller can unregister it when ctx goes away.
        ctx.registerReceiver(receiver, filter);
        return receiver;
    }
}
