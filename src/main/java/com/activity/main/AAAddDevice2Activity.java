/*
 * Finds an attached USB video-class camera and walks it through permission, connection and camera
 * opening with UVCCameraProxy, reporting the outcome in a confirm window. Tapping the check label
 * calls findDevice, which builds the proxy and its broadcast receiver on first use and then scans
 * UsbManager's device map. Later steps arrive through the ConnectCallback: attach requests
 * permission, a grant connects, a connection opens the camera, and a detach closes it. The proxy
 * is the shared state, and onDestroy closes it and unregisters its receiver only if it was ever
 * created.
 */
package com.activity.main;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.iot.agent.R;
import com.iot.agent.databinding.ActivityAAAddDevice2Binding;
import com.lorlalia.uvccamera.UVCCameraProxy;
import com.lorlalia.uvccamera.bean.PicturePath;
import com.lorlalia.uvccamera.callback.ConnectCallback;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.util.AnimManager;
import com.eltaza.widget.BaseActivity;
import com.eltaza.window.ConfirmWindow;

import java.util.HashMap;

public class AAAddDevice2Activity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "UVCTag";
    private ActivityAAAddDevice2Binding bind;
    private ConfirmWindow windowConfirm;

    /**
     * Created lazily by initUVCCamera on the first findDevice call and null until then.
     */
    private UVCCameraProxy mUVCCamera;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //沉浸式状态栏
        setSystemTopBar(getResources().getColor(R.color.white), false);
        bind = ActivityAAAddDevice2Binding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a screen closed before any search, when no receiver was
        // registered.
        if (mUVCCamera != null) {
            mUVCCamera.closeCamera();
            mUVCCamera.unregisterReceiver();
        }
        bind = null;
    }

    @Override
    protected void initWidget() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void bindListener() {
        bind.ivBack.setOnClickListener(AAAddDevice2Activity.this);
        bind.tvCheck.setOnClickListener(AAAddDevice2Activity.this);

    }

    @Override
    protected void windowInitialized() {
    }

    @Override
    public void onClick(View v) {
        if (v == bind.ivBack) {
            AnimManager.setShakeListener(v, new AnimManager.AnimStatusListener() {
                @Override
                public void hasPlayEnd(boolean status) {
                    if (status) {
                        finishActivity();
                    }
                }
            });
        }else if(v == bind.tvCheck) {
            findDevice();
        }
    }

    /**
     * The proxy is created before the scan because both the connect and the permission branch
     * below call it.
     */
    private void findDevice() {
        // 1.注册广播，配置设备
        if (mUVCCamera == null)
            initUVCCamera();

        // 获取USB设备的列表
        UsbManager usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        Boolean hasDevice = false;
        UsbDevice usbDevice = null;

        // Only the first device with a video-class interface is used. Others are logged and
        // skipped. An empty device map leaves usbDevice null.
        for (UsbDevice device : deviceList.values()) {
            // 取第一个视频类设备
            if (AACheck1Activity.isUvcDevice(device)) {
                usbDevice = device;
                //skip other usb device
                break;
            }
            Log.i(TAG, "UVC 设备处理 device: " + device.getDeviceName());
        }

        if (usbDevice != null) {
            // With permission already held the device is connected directly; otherwise the grant
            // result comes back through onGranted.
            if (usbManager.hasPermission(usbDevice)) {
                // 有可用设备，连接
                mUVCCamera.connectDevice(usbDevice);
            } else {
                // 获取权限
                mUVCCamera.requestPermission(usbDevice);
            }
        } else {
            // Reached when the map is empty or no entry passes isUvcDevice.
            showResult("未发现可用设备", false);
        }
    }

    /**
     * Builds the proxy, configures it, registers its receiver and installs the callbacks;
     * registration is paired with unregisterReceiver in onDestroy, and the null check in
     * findDevice keeps this to one call per screen.
     */
    private void initUVCCamera() {
        // 初始化 UVCCameraHelper
        mUVCCamera = new UVCCameraProxy(this);
        mUVCCamera.getConfig()
                .isDebug(false) // 是否打印log信息
                .setPicturePath(PicturePath.APPCACHE) // 拍摄成功后图片路径
                .setDirName("uvccamera") // 相册中创建的目录名
                .setProductId(0)
                .setVendorId(0);
        // 注册广播
        mUVCCamera.registerReceiver();
        mUVCCamera.setConnectCallback(new ConnectCallback() {

            // 连接失败，重新查找设备
            @Override
            public void onAgain() {
                // A failed connection restarts the scan; mUVCCamera already exists, so no second
                // receiver is registered.
                findDevice();
            }

            @Override
            public void onAttached(UsbDevice usbDevice) {

                if (usbDevice != null) {
                    // 3.有可用设备，获取权限
                    mUVCCamera.requestPermission(usbDevice);
                } else {

                    showResult("未发现可用设备。", false);
                }
            }

            @Override
            public void onGranted(UsbDevice usbDevice, boolean granted) {
                if (granted) {
                    // 4.连接可用设备
                    mUVCCamera.connectDevice(usbDevice);
                    // The success window opens with goBack true, so confirming it closes the
                    // camera and leaves the screen.
                    showResult("连接设备成功", true);
                } else {
                    showResult("连接设备失败", false);
                }
            }

            @Override
            public void onConnected(UsbDevice usbDevice) {
                mUVCCamera.openCamera();
            }

            @Override
            public void onCameraOpened() {
                showResult("连接设备成功", true);
            }

            @Override
            public void onDetached(UsbDevice usbDevice) {
                mUVCCamera.closeCamera();
            }
        });

    }

    private void showResult(String content, boolean goBack) {

        if (windowConfirm == null) {
            windowConfirm = new ConfirmWindow(getActivity());
        }
        // One ConfirmWindow is reused; each call replaces its listener, so the goBack flag of the
        // latest message decides what confirming does.
        windowConfirm.setItemClickListener(new ItemClickListener() {
            @Override
            public void item(Object data, int index, long itemId) {
                windowConfirm.dismiss();
                if (goBack) {
                    // Confirming a success result closes the camera and replays the back-icon
                    // click, which finishes after the shake animation.
                    mUVCCamera.closeCamera(); // 主动断开连接
                    onClick(bind.ivBack);
                }
            }
        });
        windowConfirm.showSureWindow(null, content);
    }
}
