/*
 * Attaches a float round value and a label to three image categories; UserHead carries 0.
 */
package com.eltaza.enums;

public enum RoundEnum {

    Custom(2.5F, "自定义"),
    Alarm_Image(10F, "警情轮播图"),
    UserHead(0F, "用户头像"),
    ;

    RoundEnum(float round, String des) {
        this.round = round;
        this.des = des;
    }

    private float round;
    private String des;

    public float getRound() {
        return round;
    }

    public String getDes() {
        return des;
    }

}
