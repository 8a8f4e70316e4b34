/*
 * Drives a Bluetooth LE nursing device from one screen: it checks permissions, Bluetooth and
 * location, then scans for devices whose name has a known prefix, connects to the first one found,
 * and restores that device's saved settings. Each button change is first shown on the screen from
 * an edited copy of the state and sent to the device. The next state the device pushes then
 * replaces the copy. A heartbeat timer, reset by every pushed state, decides whether the controls
 * are enabled. A countdown timer fills ten progress images while the pump runs.
 */
package com.activity.main.ble;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.iot.agent.R;
import com.iot.agent.databinding.ActivityAANursingBinding;
import com.eltaza.enums.HandleEnum;
import com.eltaza.util.AnimManager;
import com.eltaza.widget.BaseActivity;
import com.eltaza.window.AAShowTipWindow;
import com.eltaza.window.ChooseClickWindow;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Receives both screen taps and BLEManager callbacks. onStatePushed switches to the main thread
 * before it touches views, and bindUIShow checks bind for null because some callbacks can arrive
 * after onDestroy.
 */
public class AANursingActivity extends BaseActivity implements View.OnClickListener, BLEManager.Listener {

    public static final String TAG = "B-BLE::";

    private ActivityAANursingBinding bind;
    private BLEManager ble;

    /**
     * Scan results whose names pass the filter in onScanResult, kept once per device address. The
     * list is cleared by each search, and search connects to its first entry.
     */
    private ArrayList<ScanResult> findBleArray = new ArrayList<>();

    /**
     * 0 means not connected and 1 means connected. It gates every button except back in onClick,
     * and it selects the dimmed or active layout in bindUIShow.
     */
    private int deviceState = 0;
    /**
     * Last state the device pushed, or the state loaded from storage. Outgoing commands take their
     * unchanged fields from here.
     */
    private StateInfo deviceInfo = new StateInfo();
    /**
     * Copy of deviceInfo with one field changed, shown at once after a tap. The next onStatePushed
     * re-renders from deviceInfo, which drops this copy.
     */
    private StateInfo tempInfo = new StateInfo();

    private AAShowTipWindow tipWindow;
    private ChooseClickWindow chooseWindow;

    /**
     * Storage key for StateInfo save and load. search sets it from the chosen scan result.
     */
    private String currentDeviceAddr = "";
    private HeartbeatTimer heartbeatTimer;
    private BroadcastReceiver bluetoothStateReceiver;

    /**
     * Time of the last tap that passed the throttle in onClick. Any tap less than 2000 ms after it
     * is ignored, including back.
     */
    private long lastControlTime = 0;
    /**
     * Capacity in mL from the last 1, 2 or 5 mL tap. setPumpState reads it when the choice window
     * reports a selection.
     */
    private int chooseCapacity = 0;
    /**
     * Set to 1 by the start button and to 0 by pause. onStatePushed reads it to show the tip
     * window only once after a user start.
     */
    private int userClickStart = 0;
    /**
     * Countdown whose ticks drive updatePlayState. Its playTimeAll and playTime fields are read by
     * the progress and state handlers.
     */
    private TimerUtil timer = new TimerUtil(10);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSystemTopBar(getResources().getColor(R.color.white), false);
        bind = ActivityAANursingBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
    }

    /**
     * Called every time checkBleState reaches its ready branch, so the singleton's listener and
     * product id are set again on each check.
     */
    private void initBle() {
        ble = BLEManager.getInstance(this);
        ble.setListener(this);
        ble.setProductId(1);
    }

    /**
     * The device is marked disconnected and the screen dimmed before the null check, so the UI
     * resets even when initBle never ran.
     */
    private void releaseBle() {
        deviceState = 0;
        bindUIShow();
        if (ble == null) return;
        ble.release();
    }

    /**
     * Goes through getInstance instead of the ble field, so the shared manager is released even
     * before initBle has assigned it.
     */
    private void resetBle() {
        BLEManager.getInstance(this).release();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detaches this activity from the shared manager before bind is cleared below.
        if (ble != null) ble.setListener(null);
        // Pairs with the registration made in bindListener.
        unregisterReceiver(bluetoothStateReceiver);

        heartbeatTimer.stop();
        heartbeatTimer = null;
        // onBluetoothOn, search and bindUIShow test bind for null to notice that the activity is
        // gone.
        bind = null;
    }

    @Override
    protected void initData() {
        initViews();
    }

    @Override
    protected void initWidget() {
    }

    @Override
    protected void bindListener() {
        bind.ivBack.setOnClickListener(this);
        bind.layoutLightTvRed.setOnClickListener(this);
        bind.layoutLightTvBlue.setOnClickListener(this);
        bind.layoutLightTvFix.setOnClickListener(this);
        bind.layoutLightTvNone.setOnClickListener(this);
        bind.layoutMoveMinus.setOnClickListener(this);
        bind.layoutMoveAdd.setOnClickListener(this);
        bind.layoutEMSMinus.setOnClickListener(this);
        bind.layoutEMSAdd.setOnClickListener(this);
        bind.layoutCapacity0ML.setOnClickListener(this);
        bind.layoutCapacity1ML.setOnClickListener(this);
        bind.layoutCapacity2ML.setOnClickListener(this);
        bind.layoutCapacity5ML.setOnClickListener(this);
        bind.layoutPlayStart1.setOnClickListener(this);
        bind.layoutPlayStop1.setOnClickListener(this);
        bind.layoutPlayStart0.setOnClickListener(this);

        tipWindow = new AAShowTipWindow(context);
        //选择窗口
        chooseWindow = new ChooseClickWindow(context);
        // i is the position of the chosen option, 0 for the first label and 1 for the second. Only
        // a SURE action changes the pump, but the window closes either way.
        chooseWindow.setItemClickListener((adapter, i, actionType) -> {
            if (actionType == HandleEnum.SURE.getType()){
                setPumpState(i);
            }
            chooseWindow.dismiss();
        });

        // Each tick switches to the UI thread before the progress images are changed.
        timer.setOnTimerListener(new TimerUtil.OnTimerListener() {
            @Override
            public void onTick(int remainingTime) {
                Log.d("Timer", "剩余: " + remainingTime + " 秒");
                runOnUiThread(() -> updatePlayState(remainingTime));
            }

            @Override
            public void onFinish() {
                Log.d("Timer", "时间到！");
            }
        });

        // When Bluetooth is turned on, the shared manager is reset, and 1.5 s later a check runs
        // with a 13 s scan. When that scan runs and finds nothing at 14.5 s, scanTime is still
        // 13000, so search retries. The reset to 5000 at 15 s makes the next empty result final.
        bluetoothStateReceiver = BlePermissions.registerBluetoothStateReceiver(this, new BlePermissions.BluetoothStateListener() {
            @Override
            public void onBluetoothOn() {
                // Returns once onDestroy has cleared bind.
                if (bind == null) return;
                resetBle();
                releaseBle();
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (bind == null) return;
                    scanTime = 13000;
                    checkBleState();
                }, 1500);
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    scanTime = 5000;
                }, 15000);
            }

            @Override
            public void onBluetoothOff() {
                // Releases the connection and dims the controls, but does not start a new scan.
                if (ble != null) ble.release();
                deviceState = 0;
                bindUIShow();
            }
        });

        // The listener gets the seconds since the last reset, and onStatePushed does that reset.
        // With 11 s missed, the countdown pauses and the screen dims. With 3 s missed and
        // deviceState 0, the device becomes connected and the UI is re-enabled. When deviceState
        // is already 1, the UI is not redrawn.
        heartbeatTimer = new HeartbeatTimer(missedSeconds -> {
            Log.d("Heartbeat", "已经 " + missedSeconds + " 秒没收到心跳");
            if (missedSeconds > 10) {
                Log.w("Heartbeat", "设备可能掉线");
                timer.pause();
                deviceState = 0;
                bindUIShow();
            } else {
                if (deviceState == 0) {
                    deviceState = 1;
                    bindUIShow();
                } else {
                    deviceState = 1;
                }
            }
        });

    }

    /**
     * Ten progress segments filled by initViews. updatePlayState shows the first index of them and
     * hides the rest.
     */
    private ImageView[] ivPlays = new ImageView[10];

    private void initViews() {
        ivPlays[0] = findViewById(R.id.iv_plau_0);
        ivPlays[1] = findViewById(R.id.iv_plau_1);
        ivPlays[2] = findViewById(R.id.iv_plau_2);
        ivPlays[3] = findViewById(R.id.iv_plau_3);
        ivPlays[4] = findViewById(R.id.iv_plau_4);
        ivPlays[5] = findViewById(R.id.iv_plau_5);
        ivPlays[6] = findViewById(R.id.iv_plau_6);
        ivPlays[7] = findViewById(R.id.iv_plau_7);
        ivPlays[8] = findViewById(R.id.iv_plau_8);
        ivPlays[9] = findViewById(R.id.iv_plau_9);
    }

    /**
     * time is the remaining seconds, clamped to the timer's total, with a total of 0 treated as
     * 10. For example, 45 of 60 gives 0.75, which rounds to 8 segments shown. Passing 1000 clamps
     * to the full total, so all 10 are shown. Passing -100 gives a negative index, so all are
     * hidden.
     */
    private void updatePlayState(int time) {
        int maxTime = timer.playTimeAll ;
        if (maxTime == 0) maxTime = 10;
        if (time > maxTime) time = maxTime;
        float progress = (float) time/ maxTime;
        Log.e(TAG, "progress="+progress);
        int index = Math.round(Math.round(progress * 10f)/10f *10);
        for (int i = 0; i < 10; i++) {
            if (i < index) {
                ivPlays[i].setVisibility(View.VISIBLE);
            } else {
                ivPlays[i].setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * Pauses and resets the countdown to the new length without starting it. Only the start button
     * and pushed states start it.
     */
    private void setPlayTime(int time) {
        timer.pause();
        timer.reset(time);
    }

    //成功动画是否正在显示
    private static boolean isShowingSuccessAnim = false;

    /**
     * The flag is set before the 50 ms delay, so repeated taps inside the delay or during playback
     * add no second overlay. The overlay is full-screen and clickable, so it takes taps until it
     * is removed.
     */
    private void playSuccessAnim() {
        if (isShowingSuccessAnim) return;
        isShowingSuccessAnim = true;

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // 创建外层布局
            final FrameLayout overlay = new FrameLayout(this);
            overlay.setBackgroundColor(0x88000000); // 半透明黑底
            overlay.setClickable(true); // 拦截点击
            // 创建动画视图
            final LottieAnimationView successAnim = new LottieAnimationView(this);
            successAnim.setAnimation(R.raw.success);
            successAnim.loop(false);

            // 设置固定尺寸（150dp）
            int sizeInDp = 150;
            // Converts 150 dp to pixels. At a density of 3.0 that is 450 px.
            int sizeInPx = (int) (sizeInDp * getResources().getDisplayMetrics().density);
            FrameLayout.LayoutParams animParams = new FrameLayout.LayoutParams(
                    sizeInPx,
                    sizeInPx
            );
            animParams.gravity = Gravity.CENTER;
            successAnim.setAlpha(0f);
            overlay.addView(successAnim, animParams);
            // 添加到页面
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            this.addContentView(overlay, params);

            successAnim.animate().alpha(1f).setDuration(300).start();
            successAnim.playAnimation();

            // 动画结束后移除整个 overlay
            successAnim.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    successAnim.animate().alpha(0f).setDuration(300).withEndAction(() -> {
                        ((ViewGroup) overlay.getParent()).removeView(overlay);
                        isShowingSuccessAnim = false; // 动画结束后设置标志位为 false
                    }).start();
                }
            });
        }, 50);
    }


    @Override
    protected void windowInitialized() {
        // Starts dimmed. Only a connection, a saved-state restore or a recent heartbeat sets
        // deviceState back to 1.
        deviceState = 0;
        bindUIShow();
        //进入界面，则需要检查蓝牙打开状态，或者检查权限
        checkBleState();
    }

    @Override
    public void onClick(View v) {
        // The timestamp is updated before the connection and work-state checks, so even a rejected
        // tap blocks the next 2 s.
        long now = System.currentTimeMillis();
        if (now - lastControlTime < 2000) return;
        lastControlTime = now;

        if (v == bind.ivBack) {
            //点击退出
            AnimManager.setShakeListener(v, new AnimManager.AnimStatusListener() {
                @Override
                public void hasPlayEnd(boolean hasPlayEnd) {
                    if (hasPlayEnd) {
                        finishActivity();
                    }
                }
            });
        } else if (deviceState == 0) {
            //未连接
            getToast().showWindow("设备连接已断开");
        } else if (v == bind.layoutPlayStop1) {
            //关机
            setClose();
            //timer
            timer.pause();
            releaseBle();
            resetBle();
            deviceState = 0;
            bindUIShow();
        } else if (v == bind.layoutPlayStart0) {
            //暂停护理
            if (deviceInfo.workState == 0) {
                getToast().showWindow("请先开始护理");
                return;
            }
            setPlayTime(deviceInfo.pumpTime);
            updatePlayState(1000);
            userClickStart = 0;
            setWorkState(0);
            timer.pause();
            getToast().showWindow("已经暂停护理！");
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                ble.sendBOA3_Pump(deviceInfo.lightMode, deviceInfo.emsLevel, deviceInfo.pumpCapacity, deviceInfo.pumpTimeType, deviceInfo.motorMode);
                getLoading().dismiss();
            }, 2000);
        } else {
            // All setting buttons, and start, are refused while the device reports it is working,
            // so settings can only change while paused.
            if (deviceInfo.workState == 1) {
                getToast().showWindow("请先暂停护理");
                return;
            }
            if (v == bind.layoutPlayStart1) {
                //开始护理
                if (deviceInfo.workState == 1) return;
                // The countdown length comes from the last state the device reported.
                // userClickStart lets onStatePushed detect an early pump stop after this start.
                setPlayTime(deviceInfo.pumpTime);
                updatePlayState(1000);
                userClickStart = 1;
                setWorkState(1);
                timer.start();
                getToast().showWindow("已经开始上药！");
            } else if (v == bind.layoutLightTvRed) {
                //红灯按钮
                if (deviceInfo.lightMode == 1) return;
                setLightState(1);
            } else if (v == bind.layoutLightTvBlue) {
                //蓝灯按钮
                if (deviceInfo.lightMode == 2) return;
                setLightState(2);
            } else if (v == bind.layoutLightTvFix) {
                //脉冲按钮
                if (deviceInfo.lightMode == 3) return;
                setLightState(3);
            } else if (v == bind.layoutLightTvNone) {
                //关闭按钮
                if (deviceInfo.lightMode == 0) return;
                setLightState(0);
            } else if (v == bind.layoutMoveMinus) {
                //推进强度-
                if (deviceInfo.motorMode <= 0) return;
                int level = deviceInfo.motorMode;
                level--;
                tempInfo = deviceInfo.copy();
                tempInfo.motorMode = level;
                playSuccessAnim();
                updateUI(tempInfo);
                ble.sendBOA3_Pump(deviceInfo.lightMode, deviceInfo.emsLevel, deviceInfo.pumpCapacity, deviceInfo.pumpTimeType, level);
            } else if (v == bind.layoutMoveAdd) {
                //推进强度+
                if (deviceInfo.motorMode >= 3) return;
                int level = deviceInfo.motorMode;
                level++;
                tempInfo = deviceInfo.copy();
                tempInfo.motorMode = level;
                playSuccessAnim();
                updateUI(tempInfo);
                ble.sendBOA3_Pump(deviceInfo.lightMode, deviceInfo.emsLevel, deviceInfo.pumpCapacity, deviceInfo.pumpTimeType, level);
            } else if (v == bind.layoutEMSMinus) {
                //EMS-
                if (deviceInfo.emsLevel <= 0) return;
                int level = deviceInfo.emsLevel;
                level--;
                tempInfo = deviceInfo.copy();
                tempInfo.emsLevel = level;
                playSuccessAnim();
                updateUI(tempInfo);
                ble.sendBOA3_Pump(deviceInfo.lightMode, level, deviceInfo.pumpCapacity, deviceInfo.pumpTimeType, deviceInfo.motorMode);
            } else if (v == bind.layoutEMSAdd) {
                //EMS+
                if (deviceInfo.emsLevel >= 8) return;
                int level = deviceInfo.emsLevel;
                level++;
                tempInfo = deviceInfo.copy();
                tempInfo.emsLevel = level;
                playSuccessAnim();
                updateUI(tempInfo);
                ble.sendBOA3_Pump(deviceInfo.lightMode, level, deviceInfo.pumpCapacity, deviceInfo.pumpTimeType, deviceInfo.motorMode);
            } else if (v == bind.layoutCapacity0ML) {
                // 0 mL sets both capacity and time type to 0 directly, with no choice window and
                // no change to the countdown length.
                tempInfo = deviceInfo.copy();
                tempInfo.pumpCapacity = 0;
                tempInfo.pumpTimeType = 0;
                playSuccessAnim();
                updateUI(tempInfo);
                ble.sendBOA3_Pump(deviceInfo.lightMode, deviceInfo.emsLevel, 0, 0, deviceInfo.motorMode);
            } else if (v == bind.layoutCapacity1ML) {
                // Capacity buttons open a window with two durations. The chosen index is turned
                // into a time type and seconds in setPumpState.
                chooseCapacity = 1;
                chooseWindow.showWindow(null, "30S", "60S", null);
            } else if (v == bind.layoutCapacity2ML) {
                chooseCapacity = 2;
                chooseWindow.showWindow(null, "60S", "120S", null);
            } else if (v == bind.layoutCapacity5ML) {
                chooseCapacity = 5;
                chooseWindow.showWindow(null, "150S", "300S", null);
            }
        }
    }


    /**
     * The heartbeat is stopped and the screen dimmed before the close command goes out.
     */
    private void setClose() {
        heartbeatTimer.stop();
        deviceState = 0;
        bindUIShow();
        ble.sendB1_DeviceClose();
    }

    /**
     * Shared pattern with setLightState and setPumpState: copy deviceInfo, change one field, show
     * it and store it through updateUI, then send the command.
     */
    private void setWorkState(int workState) {
        tempInfo = deviceInfo.copy();
        tempInfo.workState = workState;
        playSuccessAnim();
        updateUI(tempInfo);
        ble.sendB2_WorkState(workState);
    }

    private void setLightState(int lightState) {
        tempInfo = deviceInfo.copy();
        tempInfo.lightMode = lightState;
        playSuccessAnim();
        updateUI(tempInfo);
        ble.sendBOA3_Pump(lightState, deviceInfo.emsLevel, deviceInfo.pumpCapacity, deviceInfo.pumpTimeType, deviceInfo.motorMode);
    }

    /**
     * Maps capacity and option index to a time type and seconds. 1 mL gives 0/30 or 1/60, 2 mL
     * gives 1/60 or 2/120, and 5 mL gives 3/150 or 4/300. For example, 2 mL with the second option
     * sends type 2 and resets the countdown to 120 s. Any index other than 0 or 1 leaves
     * everything unchanged.
     */
    private void setPumpState(int index) {
        int wave = 0;
        int time = 30;
        if (chooseCapacity == 0) {
            wave = 0;
            time = 30;
        } else if (chooseCapacity == 1) {
            if (index == 0) {
                wave = 0;
                time = 30;
            } else if (index == 1) {
                wave = 1;
                time = 60;
            } else {
                return;
            }
        } else if (chooseCapacity == 2) {
            if (index == 0) {
                wave = 1;
                time = 60;
            } else if (index == 1) {
                wave = 2;
                time = 120;
            } else {
                return;
            }
        } else if (chooseCapacity == 5) {
            if (index == 0) {
                wave = 3;
                time = 150;
            } else if (index == 1) {
                wave = 4;
                time = 300;
            } else {
                return;
            }
        }
        setPlayTime(time);
        tempInfo = deviceInfo.copy();
        tempInfo.pumpTimeType = wave;
        tempInfo.pumpCapacity = chooseCapacity;
        playSuccessAnim();
        updateUI(tempInfo);
        ble.sendBOA3_Pump(deviceInfo.lightMode, deviceInfo.emsLevel, chooseCapacity, wave, deviceInfo.motorMode);
    }



    ////////查找设备

    public static boolean isLocationEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            return lm != null && lm.isLocationEnabled();
        } else {
            int mode = android.provider.Settings.Secure.getInt(
                    context.getContentResolver(),
                    android.provider.Settings.Secure.LOCATION_MODE,
                    android.provider.Settings.Secure.LOCATION_MODE_OFF);
            return mode != android.provider.Settings.Secure.LOCATION_MODE_OFF;
        }
    }

    private void openLocationSettings(Context context) {
        Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        context.startActivity(intent);
    }

    /**
     * The checks run in order: permissions, then the adapter, then location. Each failure releases
     * the connection and asks the user to act. The permission path returns here through
     * onRequestPermissionsResult.
     */
    private void checkBleState() {
        if (!BlePermissions.hasBlePermissions(this)) {
            //释放
            releaseBle();
            //请求权限
            BlePermissions.requestBlePermissions(this);
        } else if (!BlePermissions.isBluetoothEnabled(this)) {
            //释放
            releaseBle();
            //打开弹窗
            showPermissionDeniedDialog();
        } else if (!isLocationEnabled(this)) {
            releaseBle();
            // 弹出对话框提示开启定位服务
            new android.app.AlertDialog.Builder(this)
                    .setTitle("需要开启定位服务")
                    .setMessage("蓝牙扫描需要开启定位服务，请前往设置打开。")
                    .setPositiveButton("去开启", (dialog, which) -> openLocationSettings(this))
                    .setNegativeButton("取消", null)
                    .show();
        } else {
            //初始化Ble
            this.initBle();
            //查看是否已经连接上了，直接查询数据
            if (ble.isConnected) {
                heartbeatTimer.start();
                StateInfo temp = StateInfo.load(context, currentDeviceAddr);
                if (temp != null) {
                    deviceInfo = temp;
                    this.updateUI(deviceInfo);
                    deviceState = 1;
                    bindUIShow();
                }
                ble.sendB2_WorkState(0);
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    // deviceInfo is read when this runs, so any state pushed during the 2 s wait
                    // is what gets sent.
                    ble.sendBOA3_Pump(deviceInfo.lightMode, deviceInfo.emsLevel, deviceInfo.pumpCapacity, deviceInfo.pumpTimeType, deviceInfo.motorMode);
                }, 2000);
            } else {
                this.search(0);
            }
        }
    }

    /**
     * Scan length in ms for search. A value above 5000 makes an empty scan retry instead of giving
     * up.
     */
    private long scanTime = 5000;
    /**
     * type 0 makes a final empty result leave the screen through the back-button path, and the
     * type is passed on to retries. The delay uses scanTime as it is at call time.
     */
    private void search(int type) {
        ble.startScan();
        findBleArray.clear();
        getLoading().showWindow("正在查找设备...");
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            //停止
            getLoading().dismiss();
            ble.stopScan();
            Log.d("BLE", "扫描已停止");
            if (findBleArray.isEmpty()) {
                // On an empty result, location permission is requested only when the manager saw
                // no device at all. A disabled adapter comes next, then a retry for long scans.
                // Only otherwise is a final not-found shown.
                if (ble.isScanSomeDevice == false && !BlePermissions.hasLocationPermission(this)) {
                    BlePermissions.requestLocationPermission(this);
                } else if (!BlePermissions.isBluetoothEnabled(this)) {
                    showPermissionDeniedDialog();
                } else if (scanTime > 5000) {
                    //再次扫描
                    getToast().showWindow(true,"设备未回应，再次扫描");
                    this.search(type);
                } else {
                    getToast().showWindow(true,"未发现设备");
                    if (bind == null) return;
                    if (type == 0) this.onClick(bind.ivBack);
                }
            } else {
                // The first matching device that arrived is connected, with no ranking by signal.
                ScanResult cr = findBleArray.get(0);
                currentDeviceAddr = cr.getDevice().getAddress();
                ble.connect(cr.getDevice());
                getLoading().showWindow("正在连接设备...");
                // Reading the device name needs BLUETOOTH_CONNECT, so without it only the log line
                // is skipped. The connect call has already been made.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {return;}
                Log.d(TAG, "选择设备: " + cr.getDevice().getName() + " [" + cr.getDevice().getAddress() + "]");
            }
        }, scanTime);
    }

    //权限授权回执
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Once permissions are granted, the whole check runs again, or the Bluetooth dialog opens
        // if the adapter is off. A denial shows a toast and the same dialog.
        BlePermissions.handleResult(requestCode, grantResults, new BlePermissions.Callback() {
            @Override
            public void onGranted() {
                if (!BlePermissions.isBluetoothEnabled(AANursingActivity.this)) {
                    showPermissionDeniedDialog();
                } else {
                    checkBleState();
                }
            }

            @Override
            public void onDenied() {
                Toast.makeText(AANursingActivity.this, "BLE 权限被拒绝", Toast.LENGTH_SHORT).show();
                showPermissionDeniedDialog();
            }
        });
    }

    //权限拒绝，无法查找BLE，直接告诉用户，去设置打开蓝牙
    private void showPermissionDeniedDialog() {
        new android.app.AlertDialog.Builder(this)
                .setTitle("开启蓝牙")
                .setMessage("请开启蓝牙以使用相关功能。")
                .setPositiveButton("去设置", (dialog, which) -> {
                    this.startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    // Cancel acts as a back tap through onClick, so it is ignored when it comes
                    // within 2 s of the last accepted tap.
                    this.onClick(this.bind.ivBack);
                })
                .show();
    }


    ///////----------连接设备回调----------

    @Override
    public void onScanResult(ScanResult result) {
        if (result.getDevice() == null) {
            return;
        }
        String address = result.getDevice().getAddress();
        String name = null;
        // Without BLUETOOTH_CONNECT the name becomes the placeholder, which matches no prefix, so
        // every result is dropped.
        if (ActivityCompat.checkSelfPermission(AANursingActivity.this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            name = "未知";
        } else {
            name = result.getDevice().getName();
        }
        if (name == null || !(name.startsWith("KH-") || name.startsWith("OR-2503") || name.startsWith("mate-02"))) return;
        // Removes duplicates by address, so repeated advertisements from one device add a single
        // entry.
        boolean have = false;
        for (ScanResult r : findBleArray) {
            if (r.getDevice() == null) continue;
            if (address.equals(r.getDevice().getAddress())) {
                have = true;
                break;
            }
        }
        if (have == false) {
            findBleArray.add(result);
        }
    }

    @Override
    public void onConnected() {
        Toast.makeText(this, "已连接", Toast.LENGTH_SHORT).show();
        // Heartbeats start counting right away. The loading window stays up for 6 s. Work state 0
        // is sent at 1.5 s, and at 2 s saved settings are loaded and sent if any exist for
        // currentDeviceAddr.
        heartbeatTimer.start();
        getLoading().showWindow("正在获取设备信息");
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            getLoading().dismiss();
        }, 6000);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            ble.sendB2_WorkState(0);
        }, 1500);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            StateInfo temp = StateInfo.load(context, currentDeviceAddr);
            if (temp != null) {
                deviceInfo = temp;
                ble.sendBOA3_Pump(deviceInfo.lightMode, deviceInfo.emsLevel, deviceInfo.pumpCapacity, deviceInfo.pumpTimeType, deviceInfo.motorMode);
                updateUI(deviceInfo);
            }
        }, 2000);
    }

    @Override
    public void onDisconnected(int status) {
        Toast.makeText(this, "已断开", Toast.LENGTH_SHORT).show();
        // Dims the screen and stops heartbeat checks, but no automatic rescan is started.
        deviceState = 0;
        bindUIShow();
        heartbeatTimer.stop();
    }

    @Override
    public void onServicesReady() {
    }

    @Override
    public void onA5FirmwareInfo(long fw, long protocol, long deviceId) {
        Log.d(TAG, "fw=" + fw + " proto=" + protocol + " deviceId=" + deviceId);
    }

    @Override
    public void onCommonAck(String opcode, boolean ok) {
        Log.d(TAG, "Ack cmd=" + opcode + "  success=" + ok);
    }

    @Override
    public void onB2Ack(boolean ok) {
        Log.d(TAG, "B2 ack=" + ok);
    }

    //这里接收数据，下面是订阅数据的回调
    @Override
    public void onStatePushed(StateInfo info) {
        Log.d(TAG, "state: " + info.toString());
        // Every pushed state counts as a heartbeat.
        heartbeatTimer.reset();

        // pumpStatus 0 pauses and clears the segments. It shows the tip once when a user-started
        // session reports working while timer.playTime is below 6. Status 1 resets to the full
        // length, status 2 resumes the countdown only while working, and any other value pauses.
        if (info.pumpStatus == 0) {
            if (info.workState == 1 && userClickStart == 1) {
                if (timer.playTime < 6) {
                    userClickStart = 0;
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        tipWindow.showWindow();
                    }, 100);
                }
            }
            timer.pause();
            runOnUiThread(() -> updatePlayState(-100));
        } else if (info.pumpStatus == 1) {
            timer.pause();
            timer.reset(timer.playTimeAll);
            runOnUiThread(() -> updatePlayState(1000));
        } else if (info.pumpStatus == 2) {
            if (info.workState == 1) {
                timer.start();
            }
        } else {
            timer.pause();
        }
        // Replaces deviceInfo with the pushed state. Rendering with null then uses it, which also
        // discards any edited tempInfo.
        deviceInfo = info;
        new Handler(Looper.getMainLooper()).post(() -> {
            updateUI(null);
        });
    }

    @Override
    public void onNotify(byte[] notify) {
        Log.d("BB-BLE::", "notify: " + Arrays.toString(notify));
    }

    @Override
    public void onProtocolError(String reason) {
        Log.w(TAG, "protocol error: " + reason);
    }

    ////////--------------UI界面--------------

    private void bindUIShow() {
        // Called from BLE and Bluetooth callbacks that can arrive after onDestroy.
        if (bind == null) return;
        if (deviceState == 1) {
            bind.layoutBg.setAlpha(1f);
            bind.layoutBg.setEnabled(true);
        } else {
            bind.layoutBg.setAlpha(0.5f);
            bind.layoutBg.setEnabled(false);
            // Any dimmed state also pauses the countdown.
            timer.pause();
        }
    }

    private void updateUI(StateInfo info) {
        // The shown state is saved under currentDeviceAddr before rendering. An edited tempInfo is
        // saved too, so the next connect restores and resends it.
        if (info == null) info = deviceInfo;
        //特殊处理，存储本地
        info.save(context, currentDeviceAddr);
        int workState = info.workState;
        updateBatteryUI(info.battery);
        updateLightsUI(info.lightMode);
        updateMoveUI(info.motorMode);
        updateEMSUI(info.emsLevel);
        updatePumpModeUI(info);
    }

    private void updateBatteryUI(int batteryLevel) {
        // Levels 1 to 5 select 20 to 100 percent icons. Every other value, 0 included, shows the
        // empty icon.
        switch (batteryLevel) {
            case 1:
                bind.ivBattery.setImageResource(R.drawable.ic_battery_green_20);
                break;
            case 2:
                bind.ivBattery.setImageResource(R.drawable.ic_battery_green_40);
                break;
            case 3:
                bind.ivBattery.setImageResource(R.drawable.ic_battery_green_60);
                break;
            case 4:
                bind.ivBattery.setImageResource(R.drawable.ic_battery_green_80);
                break;
            case 5:
                bind.ivBattery.setImageResource(R.drawable.ic_battery_green_100);
                break;
            default:
                bind.ivBattery.setImageResource(R.drawable.ic_battery_green_0);
                break;
        }
    }

    private void updateLightsUI(int lightLevel) {
        TextView viewRed = this.findViewById(R.id.layout_light_tv_red);
        TextView viewBlue = this.findViewById(R.id.layout_light_tv_blue);
        TextView viewFix = this.findViewById(R.id.layout_light_tv_fix);
        TextView viewNone = this.findViewById(R.id.layout_light_tv_none);
        TextView[] views = new TextView[]{viewRed, viewBlue, viewFix, viewNone};
        TextView viewActive = null;
        // Unknown modes highlight no button and switch the icon to the inactive one.
        switch (lightLevel) {
            case 0:
                viewActive = viewNone;
                break;
            case 1:
                viewActive = viewRed;
                break;
            case 2:
                viewActive = viewBlue;
                break;
            case 3:
                viewActive = viewFix;
                break;
            default:
                viewActive = null;
        }
        if (this.updateViewsUI(viewActive, views)) {
            bind.layoutLightIv.setImageResource(R.drawable.aa_ic_85);
        } else {
            bind.layoutLightIv.setImageResource(R.drawable.aa_ic_84);
        }
    }

    private void updateMoveUI(int moveLevel) {
        // 限定范围 0 ~ 3
        if (moveLevel > 3) moveLevel = 3;
        if (moveLevel < 0) moveLevel = 0;

        // Levels 1 to 3 map to 33, 66 and 100 percent. Level 0 returns early with its own icon and
        // label.
        if (moveLevel == 0) {
            bind.layoutMoveTv.setText("L0");
            bind.layoutMoveBar.setProgress(0);
            bind.layoutMoveIv.setImageResource(R.drawable.aa_ic_86);
            return;
        } else if (moveLevel == 1) {
            bind.layoutMoveBar.setProgress(33);
        } else if (moveLevel == 2) {
            bind.layoutMoveBar.setProgress(66);
        } else {
            bind.layoutMoveBar.setProgress(100);
        }
        bind.layoutMoveIv.setImageResource(R.drawable.aa_ic_87);
        bind.layoutMoveTv.setText("L" + moveLevel);
    }

    private void updateEMSUI(int emsLevel) {
        // 限定范围 0 ~ 8
        if (emsLevel > 8) emsLevel = 8;
        if (emsLevel < 0) emsLevel = 0;

        if (emsLevel == 0) {
            bind.layoutEMSTv.setText("L0");
            bind.layoutEMSBar.setProgress(0);
            bind.layoutEMSIv.setImageResource(R.drawable.aa_ic_88);
            return;
        }
        // Integer truncation of level over 8. For example, level 3 gives 37.5, shown as 37.
        int progress = (int) ((emsLevel / 8.0) * 100);
        bind.layoutEMSBar.setProgress(progress);
        bind.layoutEMSIv.setImageResource(R.drawable.aa_ic_89);
        bind.layoutEMSTv.setText("L" + emsLevel);
    }

    private void updatePumpModeUI(StateInfo info) {
        if (info == null) info = deviceInfo;
        int workState = info.pumpMode; //无意义
        int waveState = info.pumpTimeType;
        int timeState = info.pumpTime;
        int capacityLevel = info.pumpCapacity;
        TextView view0 = this.findViewById(R.id.layout_capacity_0ML);
        TextView view1 = this.findViewById(R.id.layout_capacity_1ML);
        TextView view2 = this.findViewById(R.id.layout_capacity_2ML);
        TextView view5 = this.findViewById(R.id.layout_capacity_5ML);
        TextView[] views = new TextView[]{view0, view1, view2, view5};
        TextView viewActive = null;
        // Only 0, 1, 2 and 5 have buttons. Any other capacity highlights none.
        switch (capacityLevel) {
            case 0:
                viewActive = view0;
                break;
            case 1:
                viewActive = view1;
                break;
            case 2:
                viewActive = view2;
                break;
            case 5:
                viewActive = view5;
                break;
            default:
                viewActive = null;
        }
        if (this.updateViewsUI(viewActive, views)) {
            bind.layoutCapacityIv.setImageResource(R.drawable.aa_ic_112);
        } else {
            bind.layoutCapacityIv.setImageResource(R.drawable.aa_ic_112);
        }
    }

    /// 更新UI，单选
    private boolean updateViewsUI(TextView active, TextView... others) {
        for (TextView view : others) {
            view.setBackgroundColor(Color.parseColor("#F2F2F2"));
            view.setTextColor(Color.parseColor("#666666"));
        }
        if (active != null) {
            active.setBackgroundColor(Color.parseColor("#8A7ECF")); // 更深的紫色
            active.setTextColor(Color.WHITE);
            return true;
        }
        return false;
    }




}
