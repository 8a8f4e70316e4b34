/*
 * Holds mutable device control state: a mode that starts at 1, two boolean switches and a heart
 * value. Mode and both switches have setters and getters, while heart has none and is read or
 * written through its public field.
 */
package com.activity.main.ble;

/**
 * 蓝牙设备控制数据的封装类
 * 记录当前蓝牙设备的状态（心率、模式、按键状态等），并提供读取与更新方法
 */

public class AABleCortrollBean
{
    public int mode = 1;
    public boolean hlSwift = false;
    public boolean sySwift = false;
    public int heart = 0;

    public void setMode(int mode)
    {
        this.mode = mode;
    };

    public int getMode()
    {
        return this.mode;
    }

    public void setHlSwift(boolean hlSwift) { this.hlSwift = hlSwift; };
    public void setSySwift(boolean sySwift) { this.sySwift = sySwift; };

    public boolean getHlSwift() { return this.hlSwift; };
    public boolean getSySwift() { return this.sySwift; };
}
