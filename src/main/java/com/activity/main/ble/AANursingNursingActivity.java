/*
 * Drives one BLE care device from a single screen: it scans for nearby devices, lets the user pick
 * one in a separate chooser screen, connects through the shared BLEManager, and then sends control
 * commands from button taps. BLEManager calls back into this activity through its Listener
 * methods. Scan results fill findBleArray, pushed state replaces deviceInfo and redraws the views,
 * and acknowledgements close the wait that sendCommandWithWait opens. A HeartbeatTimer, started on
 * connect and reset on every pushed state, sets deviceState to 0 or 1, and that flag gates every
 * device control and dims the panel. Only one command may be in flight at a time.
 */
package com.activity.main.ble;

import android.Manifest;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.iot.agent.R;
import com.iot.agent.databinding.ActivityAANursingSBinding;
import com.eltaza.enums.HandleEnum;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.util.AnimManager;
import com.eltaza.widget.BaseActivity;
import com.eltaza.window.ConfirmWindow;

import java.util.ArrayList;
import java.util.Arrays;

public class AANursingNursingActivity extends BaseActivity implements View.OnClickListener, BLEManager.Listener {
    public static final String TAG = "B-BLE::";
    /**
     * Set to null in onDestroy; bindUIShow and the delayed scan task check for null before
     * touching views.
     */
    private ActivityAANursingSBinding bind;
    private BLEManager ble;
    /**
     * Filled by onScanResult and cleared at the start of each scan. The chooser returns an index
     * into this list, so its order must not change between launching the chooser and handling the
     * result.
     */
    private ArrayList<ScanResult> findBleArray = new ArrayList<>();

    /**
     * How long sendCommandWithWait waits for onCommonAck before it reports the command as failed.
     */
    private static final long TIMEOUT_MS = 3000; // 超时时间 3 秒
    /**
     * The single pending timeout task. Each new command replaces it, and an ack removes it from
     * waitingHandler.
     */
    private Runnable timeoutRunnable;            // 延迟 Runnable

    /**
     * Set to 1 while heartbeats are recent (10 seconds or less) and to 0 otherwise. Only the
     * heartbeat callback writes it; checkDeviceState and bindUIShow read it.
     */
    private int deviceState = 0;
    private ConfirmWindow againConfirm;
    /**
     * UI-side state. mode 0 is the left panel and mode 1 the right; hlSwift and sySwift mirror
     * whether each side is running; heart counts pushed states.
     */
    private AABleCortrollBean controlBean=new AABleCortrollBean();
    /**
     * Replaced wholesale by each pushed state. Click handlers also edit its fields before sending,
     * so the redraw after an ack shows the requested value.
     */
    private StateInfo deviceInfo=new StateInfo();
    /**
     * Time of the last accepted tap, used by the 1500 ms debounce in onClick.
     */
    private long lastControlTime=0;
    private HeartbeatTimer heartbeatTimer;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1020 && resultCode == RESULT_OK) {
            int index = data.getIntExtra("Intent_Index", -1);
            if (index != -1) {
                Log.d(TAG, "用户选择的设备 index = " + index);
                ScanResult target = findBleArray.get(index);
                ble.connect(target.getDevice());
                getLoading().showWindow("正在连接设备...");
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                Log.d(TAG, "选择设备: " + target.getDevice().getName() + " [" + target.getDevice().getAddress() + "]");

            }
        }
    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSystemTopBar(getResources().getColor(R.color.white), false);
        bind = ActivityAANursingSBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        ble = BLEManager.getInstance(this);
        ble.setListener(this);
        ble.setProductId(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ble.stopScan();
        ble.disconnect();
        ble.setListener(null);
        bind = null;
        heartbeatTimer.stop();
        heartbeatTimer = null;
    }

    @Override
    protected void initData() {
        // Only state changes call bindUIShow. For example, 11 seconds of silence while deviceState
        // is 1 sets it to 0 and dims the panel, and 3 seconds while it is 0 sets it to 1 and
        // re-enables the panel.
        heartbeatTimer = new HeartbeatTimer(seconds -> {
            Log.d("Heartbeat", "已经 " + seconds + " 秒没收到心跳");
            if (seconds > 10) {
                Log.w("Heartbeat", "设备可能掉线");
                if (deviceState == 1) {
                    deviceState = 0;
                    bindUIShow();
                } else {
                    deviceState = 0;
                }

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

    @Override
    protected void bindListener() {
        bind.ivBack.setOnClickListener(this);
        bind.layoutControllLeft.setOnClickListener(this);
        bind.layoutControllLeftSwift.setOnClickListener(this);
        bind.layoutControllRight.setOnClickListener(this);
        bind.layoutControllRightSwift.setOnClickListener(this);
        bind.layoutLightTvRed.setOnClickListener(this);
        bind.layoutLightTvBlue.setOnClickListener(this);
        bind.layoutLightTvFix.setOnClickListener(this);
        bind.layoutLightTvOn.setOnClickListener(this);
        bind.layoutLightTvOFF.setOnClickListener(this);
        bind.layoutMoveMinus.setOnClickListener(this);
        bind.layoutMoveAdd.setOnClickListener(this);
        bind.layoutEMSMinus.setOnClickListener(this);
        bind.layoutEMSAdd.setOnClickListener(this);
        bind.layoutCapacity1ML.setOnClickListener(this);
        bind.layoutCapacity2ML.setOnClickListener(this);
        bind.layoutCapacity5ML.setOnClickListener(this);
        bind.layoutTime30s.setOnClickListener(this);
        bind.layoutTime60s.setOnClickListener(this);
        bind.layoutTime120s.setOnClickListener(this);
        bind.layoutTime150s.setOnClickListener(this);
        bind.layoutTime300s.setOnClickListener(this);
    }

    @Override
    protected void windowInitialized() {
        // Draws the enabled or dimmed state first. BLEManager is a shared instance, so a
        // connection may already exist; in that case only the heartbeat starts. Otherwise a type-0
        // scan runs, which leaves the screen if nothing is found.
        bindUIShow();
        //查看是否已经连接上了，直接用推送的状态
        if (ble.isConnected) {
            heartbeatTimer.start();
        } else {
            search(0);
        }

    }

    @Override
    public void onClick(View v) {
        // Every tap, including back, is dropped if it comes within 1500 ms of the last accepted
        // one. For example, taps at 1000 and 2000 ms keep only the first; a tap at 2600 ms is
        // accepted.
        long now = System.currentTimeMillis();
        if (now - lastControlTime < 1500) {
            return;
        }
        lastControlTime = now;
        // Back is handled before the device check so the user can leave while disconnected. The
        // activity finishes only when the shake animation reports success.
        if (v == bind.ivBack) {
            AnimManager.setShakeListener(v, new AnimManager.AnimStatusListener() {
                @Override
                public void hasPlayEnd(boolean isSuccess) {
                    if (isSuccess) {
                        finishActivity();
                    }
                }
            });
            return;
        }
        // When the device is not live, this shows the reconnect prompt and the tap is ignored.
        if (!checkDeviceState()) {
            return;
        }
        // Selecting the left tab does nothing if it is already active. Otherwise it restyles both
        // tabs, hides the capacity and time rows that only the right mode uses, and stops a
        // running device.
        if (v == bind.layoutControllLeft) {
            if (controlBean.mode == 0) {
                return;
            }
            controlBean.mode = 0;
            bind.layoutControllLeft.setBackgroundColor(Color.parseColor("#ffffff"));
            bind.layoutControllLeftIv.setImageResource(R.drawable.aa_ic_83);
            bind.layoutControllLeftTv.setTextColor(Color.parseColor("#8A7ECF"));
            bind.layoutControllRight.setBackgroundColor(Color.parseColor("#F2F2F2"));
            bind.layoutControllRightIv.setImageResource(R.drawable.aa_ic_99);
            bind.layoutControllRightTv.setTextColor(Color.parseColor("#666666"));
            bind.layoutCapacity.setVisibility(View.GONE);
            bind.layoutTime.setVisibility(View.GONE);
            stopLeft();
        } else if (v == bind.layoutControllLeftSwift) {
            if (controlBean.mode == 1) {
                return;
            }
            // Toggles the run state from the last pushed workState: 1 sends 0, and anything else
            // sends 1. The left switch is ignored while the right tab is active.
            sendCommandWithWait("A0B2", () -> ble.sendB2_WorkState(deviceInfo.workState == 1 ? 0 : 1));
        } else if (v == bind.layoutControllRight) {
            if (controlBean.mode == 1) {
                return;
            }
            controlBean.mode = 1;
            bind.layoutControllLeft.setBackgroundColor(Color.parseColor("#F2F2F2"));
            bind.layoutControllLeftIv.setImageResource(R.drawable.aa_ic_83);
            bind.layoutControllLeftTv.setTextColor(Color.parseColor("#666666"));
            bind.layoutControllRight.setBackgroundColor(Color.parseColor("#ffffff"));
            bind.layoutControllRightIv.setImageResource(R.drawable.aa_ic_99);
            bind.layoutControllRightTv.setTextColor(Color.parseColor("#8A7ECF"));
            bind.layoutCapacity.setVisibility(View.VISIBLE);
            bind.layoutTime.setVisibility(View.VISIBLE);
            stopRight();
        } else if (v == bind.layoutControllRightSwift) {
            if (controlBean.mode == 0) {
                return;
            }
            // The right switch works only in mode 1 and toggles the run state the same way as the
            // left switch.
            sendCommandWithWait("A0B2", () -> ble.sendB2_WorkState(deviceInfo.workState == 1 ? 0 : 1));
        } else if (controlBean.hlSwift || controlBean.sySwift) { //只要两侧有工作就不能动
            getToast().showWindow("请先关闭设备运行");
            return;
        } else if (v == bind.layoutLightTvRed) {
            // Tapping the active light again sends 0 to turn it off. For example, with lightMode
            // 1, red sends 0, while blue sends 2 and switches colour.
            sendCommandWithWait("A0A1", () -> {
                if (deviceInfo.lightMode == 1) {
                    ble.sendA1_Light(0);
                } else {
                    ble.sendA1_Light(1);
                }
            });
        } else if (v == bind.layoutLightTvBlue) {
            sendCommandWithWait("A0A1", () -> {
                if (deviceInfo.lightMode == 2) {
                    ble.sendA1_Light(0);
                } else {
                    ble.sendA1_Light(2);
                }
            });
        } else if (v == bind.layoutLightTvFix) {
            sendCommandWithWait("A0A1", () -> {
                if (deviceInfo.lightMode == 3) {
                    ble.sendA1_Light(0);
                } else {
                    ble.sendA1_Light(3);
                }
            });
        } else if (v == bind.layoutLightTvOn || v == bind.layoutLightTvOFF) {

        } else if (v == bind.layoutMoveMinus) { //0-3
            // Motor level stays within 0 to 3 and is changed locally before sending. For example,
            // 2 becomes 1, and 1 is sent.
            if (deviceInfo.motorMode <= 0) {
                return;
            }
            deviceInfo.motorMode--;
            sendCommandWithWait("A0A4", () -> ble.sendA4_Motor(deviceInfo.motorMode));
        } else if (v == bind.layoutMoveAdd) { //0-3
            if (deviceInfo.motorMode >= 3) {
                return;
            }
            deviceInfo.motorMode++;
            sendCommandWithWait("A0A4", () -> ble.sendA4_Motor(deviceInfo.motorMode));

        } else if (v == bind.layoutEMSMinus) {
            // EMS level stays within 0 to 8, changed locally and sent the same way as the motor
            // level.
            if (deviceInfo.emsLevel <= 0) {
                return;
            }
            deviceInfo.emsLevel--;
            sendCommandWithWait("A0A2", () -> ble.sendA2_EMS(deviceInfo.emsLevel));

        } else if (v == bind.layoutEMSAdd) {
            if (deviceInfo.emsLevel >= 8) {
                return;
            }
            deviceInfo.emsLevel++;
            sendCommandWithWait("A0A2", () -> ble.sendA2_EMS(deviceInfo.emsLevel));
        } else if (v == bind.layoutCapacity1ML) {
            // Choosing a capacity also resets the time type: 1 ML sets type 0, 2 ML sets 1, and 5
            // ML sets 3. The pump command always carries light, EMS, capacity, time type and motor
            // level together.
            deviceInfo.pumpCapacity = 1;
            deviceInfo.pumpTimeType =0;//这里设置默认的时间30秒
            sendCommandWithWait("B000", () -> ble.sendBOA3_Pump(deviceInfo.lightMode, deviceInfo.emsLevel, deviceInfo.pumpCapacity, deviceInfo.pumpTimeType, deviceInfo.motorMode));

        } else if (v == bind.layoutCapacity2ML) {
            deviceInfo.pumpCapacity = 2;
            deviceInfo.pumpTimeType =1;//这里设置默认的时间60秒
            sendCommandWithWait("B000", () -> ble.sendBOA3_Pump(deviceInfo.lightMode, deviceInfo.emsLevel, deviceInfo.pumpCapacity, deviceInfo.pumpTimeType, deviceInfo.motorMode));

        } else if (v == bind.layoutCapacity5ML) {
            deviceInfo.pumpCapacity = 5;
            deviceInfo.pumpTimeType =3;//这里设置默认的时间150秒
            sendCommandWithWait("B000", () -> ble.sendBOA3_Pump(deviceInfo.lightMode, deviceInfo.emsLevel, deviceInfo.pumpCapacity, deviceInfo.pumpTimeType, deviceInfo.motorMode));

        } else if (v == bind.layoutTime30s) {
            // Time buttons keep the current capacity and set types 0 to 4 in button order (30, 60,
            // 120, 150, 300 s), the same order updatePumpModeUI uses to highlight them.
            deviceInfo.pumpTimeType = 0;
            sendCommandWithWait("B000", () -> ble.sendBOA3_Pump(deviceInfo.lightMode, deviceInfo.emsLevel, deviceInfo.pumpCapacity, deviceInfo.pumpTimeType, deviceInfo.motorMode));

        } else if (v == bind.layoutTime60s) {
            deviceInfo.pumpTimeType = 1;
            sendCommandWithWait("B000", () -> ble.sendBOA3_Pump(deviceInfo.lightMode, deviceInfo.emsLevel, deviceInfo.pumpCapacity, deviceInfo.pumpTimeType, deviceInfo.motorMode));

        } else if (v == bind.layoutTime120s) {
            deviceInfo.pumpTimeType = 2;
            sendCommandWithWait("B000", () -> ble.sendBOA3_Pump(deviceInfo.lightMode, deviceInfo.emsLevel, deviceInfo.pumpCapacity, deviceInfo.pumpTimeType, deviceInfo.motorMode));

        } else if (v == bind.layoutTime150s) {
            deviceInfo.pumpTimeType = 3;
            sendCommandWithWait("B000", () -> ble.sendBOA3_Pump(deviceInfo.lightMode, deviceInfo.emsLevel, deviceInfo.pumpCapacity, deviceInfo.pumpTimeType, deviceInfo.motorMode));

        } else if (v == bind.layoutTime300s) {
            deviceInfo.pumpTimeType = 4;
            sendCommandWithWait("B000", () -> ble.sendBOA3_Pump(deviceInfo.lightMode, deviceInfo.emsLevel, deviceInfo.pumpCapacity, deviceInfo.pumpTimeType, deviceInfo.motorMode));

        }


    }
    /**
     * Runs the ack timeout on the main thread so the loading and toast windows can be touched from
     * it.
     */
    private final Handler waitingHandler = new Handler(Looper.getMainLooper());
    /**
     * Set only after a command has been run, and cleared by onCommonAck or by the timeout task.
     */
    private boolean isWaitingResponse = false;

    /**
     * 通用蓝牙指令发送方法
     * @param cmd 指令字符串，(如A0B2）必须传
     * @param command 实际执行的逻辑（如 ble.sendB2_WorkState(...)）
     */
    private void sendCommandWithWait(String cmd, Runnable command) {
        if (isWaitingResponse) {
            return;
        }
        command.run();

        isWaitingResponse = true;
        getLoading().showWindow("");

        if (timeoutRunnable != null) {
            waitingHandler.removeCallbacks(timeoutRunnable);
        }

        timeoutRunnable = () -> {
            isWaitingResponse = false;
            getLoading().dismiss();
            getToast().showWindow("设备未响应，指令失败");
            Log.e(TAG, "Ack 超时 cmd=" + cmd);
        };

        waitingHandler.postDelayed(timeoutRunnable, TIMEOUT_MS);
    }

    /**
     * Sends the off command only when the device reports running, but always clears hlSwift and
     * resets the icon. The send goes through the single-flight gate, so it is dropped if another
     * command is still waiting.
     */
    private void stopLeft() {
        if (deviceInfo.workState == 1) {
            sendCommandWithWait("A0B2", () -> ble.sendB2_WorkState(deviceInfo.workState == 1 ? 0 : 1));

        }
        controlBean.hlSwift = false;
        bind.layoutControllLeftIv.setImageResource(R.drawable.aa_ic_83);
    }

    /**
     * Mirrors stopLeft for the right side, clearing sySwift instead.
     */
    private void stopRight() {
        if (deviceInfo.workState == 1) {
            sendCommandWithWait("A0B2", () -> ble.sendB2_WorkState(deviceInfo.workState == 1 ? 0 : 1));
        }
        controlBean.sySwift = false;
        bind.layoutControllRightIv.setImageResource(R.drawable.aa_ic_99);
    }

    /**
     * type 0 leaves the screen when nothing is found; type 1, used by the reconnect prompt, stays
     * on the screen.
     */
    private void search(int type) {
        // Without permissions, the method requests them and returns; onRequestPermissionsResult
        // re-enters with type 0 once they are granted.
        if (!BlePermissions.hasBlePermissions(this)) {
            BlePermissions.requestBlePermissions(this);
            return;
        }
        ble.startScan();
        findBleArray.clear(); // 清空旧数据
        getLoading().showWindow("正在查找设备...");
        // After a fixed 5 s the scan stops and the collected list is evaluated. If the activity
        // has been destroyed meanwhile, only the loading window is dismissed.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {

            getLoading().dismiss();
            // After onDestroy the scan is already stopped and the binding is null.
            if (bind == null) return;
            ble.stopScan();
            Log.d("BLE", "扫描已停止");

            if (findBleArray.isEmpty()) {
                getToast().showWindow(true, "未发现设备");
                if (type == 0) {
                    onClick(bind.ivBack);
                }
                return;
            }

            // The chooser receives the whole list, and its chosen index comes back through request
            // code 1020 in onActivityResult.
            Intent intent = new Intent(getActivity(), AAChooseBleActivity.class);
            intent.putParcelableArrayListExtra(
                    "Intent_Data",
                    findBleArray
            );
            startActivityForResult(intent, 1020);
        }, 5000L);
    }


    /**
     * Returns true only when deviceState is 1. Otherwise it shows a confirm window, built once and
     * reused on later calls; confirming starts a type-1 scan.
     */
    public boolean checkDeviceState() {
        if (deviceState == 1) {
            return true;
        }
        if (againConfirm == null) {
            againConfirm = new ConfirmWindow(getActivity());
            againConfirm.setItemClickListener(new ItemClickListener() {
                @Override
                public void item(Object data, int position, long type) {
                    againConfirm.dismiss();
                    if (type == HandleEnum.SURE.getType()) {
                        search(1);
                    }
                }
            });
        }
        againConfirm.showCommonWindow(null, "此设备已断开，需要查找设备吗？");
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // If granted, the scan restarts with type 0. If denied, a dialog offers the system
        // Bluetooth settings, or cancel leaves through the same back path as the back button.
        BlePermissions.handleResult(requestCode, grantResults, new BlePermissions.Callback() {
            @Override
            public void onGranted() {
                search(0);
            }

            @Override
            public void onDenied() {
                Toast.makeText(AANursingNursingActivity.this, "BLE 权限被拒绝", Toast.LENGTH_SHORT).show();
                new android.app.AlertDialog.Builder(AANursingNursingActivity.this)
                        .setTitle("开启蓝牙")
                        .setMessage("请开启蓝牙以使用相关功能。")
                        .setPositiveButton("去设置", (dialog, which) -> startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS)))
                        .setNegativeButton("取消", (dialog, which) -> onClick(bind.ivBack))
                        .show();
            }
        });
    }


    @Override
    public void onScanResult(ScanResult result) {

        // Results without a device are ignored, and address is read only after this check.
        if (result.getDevice() == null) {
            return;
        }

        String address = result.getDevice().getAddress();
        String name;
        // Without BLUETOOTH_CONNECT the name becomes a placeholder that matches none of the
        // prefixes below, so the device is dropped.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            name = "未知";
        } else {
            name = result.getDevice().getName(); // 设备名
        }
        // && binds tighter than ||, so this skips a result when the name is null or starts with
        // none of the three prefixes.
        if (name == null || !name.startsWith("KH-") && !name.startsWith("OR-2503")&&!name.startsWith("mate-02")) {
            return;
        }

        // Deduplicates by address and keeps the first result seen, so an address reported twice
        // appears once in the chooser.
        boolean exists = false;
        for (ScanResult r : findBleArray) {
            if (r.getDevice() != null) {
                if (address.equals(r.getDevice().getAddress())) {
                    exists = true;
                    break;
                }
            }
        }
        if (!exists) {
            findBleArray.add(result);
        }
    }

    /**
     * Starts the heartbeat. The loading window closes after a fixed 6 s whether or not a state has
     * been pushed.
     */
    @Override
    public void onConnected() {
        Toast.makeText(this, "已连接", Toast.LENGTH_SHORT).show();
        heartbeatTimer.start();
        getLoading().showWindow("正在获取设备信息");
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    getLoading().dismiss();
                }
                , 6000);
    }

    @Override
    public void onDisconnected(int status) {
        Toast.makeText(this, "已断开", Toast.LENGTH_SHORT).show();
        bindUIShow();
    }

    @Override
    public void onServicesReady() {

    }


    @Override
    public void onNotify(byte[] raw) {
        Log.d("BB-BLE::", "notify: " + Arrays.toString(raw));
    }


    @Override
    public void onStatePushed(StateInfo s) {
        Log.d(TAG, "state: " + s.toString());
        heartbeatTimer.reset();
        this.deviceInfo = s;
        controlBean.heart++;
        new Handler(Looper.getMainLooper()).post(() -> {
            updateUI();
            // 先停当心跳回是1的时候，第一次收到时
            if (controlBean.heart == 1) {
                stopLeft();
            }
        });
    }
    /**
     * Full opacity and enabled when deviceState is 1; half opacity and disabled otherwise.
     */
    private void  bindUIShow(){
        if (bind == null) {
            return;
        }
        if (deviceState ==1){
            bind.layoutBg .setAlpha(1f);
            bind.layoutBg .setEnabled(true);
        }else {
            bind.layoutBg .setAlpha(0.5f);
            bind.layoutBg .setEnabled(false);
        }

    }
    /**
     * The active mode decides which switch mirrors workState, and the other switch is forced off.
     * For example, mode 1 with workState 1 gives sySwift true and hlSwift false.
     */
    private void updateUI() {
        if (controlBean.mode == 0) {
            controlBean.sySwift = false;
            bind.layoutControllRightSwift.setImageResource(controlBean.sySwift ? R.drawable.aa_ic_82 : R.drawable.aa_ic_101);
            if (deviceInfo.workState == 0) {
                controlBean.hlSwift = false;
            } else {
                controlBean.hlSwift = true;
            }
            bind.layoutControllLeftSwift.setImageResource(controlBean.hlSwift ? R.drawable.aa_ic_82 : R.drawable.aa_ic_101);
        } else {
            controlBean.hlSwift = false;
            bind.layoutControllLeftSwift.setImageResource(controlBean.hlSwift ? R.drawable.aa_ic_82 : R.drawable.aa_ic_101);
            if (deviceInfo.workState == 0) {
                controlBean.sySwift = false;
            } else {
                controlBean.sySwift = true;
            }
            bind.layoutControllRightSwift.setImageResource(controlBean.sySwift ? R.drawable.aa_ic_82 : R.drawable.aa_ic_101);
        }

        updateBatteryUI(deviceInfo.battery);
        updateLightsUI(deviceInfo.lightMode);
        updateMoveUI(deviceInfo.motorMode);
        updateEMSUI(deviceInfo.emsLevel);
        updatePumpModeUI();
    }
    /**
     * Levels 1 to 5 map to 20 % steps of the icon; any other value, including 0 or negative, shows
     * the empty icon.
     */
    private void updateBatteryUI(int battery) {

        switch (battery) {
            case 5:
                bind.ivBattery.setImageResource(R.drawable.ic_battery_green_100);
                break;
            case 4:
                bind.ivBattery.setImageResource(R.drawable.ic_battery_green_80);
                break;
            case 3:
                bind.ivBattery.setImageResource(R.drawable.ic_battery_green_60);
                break;
            case 2:
                bind.ivBattery.setImageResource(R.drawable.ic_battery_green_40);
                break;
            case 1:
                bind.ivBattery.setImageResource(R.drawable.ic_battery_green_20);
                break;
            default:
                bind.ivBattery.setImageResource(R.drawable.ic_battery_green_0);
                break;
        }
    }
    /**
     * Resets every view to the unselected style, then highlights the target. It returns true only
     * when a target exists, which lets callers tell "none selected" apart.
     */
    private boolean updateViewsUI(TextView targetView, TextView... views) {
        for (TextView view : views) {
            view.setBackgroundColor(Color.parseColor("#F2F2F2"));
            view.setTextColor(Color.parseColor("#666666"));
        }
        if (targetView != null) {
            targetView.setBackgroundColor(Color.parseColor("#8A7ECF"));
            targetView.setTextColor(Color.parseColor("#FFFFFFFF"));
            return true;

        }
        return false;
    }
    /**
     * lightMode 1 to 3 selects red, blue or fix. Any other value selects nothing, so the Off label
     * and the off icon show.
     */
    private void updateLightsUI(int lightMode) {
        TextView red = findViewById(R.id.layout_light_tv_red);
        TextView blue = findViewById(R.id.layout_light_tv_blue);
        TextView fix = findViewById(R.id.layout_light_tv_fix);

        TextView[] views = {red, blue, fix};

        TextView targetView = null;
        switch (lightMode) {
            case 1:
                targetView = red;
                break;
            case 2:
                targetView = blue;
                break;
            case 3:
                targetView = fix;
                break;
            default:
                break;
        }

        if (updateViewsUI(targetView, views)) {
            bind.layoutLightTvOn.setVisibility(View.VISIBLE);
            bind.layoutLightTvOFF.setVisibility(View.GONE);
            bind.layoutLightIv.setImageResource(R.drawable.aa_ic_85);
        } else {
            bind.layoutLightTvOn.setVisibility(View.GONE);
            bind.layoutLightTvOFF.setVisibility(View.VISIBLE);
            bind.layoutLightIv.setImageResource(R.drawable.aa_ic_84);
        }


        // Which time slots show their 0 view depends on capacity: with 1, the 30 and 60 slots;
        // with 2, the 60 and 120 slots; with any other value, including 5, the 150 and 300 slots.
        // Every other slot shows its 5 view.
        if (deviceInfo.pumpCapacity == 1) {
            bind.layoutTime30s0.setVisibility(View.VISIBLE);
            bind.layoutTime30s5.setVisibility(View.GONE);
            bind.layoutTime60s0.setVisibility(View.VISIBLE);
            bind.layoutTime60s5.setVisibility(View.GONE);
            bind.layoutTime120s0.setVisibility(View.GONE);
            bind.layoutTime120s5.setVisibility(View.VISIBLE);
            bind.layoutTime150s0.setVisibility(View.GONE);
            bind.layoutTime150s5.setVisibility(View.VISIBLE);
            bind.layoutTime300s0.setVisibility(View.GONE);
            bind.layoutTime300s5.setVisibility(View.VISIBLE);

        } else if (deviceInfo.pumpCapacity == 2) {
            bind.layoutTime30s0.setVisibility(View.GONE);
            bind.layoutTime30s5.setVisibility(View.VISIBLE);
            bind.layoutTime60s0.setVisibility(View.VISIBLE);
            bind.layoutTime60s5.setVisibility(View.GONE);
            bind.layoutTime120s0.setVisibility(View.VISIBLE);
            bind.layoutTime120s5.setVisibility(View.GONE);
            bind.layoutTime150s0.setVisibility(View.GONE);
            bind.layoutTime150s5.setVisibility(View.VISIBLE);
            bind.layoutTime300s0.setVisibility(View.GONE);
            bind.layoutTime300s5.setVisibility(View.VISIBLE);

        } else {
            bind.layoutTime30s0.setVisibility(View.GONE);
            bind.layoutTime30s5.setVisibility(View.VISIBLE);
            bind.layoutTime60s0.setVisibility(View.GONE);
            bind.layoutTime60s5.setVisibility(View.VISIBLE);
            bind.layoutTime120s0.setVisibility(View.GONE);
            bind.layoutTime120s5.setVisibility(View.VISIBLE);

            bind.layoutTime150s0.setVisibility(View.VISIBLE);
            bind.layoutTime150s5.setVisibility(View.GONE);
            bind.layoutTime300s0.setVisibility(View.VISIBLE);
            bind.layoutTime300s5.setVisibility(View.GONE);

        }


    }

    /**
     * Clamps to 0 to 3. Levels 1, 2 and 3 map to progress 33, 66 and 100; 0 shows the plain label
     * and icon.
     */
    private void updateMoveUI(int motorMode) {
        if (motorMode > 3) {
            motorMode = 3;
        }
        if (motorMode < 0) {
            motorMode = 0;
        }

        if (motorMode == 0) {
            bind.layoutMoveTv.setText("档位");
            bind.layoutMoveBar.setProgress(0);
            bind.layoutMoveIv.setImageResource(R.drawable.aa_ic_86);

        } else {
            if (motorMode == 1) {
                bind.layoutMoveBar.setProgress(33);
            } else if (motorMode == 2) {
                bind.layoutMoveBar.setProgress(66);
            } else {
                bind.layoutMoveBar.setProgress(100);

            }
            bind.layoutMoveIv.setImageResource(R.drawable.aa_ic_87);
            bind.layoutMoveTv.setText("档位:" + motorMode);

        }
    }

    /**
     * Clamps to 0 to 8, and progress is level divided by 8 times 100, truncated. For example,
     * level 3 gives 37.5, which becomes 37.
     */
    private void updateEMSUI(int emsMode) {
        if (emsMode > 8) {
            emsMode = 8;
        }
        if (emsMode < 0) {
            emsMode = 0;
        }

        if (emsMode == 0) {
            bind.layoutEMSTv.setText("档位");
            bind.layoutEMSBar.setProgress(0);
            bind.layoutEMSIv.setImageResource(R.drawable.aa_ic_88);
        } else {
            bind.layoutEMSBar.setProgress((int) (emsMode / 8.0 * 100));
            bind.layoutEMSIv.setImageResource(R.drawable.aa_ic_89);
            bind.layoutEMSTv.setText("档位:" + emsMode);
        }
    }

    /**
     * Highlights the capacity for values 1, 2 or 5 and the time slot for types 0 to 4; any other
     * value leaves that group unselected.
     */
    private void updatePumpModeUI() {
        int mode = deviceInfo.pumpMode;
        int timeType = deviceInfo.pumpTimeType;
        int pumpTime = deviceInfo.pumpTime;
        int capacity = deviceInfo.pumpCapacity;


        TextView one = findViewById(R.id.layout_capacity_1ML);
        TextView two = findViewById(R.id.layout_capacity_2ML);
        TextView five = findViewById(R.id.layout_capacity_5ML);

        TextView[] views1 = {one, two, five};

        TextView targetView1 = null;
        switch (capacity) {
            case 1:
                targetView1 = one;
                break;
            case 2:
                targetView1 = two;
                break;
            case 5:
                targetView1 = five;
                break;
            default:
                break;
        }

        updateViewsUI(targetView1, views1);


        TextView time30 = findViewById(R.id.layout_time_30s);
        TextView time60 = findViewById(R.id.layout_time_60s);
        TextView time120 = findViewById(R.id.layout_time_120s);
        TextView time150 = findViewById(R.id.layout_time_150s);
        TextView time300 = findViewById(R.id.layout_time_300s);
        TextView[] views2 = {time30, time60, time120, time150, time300};

        TextView targetView2 = null;
        switch (timeType) {
            case 0:
                targetView2 = time30;
                break;
            case 1:
                targetView2 = time60;
                break;
            case 2:
                targetView2 = time120;
                break;
            case 3:
                targetView2 = time150;
                break;
            case 4:
                targetView2 = time300;
                break;
            default:
                break;
        }

        updateViewsUI(targetView2, views2);

    }

    @Override
    public void onA5FirmwareInfo(long ver, long proto, long deviceId) {
        Log.d("B-BLE::", "fw=" + ver + " proto=" + proto + " deviceId=" + deviceId);

    }

    /**
     * Any ack closes the current wait, whichever command it answers: the timeout is cancelled and
     * the flag cleared at once. The toast and, on success, the redraw from deviceInfo are posted
     * to the main looper.
     */
    @Override
    public void onCommonAck(String ack, boolean success) {
        if (timeoutRunnable != null) {
            waitingHandler.removeCallbacks(timeoutRunnable);
        }
        isWaitingResponse = false;
        new Handler(Looper.getMainLooper()).postDelayed(()->{

            if (success) {
                getToast().showWindow("指令执行成功");
                updateUI();
            } else {
                getToast().showWindow("指令执行失败");
            }
        }, 0);
        Log.d("B-BLE::", "Ack cmd=" + ack + "  success=" + success);

    }

    /**
     * Only logs the result; the wait opened by sendCommandWithWait is closed only by onCommonAck.
     */
    @Override
    public void onB2Ack(boolean ok) {
        Log.d(TAG, "B2 ack=" + ok);

    }

    @Override
    public void onProtocolError(String msg) {
        Log.w(TAG, "protocol error: " + msg);
    }


}
