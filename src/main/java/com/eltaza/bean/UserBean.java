/*
 * User profile and session holder with shop, roles, permissions and settings; a few accessors add
 * defaults or choose between fields.
 */
package com.eltaza.bean;

import java.util.ArrayList;
import java.util.List;

public class UserBean {

    public String number;

    public String agentNo;

    public String name;
    public String userNo;
    public String shopNo;
    public String token;

    public long userId;
    public long agentId;
    public String wxName;
    public String nickname;
    public String shopName;
    public boolean isCompany;

    public int status;
    public int delFlag;
    public ShopBean shop;

    public String avatar, headImg;//头像
    public String userName, phonenumber, mobile;//手机号
    public long pid;//父节点id
    public String address, contacts, contactsTel, contacts2, contacts2Tel, zodiac;//联系人，联系电话，联系人2，联系电话2，生肖
    public String area, sessionId, company, regTime, password, birthday;//所属区域, sessionId, 公司, 注册时间, 密码, 生日
    public String email, mark;//用户邮箱
    public int level, sex;//级别
    public boolean active;

    public String ztskToken;
    public long ztskUserId;
    public long point;//采购点数

    public long merchantId;
    public long roleId;
    public String merchantNo;

    /**
     * These start empty rather than null, so code can iterate them at once; role has no initial
     * value and stays null until set.
     */
    public List<String> roles = new ArrayList<>();
    public List<String> permissions = new ArrayList<>();

    public List<RoleBean> role;

    public String appUserId;

    public UserSettingVo userSettingVo;

    /**
     * The parameter shadows the field: true returns userName and false returns name, whatever
     * this.isCompany holds.
     */
    public String getUserName(boolean isCompany) {
        return isCompany ? userName : name;
    }

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public UserSettingVo getUserSettingVo() {
        // A missing settings object yields a fresh default with appMsgSend false; it is not
        // stored, so changes to it are lost unless passed to the setter.
        return userSettingVo == null ? new UserSettingVo() : userSettingVo;
    }

    public void setUserSettingVo(UserSettingVo userSettingVo) {
        this.userSettingVo = userSettingVo;
    }
}
