package com.activity.main.ble;

/**
 * One scanned BLE device as listed for choosing: its address and name.
 */
public class AABleBean
{
    /**
     * Both fields are null until set, and nothing here checks their values.
     */
    private String addr;
    private String name;

    public String getAddr()
    {
        return addr;
    }

    public void setAddr(String addr)
    {
        this.addr = addr;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }
}
