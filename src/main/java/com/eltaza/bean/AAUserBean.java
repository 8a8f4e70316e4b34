/*
 * User profile with nickname, phone, user name, id, sex and avatar.
 */
package com.eltaza.bean;

public class AAUserBean {
    public String nickName;
    public String phonenumber;
    public String userName;
    public String appUserId;
    public String sex;
    public String avatar;
}
