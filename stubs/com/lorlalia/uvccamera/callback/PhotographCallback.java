/*
 * Stand-in for the rest of the USB camera library (com.lorlalia.uvccamera, not served): the
 * camera's own shutter button was pressed.
 */
package com.lorlalia.uvccamera.callback;

public interface PhotographCallback {
    void onPhotographClick();
}
