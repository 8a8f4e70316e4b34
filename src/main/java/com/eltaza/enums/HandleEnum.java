/*
 * Maps named UI, media, device, permission and WebSocket events to int codes and short Chinese
 * labels. The codes are distinct across all constants, but labels repeat (MEDIA_PLAY and
 * DEVICE_PLAY share one), so callers should match on the constant or its code, never on the label.
 * There is no reverse lookup, so turning a code back into a constant means scanning values().
 */
package com.eltaza.enums;

public enum HandleEnum {

    CHOOSE_INDEX_0(0xAAA0, "Index 0"),
    CHOOSE_INDEX_1(0xAAA1, "Index 1"),
    CHOOSE_INDEX_2(0xAAA2, "Index 2"),
    CHOOSE_INDEX_3(0xAAA3, "Index 3"),
    CHOOSE_INDEX_4(0xAAA4, "Index 4"),

    CHOOSE_INDEX_5(0xAAA5, "Index 5"),
    CHOOSE_INDEX_6(0xAAA6, "Index 6"),
    CHOOSE_INDEX_7(0xAAA7, "Index 7"),
    CHOOSE_INDEX_8(0xAAA8, "Index 8"),
    CHOOSE_INDEX_9(0xAAA9, "Index 9"),

    REFRESH(0x00A0, "刷新"),
    UPDATE(0x00A1, "更新"),
    SURE(0x00C0, "确定"),
    CANCEL(0x00C1, "取消"),
    DELETE(0x00D1, "删除"),
    ADD(0xD111, "添加"),
    EDIT(0x0D11, "编辑"),
    SELECT(0x00D2, "选择"),
    LONG_CLICK(0x00D3, "长按"),
    EXPAND(0x00D4, "展开"),
    COLLAPSE(0x00D5, "收起"),

    DATASTRING(0x0AD4, "字符数据"),
    DATABYTE(0x0AD5, "收起"),

    MEDIA_PLAY(0xAD15, "播放"),
    MEDIA_PAUSE(0xAD16, "暂停"),

    DEVICE_PLAY(0x0DD1, "播放"),
    DEVICE_AUDIO(0x0DD2, "音频"),
    DEVICE_MICROPHONE(0x0DD3, "麦克风"),
    DEVICE_CAMERA(0x0DD4, "截图"),
    DEVICE_ARTICULATION(0x0DD5, "高清"),
    DEVICE_FULL(0x0DD6, "全屏幕"),
    DEVICE_MORE(0x0DD7, "更多"),
    DEVICE_DEFENCE(0x0DE0, "布防"),
    DEVICE_DEFENCE_AUTO(0x0DE1, "自动布撤防"),
    DEVICE_DEFENCE_CANCEL(0x0DE2, "撤防"),
    DEVICE_DEFENCE_SETTING(0x0DE3, "设置"),
    DEVICE_DEFENCE_HOLDER(0x0DE4, "云台控制"),
    DEVICE_DEFENCE_ALARM_CANCEL(0x0DE5, "取消报警"),
    DEVICE_DEFENCE_ALARM_EXIGENCY(0x0DE6, "取消报警"),
    DEVICE_DEFENCE_DELECTED(0x0DE7, "删除"),

    /**
     * These three codes are wider than 16 bits, unlike every other code here, so they fit only in
     * int-sized storage.
     */
    PERMISSION_SUCCESS(0xFFFF01, "成功"),
    PERMISSION_FAIL(0xFFFF02, "失败"),
    PERMISSION_DO(0xFFFF03, "操作"),

    WS_CREATE_SUCCESS(0xFFA0, "WebSocket连接打开成功"),
    WS_CREATE_FAIL(0xFFA1, "WebSocket连接打开失败"),
    WS_Receive_Data(0xFFA2, "WebSocket收到数据"),
    WS_Receive_Video(0xFFA3, "WebSocket收到视频数据"),
    WS_Receive_Audio(0xFFA4, "WebSocket收到音频数据"),
    ;

    HandleEnum(int type, String des) {
        this.type = type;
        this.des = des;
    }

    /**
     * Set once by the constructor and exposed only through getType.
     */
    private int type;
    private String des;


    public int getType() {
        return type;
    }

    public String getDes() {
        return des;
    }

}
