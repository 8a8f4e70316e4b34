/*
 * Runs the device-choice screen, where the top-left card connects a detection device by USB or
 * Wi-Fi and the top-right card opens the nursing screen. Each path first checks runtime
 * permissions or system location service, then starts an add-device, Wi-Fi search, check or
 * nursing activity. A tap on the poster image picks one of two order prices by where it lands,
 * opens an order-number window, and queries the order over HTTP; the reply reaches the handler,
 * which opens a coupon web page and sends a second request. connectType, imgIndex and
 * currentOrderID are shared between these steps, so each must be set before the step that reads
 * it. isBleReq tells the two permission-result methods which request a result belongs to.
 */
package com.quarevex.main;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Network;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.activity.base.AWebActivity;
import com.activity.main.AAAddDevice2Activity;
import com.activity.main.AACheck0Activity;
import com.activity.main.AADeviceWiFiSearchActivity;
import com.activity.main.ble.AANursingActivity;
import com.iot.agent.databinding.FragmentAAChooseDeviceBinding;
import com.eltaza.bean.DeviceWiFiBean;
import com.eltaza.bean.ResponseBean;
import com.eltaza.data.NetUrl;
import com.eltaza.enums.ConnectType;
import com.eltaza.enums.HandleEnum;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.net.NetworkCacheUtil;
import com.eltaza.util.DeviceWiFiManager;
import com.eltaza.util.HandlerController;
import com.eltaza.util.MakeBuilder;
import com.eltaza.util.ParamBuilder;
import com.eltaza.util.USBManagerHelper;
import com.eltaza.widget.BaseFragment;
import com.eltaza.window.ConfirmWindow;
import com.eltaza.window.InputClickWindow;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class AAChooseDeviceFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set in onCreateView; the network handler returns early while it is null.
     */
    private FragmentAAChooseDeviceBinding bind;
    /**
     * Built in bindListener, so the poster touch and onClick can only show it after that runs.
     */
    private InputClickWindow orderWindow;

    private static final int LOCATION_PERMISSION_REQUEST_CODE_USB = 1001;
    /**
     * Only results with this code can open the nursing screen in onRequestPermissionsResult.
     */
    private static final int REQ_BLE_PERMISSION = 1501;
    /**
     * Set true just before a Bluetooth or location request from goToNursingActivity.
     * handlePermissionResult clears it and returns early, and onRequestPermissionsResult clears it
     * again 200 ms after any result.
     */
    private boolean isBleReq = false;

    /**
     * 0 for a tap in the first quarter of the poster, 1 for the second quarter. It picks the price
     * sent with the order (100 or 50) and which coupon page the handler opens.
     */
    private int imgIndex = 0;
    /**
     * Saved by checkOrderState so that openUZ and openUZ2 can send the coupon request for the same
     * order later.
     */
    private String currentOrderID = "";
    @Override
    protected void initData() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the root is then passed through resetView and returned.
        bind = FragmentAAChooseDeviceBinding.inflate(inflater);

        setEnableEventBus(false);
        return resetView(bind.getRoot());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQ_BLE_PERMISSION) {
            // An empty grantResults, as a cancelled request gives, counts as denied.
            boolean allGranted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }

            if (allGranted) {
                // 所有权限已授予，进入护理页面
                Intent intent = new Intent(getActivity(), AANursingActivity.class);
                startActivity(intent);
            } else {
                getToast().showWindow("需要蓝牙权限才能继续");
                // 权限被拒绝，提示用户
            }
        }
        // 稍后重置蓝牙权限请求标记
        new Handler(Looper.getMainLooper()).postDelayed(() ->{

            // Runs after any permission result, not only the Bluetooth one. If
            // handlePermissionResult is called within these 200 ms, it still sees the flag, clears
            // it and returns without acting.
            isBleReq = false;
        }, 200);
    }

    /**
     * Handles results for the USB and Wi-Fi requests; it does not look at requestCode. It hides
     * the request tip and decides from grantResults alone. When everything is granted, it opens
     * the add-device screen for USB or the Wi-Fi search for Wi-Fi. Otherwise it offers the app's
     * settings page.
     */
    public void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (isBleReq) {
            isBleReq = false;
            return;
        }
        bind.layoutRequestTip.setVisibility(View.GONE);
        // An empty grantResults, as a cancelled request gives, counts as denied.
        boolean allGranted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }

        if (allGranted) {
            if (connectType == ConnectType.USB) {
                gotoAddDeviceActivity();
            } else {
                gotoWiFiSearchActivity();
            }
        } else {
            ConfirmWindow window = new ConfirmWindow(getActivity());
            window.showWindow("权限受限","权限被拒绝。如需正常使用设备功能，请前往设置开启权限。", "取消", "去设置");
            window.setItemClickListener((data, gridViewPosition, itemId) -> {
                window.dismiss();
                // Only the confirm button leads to settings; cancel just closes the window.
                if (itemId == HandleEnum.SURE.getType()) {
                    openAppSettings();
                }
            });
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the card each time the screen returns, so a USB grant or Wi-Fi change made
        // elsewhere shows up.
        updateUI();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        super.loadData(pullToRefresh);
        // TAG is assigned here rather than at construction, so it is only set once loadData has
        // run.
        TAG = "AAChooseDeviceFragment:";
        updateUI();
    }

    @Override
    protected void initWidget() {
    }

    @Override
    protected void bindListener() {
        bind.tvTopLeftText.setOnClickListener(this);
        bind.tvTopLeftTextGo.setOnClickListener(this);
        bind.tvTopRightText.setOnClickListener(this);

        orderWindow = new InputClickWindow(getContext());
        orderWindow.setItemClickListener(new ItemClickListener() {
            @Override
            public void item(Object o, int index, long clickID) {
                orderWindow.dismiss();
                if (clickID == HandleEnum.CANCEL.getType()) {
                } else if (clickID == HandleEnum.SURE.getType()) {
                    String orderID = (String) o;
                    // Order numbers of up to five characters are rejected. The return skips
                    // clean(), so the typed text stays in the window for the next attempt.
                    if(orderID.length() < 6) {
                        getToast().showWindow("请正确的订单号");
                        return;
                    }

                    checkOrderState(orderID);
                }
                // Runs after cancel and after a checked order number, clearing the input.
                orderWindow.clean();
            }
        });

        // Splits the poster by the tap's x position. Example: width 400 gives quarterWidth 100 and
        // halfWidth 200. x = 50 selects price index 0, x = 150 selects index 1, and x = 300 opens
        // no window.
        bind.layoutPosterImg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 只处理 UP 事件，避免重复触发
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    float x = event.getX();
                    float width = v.getWidth();

                    // 计算四分之一和二分之一的宽度
                    float quarterWidth = width / 4;
                    float halfWidth = width / 2;

                    // 判断点击在前四分之一还是四分之一~二分之一
                    if (x >= 0 && x < quarterWidth) {
                        // 点击在前四分之一
                        imgIndex = 0;
                        orderWindow.show();
                    } else if (x >= quarterWidth && x < halfWidth) {
                        // 点击在四分之一~二分之一
                        imgIndex = 1;
                        orderWindow.show();
                    }
                    // 触发点击回调
                    v.performClick();
                }
                // Returning true for every action, including DOWN, keeps the whole gesture here,
                // so UP is delivered.
                return true; // 返回 true 表示事件已被消耗
            }
        });
    }



    @Override
    public void onClick(View v) {
        if (v == bind.tvTopLeftText) {
            ConfirmWindow window = new ConfirmWindow(getActivity());
            window.changeCancelUI();
            // The cancel-side button is the cable option, so CANCEL selects USB and SURE selects
            // Wi-Fi below.
            window.showWindow("提示", "请选择连接方式", "数据线", "Wi-Fi");
            window.setItemClickListener(new ItemClickListener() {
                @Override
                public void item(Object o, int index, long clickID) {
                    window.dismiss();
                    if (clickID == HandleEnum.CANCEL.getType()) {
                        connectType = ConnectType.USB;
                        // connectType is changed before the permission flow, so the later
                        // navigation and updateUI use the new mode.
                        requestLocationPermissionUSB();
                    } else if (clickID == HandleEnum.SURE.getType()) {
                        connectType = ConnectType.WIFI;
                        checkPermissionWiFi();
                    }
                }
            });
        }  else if (v == bind.tvTopLeftTextGo) {
            // In Wi-Fi mode, being connected to a network whose SSID starts with the device prefix
            // goes straight to connecting. Any other network, or no Wi-Fi at all, goes to the
            // search screen instead.
            if (connectType == ConnectType.WIFI) {
                String ssid = getCurrentWifiSSID(getContext());
                if (ssid != null && ssid.startsWith("mriya-2306A")) {
                    DeviceWiFiBean bean = new DeviceWiFiBean();
                    bean.SSID = ssid;
                    // Chooses the password from the current network's security: a secured network
                    // gets the fixed password, and an open one gets an empty string.
                    if(isCurrentWifiSecured(getContext())) {
                        bean.password = "12345678";
                    } else {
                        bean.password = "";
                    }
                    DeviceWiFiManager manager = DeviceWiFiManager.getInstance(getContext());
                    manager.setDeviceWiFi(bean);

                    // The connect call is made only on API 29 and above. Below that, the bean is
                    // stored and nothing is started.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        manager.connectToDeviceWiFi(getContext(), new DeviceWiFiManager.NetworkCallbackListener() {
                            @Override
                            public void onAvailable(Network network) {
                                // 网络可用的处理逻辑
                                new Handler(Looper.getMainLooper()).post(() -> {
                                    // Posted to the main looper, so startActivity runs on the main
                                    // thread whatever thread the network callback uses.
                                    Intent intent = new Intent(getActivity(), AACheck0Activity.class);
                                    // Passes the enum name ("WIFI" or "USB") so the check screen
                                    // knows the connection mode.
                                    intent.putExtra("Intent_Data", connectType.name());
                                    startActivity(intent);
                                });
                            }

                            @Override
                            public void onUnavailable() {
                                getToast().showWindow("请同意权限，才可以连接设备");
                            }
                        });
                    }
                } else {
                    gotoWiFiSearchActivity();
                }
            } else {
                Intent intent = new Intent(getActivity(), AACheck0Activity.class);
                intent.putExtra("Intent_Data", connectType.name());
                startActivity(intent);
            }
        } else if (v == bind.tvTopRightText) {
            // Location service must be on before the Bluetooth path runs. If it is off, the dialog
            // only offers the settings page and nothing else happens.
            if (!isLocationEnabled(getContext())) {
                new AlertDialog.Builder(getContext())
                        .setTitle("需要开启定位服务")
                        .setMessage("蓝牙扫描需要开启定位服务，请前往设置打开。")
                        .setPositiveButton("去开启", (dialog, which) -> openLocationSettings(getContext()))
                        .setNegativeButton("取消", null)
                        .show();
                return;
            }

            goToNursingActivity();
        } else if (v == bind.layoutPosterImg) {
            imgIndex = 0;
            orderWindow.show();
        }
    }

    /**
     * On API 28 and above it asks LocationManager, and a missing service counts as off. Older
     * versions read the LOCATION_MODE setting, where a missing value defaults to OFF and so also
     * gives false.
     */
    public static boolean isLocationEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // ✅ Android 9.0+：使用 LocationManager.isLocationEnabled()
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            return locationManager != null && locationManager.isLocationEnabled();
        } else {
            // ✅ Android 8.1 及以下：兼容旧方式（通过 Settings）
            int locationMode = Settings.Secure.getInt(context.getContentResolver(),
                    Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        }
    }


    private void openLocationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Uses the context passed in, which here is the fragment's context.
        context.startActivity(intent);
    }


    /**
     * Sets the card for the current connectType. In each mode the prompt button and the go button
     * are shown in opposite states. USB counts as ready when the helper reports permission for a
     * device; Wi-Fi counts as ready when the SSID has the device prefix.
     */
    private void updateUI() {
        if (connectType == ConnectType.USB) {
            USBManagerHelper helper = new USBManagerHelper(getContext());
            if (helper.hasPermissionForUsbDevice()) {
                bind.tvTopLeftTitle.setText("KH-2306-USB");
                bind.tvTopLeftText.setVisibility(View.GONE);
                bind.tvTopLeftTextGo.setVisibility(View.VISIBLE);
            } else {
                bind.tvTopLeftTitle.setText("请先添加检测设备");
                bind.tvTopLeftText.setVisibility(View.VISIBLE);
                bind.tvTopLeftTextGo.setVisibility(View.GONE);
            }
        } else {
            String ssid = getCurrentWifiSSID(getContext());
            if (ssid != null && ssid.startsWith("mriya-2306A")) {
                bind.tvTopLeftTitle.setText("KH-2306-Wi-Fi");
                bind.tvTopLeftText.setVisibility(View.GONE);
                bind.tvTopLeftTextGo.setVisibility(View.VISIBLE);
            } else {
                bind.tvTopLeftTitle.setText("请先添加检测设备");
                bind.tvTopLeftText.setVisibility(View.VISIBLE);
                bind.tvTopLeftTextGo.setVisibility(View.GONE);
            }
        }
    }

    //*************************Web****************************************
    private final int Flag_checkOrderState = 16;
    private final int Flag_SystemUpdate = 0;
    /**
     * Any message is dropped if the view or context is gone. Otherwise the loading indicator is
     * dismissed first. A message whose arg1 is not Arg1Success shows its obj as a toast. An
     * order-state reply is parsed and, on code 200, opens the coupon page that matches imgIndex.
     */
    private final HandlerController handler = new HandlerController() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            if (bind == null) {
                return;
            }

            if (getContext() == null) {
                return;
            }

            getLoading().dismiss();
            if (msg.arg1 != Arg1Success) {
                getToast().showWindow(0L, msg.obj);
                return;
            }

            if (msg.what == Flag_checkOrderState) {
                System.out.println("Response Type:" + msg.what + " Body: " + msg.obj.toString());
                ResponseBean bean = ResponseBean.fromJson(msg.obj.toString());
                // Only code 200 counts as a valid order. Any other code shows the server's message
                // and opens nothing.
                if (bean.getCode() == 200) {
                    if(imgIndex == 0) {
                        openUZ();
                    } else {
                        openUZ2();
                    }
                } else {
                    getToast().showWindow(bean.getMessage());
                }
                return;
            }
        }
    };

    /**
     * Sends a GET with orderno, type 0 and a price taken from imgIndex. Example: imgIndex 1 and
     * order "ABC123" give orderno=ABC123, type=0, price=50. The empty JSONObject is passed to
     * requestDataWithNetworkCheck along with the request.
     */
    void checkOrderState(String orderID) {
        if (orderID.length() == 0) {
            getToast().showWindow("请输入订单号");
            return;
        }

        // Stored before the request, so the handler's later call to openUZ or openUZ2 sends the
        // coupon request for this order.
        currentOrderID = orderID;

        JSONObject object = new JSONObject();

        ParamBuilder builder = new ParamBuilder();
        builder.put("orderno", orderID);
        builder.put("type", 0);
        if(imgIndex == 0) {
            builder.put("price", 100);
        } else {
            builder.put("price", 50);
        }

        MakeBuilder helper = MakeBuilder.make();
        Request.Builder requestBuilder = helper.get(builder.getFullUrl(NetUrl.URL0GetOrderNO));
        NetworkCacheUtil.requestDataWithNetworkCheck(getContext(), requestBuilder.build(), object, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Posts a bare message one second later, so the handler still runs for this
                // request and dismisses the loading indicator.
                handler.sendEmptyMessageDelayed(Flag_checkOrderState, 1000);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException  {
                // An unsuccessful response is told as a network failure; a bodiless one posts
                // nothing, so the loading state is not dismissed from here.
                if (response == null || !response.isSuccessful()) {
                    handler.sendEmptyMessageDelayed(Flag_checkOrderState, 1000);
                    return;
                }

                if (response.body() == null) {
                    return;
                }

                // The body is read as a string on the callback's thread, and only that string is
                // handed to the handler, which does the parsing.
                String response_data = response.body().string();
                Message message = null;
                try {
                    message = handler.obtainMessage();
                    message.what = Flag_checkOrderState;
                    message.obj = response_data;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Repeats the order query with type 1 and the same price rule. Both callbacks are empty, so
     * the reply is not used. An empty order number sends nothing.
     */
    void takeOrderCoupon(String orderID) {
        if (orderID.length() == 0) {
            return;
        }
        JSONObject object = new JSONObject();

        ParamBuilder builder = new ParamBuilder();
        builder.put("orderno", orderID);
        builder.put("type", 1);
        if(imgIndex == 0) {
            builder.put("price", 100);
        } else {
            builder.put("price", 50);
        }

        MakeBuilder helper = MakeBuilder.make();
        Request.Builder requestBuilder = helper.get(builder.getFullUrl(NetUrl.URL0GetOrderNO));
        NetworkCacheUtil.requestDataWithNetworkCheck(getContext(), requestBuilder.build(), object, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException  {
            }
        });
    }

    /**
     * Used for price index 0. It sends the coupon request and, without waiting for it, opens the
     * in-app web page titled for collecting a coupon.
     */
    void openUZ() {
        takeOrderCoupon(currentOrderID);

        Intent intent = new Intent(getActivity(), AWebActivity.class);
        intent.putExtra("Intent_Param", "领取优惠券");
        intent.putExtra("Intent_Data", "https://j.youzan.com/d0bprO");
        startActivity(intent);
    }

    /**
     * Same as openUZ but with the second page address; the handler calls it when imgIndex is 1.
     */
    void openUZ2() {
        takeOrderCoupon(currentOrderID);

        Intent intent = new Intent(getActivity(), AWebActivity.class);
        intent.putExtra("Intent_Param", "领取优惠券");
        intent.putExtra("Intent_Data", "https://j.youzan.com/sdSprO");
        startActivity(intent);
    }

    //**************************Function***********************************
    // WiFi 权限请求码
    private static final int WIFI_PERMISSION_REQUEST_CODE = 2025;
    /**
     * Starts as USB and is changed only by the connection-choice dialog. updateUI,
     * handlePermissionResult and the go button all read it.
     */
    private ConnectType connectType = ConnectType.USB;

    /**
     * Checks the camera permission. If it is missing, the user is asked to agree before the system
     * request is sent with the Wi-Fi code. If it is already granted, the Wi-Fi search opens
     * directly.
     */
    public void checkPermissionWiFi() {
        List<String> neededPermissions = new ArrayList<>();

        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            neededPermissions.add(Manifest.permission.CAMERA);
        }

        if (!neededPermissions.isEmpty()) {
            ConfirmWindow window = new ConfirmWindow(getActivity());
            window.showWindow("授权请求", "需要相机权限用于拍照，可能需要WiFi权限以便连接设备拍照和拍摄，请授予相关权限。", "取消", "允许");
            window.setItemClickListener((data, gridViewPosition, itemId) -> {
                window.dismiss();
                if (itemId == HandleEnum.SURE.getType()) {
                    ActivityCompat.requestPermissions(getActivity(),
                            neededPermissions.toArray(new String[0]),
                            WIFI_PERMISSION_REQUEST_CODE);
                }
            });
        } else {
            gotoWiFiSearchActivity();
        }
    }

    /**
     * When no permissions are needed, only the location service is checked. The add-device screen
     * opens if it is on, and a settings prompt appears if it is off.
     */
    private void requestLocationPermissionUSB() {
        // 权限 key 存储
        String PREF_USB_PERMISSION_EXPLAINED = "pref_usb_permission_explained";
        List<String> neededPermissions = new ArrayList<>();

        // 如果全部权限已授权
        if (neededPermissions.isEmpty()) {
            // 检查定位服务
            if (isLocationServiceEnabled()) {
                gotoAddDeviceActivity();
            } else {
                promptEnableLocation();
            }

            return;
        }

        SharedPreferences prefs = getActivity().getSharedPreferences("permissions_prefs", Context.MODE_PRIVATE);
        boolean explained = prefs.getBoolean(PREF_USB_PERMISSION_EXPLAINED, false);

        // The explained flag is saved as soon as the dialog is shown, even if the user then
        // cancels. Every later call skips the explanation and requests directly.
        if (!explained) {
            showPermissionExplanationDialog(neededPermissions.toArray(new String[0]));
            prefs.edit().putBoolean(PREF_USB_PERMISSION_EXPLAINED, true).apply();
        } else {
            ActivityCompat.requestPermissions(getActivity(),
                    neededPermissions.toArray(new String[0]),
                    LOCATION_PERMISSION_REQUEST_CODE_USB);
        }
    }

    /**
     * True if either the GPS or the network provider is on. This is a different test from
     * isLocationEnabled, which the Bluetooth path uses.
     */
    private boolean isLocationServiceEnabled() {
        LocationManager lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    private void promptEnableLocation() {
        new AlertDialog.Builder(getContext())
                .setTitle("开启定位服务")
                .setMessage("系统定位服务未开启，设备列表无法获取，请前往设置打开。")
                .setPositiveButton("去设置", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                })
                .setNegativeButton("取消", null)
                .show();
    }
    /**
     * Choosing continue requests the given permissions with the USB request code; cancel does
     * nothing more.
     */
    private void showPermissionExplanationDialog(String[] permissions) {
        // 在显示权限申请对话框前的一个提示框
        new AlertDialog.Builder(getContext())
                .setTitle("权限申请说明")
                .setMessage("拍照和拍摄，为了正常使用设备连接和视频展示功能，我们需要申请相机、设备信息,定位、WiFi、文件读取等权限。")
                .setPositiveButton("继续", (dialog, which) -> {
                    // 开始申请权限
                    ActivityCompat.requestPermissions(getActivity(),
                            permissions, // 申请所有需要的权限
                            LOCATION_PERMISSION_REQUEST_CODE_USB);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void gotoWiFiSearchActivity() {
        Intent intent = new Intent(getActivity(), AADeviceWiFiSearchActivity.class);
        startActivity(intent);
    }

    private void gotoAddDeviceActivity() {
        Intent intent = new Intent(getActivity(), AAAddDevice2Activity.class);
        startActivity(intent);
    }
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package-scheme URI built from this app's package name makes the settings screen open
        // this app's details page.
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        getActivity().startActivity(intent);
    }

    /**
     * Returns null when Wi-Fi is off, there is no connection info, or the SSID is null or empty.
     * The quotes Android puts around a plain SSID are removed, so "\"Home\"" becomes Home.
     */
    public String getCurrentWifiSSID(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null && wifiManager.isWifiEnabled()) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                String ssid = wifiInfo.getSSID();
                if (ssid != null && ssid.length() > 0) {
                    return ssid.startsWith("\"") && ssid.endsWith("\"")
                            ? ssid.substring(1, ssid.length() - 1)
                            : ssid;
                }
            }
        }
        return null;
    }

    /**
     * Finds the connected access point in the last scan results by BSSID. A capabilities string of
     * exactly "[ESS]" counts as open and gives false, while anything else, such as
     * "[WPA2-PSK-CCMP][ESS]", gives true. Wi-Fi off, no scan results or no matching BSSID also
     * give false.
     */
    public boolean isCurrentWifiSecured(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null && wifiManager.isWifiEnabled()) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            List<ScanResult> scanResults = wifiManager.getScanResults();

            if (wifiInfo != null && scanResults != null) {
                String connectedBSSID = wifiInfo.getBSSID();
                for (ScanResult scanResult : scanResults) {
                    if (scanResult.BSSID != null && scanResult.BSSID.equals(connectedBSSID)) {
                        // 仅 "[ESS]" 表示开放网络
                        return !(scanResult.capabilities != null && scanResult.capabilities.equals("[ESS]"));
                    }
                }
            }
        }
        return false;
    }

    //****************************Nursing Activity******************************
    private void goToNursingActivity() {
        // On API 31 and above it needs both the Bluetooth scan and connect permissions; below that
        // it needs fine location. Each request sets isBleReq first and goes through the fragment,
        // so its result arrives in this fragment's onRequestPermissionsResult with
        // REQ_BLE_PERMISSION.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            // Android 12+ 分别检查 Scan 和 Connect
            String[] requiredPermissions = {
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
            };

            if(!hasPermissions(requiredPermissions)) {
                isBleReq = true;
                requestPermissions(requiredPermissions, REQ_BLE_PERMISSION);
            } else {
                Intent intent = new Intent(getActivity(), AANursingActivity.class);
                startActivity(intent);
            }
        } else {
            // Android 11 及以下，统一检查定位
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // 权限未授予，请求权限
                isBleReq = true;
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        REQ_BLE_PERMISSION);
            } else {
                Intent intent = new Intent(getActivity(), AANursingActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Stops at the first permission not granted. An empty array returns true.
     */
    private boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

}
