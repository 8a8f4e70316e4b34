/*
 * Mutable holder for one BLE request: the bytes to send, the target service and characteristic
 * UUIDs, an operation type and two notify flags. It only stores values, and each getter returns
 * exactly what its setter was given.
 */
package com.activity.main.ble.lib;

import java.util.UUID;

public class BleOperation {
    /**
     * These are the values setOperationType expects. The field is 0 until it is set, which matches
     * none of them.
     */
    public static final int READ_TYPE = 1;//读
    public static final int WRITE_TYPE = 2;//写
    public static final int NOTIFY_TYPE = 3;//通知

    private byte[] bytes;
    private boolean isNotify;
    /**
     * Starts true, while isNotify starts false.
     */
    private boolean mIsResponseNotify = true;
    private int operationType;
    private UUID mServiceUUID;

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public boolean isResponseNotify() {
        return mIsResponseNotify;
    }

    public void setResponseNotify(boolean responseNotify) {
        this.mIsResponseNotify = responseNotify;
    }

    public byte[] getBytes() {
        return bytes;
    }

    /**
     * Stores the caller's array itself, not a copy, so later changes to that array show through
     * getBytes.
     */
    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public UUID getServiceUUID() {
        return mServiceUUID;
    }

    public void setServiceUUID(UUID serviceUUID) {
        this.mServiceUUID = serviceUUID;
    }

    public UUID getCharUUID() {
        return mCharUUID;
    }

    public void setCharUUID(UUID charUUID) {
        this.mCharUUID = charUUID;
    }

    private UUID mCharUUID;

    public boolean isNotify() {
        return isNotify;
    }

    public void setNotify(boolean notify) {
        isNotify = notify;
    }
}
