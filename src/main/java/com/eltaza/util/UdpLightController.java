package com.eltaza.util;

import com.eltaza.data.NetUrl;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

/**
 * UDP link to the light and photo button of the Wi-Fi camera at NetUrl.SERVER_IP (read at each
 * send), port DEVICE_PORT.
 *
 * Wire format, one frame per datagram: [0xAA, cmd, value...]
 *   0x01 light    app -> device [AA 01 light] switches the light (0x01 white, 0x02 UV);
 *                 device -> app [AA 01 light] the light now on
 *   0x02 photo    device -> app [AA 02] the photo button was pressed
 *   0x03 battery  device -> app [AA 03 level] battery percent
 *   0x04 status   app -> device [AA 04] asks for the state;
 *                 device -> app [AA 04 battery light wifi] (wifi: signal percent, 0-100)
 * The app sends and receives on one socket (any free local port); the device answers and reports
 * to the address the last frame came from, so startListening first asks for the state.
 * Callbacks run on the listening thread; callers switch to the UI thread themselves.
 */
public class UdpLightController {

    public static final int DEVICE_PORT = 7071;
    public static final byte HEAD = (byte) 0xAA;
    public static final byte CMD_LIGHT = 0x01;
    public static final byte CMD_PHOTO = 0x02;
    public static final byte CMD_BATTERY = 0x03;
    public static final byte CMD_STATUS = 0x04;

    /**
     * One socket for sending and receiving; open creates it when needed, stopListening closes and
     * clears it.
     */
    private DatagramSocket socket;

    public interface UdpCallback {
        void onLightStatusReceived(byte status);

        void onPhotoCommandReceived();

        void onBatteryStatusReceived(byte level);

        void onDeviceStatusReceived(byte battery, byte lightStatus, int wifi);
    }

    public void startListening(UdpCallback callback) {
        DatagramSocket s;
        try {
            s = open();
        } catch (SocketException e) {
            e.printStackTrace();
            return;
        }
        // Daemon, so this thread never keeps the process alive.
        Thread listener = new Thread(() -> listen(s, callback), "UdpLightController");
        listener.setDaemon(true);
        listener.start();
        // Sent after the socket exists, so the request leaves from the port being listened on and
        // the device's answers come back to it.
        send(CMD_STATUS);
    }

    public synchronized void stopListening() {
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }

    public void setLightStatus(byte status) {
        send(CMD_LIGHT, status);
    }

    /**
     * Synchronized so the listener and the send threads get the same socket instead of each
     * creating one.
     */
    private synchronized DatagramSocket open() throws SocketException {
        if (socket == null)
            socket = new DatagramSocket();
        return socket;
    }

    /**
     * Sends off the calling thread, since the callers are on the main thread.
     */
    private void send(byte... body) {
        new Thread(() -> {
            byte[] frame = new byte[body.length + 1];
            frame[0] = HEAD;
            System.arraycopy(body, 0, frame, 1, body.length);
            try {
                // Resolved at every send, so a new SERVER_IP is used from the next frame.
                InetAddress device = InetAddress.getByName(NetUrl.SERVER_IP);
                open().send(new DatagramPacket(frame, frame.length, device, DEVICE_PORT));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Ends when stopListening closes the socket.
     */
    private void listen(DatagramSocket s, UdpCallback callback) {
        // Reused for every datagram; longer datagrams are cut to 16 bytes, and the longest frame
        // read is 5.
        byte[] f = new byte[16];
        while (true) {
            DatagramPacket packet = new DatagramPacket(f, f.length);
            try {
                s.receive(packet);
            } catch (IOException e) {
                // receive fails once stopListening closes the socket, which ends this thread.
                return;
            }
            int length = packet.getLength();
            // Frames under two bytes or without HEAD are dropped; below, a frame too short for its
            // command is ignored.
            if (length < 2 || f[0] != HEAD)
                continue;
            if (f[1] == CMD_LIGHT && length >= 3) {
                callback.onLightStatusReceived(f[2]);
            } else if (f[1] == CMD_PHOTO) {
                callback.onPhotoCommandReceived();
            } else if (f[1] == CMD_BATTERY && length >= 3) {
                callback.onBatteryStatusReceived(f[2]);
            } else if (f[1] == CMD_STATUS && length >= 5) {
                // wifi is masked to 0-255; battery and light are passed as signed bytes.
                callback.onDeviceStatusReceived(f[2], f[3], f[4] & 0xFF);
            }
        }
    }
}
