/*
 * Stand-in for the rest of the USB camera library (com.lorlalia.uvccamera, not served): the
 * settings of a UVCCameraProxy (logging, picture folder, which USB device is the camera).
 */
package com.lorlalia.uvccamera.bean;

import com.lorlalia.uvccamera.utils.LogUtil;

public class CameraConfig {
    private PicturePath picturePath = PicturePath.APPCACHE;
    private String dirName = "uvccamera";
    private int productId;
    private int vendorId;

    /** Turns LogUtil's output on or off. */
    public CameraConfig isDebug(boolean debug) {
        LogUtil.setDebug(debug);
        return this;
    }

    public CameraConfig setPicturePath(PicturePath picturePath) {
        this.picturePath = picturePath;
        return this;
    }

    public CameraConfig setDirName(String dirName) {
        this.dirName = dirName;
        return this;
    }

    /** The camera's USB product id; 0 (with vendor id 0) takes any device. */
    public CameraConfig setProductId(int productId) {
        this.productId = productId;
        return this;
    }

    public CameraConfig setVendorId(int vendorId) {
        this.vendorId = vendorId;
        return this;
    }

    public PicturePath getPicturePath() {
        return picturePath;
    }

    public String getDirName() {
        return dirName;
    }

    public int getProductId() {
        return productId;
    }

    public int getVendorId() {
        return vendorId;
    }
}
