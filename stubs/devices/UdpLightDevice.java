// Stand-in for the Wi-Fi camera's UDP light/button side (not the real device): speaks the frames of com.eltaza.util.UdpLightController.
package devices;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketAddress;

/**
 * Frames [0xAA, cmd, value...]: applies [AA 01 light] and answers it with the light now on,
 * answers [AA 04] with [AA 04 battery light wifi], sends [AA 02] for a photo button press and
 * [AA 03 level] when the battery changes. Replies go to where the last frame came from.
 */
public class UdpLightDevice {

    private static final byte HEAD = (byte) 0xAA;

    private final int port;
    private DatagramSocket socket;
    private volatile SocketAddress app;
    private volatile byte light = 0x01;
    private volatile byte battery = 100;
    private volatile int wifi = 80;

    /** Binds on every address of this machine (127.0.0.1 included) at the given UDP port. */
    public UdpLightDevice(int port) {
        this.port = port;
    }

    public synchronized void start() throws IOException {
        socket = new DatagramSocket(new InetSocketAddress(port));
        DatagramSocket s = socket;
        Thread t = new Thread(() -> serve(s), "UdpLightDevice");
        t.setDaemon(true);
        t.start();
    }

    public synchronized void stop() {
        if (socket != null)
            socket.close();
        socket = null;
    }

    public byte getLight() {
        return light;
    }

    /** The photo button: tells the app to take a photo (or start/stop recording). */
    public void pressPhotoButton() throws IOException {
        send(new byte[]{HEAD, 0x02});
    }

    public void setBattery(byte level) throws IOException {
        battery = level;
        send(new byte[]{HEAD, 0x03, level});
    }

    public void setWifi(int percent) {
        wifi = percent;
    }

    private void serve(DatagramSocket s) {
        byte[] f = new byte[16];
        while (true) {
            DatagramPacket packet = new DatagramPacket(f, f.length);
            try {
                s.receive(packet);
                app = packet.getSocketAddress();
                if (packet.getLength() < 2 || f[0] != HEAD)
                    continue;
                if (f[1] == 0x01 && packet.getLength() >= 3) {
                    light = f[2];
                    send(new byte[]{HEAD, 0x01, light});
                } else if (f[1] == 0x04) {
                    send(new byte[]{HEAD, 0x04, battery, light, (byte) wifi});
                }
            } catch (IOException e) {
                if (s.isClosed())
                    return;
            }
        }
    }

    private void send(byte[] frame) throws IOException {
        DatagramSocket s = socket;
        if (s != null && app != null)
            s.send(new DatagramPacket(frame, frame.length, app));
    }

    /** Runs alone: java devices.UdpLightDevice [port]; each Enter presses the photo button. */
    public static void main(String[] args) throws IOException {
        UdpLightDevice device = new UdpLightDevice(args.length > 0 ? Integer.parseInt(args[0]) : 7071);
        device.start();
        System.out.println("UdpLightDevice on UDP " + device.port + "; Enter = photo button");
        for (int c; (c = System.in.read()) != -1; ) {
            if (c == '\n')
                device.pressPhotoButton();
        }
    }
}
