/*
 * Stand-in for the rest of the USB camera library (com.lorlalia.uvccamera, not served): each
 * preview frame (NV21, UVCCameraProxy.PICTURE_WIDTH x PICTURE_HEIGHT), on the preview thread.
 */
package com.lorlalia.uvccamera.callback;

public interface PreviewCallback {
    void onPreviewFrame(byte[] data);
}
