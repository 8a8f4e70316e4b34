/*
 * Stand-in for the rest of the USB camera library (com.lorlalia.uvccamera, not served): a picture
 * has been saved (a JPEG file at filePath); called on the main thread.
 */
package com.lorlalia.uvccamera.callback;

public interface PictureCallback {
    void onPictureTaken(String filePath);
}
