/*
 * Stand-in for the rest of the USB camera library (com.lorlalia.uvccamera, not served): its log,
 * written only when the camera config says isDebug(true).
 */
package com.lorlalia.uvccamera.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "UVCCamera";
    private static volatile boolean debug;

    private LogUtil() {
    }

    public static void setDebug(boolean on) {
        debug = on;
    }

    public static void i(String message) {
        if (debug) Log.i(TAG, message);
    }
}
