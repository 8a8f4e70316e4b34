/*
 * Stand-in for the rest of the USB camera library (com.lorlalia.uvccamera, not served): where
 * UVCCameraProxy.takePicture saves pictures.
 */
package com.lorlalia.uvccamera.bean;

public enum PicturePath {
    /** The app's cache folder, in a sub-folder named by CameraConfig.setDirName. */
    APPCACHE
}
