/*
 * Receives a video frame's raw bytes, its width and height, and the measured fps.
 */
package com.lorlalia.uvccamera.callback;

public interface VideoCallback {

    void onVideoTaken(byte[] data, int width, int height, float actualFps);

}
