/*
 * Event message carrying a command code, an optional sub-type and text. Fields a constructor does
 * not set keep their defaults, so type is 0 and msg is null unless passed.
 */
package com.eltaza.bean;

public class EventBean {

    public int handle;//中控线程handle
    public int cmd;//命令
    public int type;//区分同一个命令下的不同操作内容
    public String msg;

    public EventBean() {

    }

    public EventBean(int cmd) {
        this.cmd = cmd;
    }

    public EventBean(int cmd, String msg) {
        this.cmd = cmd;
        this.msg = msg;
    }

    public EventBean(int cmd, int type) {
        this.cmd = cmd;
        this.type = type;
    }

    public EventBean(int cmd, int type, String msg) {
        this.cmd = cmd;
        this.type = type;
        this.msg = msg;
    }


    /**
     * Command codes meant for cmd, and each value must stay distinct. They are not declared in
     * numeric order: Page_UserInfoRefresh, 0x0000A000, follows 0x0000A006.
     */
    public static final int Page_DeviceInfoRefresh = 0x0000A001;//设备信息刷新通知
    public static final int Page_LocationNotify = 0x0000A002;//地理位置信息变化通知
    public static final int Page_Home_Switch = 0x0000A003;//切换首页tab
    public static final int Page_Permission_Video = 0x0000A004;//视频权限
    public static final int Page_Permission_record = 0x0000A005;//语音权限
    public static final int Page_Full_Screen = 0x0000A006;//全屏
    public static final int Page_UserInfoRefresh = 0x0000A000;//用户信息变化通知
    public static final int Page_Area_Switch = 0x0000A009;//切换区域
    public static final int Page_Main_Switch = 0x0000A008;//切换tab
    public static final int Page_Main_Update_Devices = 0x0000A018;//刷新设备
    public static final int Video_Close_Switch = 0x0000A010;//关闭视频
}
