/*
 * Per-user display settings: hotline, poster, logos for several surfaces, auth configuration and
 * timestamps, keyed by an int userId.
 */
package com.eltaza.bean;

public class UserDetailBean {

    public String userHotline;
    public String videoPoster;
    public String logoHead;
    public String logoApp;
    public String logoWechat;
    public String logoPc;
    public String userAuthConf;
    public String userAuthFunc;
    public String titleField;
    public String createTime;
    public String updateTime;
    public int userId;
}
