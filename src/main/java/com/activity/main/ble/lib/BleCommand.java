/*
 * Holds the GATT service, characteristic and descriptor UUID strings, the message ids the app
 * recognises, and a shared rolling counter for the header index of outgoing packets.
 * isSupportCommand checks an id against a fixed list. getValuesHeadIdStr gets the header id from a
 * received packet through BinaryUtils.
 */
package com.activity.main.ble.lib;

public class BleCommand {
    public static final String SMILE_SERVICE_UUID = "0000fee0-0000-1000-8000-00805f9b34fb";
    public static String SMILE_CHARACTER_UUID = "0000fee2-0000-1000-8000-00805f9b34fb";

    public static final String NOTIFY_SERVICE_UUID = "0000fee0-0000-1000-8000-00805f9b34fb";
    public static final String NOTIFY_CHARACTER_UUID = "0000fee4-0000-1000-8000-00805f9b34fb";

    public static final String NOTIFY_DESCRIPTOR_UUID = "00002902-0000-1000-8000-00805f9b34fb";

    /**
     * BLE 消息ID列表
     **/
    public static final byte SingleSettingA0_MSG_ID = (byte) 0xa0;
    public static final byte SceneModeBO_MSG_ID = (byte) 0xb0;

    public static final byte HARDWARE_INFO_MSG_ID = (byte) 0xa2;
    public static final byte SUPPORT_RESULT = 0x04;
    public static final byte NOTIFY_INFO_MSG_ID = (byte) 0xc0;

    /**
     * Only the four ids in COMMAND_ID_ARRAY match. SceneModeBO_MSG_ID (0xb0) is not in the list,
     * so it returns false.
     */
    public static boolean isSupportCommand(byte commandId) {
        for (byte command : COMMAND_ID_ARRAY) {
            if (command == commandId) {
                return true;
            }
        }
        return false;
    }

    //获取递增的HeadIdx编号，超过0xff后归零
    public static byte getDefaultHeadIdx() {
        // Increments before returning, so the first call gives 1. After 255 the counter restarts
        // at 0. int2byte turns the returned 255 into (byte) -1.
        if (sDefaultHeadIdx < 0xff) {
            sDefaultHeadIdx = sDefaultHeadIdx + 1;
        } else {
            sDefaultHeadIdx = 0x00;
        }
        return BinaryUtils.int2byte(sDefaultHeadIdx);
    }

    //返回接收报文的HeadIdx编号
    public static String getValuesHeadIdStr(byte[] values) {
        String headIdStr = "";
        // Packets of two bytes or fewer give an empty string, and getHeadId is not called for
        // them.
        if (values.length > 2) {
            headIdStr = BinaryUtils.getHeadId(values);
        }
        return headIdStr;
    }
    public static final byte[] DEVICE_ID_2404A_BLE = new byte[]{0x25, 0x03};
    public static final byte[] DEVICE_ID_2503_BLE = new byte[]{0x25, 0x03};

    //支持的消息ID
    private static final byte[] COMMAND_ID_ARRAY = new byte[]{
            SingleSettingA0_MSG_ID,
            SUPPORT_RESULT,
            HARDWARE_INFO_MSG_ID,
            NOTIFY_INFO_MSG_ID
    };

    private static final String TAG = "BleCommand";

    public static int sDefaultHeadIdx = 0;
}
