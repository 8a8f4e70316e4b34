/*
 * WiFi network name and password for configuring a device.
 */
package com.eltaza.bean;

public class DeviceWiFiBean {
    public String SSID;//WiFi名
    public String password;//密码
}
