/*
 * Singleton that drives one BLE peripheral: it scans, connects, sets up the GATT link, and
 * exchanges short framed commands with the device. A connection moves through callbacks in a fixed
 * order. Connecting opens GATT, the connected state requests the MTU, the MTU reply starts service
 * discovery, discovery looks up the write and notify characteristics, and enabling notify ends in
 * onServicesReady. Send methods need writeChar, so until discovery succeeds they only log and
 * return. Frames are head, length, device id, command id, message id, data and a check byte. The
 * command/message pair of an accepted write is kept in LAST_COMMAND, so the next notification
 * carrying that pair is reported as its acknowledgement.
 */
package com.activity.main.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.Nullable;

import com.activity.main.ble.lib.BinaryUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class BLEManager {

    public static final String TAG = "B-BLE::";


    /**
     * Created lazily by getInstance and cleared by release, so a later getInstance builds a fresh
     * manager with new adapter and scanner lookups.
     */
    private static BLEManager sInstance;                  // 单例
    private final Context appCtx;                         // 仅保存 ApplicationContext，避免内存泄漏
    private final Handler mainHandler = new Handler(Looper.getMainLooper()); // 回调转主线程

    // BLE 基础对象
    private BluetoothAdapter btAdapter;                   // 蓝牙适配器
    private BluetoothLeScanner btScanner;                 // 低功耗扫描器
    private boolean isScanning = false;                   // 是否正在扫描

    // 连接状态相关
    public  boolean isConnected = false;        // 是否已连接
    /**
     * Set by the scan callback once a result passes the name filter and reset by each startScan,
     * so it tells whether the current scan has reported anything.
     */
    public boolean isScanSomeDevice = false;                       //  是否扫描到设备
    // ====== 协议常量 ======
    public static final byte FRAME_HEAD = (byte) 0x02;

    /**
     * 数字 0 占位符 不能来回去改
     */
    public static int sDefaultHeadIdx = 0;

    /**
     * Write and notify characteristics are looked up inside SERVICE_UUID during
     * onServicesDiscovered; CCCD_UUID is the descriptor written to switch notifications on at the
     * device.
     */
    public static final UUID WRITE_UUID  = UUID.fromString("0000fee2-0000-1000-8000-00805f9b34fb"); // FEE2
    public static final UUID NOTIFY_UUID = UUID.fromString("0000fee4-0000-1000-8000-00805f9b34fb"); // FEE4
    public static final UUID SERVICE_UUID = UUID.fromString("0000fee0-0000-1000-8000-00805f9b34fb"); // FEE0
    public static final UUID CCCD_UUID   = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"); // 开启 Notify

    // 设备ID 0x2503
    public static final byte[] DEVICE_ID_2503_BLE = {0x25, 0x03};

    // 蓝牙命令
    public static final byte CMD_03 = 0x03;
    public static final byte CMD_00 = 0x00;
    public static final byte CMD_01 = 0x01;
    public static final byte CMD_02 = 0x02;
    public static final byte CMD_A0 = (byte) 0xA0;
    public static final byte CMD_B0 = (byte) 0xB0;
    public static final byte CMD_C0 = (byte) 0xC0;
    public static final byte CMD_04 = (byte) 0x04;
    public static final byte CMD_FF = (byte) 0xFF;
    public static final byte CMD_A5 = (byte) 0xA5;
    public static final byte MSG_A5 = (byte) 0xA5;
    public static final byte MSG_A1 = (byte) 0xA1;
    public static final byte MSG_A2 = (byte) 0xA2;
    public static final byte MSG_A3 = (byte) 0xA3;
    public static final byte MSG_A4 = (byte) 0xA4;
    public static final byte MSG_A6 = (byte) 0xA6;
    public static final byte MSG_B1 = (byte) 0xB1;
    public static final byte MSG_B2 = (byte) 0xB2;

    /**
     * Values accepted by isSupportCommand; it holds both command and message constants, so 0xA2
     * counts as supported.
     */
    private static final byte[] COMMAND_ID_ARRAY = {CMD_A0, CMD_04, MSG_A2, CMD_C0};

    /**
     * Linear match over COMMAND_ID_ARRAY: 0xC0 returns true, 0xB0 returns false.
     */
    public static boolean isSupportCommand(byte cmd) {
        for (byte _cmd : COMMAND_ID_ARRAY) {
            if (_cmd == cmd) {
                return true;
            }
        }
        return false;
    }

    // 蓝牙扫描回调
    private final ScanCallback scanCallback = new ScanCallback() {
        // A result is dropped when the filter is set and the device has no advertised name or a
        // name without the keyword; a null filter passes every result. The listener gets the raw
        // ScanResult directly, not through post.
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // 如果外部设置了名字过滤，就只回调匹配的设备
            if (nameFilterContains != null && result.getDevice() != null) {
                String name = result.getDevice().getName();
                if (name == null || !name.contains(nameFilterContains)) {
                    return;
                }
            }
            isScanSomeDevice = true;
            BLEManager.Listener l = listenerRef.get();
            if (l != null) l.onScanResult(result);
        }

        // Clearing the flag lets a later startScan try again, since startScan returns early while
        // isScanning is set.
        @Override
        public void onScanFailed(int errorCode) {
            Log.w(TAG, "Scan failed: " + errorCode);
            isScanning = false;
        }
    };

    // GATT 状态回调
    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        // Connected and disconnected events reach the listener through post, so they arrive on the
        // main thread; the MTU request here is the first step of setup.
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                isConnected = true;
                // 连接成功回调
                post(() -> {
                    BLEManager.Listener l = listenerRef.get();
                    if (l != null) l.onConnected();
                });
                // 请求 MTU，在 onMtuChanged 回调中发现服务
                g.requestMtu(REQUESTED_MTU);
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Clearing the characteristics makes every send method refuse to write until a new
                // discovery has run.
                isConnected = false;
                writeChar = null;
                notifyChar = null;
                // 通知连接断开
                post(() -> {
                    BLEManager.Listener l = listenerRef.get();
                    if (l != null) l.onDisconnected(status);
                });
                // Close failures are swallowed so the disconnect handling still completes.
                try {
                    g.close();
                } catch (Exception ignored) {
                }
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            // 无论成功失败都继续发现服务
            gatt.discoverServices();
        }

        // If any of the three checks fails, setup stops and onServicesReady never fires for this
        // connection; protocolError calls the listener on this callback thread.
        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                protocolError("Services discovery failed: " + status);
                return;
            }

            BluetoothGattService svc = g.getService(SERVICE_UUID);
            if (svc == null) {
                protocolError("Service not found: " + SERVICE_UUID);
                return;
            }

            writeChar = svc.getCharacteristic(WRITE_UUID);
            notifyChar = svc.getCharacteristic(NOTIFY_UUID);

            if (writeChar == null || notifyChar == null) {
                protocolError("Characteristics missing");
                return;
            }

            // Notify 使能
            enableNotify(g, notifyChar);
        }

        // Any write to a CCCD descriptor signals readiness and its status is not inspected, so
        // onServicesReady is reported even when status is not success.
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            if (CCCD_UUID.equals(descriptor.getUuid())) {
                post(() -> {
                    Listener l = listenerRef.get();
                    if (l != null) l.onServicesReady();
                });
            }
        }

        // The payload is read from the characteristic object itself inside
        // characteristicChangedHandle.
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            characteristicChangedHandle(characteristic);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // 一般写无须回调处理
        }

    };

    /**
     * Double-checked locking; only the application context is kept, so passing an Activity does
     * not tie the singleton to it. While an instance exists, later ctx arguments are ignored.
     */
    public static BLEManager getInstance(Context ctx) {
        if (sInstance == null) {
            synchronized (BLEManager.class) {
                if (sInstance == null) {
                    sInstance = new BLEManager(ctx.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    /**
     * After release, the next getInstance creates a new manager; the last-device address stays in
     * preferences, so tryReconnect on the new instance can still use it.
     */
    public void release() {
        try {
            stopScan();
        } catch (Exception ignored) {
            // Bluetooth is already off, and the scan ended with it.
            isScanning = false;
        }
        //----------------  清空state变量 start ----------------
        try {
            if (gatt != null) {
                gatt.disconnect();
                gatt.close();
            }
        } catch (Exception ignored) {
        }
        gatt = null;
        writeChar = null;
        notifyChar = null;
        sInstance = null;
        //----------------  清空state变量 end ----------------
    }


    /**
     * Adapter and scanner are looked up once here; getBluetoothLeScanner gives null while
     * Bluetooth is off, and then startScan returns without effect for this instance's lifetime.
     */
    private BLEManager(Context ctx) {
        appCtx = ctx;
        // 初始化蓝牙适配器/扫描器
        BluetoothManager bm = (BluetoothManager) ctx.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bm != null) {
            btAdapter = bm.getAdapter();
            if (btAdapter != null) {
                btScanner = btAdapter.getBluetoothLeScanner();
            }
        }
    }

    /**
     * 设置为空时不进行通知 setListener(null)
     *
     * @param l
     */
    public void setListener(@Nullable Listener l) {
        // Only a weak reference is held, so the caller must keep its own strong reference; once
        // the listener is collected every callback is skipped.
        this.listenerRef = new WeakReference<>(l);
    }

    /**
     * 设置产品ID（取低 16 位）
     */
    public void setProductId(int productId) {
        // Keeps the low 16 bits, e.g. 0x12345 becomes 0x2345.
        this.productId = productId & 0xFFFF;
    }

    /**
     * 设置名称过滤关键字：null 表示不过滤；例如 "Ac_Base"
     */
    public void setNameFilterContains(String keyword) {
        // Matched in the scan callback as a case-sensitive substring test on the advertised device
        // name.
        this.nameFilterContains = keyword;
    }

    // GATT 连接及特征
    private BluetoothGatt gatt;
    /**
     * Assigned during service discovery and cleared on disconnect and release; every send method
     * checks writeChar before writing.
     */
    private BluetoothGattCharacteristic writeChar;
    private BluetoothGattCharacteristic notifyChar;
    private int productId = 0x0001;
    private String nameFilterContains = null;
    private static final String PREF_NAME = "ble_prefs";
    private static final String KEY_LAST_DEVICE = "last_device";
    /**
     * Requested right after connecting; the MTU the device grants is not stored.
     */
    private static final int REQUESTED_MTU = 185;
    /**
     * Four hex characters of the last accepted command and message bytes, e.g. "A0A1"; empty means
     * no reply is awaited. Each accepted send replaces it, so only the most recent command can be
     * acknowledged.
     */
    private String LAST_COMMAND = "";

    /**
     * Starts out holding null, so events before setListener are dropped.
     */
    private WeakReference<Listener> listenerRef = new WeakReference<>(null);

    // --- 回调接口 ---
    public interface Listener {
        void onScanResult(ScanResult result);

        void onConnected();

        void onDisconnected(int status);

        void onServicesReady();

        void onNotify(byte[] value);

        void onProtocolError(String msg);

        /**
         * cmdTag is the pending LAST_COMMAND string such as "A0A1"; success comes from parseAck.
         */
        void onCommonAck(String cmdTag, boolean success);

        void onStatePushed(StateInfo dto);

        void onB2Ack(boolean ok);

        void onA5FirmwareInfo(long firmwareVer, long hardwareVer, long boxType);
    }

    // -------------------- 公共操作 --------------------
    public void startScan() {
        // Returns without effect when there is no scanner, a scan is already running, or the
        // adapter is off.
        if (btScanner == null || isScanning) return;
        if (!ensureBtEnabled()) return;

        isScanning = true;
        isScanSomeDevice = false;
        // 可加 Scan Filter 只匹配厂商数据/Service UUID，提升效率
        List<ScanFilter> filters = new ArrayList<>();
        // An empty filter list reports every advertiser; name filtering happens in the scan
        // callback instead.
        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();
        btScanner.startScan(filters, settings, scanCallback);
    }

    public void stopScan() {
        if (btScanner == null || !isScanning) return;
        btScanner.stopScan(scanCallback);
        isScanning = false;
    }

    /**
     * Stops scanning, tears down any previous GATT, stores the address for tryReconnect, then
     * opens a direct connection (autoConnect false). The new GATT is kept at once, before the
     * connected callback arrives.
     */
    public void connect(BluetoothDevice device) {
        if (device == null) return;
        stopScan();
        if (gatt != null) {
            try {
                gatt.disconnect();
            } catch (Exception ignored) {
            }
            try {
                gatt.close();
            } catch (Exception ignored) {
            }
            gatt = null;
        }
        // 记住设备
        appCtx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit().putString(KEY_LAST_DEVICE, device.getAddress()).apply();

        gatt = device.connectGatt(appCtx, false, gattCallback);
    }

    public void disconnect() {
        if (gatt != null) {
            gatt.disconnect(); // 成功后在 onConnectionStateChange 中 close
        }
    }


    /**
     * setCharacteristicNotification only enables delivery on the phone side; the descriptor write
     * is what asks the device to send notifications.
     */
    private void enableNotify(BluetoothGatt g, BluetoothGattCharacteristic ch) {
        g.setCharacteristicNotification(ch, true);
        BluetoothGattDescriptor cccd = ch.getDescriptor(CCCD_UUID);
        if (cccd != null) {
            cccd.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            g.writeDescriptor(cccd); // 成功后在 onDescriptorWrite 回调
        } else {
            // 没有 CCCD 时直接标记就绪
            post(() -> {
                Listener l = listenerRef.get();
                if (l != null) l.onServicesReady();
            });
        }
    }

    // ================ 小工具 ================
    private void post(Runnable r) {
        // Runs r on the main looper.
        mainHandler.post(r);
    }

    /**
     * Unlike connection events, protocol errors are delivered on the calling thread, not posted.
     */
    private void protocolError(String msg) {
        Log.w(TAG, msg);
        Listener l = listenerRef.get();
        if (l != null) l.onProtocolError(msg);
    }

    /**
     * Used by startScan; false when there is no adapter or it is switched off.
     */
    private boolean ensureBtEnabled() {
        if (btAdapter == null) return false;
        if (!btAdapter.isEnabled()) {
            Log.w(TAG, "Bluetooth is disabled");
            return false;
        }
        return true;
    }

    // 0xA0 0xA1，数据 0x02
    public void sendFrame() {
        // Sends 02 08 25 03 A0 A1 02 00 through sendLightCommand, which does not record
        // LAST_COMMAND, so no onCommonAck is tied to this frame.
        sendLightCommand(gatt, writeChar, (byte) 0x02);
    }

    private void sendLightCommand(BluetoothGatt g, BluetoothGattCharacteristic ch, byte cmd) {
        if (g == null || ch == null) {
            Log.e(TAG, "Gatt or writeChar is null");
            return;
        }
        try {

            // -------- 数据部分 --------
            byte[] data = new byte[]{cmd};

            // -------- 总长度 --------
            int totalLen = 1 + 1 + 2 + 1 + 1 + data.length + 1 ;
            int offset = 0;
            // Eight bytes: head, length, two id bytes, command, message, one data byte and the
            // check byte.
            byte[] frame = new byte[totalLen];

            frame[offset] = FRAME_HEAD; offset++;                // 帧头
            frame[offset] = (byte) totalLen; offset++;          // 总长度

            frame[offset] = DEVICE_ID_2503_BLE[0]; offset++;    // 设备号前2
            frame[offset] = DEVICE_ID_2503_BLE[1]; offset++;    // 设备号后2
            frame[offset] = CMD_A0; offset++;                    // 命令ID
            frame[offset] = MSG_A1; offset++;                    // 维护集合ID

            for (int j = 0; j < data.length; j++) {
                frame[offset] = data[j];
                offset++;
            }
            frame[offset] = (byte) 0x00; offset++;               // CRC（暂0）


            ch.setValue(frame);
            boolean ok = g.writeCharacteristic(ch);
            Log.d(TAG, "sendLightCommand: " + Arrays.toString(frame) + " success=" + ok);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the fixed frame 02 08 25 03 A0 A1 01 00; like sendFrame, it leaves LAST_COMMAND
     * unchanged.
     */
    public void sendTest() {
        sendRawSample(gatt, writeChar);
    }

    private void sendRawSample(BluetoothGatt g, BluetoothGattCharacteristic ch) {
        if (g == null || ch == null) {
            Log.e(TAG, "Gatt or writeChar is null");
            return;
        }

        // 原始命令：0x02 0x08 0x25 0x03 0xA0 0xA1 0x01 0x00
        byte[] frame = new byte[] {
                FRAME_HEAD,                 // 帧头
                (byte)0x08,                 // 总长度 = 8
                DEVICE_ID_2503_BLE[0], DEVICE_ID_2503_BLE[1], // DEVICE_ID
                CMD_A0,                     // 命令ID
                MSG_A1,                     // 维护集合ID
                (byte)0x01,                 // 数据：一键灯开
                (byte)0x00                  // CRC（暂写0）
        };

        ch.setValue(frame);
        boolean ok = g.writeCharacteristic(ch);
        Log.d(TAG, "sendLightCommand: " + Arrays.toString(frame) + " success=" + ok);
    }

    // 1. 灯主控 A1   0x01 灯开 0x02 灯关 0x03 复位 0x04 TW 0x05 黄蓝混光灯；
    public void sendA1_Light(int a1) {
        // Masked to one byte, e.g. a1 = 0x102 is sent as 0x02.
        sendCommand(CMD_A0, MSG_A1, (byte) (a1 & 0xFF));
    }

    // 2. EMS A2 数据帧：   0x00 无动作；0x01 EMS开 ；
    public void sendA2_EMS(int a2) {
        sendCommand(CMD_A0, MSG_A2, (byte) (a2 & 0xFF));
    }

    // 3. 泵 A3 数据帧：  高4位 泵模式（0x00-0x0F）；低4位 档位
    public void sendA3_Pump(int mode, int level) {
        // Mode goes in the high nibble and level in the low one: mode 2, level 5 gives 0x25;
        // values above 15 keep only their low 4 bits.
        int val = ((mode & 0x0F) << 4) | (level & 0x0F);
        sendCommand(CMD_A0, MSG_A3, (byte) val);
    }

    /**
     * The ten-byte payload goes through the array sendCommand, giving a 15-byte frame with check
     * byte 15 % 4 = 3 and pending tag "B000". Here mode4 fills the low nibble and level4 the high
     * one: mode 2, level 5 gives 0x52.
     */
    public void sendBOA3_Pump(int modeState,int levelState,int mode4,int level4,int timeMinute) {
        byte[] payload = new byte[] {
                CMD_B0,
                (byte) 0x00,
                MSG_A1,
                (byte)(modeState & 0xFF),
                MSG_A2,
                (byte)(levelState & 0xFF),
                MSG_A3,
                (byte)((mode4 & 0x0F) | ((level4 & 0x0F) << 4)), // 泵模式/档位
                MSG_A4,
                (byte)(timeMinute & 0xFF),
        };
        // 发送命令
        sendCommand(payload);
    }

    // 4. 电机 A4 数据帧：   00无动作，0x01-方向1,  0x02-方向2；，0x03-方向3，0x04-方向4，0x05-方向5
    public void sendA4_Motor(int a4) {
        sendCommand(CMD_A0, MSG_A4, (byte) (a4 & 0xFF));
    }


    // 5. 查询固件信息 MSG_ID = 0xA5
    public void sendA5_QueryFirmwareInfo() {
        // The data byte 0 only fills the fixed frame; the reply is matched by the tag "A0A5".
        sendCommand(CMD_A0,  MSG_A5, (byte) 0x00);
    }

    // 6. 设备关机 CMD_ID=0xB0
    public void sendB1_PowerOff() {
        // Pending tag "B0B1", whereas sendB1_DeviceClose uses "A0B1".
        sendCommand(CMD_B0,  MSG_B1, (byte) 0x00);
    }

    public void sendB2_WorkState(int workFlag) {
        sendCommand(CMD_A0, MSG_B2, (byte) (workFlag & 0xFF));
    }

    // 设备关机 CMD_ID=0xA0
    public void sendB1_DeviceClose() {
        sendCommand(CMD_A0, MSG_B1, (byte) 0x00);
    }


    // 处理设备通知数据
    private synchronized void characteristicChangedHandle(BluetoothGattCharacteristic characteristic) {

        // Synchronized so notifications are handled one at a time. Byte 4 is the command id slot
        // of a frame: 0xC0 is a pushed state, and anything else is checked as an acknowledgement.
        byte[] value = characteristic.getValue();
        // 收到的数据包 小于 5长度时，排除越界崩溃
        if (value == null || value.length < 5)  {
            Log.d(TAG, "characteristicChangedHandle() value is invalid ");
            return;
        }
        String strValue = BinaryUtils.bytes2HexString(value);
        byte msgId = value[4];
        Log.d(TAG, "characteristicChangedHandle() strValue = " + strValue + " msgId = : " + msgId);

        switch (msgId) {
            // State frames are parsed by StateInfo.info and dropped when it returns null; they
            // never touch LAST_COMMAND.
            case CMD_C0: {
                StateInfo dto = StateInfo.info(value);
                Listener l = listenerRef.get();
                if (dto != null && l != null)  l.onStatePushed(dto);
            }
            break;
            // Example: after sendA1_Light, a reply with A0 A1 at bytes 4 and 5 and 01 at byte 6
            // gives tag "A0A1", which matches. The listener gets ("A0A1", true) on this thread,
            // and the tag is cleared so a repeated reply is ignored. Replies that don't match
            // produce no callback.
            default: {
                // 其它通用命令确认：与上一次发送的命令匹配
                final String lastTag = getCommandFromResponse(value);
                if (LAST_COMMAND.equals(lastTag)) {
                    boolean ok = parseAck(value);
                    // 发送指令回调处理
                    Listener l = listenerRef.get();
                    if (l != null) l.onCommonAck(LAST_COMMAND, ok);
                    LAST_COMMAND = "";
                }
            } break;
        }

    }

    // 解析 ack：value[6] == 0x01
    // 返回：    true=OK；false = ERR
    public boolean parseAck(byte[] value) {
       // Replies shorter than seven bytes count as failure.
       if (value == null || value.length < 7) return false;
       return value[6] == 0x01;
    }

    // 从应答中取 CMD_ID + MSG_ID
    public String getCommandFromResponse(byte[] value) {
        // %02X on a Byte prints the two hex digits of its unsigned value, so 0xA0 becomes "A0",
        // the same form sendCommand stores.
        if (value == null || value.length < 6) return "";
        byte cmdId = value[4];
        byte msgId = value[5];
        return String.format("%02X%02X", cmdId, msgId);
    }

    /**
     * 通用发送命令方法 (CMD_ID, MSG_ID, DATA)
     */
    public void sendCommand(byte cmdId, byte msgId, byte data) {

        if (gatt == null || writeChar == null) {
            Log.e(TAG, "Gatt or writeChar is null");
            return;
        }

        try {
            // Always eight bytes, so the length byte is the constant 0x08 and the check byte stays
            // 0, unlike the array overload, which writes length % 4.
            byte[] fullFrame = {
                    FRAME_HEAD,               // 帧头
                    (byte) 0x08,              // 总长度（固定）
                    DEVICE_ID_2503_BLE[0],
                    DEVICE_ID_2503_BLE[1],
                    cmdId,
                    msgId,
                    data,
                    (byte) 0x00               // 校验（暂固定 00）
            };
            fullFrame[fullFrame.length - 1] = (byte) 0x00;  // CRC
            writeChar.setValue(fullFrame);
            boolean ok = gatt.writeCharacteristic(writeChar);
            // The tag is stored only when the stack accepts the write; a refused write leaves the
            // previous pending tag in place.
            if (ok) {
                LAST_COMMAND =  String.format("%02X%02X", cmdId, msgId);
            }
            // DEVICE_ID_2503_BLE + 命令ID + 维护集合ID +data;
            Log.d(TAG, "sendCommand: " + Arrays.toString(fullFrame) + " success=" + ok);
        } catch (Exception t) {
            Log.e(TAG, "sendCommand error", t);
        }
    }


    /**
     * 通用发送命令方法 (CMD_ID, MSG_ID, DATA[])
     */
    public void sendCommand(byte[] sendData) {
        if (gatt == null || writeChar == null) {
            Log.e(TAG, "Gatt or writeChar is null");
            return;
        }

        // Needs at least command, message and one data byte.
        if (sendData == null || sendData.length < 3) {
            Log.e(TAG, "sendCommand: data length < 3");
            return;
        }

        try {

            // -------- 数据部分 --------
            byte[] data = sendData;

            // -------- 总长度 --------
            byte totalLen = (byte) (1 + 1 + 2 + data.length + 1);
            // Length is 5 plus the payload: head, length, two id bytes, payload, check byte. A
            // payload over 122 bytes pushes the byte past 127 so it turns negative; allocation
            // then throws and the catch logs it.
            int offset = 0;
            byte[] frame = new byte[totalLen];

            frame[offset] = FRAME_HEAD; offset++;
            frame[offset] = totalLen; offset++;          // 总长度

            frame[offset] = DEVICE_ID_2503_BLE[0]; offset++;
            frame[offset] = DEVICE_ID_2503_BLE[1]; offset++;

            for (int j = 0; j < data.length; j++) {
                frame[offset] = data[j];
                offset++;
            }
            // A 3-byte payload gives length 8 and check 0; a 10-byte payload gives 15 and check 3.
            frame[offset] = (byte) (totalLen % 4); offset++;   // 校验：总长度除以4取余
            writeChar.setValue(frame);
            boolean ok = gatt.writeCharacteristic(writeChar);

            // The tag comes from the first two payload bytes, e.g. B0 00 gives "B000".
            if (ok && sendData.length >= 2) {
                LAST_COMMAND =  String.format("%02X%02X", sendData[0], sendData[1]);
            }
            Log.d(TAG, "sendCommand: " + Arrays.toString(frame) + " success=" + ok);

        } catch (Exception t) {
            Log.e(TAG, "sendCommand error", t);
        }
    }


    /** 用上次连接的设备地址重新连接 */
    public void tryReconnect() {
        // The address is written by connect; it is null if no device was ever connected.
        String addr = appCtx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getString(KEY_LAST_DEVICE, null);
        if (addr == null) return;
        // Uses the default adapter rather than btAdapter and returns quietly while Bluetooth is
        // off.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) return;
        // getRemoteDevice does not scan; connect then attempts a direct link to the stored
        // address.
        BluetoothDevice device = adapter.getRemoteDevice(addr);
        if (device != null) {
            connect(device);
        }
    }



}
