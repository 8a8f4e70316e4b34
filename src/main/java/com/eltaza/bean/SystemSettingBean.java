/*
 * App settings for list style, push, alarm alerts, per-event sounds, default area and network
 * setup.
 */
package com.eltaza.bean;

import java.util.List;

public class SystemSettingBean {

    /**
     * The only field with an initializer; the other flags start false, the area id 0, and the
     * strings and the list null.
     */
    public boolean isTreeList = true; //默认树列表

    public boolean push;
    public boolean alarmTipSwitch;
    public boolean alarmSound;
    public boolean alarmWindow;

    public boolean soundDefence;
    public boolean soundDefenceFail;
    public boolean soundUndefence;
    public boolean soundUndefenceFail;
    public boolean soundOnline;
    public boolean soundOffline;

    public int area_default_id;//默认region_id

    public String deviceConfigurationNetworkName;//WiFi名
    public String deviceConfigurationNetworkPassword;//WiFi密码

    public List<String> allContainAreaId;//进入群控页面布控过的默认包含区域Id
}
