/*
 * Static helpers for bit, byte and hex conversions and for the BLE packet layout used by the other
 * classes. combineDataPackage builds a packet from the payload plus six bytes: the message id at
 * index 4, the payload from index 5, and a final check byte holding the packet length modulo 4.
 * getValidData reads packets back using the length byte at index 1, and verifyBle uses the last
 * byte. The multi-byte integer helpers are big-endian, except getFloat, which reads its four bytes
 * low byte first.
 */
package com.activity.main.ble.lib;

import java.nio.ByteBuffer;

/**
 * 二进制格式工具类
 */
public class BinaryUtils {
    private static final String TAG = "BinaryUtils";


    /**
     * Keeps only the low 8 bits, so 255 becomes -1 and 256 becomes 0.
     */
    public static byte int2byte(int value) {
        return (byte) value;
    }

    /**
     * Reads the byte as unsigned, in 0..255, so (byte) -1 gives 255.
     */
    public static int byte2Int(byte value) {
        return value & 0xff;
    }


    /**
     * 获取字节数组内的各二进制位
     */
    public static byte[] getBitArray(byte value) {
        // Index 0 receives the most significant bit, so 0x81 gives [1,0,0,0,0,0,0,1].
        byte BIT_SIZE = 8;
        byte bitArray[] = new byte[BIT_SIZE];
        for (int i = BIT_SIZE - 1; i >= 0; i--) {
            bitArray[i] = (byte) (value & 1);
            value = (byte) (value >> 1);
        }
        return bitArray;
    }


    /**
     * 将byte转换为一个长度为8的byte数组，数组每个值代表bit
     */
    public static byte[] byteToArray(byte in) {
        byte[] result = new byte[8];
        // Runs down to i == 0, so all eight bits are filled, result[0] being the top bit.
        for (int i = 7; i >= 0; i--) {
            result[i] = (byte) (in & 0x01);
            in = (byte) (in >> 1);
        }
        return result;
    }

    /**
     * 将byte拆分为高四位和低四位两个整数
     */
    public static int[] splitByteToInts(byte value) {
        // Masking after the shift drops the sign bits that a negative byte carries, so 0xA5 gives
        // [10, 5] rather than a negative high part.
        int first = (value >> 4) & 0x0F;
        int second = value & 0x0F;

        return new int[]{first, second};
    }

    /**
     * byte转二进制字符串
     */
    public static String byteToBitString(byte b) {
        // Always eight characters, most significant bit first, so 0x05 gives "00000101".
        return "" + (byte) ((b >> 7) & 0x1) +
                (byte) ((b >> 6) & 0x1) +
                (byte) ((b >> 5) & 0x1) +
                (byte) ((b >> 4) & 0x1) +
                (byte) ((b >> 3) & 0x1) +
                (byte) ((b >> 2) & 0x1) +
                (byte) ((b >> 1) & 0x1) +
                (byte) ((b & 0x1));
    }

    // 二进制转16进制字符串
    public static String bytes2HexString(byte[] b) {
        // Returns null, not an empty string, for null or empty input. Each byte becomes two
        // upper-case hex digits, so {0x0A, -1} gives "0AFF".
        if (b == null || b.length == 0) {
            return null;
        }
        StringBuilder hexSb = new StringBuilder(b.length * 2);
        for (byte c : b) {
            hexSb.append(String.format("%02X", c));
        }
        return hexSb.toString();
    }

    //合并字节数组
    public static byte[] combineByte(byte[] a, byte[] b) {
        byte c[] = new byte[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    /**
     * 二进制字符串转byte
     */
    public static byte bitToByte(String bString) {
        // Null input and any length other than 4 or 8 give 0. A character other than 0 or 1 makes
        // parseInt throw NumberFormatException.
        if (bString == null) return 0;
        int length = bString.length();
        if (length != 4 && length != 8) return 0;
        byte result;
        if (length == 8) {
            // An 8-character string with a leading 1 is read as two's complement: "10000001"
            // parses to 129, and minus 256 gives -127.
            if (bString.charAt(0) == '0')//正数
                result = (byte) (Integer.parseInt(bString, 2));
            else//负数
                result = (byte) (Integer.parseInt(bString, 2) - 256);
        } else
            result = (byte) (Integer.parseInt(bString, 2));
        return result;
    }

    /**
     * byte转长度为8的二进制字符串，高位补0
     */
    public static String byteToBit(byte value) {
        return "" +
                (byte) ((value >> 7) & 1) +
                (byte) ((value >> 6) & 1) +
                (byte) ((value >> 5) & 1) +
                (byte) ((value >> 4) & 1) +
                (byte) ((value >> 3) & 1) +
                (byte) ((value >> 2) & 1) +
                (byte) ((value >> 1) & 1) +
                (byte) ((value >> 0) & 1);
    }

    public static int hexStrToInt(String hexStr) {
        String f = hexStr.toUpperCase();
        //如果f的长度不是偶数，则拼接一个‘0’，方便之后转化为10进制
        if (f.length() % 2 != 0) {
            f = "0" + f;
        }
        int result = 0;
        int length = f.length();
        for (int i = 0; i < length; i++) {
            byte iByte = charToByte(f.charAt(i));
            // Each digit is weighted by 16 to the power of its distance from the end, so "1A"
            // gives 1*16 + 10 = 26. A character outside 0-9 and A-F comes back from charToByte as
            // -1 and adds -1 times its weight.
            result = (int) (result + Math.pow(16, length - i - 1) * iByte);
        }
        return result;
    }

    /**
     * 将char转化为byte
     */
    public static byte charToByte(char c) {
        // indexOf gives -1 for any character not in the table, lower-case letters included.
        // hexStrToInt upper-cases its input before calling this.
        return (byte) "0123456789ABCDEF".indexOf(c);
    }


    //获取Ble数据包长度：数据段长度加上头尾固定的6个字节
    public static int getBytesLength(byte[] values) {
        return values.length + 6;
    }

    //获取Ble数据包head中获取数据id
    public static String getHeadIdx(String headText) {
        String fiveBit = "";
        if (headText != null && headText.length() >= 16) {
            // Strings shorter than 16 characters give "". Longer ones give characters 4 through 9,
            // six in all.
            fiveBit = headText.substring(4, 10);
        }
        return fiveBit;
    }

    //获取Ble数据包校验余数，用于校验
    public static int getBytesRemainder(byte[] values) {
        int remainder = 0;
        /**校验值计算：字节数组长度除以4取余*/
        //x % 4 取余
        remainder = values.length % 4;
        return remainder;
    }

    /**
     * 获取Ble数据包中数据段的字节内容
     *
     * @param values 含数据包头部分和尾部分的内容数组
     * @return 数据段的字节内容
     */
    public static byte[] getValidData(byte[] values) {
        // datWidth is the unsigned byte at index 1. The inclusive range 5..datWidth-2 holds
        // datWidth-6 bytes, matching the six bytes getBytesLength adds around a payload. A value
        // of 6 gives an empty array, and smaller values make subBytes throw
        // NegativeArraySizeException.
        int datWidth = getDataLength(values);
        /**get data without head and tail*/
        return subBytes(values, 5, datWidth - 2);
    }

    // 获取Ble数据包-数据段字节长度
    public static int getDataLength(byte[] values) {
        return byte2Int(values[1]);
    }

    //获取Ble数据包-标头id
    public static String getHeadId(byte[] values) {
        byte head1 = values[0];
        String head1Text = byteToBit(head1);

        byte head2 = values[1];
        String head2Text = byteToBit(head2);

        String headText = head1Text + head2Text;
        // Joins both bytes as 16 bits, most significant first, and keeps characters 4..10. Those
        // are the low four bits of values[0] followed by the top three bits of values[1].
        headText = headText.substring(4, 11);
        return headText;
    }


    //获取Ble数据包-指令消息编号
    public static String getMsgId(byte[] values) {
        return byteToBit(values[3]);
    }

    //设备ID转字符，用于打印
    public static String getDeviceId(byte[] values) {
        // Uses only values[0], with no leading zero, so 0x05 gives "5".
        return "" + Integer.toHexString(byte2Int(values[0]));
    }

    public static int getBrushTime(byte[] values) {
        int high = byte2Int(values[0]);
        int low = byte2Int(values[1]);
        // Builds a 12-bit value with the low nibble of values[0] as its top four bits and
        // values[1] below them, so 0x1F 0x40 gives 0xF40 = 3904.
        return ((high & 0xf) << 8) + low;
    }

    public static int getBrushMode(byte modeByte) {
        // Gives the unsigned high nibble, so 0xB3 gives 11.
        return (modeByte & 0xff) >>> 4;
    }


    /**
     * 四个字节的数组转换为int
     */

    public static int byte2Int(byte[] b) {

        // Big-endian: b[0] is the top byte, so {0,0,1,2} gives 258.
        return (b[0] & 0xFF) << 24 | (b[1] & 0xFF) << 16 | (b[2] & 0xFF) << 8 | (b[3] & 0xFF);

    }

    /**
     * 将Int转换为4个字节的byte数组
     */
    public static byte[] intToByteArray(int i) {
        byte[] result = new byte[4];
        result[0] = (byte) ((i >> 24) & 0xFF);
        result[1] = (byte) ((i >> 16) & 0xFF);
        result[2] = (byte) ((i >> 8) & 0xFF);
        result[3] = (byte) (i & 0xFF);
        return result;
    }

    /**
     * 4个字节数组转float
     */
    public static float getFloat(byte[] bArray) {

        float fOutcome = 0;

        int ch1;

        int ch2;

        int ch3;

        int ch4;



        ch1 = 0x000000FF & ((int) bArray[0]);

        ch2 = 0x000000FF & ((int) bArray[1]);

        ch3 = 0x000000FF & ((int) bArray[2]);

        ch4 = 0x000000FF & ((int) bArray[3]);



        // Puts bArray[3] in the top byte, the reverse of byte2Int(byte[]), then reads the bits as
        // an IEEE 754 float, so {0,0,0x80,0x3F} gives 1.0f.
        fOutcome = Float.intBitsToFloat((ch4 << 24) | (ch3 << 16) | (ch2 << 8) | ch1);



        return fOutcome;

    }


    /**
     * 获取的一个子节，从某个bit位起，获取几个位
     *
     * @param values   获取的一个子节
     * @param set      左移的bit位数
     * @param startBit 起始的bit位，左起第一位为1
     * @return 截取后的值
     */
    //左截取，之后右移
    public static byte subByte(byte values, int set, int startBit) {
        // The left shift by set, with the mask, drops the top set bits. The unsigned right shift
        // by set + 7 - startBit then keeps startBit + 1 - set bits. With values 0xB0, set 1 and
        // startBit 3, 0xB0 << 1 truncates to 0x60, and 0x60 >>> 5 gives 3.
        return (byte) (((byte) (values << set) & 0xff) >>> (set + 7 - startBit));
    }

    /**
     * 合并两个整数字节
     *
     * @param a 合并的[0,15]之间整数字节，放置在高位
     * @param b 合并的[0,15]之间整数字节，放置在低位
     * @return 合并后的字节，参数超出范围时返回0
     */
    public static byte mergeIntToByte(int a, int b) {
        // Out-of-range input prints a stack trace and returns 0 instead of throwing to the caller,
        // so a result of 0 also comes from (0, 0). Valid input puts a in the high nibble, so (3,
        // 10) gives 0x3A.
        if ((a < 0 || a > 15) || (b < 0 || b > 15))
            try {
                throw new IllegalArgumentException("Both integers must be between 0 and 15 inclusive.");
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        return (byte) ((a << 4) | b);
    }

    /**
     * @param original 原始字节数组
     * @param beginIdx 开始的IDX（左起从0）
     * @param count    复制的字节个数
     */
    public static byte[] copyBytes(final byte[] original, int beginIdx, int count) {
        byte[] dst = new byte[count];
        // Throws IndexOutOfBoundsException when beginIdx + count runs past the end of original.
        System.arraycopy(original, beginIdx, dst, 0, dst.length);
        return dst;
    }


    public static byte[] combineDataPackage(byte msgId) {
        return combineDataPackage(msgId, new byte[0]);
    }

    /**
     *
     * @param msgId 指令id
     * @param dataValue 数据内容
     * @return 得到发送到蓝牙发送队列的报文内容
     */
    public static byte[] combineDataPackage(byte msgId, byte[] dataValue) {
        // Bytes 0-3 stay 0, and only index 4, the payload and the last byte are set. A 2-byte
        // payload gives an 8-byte packet with check byte 8 % 4 = 0.
        int pLength = getBytesLength(dataValue);
        byte[] values = new byte[pLength];
        values[4] = msgId;
        //合并数据段内容
        System.arraycopy(dataValue, 0, values, 5, dataValue.length);
        //设置校验字节
        values[pLength - 1] = BinaryUtils.int2byte(getBytesRemainder(values));
        return values;
    }

    // 将 long 转换为 byte 数组
    public static byte[] longToBytes(long value) {
        ByteBuffer buffer = ByteBuffer.allocate(Long.BYTES);
        // ByteBuffer writes big-endian by default, which matches the byte order byteToLong reads.
        buffer.putLong(value);
        return buffer.array();
    }

    // 将 byte 数组的前8个字节转换为 long
    public static long byteToLong(byte[] bytes) {
        // Needs at least eight bytes, and bytes[0] becomes the top byte.
        return (long) (bytes[0] & 0xff) << 56 | (long) (bytes[1] & 0xff) << 48 | (long) (bytes[2] & 0xff) << 40
                | (long) (bytes[3] & 0xff) << 32 | (long) (bytes[4] & 0xff) << 24
                | (long) (bytes[5] & 0xff) << 16 | (long) (bytes[6] & 0xff) << 8 | bytes[7] & 0xff;
    }

    public static byte[] intToBytes(int value) {
        // Keeps only the low 16 bits, high byte first, so 0x1234 gives {0x12, 0x34} and 0x12345
        // gives the same.
        byte[] bytes = new byte[2];  // 使用2个字节表示
        bytes[0] = (byte) ((value >> 8) & 0xFF);  // 高8位
        bytes[1] = (byte) (value & 0xFF);         // 低8位
        return bytes;
    }

    /**
     * 截取字节数组，包含结束下标
     */
    public static byte[] subBytes(byte[] src, int begin, int end) {
        // end is inclusive, so (src, 2, 4) copies three bytes. end == begin - 1 gives an empty
        // array, and a smaller end throws NegativeArraySizeException.
        byte[] bs = new byte[end - begin + 1];
        if (bs.length > 0) {
            System.arraycopy(src, begin, bs, 0, bs.length);
        }
        return bs;
    }

    /**
     * 截取字节数组，不含结束下标
     */
    public static byte[] subBytesNoEnd(byte[] src, int begin, int end) {
        // end is exclusive, so (src, 2, 4) copies two bytes, and end == begin gives an empty
        // array.
        byte[] bs = new byte[end - begin];
        if (bs.length > 0) {
            System.arraycopy(src, begin, bs, 0, bs.length);
        }
        return bs;
    }

    public static boolean verifyBle(byte[] bytes) {
        // body spans indices 1 through length-2, so the expected check value is (length - 2) % 4
        // and depends only on the packet length. An 8-byte packet passes when its last byte is 2.
        // Packets shorter than two bytes throw.
        byte[] body = copyBytes(bytes, 1, bytes.length-2);
        int notify = byte2Int(bytes[bytes.length-1]);
        int calculate = getBytesRemainder(body);
        return notify == calculate;
    }


    /**
     * Returns null for a null or empty key, and the upper-cased key otherwise.
     */
    public static String formatMapKey(String key) {
        if (key != null && key.length() > 0) {
            key = key.toUpperCase();
        } else return null;

        return key;
    }
}
