/*
 * Per-user settings object holding only the switch for sending app messages.
 */
package com.eltaza.bean;

public class UserSettingVo {

    public boolean appMsgSend;//APP发送消息开关设置保存
}
