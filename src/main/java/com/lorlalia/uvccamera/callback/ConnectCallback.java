/*
 * Receives USB device events (attach, detach, connection and permission result), plus
 * camera-opened and onAgain notifications.
 */
package com.lorlalia.uvccamera.callback;

import android.hardware.usb.UsbDevice;

public interface ConnectCallback {
    void onAttached(UsbDevice usbDevice);
    void onDetached(UsbDevice usbDevice);
    void onConnected(UsbDevice usbDevice);
    void onCameraOpened();
    void onGranted(UsbDevice usb, boolean granted);
    void onAgain();
}
