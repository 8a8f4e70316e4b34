// Stand-in for the BLE nursing device (not the real device), for tests: it advertises, connects and answers through
// Robolectric's Bluetooth shadows in the frames of com.activity.main.ble.BLEManager.
package devices;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.*;
import android.bluetooth.le.*;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * Advertises its name and the FEE0 service to the running LE scans twice a second. Its GATT has FEE0 with FEE2
 * (write) and FEE4 (notify, CCCD 2902), MTU up to 185. A frame written to FEE2 (02 LEN 25 03 CMD MSG data.. check)
 * is acked on FEE4 (02 08 25 03 CMD MSG 01 00), applied, and answered with a C0 state frame (work light ems pump motor
 * battery, status word); with notifications on, that state is also pushed every second, and while it pumps (work 1)
 * the remaining seconds run down. A power off (B1) is acked, then the link drops. Replies go through the main looper,
 * after the write, as the stack's thread hands them over. With {@code answering} false it hears and sends nothing.
 */
public class BleNursingDevice {
    /**
     * 16-bit UUIDs on the Bluetooth base UUID (see uuid).
     */
    private static final UUID SERVICE = uuid("fee0"), WRITE = uuid("fee2"), NOTIFY = uuid("fee4"), CCCD = uuid("2902");
    /**
     * Indexed by the time type in pump's high nibble; types above 4 give 30 s.
     */
    private static final int[] PUMP_SECONDS = {30, 60, 120, 150, 300};

    public final String address;
    /** pump: time type in the high nibble, capacity (ml) in the low one; pumpStatus 2 while pumping, else 0. */
    public int work, light, ems, pump, motor, battery = 5, pumpStatus, remain;
    public boolean answering = true, on = true;
    /** Every frame written to FEE2. */
    public final List<byte[]> received = new ArrayList<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ScanResult advert;
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic notify;
    private boolean linked, notifying;

    public BleNursingDevice(String address, String name) {
        this.address = address;
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::accept);
        // Two AD structures, length first: the complete local name (type 0x09) and the 16-bit
        // service list (type 0x03) holding FEE0 low byte first. For the name "AB" this gives 8
        // bytes: 03 09 41 42 03 03 E0 FE.
        byte[] n = name.getBytes(), adv = Arrays.copyOf(new byte[] {(byte) (n.length + 1), 0x09}, n.length + 6);
        System.arraycopy(n, 0, adv, 2, n.length);
        System.arraycopy(new byte[] {3, 0x03, (byte) 0xE0, (byte) 0xFE}, 0, adv, n.length + 2, 4);
        advert = new ScanResult(device, ScanRecord.parseFromBytes(adv), -50, SystemClock.elapsedRealtimeNanos());
        // Advertising starts as soon as the device exists.
        main.post(advertise);
    }

    private static UUID uuid(String short16) {
        return UUID.fromString("0000" + short16 + "-0000-1000-8000-00805f9b34fb");
    }

    public boolean isLinked() {
        return linked;
    }

    /** Frame i written to FEE2 in hex, e.g. "02082503A0B20100". */
    public String frame(int i) {
        StringBuilder s = new StringBuilder();
        for (byte b : received.get(i)) s.append(String.format("%02X", b));
        return s.toString();
    }

    public String lastFrame() {
        return frame(received.size() - 1);
    }

    private final Runnable advertise = new Runnable() {
        @Override
        public void run() {
            // Returns before rescheduling, so once off the device never advertises again, even if
            // on is set back to true.
            if (!on) return;
            BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
            // A linked device does not advertise. The scanner is null while Bluetooth is off.
            if (!linked && scanner != null) {
                for (ScanCallback c : shadowOf(scanner).getScanCallbacks()) {
                    c.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advert);
                }
            }
            main.postDelayed(this, 500);
        }
    };

    private final Runnable beat = new Runnable() {
        @Override
        public void run() {
            // The loop ends when the link drops or notifications stop. Only a new CCCD write
            // starts it again.
            if (!linked || !notifying) return;
            // remain counts down one per second; pumping ends when it reaches 0.
            if (pumpStatus == 2 && --remain <= 0) pumpStatus = 0;
            if (answering) push();
            main.postDelayed(this, 1000);
        }
    };

    private void accept(BluetoothGatt g) {
        ShadowBluetoothGatt shadow = shadowOf(g);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        notify = new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notify);
        gatt = g;
        app = shadow.getGattCallback();
        // link now sees every event first and passes it on to app, the app's own callback.
        shadow.setGattCallback(link);
        // The connection is reported 100 ms later, and only while the device is on.
        if (on) main.postDelayed(() -> shadow.notifyConnection(address), 100);
    }

    /** Sits between the host's GATT and the app's callback: sees what the app does to the device. */
    private final BluetoothGattCallback link = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int state) {
            linked = state == BluetoothProfile.STATE_CONNECTED;
            // Every state change turns notifications off, so after a reconnect the app must write
            // the CCCD again.
            notifying = false;
            app.onConnectionStateChange(g, status, state);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            // The MTU is capped at 185, whatever the app asks for.
            app.onMtuChanged(g, Math.min(mtu, 185), status);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            // Any descriptor write decides this: writing another value turns notifications off.
            notifying = CCCD.equals(d.getUuid())
                    && Arrays.equals(d.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            app.onDescriptorWrite(g, d, status);
            // Removed first so that only one beat loop ever runs.
            main.removeCallbacks(beat);
            main.postDelayed(beat, 1000);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            // A copy is kept so later writes to the characteristic don't change it. Frames are
            // recorded even when not answering.
            byte[] frame = c.getValue().clone();
            received.add(frame);
            app.onCharacteristicWrite(g, c, status);
            if (answering) main.postDelayed(() -> hear(frame), 20);
        }
    };

    private void hear(byte[] f) {
        // The data byte is f[6] only when a check byte follows it. For 02 08 25 03 A0 A2 03 xx,
        // ems becomes 3.
        int data = f.length > 7 ? f[6] & 0xFF : 0;
        // The ack goes out before the frame is applied. Frames shorter than 6 bytes throw here.
        send(new byte[] {0x02, 0x08, 0x25, 0x03, f[4], f[5], 0x01, 0x00});
        // The key is CMD then MSG: A0 A2 gives 0xA0A2.
        switch ((f[4] & 0xFF) << 8 | f[5] & 0xFF) {
            // Values sit at every other byte from 7, so this needs at least 14 bytes.
            case 0xB000: light = f[7]; ems = f[9]; pump = f[11] & 0xFF; motor = f[13]; break;
            case 0xA0A1: light = data; break;
            case 0xA0A2: ems = data; break;
            case 0xA0A3: pump = data; break;
            case 0xA0A4: motor = data; break;
            case 0xA0B2:
                work = data;
                pumpStatus = data == 1 ? 2 : 0;
                // For example, pump 0x23 has time type 2, which gives 120 s.
                remain = data == 1 ? (pump >> 4 <= 4 ? PUMP_SECONDS[pump >> 4] : 30) : 0;
                break;
            case 0xA0B1: case 0xB0B1:
                // A power off gets no state frame. With on false the device neither advertises nor
                // accepts new connections.
                on = false;
                main.postDelayed(() -> {
                    if (linked) shadowOf(gatt).notifyDisconnection(address);
                }, 100);
                return;
            default: break;
        }
        push();
    }

    private void push() {
        // pumpStatus sits in the top 4 bits and remain in the low 12. For pumpStatus 2 and remain
        // 120 this gives 0x2078.
        int word = pumpStatus << 12 | remain & 0x0FFF;
        // The last byte is always 14 % 4 = 2, whatever the content.
        send(new byte[] {0x02, 14, 0x25, 0x03, (byte) 0xC0, (byte) work, (byte) light, (byte) ems, (byte) pump,
                (byte) motor, (byte) battery, (byte) (word >> 8), (byte) word, 14 % 4});
    }

    private void send(byte[] frame) {
        // Frames are dropped, not queued, until the app has turned notifications on.
        if (!linked || !notifying) return;
        notify.setValue(frame);
        app.onCharacteristicChanged(gatt, notify, frame);
    }
}
