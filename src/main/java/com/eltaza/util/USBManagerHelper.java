package com.eltaza.util;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

/**
 * Tells whether an attached USB device (the camera) may already be opened by this app.
 */
public class USBManagerHelper {
    private final UsbManager usbManager;

    public USBManagerHelper(Context context) {
        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
    }

    /**
     * True when any attached device has permission, not a particular one; false when nothing is
     * attached.
     */
    public boolean hasPermissionForUsbDevice() {
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            if (usbManager.hasPermission(device)) {
                return true;
            }
        }
        return false;
    }
}
