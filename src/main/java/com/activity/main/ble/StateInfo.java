/*
 * Decodes a device status packet into eleven integer fields, and saves and restores those fields
 * in the "state_info" SharedPreferences under a key prefix the caller chooses. info uses
 * BinaryUtils.getValidData to extract the payload, then reads fixed offsets. Where one byte or
 * word packs two values, it splits them into nibbles or bit ranges. save and load build the same
 * "<key>_<field>" names, so a load with the same key returns what was saved. copy gives an
 * independent instance for callers that keep a snapshot.
 */
package com.activity.main.ble;

import android.content.Context;
import android.content.SharedPreferences;

import com.activity.main.ble.lib.BinaryUtils;

public class StateInfo {

    @Override
    public String toString() {
        return "StateInfo{" +
                "work=" + workState +
                ", light=" + lightMode +
                ", ems=" + emsLevel +
                ", pump=" + pumpMode +
                ", pumpTimeType=" + pumpTimeType +
                ", pumpCapacity=" + pumpCapacity +
                ", motor=" + motorMode +
                ", batt=" + battery +
                ", pumpStatus=" + pumpStatus +
                ", pumpRemainTime=" + pumpRemainTime +
                '}';
    }

    public int workState;
    public int lightMode;
    public int emsLevel;
    public int pumpMode;
    public int pumpTimeType;
    public int pumpTime;
    public int pumpCapacity;
    public int motorMode;
    public int battery;
    public int pumpStatus;
    public int pumpRemainTime;


    /**
     * Expects a whole packet. getValidData keeps bytes 5 through data[1]-2 inclusive, so data[1] =
     * 14 yields 8 payload bytes, indices 5..12. The payload needs at least six bytes, or the reads
     * below throw ArrayIndexOutOfBoundsException.
     */
    public static StateInfo info(byte[] data) {
        byte[] value = BinaryUtils.getValidData(data);
        StateInfo stateInfo = new StateInfo();
        stateInfo.workState = BinaryUtils.byte2Int(value[0]);

        stateInfo.lightMode = BinaryUtils.byte2Int(value[1]);
        stateInfo.emsLevel = BinaryUtils.byte2Int(value[2]);
        // pumpMode keeps the whole byte. The same byte is split into its two nibbles further down.
        stateInfo.pumpMode = BinaryUtils.byte2Int(value[3]);

        stateInfo.motorMode = BinaryUtils.byte2Int(value[4]);
        stateInfo.battery = BinaryUtils.byte2Int(value[5]);

        int pumpByte = BinaryUtils.byte2Int(value[3]);

        // The high nibble selects the pump duration. For value[3] = 0x23 the type is 2, which
        // gives pumpTime 120, and the low nibble gives pumpCapacity 3. Type 0 and any type above 4
        // both end at 30.
        stateInfo.pumpTimeType = (pumpByte >> 4) & 0x0f;
        switch (stateInfo.pumpTimeType) {
            case 0:
                stateInfo.pumpTime = 30;
                break;
            case 1:// 1(60s)
                stateInfo.pumpTime = 60;
                break;
            case 2:// 2(120s)
                stateInfo.pumpTime = 120;
                break;
            case 3:// 3(150s)
                stateInfo.pumpTime = 150;
                break;
            case 4:// 300s
                stateInfo.pumpTime = 300;
                break;
            default:
                stateInfo.pumpTime = 30;
                break;
        }
        stateInfo.pumpCapacity = pumpByte & 0x0f;
        // Bytes 6 and 7 are read only when the payload has at least eight bytes. They form a
        // big-endian word: the top 4 bits are pumpStatus and the low 12 bits are pumpRemainTime,
        // so 0x10 0x2C gives status 1 and remain 44. Shorter payloads set both fields to 0.
        if (value.length > 7) {
            int pumpWord = (BinaryUtils.byte2Int(value[6]) << 8) | BinaryUtils.byte2Int(value[7]);
            stateInfo.pumpStatus = (pumpWord >> 12) & 0x0f;
            stateInfo.pumpRemainTime = pumpWord & 0x0fff;
        } else {
            stateInfo.pumpStatus = 0;
            stateInfo.pumpRemainTime = 0;
        }

        return stateInfo;

    }

    /**
     * Writes every field as an int under "<key>_<fieldName>". A null context or key writes
     * nothing. apply() queues the disk write and returns without waiting for it.
     */
    public void save(Context context, String key) {
        if (context == null || key == null) return;
        SharedPreferences sp = context.getSharedPreferences("state_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        key += "_";
        editor.putInt(key + "workState", workState);
        editor.putInt(key + "lightMode", lightMode);
        editor.putInt(key + "emsLevel", emsLevel);
        editor.putInt(key + "pumpMode", pumpMode);
        editor.putInt(key + "pumpTimeType", pumpTimeType);
        editor.putInt(key + "pumpTime", pumpTime);
        editor.putInt(key + "pumpCapacity", pumpCapacity);
        editor.putInt(key + "motorMode", motorMode);
        editor.putInt(key + "battery", battery);
        editor.putInt(key + "pumpStatus", pumpStatus);
        editor.putInt(key + "pumpRemainTime", pumpRemainTime);

        editor.apply();

    }

    /**
     * Returns null for a null context or key, and when no "<key>_workState" entry exists. That
     * entry is the only presence check, so any other missing field reads as 0.
     */
    public static StateInfo load(Context context, String key) {
        if (context == null || key == null) return null;
        SharedPreferences sp = context.getSharedPreferences("state_info", Context.MODE_PRIVATE);
        key += "_";
        StateInfo result = null;
        if (sp.contains(key + "workState")) {
            result = new StateInfo();
            result.workState = sp.getInt(key + "workState", 0);
            result.lightMode = sp.getInt(key + "lightMode", 0);
            result.emsLevel = sp.getInt(key + "emsLevel", 0);
            result.pumpMode = sp.getInt(key + "pumpMode", 0);
            result.pumpTimeType = sp.getInt(key + "pumpTimeType", 0);
            result.pumpTime = sp.getInt(key + "pumpTime", 0);
            result.pumpCapacity = sp.getInt(key + "pumpCapacity", 0);
            result.motorMode = sp.getInt(key + "motorMode", 0);
            result.battery = sp.getInt(key + "battery", 0);
            result.pumpStatus = sp.getInt(key + "pumpStatus", 0);
            result.pumpRemainTime = sp.getInt(key + "pumpRemainTime", 0);
        }
        return result;

    }

    /**
     * Copies all eleven fields, including pumpTime, into a new instance. Since every field is an
     * int, later changes to either object do not reach the other.
     */
    public StateInfo copy() {
        StateInfo stateInfo = new StateInfo();
        stateInfo.workState = workState;
        stateInfo.lightMode = lightMode;
        stateInfo.emsLevel = emsLevel;
        stateInfo.pumpMode = pumpMode;
        stateInfo.pumpTimeType = pumpTimeType;
        stateInfo.pumpTime = pumpTime;
        stateInfo.pumpCapacity = pumpCapacity;
        stateInfo.motorMode = motorMode;
        stateInfo.battery = battery;
        stateInfo.pumpStatus = pumpStatus;
        stateInfo.pumpRemainTime = pumpRemainTime;
        return stateInfo;
    }
}
